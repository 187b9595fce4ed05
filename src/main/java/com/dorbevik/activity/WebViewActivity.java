/*
 * Hosts web content in a WebView built in code, with a thin progress bar on top. onCreate loads
 * the entry URL with the stored login mobile added. PageClient routes every navigation. JsBridge
 * stores a new mobile number, but only while the current page is on the home origin. JavaScript is
 * turned off while the activity is stopped.
 */
package com.dorbevik.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.dorbevik.R;

import app.prefs.AppPrefs;

import java.util.HashMap;

public class WebViewActivity extends Activity {

    public String homeUrl = "https://www.market.example";
    public String entryUrl = "https://www.market.example/dockmkt/index/app?pkgCode=YOUR_PKG_CODE&source=ANDROID";
    public String userAgent = "Mozilla/5.0 (iPhone; CPU iPhone OS 11_0 like Mac OS X) AppleWebKit/604.1.38 (KHTML, like Gecko) Version/11.0 Mobile/15A372 Safari/604.1";
    public FrameLayout container;
    public WebView webView;
    public WebSettings settings;
    public ProgressBar progressBar;

    /**
     * onPageStarted writes this on the UI thread, and JsBridge calls read it on another thread, so
     * the field is volatile.
     */
    private volatile String currentPageUrl;

    private boolean isHomeOrigin(String url) {
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri home = Uri.parse(homeUrl);
        return home.getScheme().equalsIgnoreCase(page.getScheme())
                && home.getHost().equalsIgnoreCase(page.getHost());
    }

    @Override
    public void onBackPressed() {
        // webView is null after onDestroy. Otherwise, page history is walked back before the
        // activity closes.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        container = new FrameLayout(this);
        FrameLayout.LayoutParams containerLayoutParams = new FrameLayout
                .LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(containerLayoutParams);

        webView = new WebView(getApplicationContext());
        container.addView(webView, containerLayoutParams);

        progressBar = new ProgressBar(getApplicationContext(), null,
                android.R.attr.progressBarStyleHorizontal);
        Drawable drawable = ContextCompat.getDrawable(getApplicationContext(),
                R.drawable.progress_style);
        progressBar.setProgressDrawable(drawable);
        FrameLayout.LayoutParams progressBarLayoutParams = new FrameLayout
                .LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 4);
        // It is added after the WebView, so the FrameLayout draws it on top.
        container.addView(progressBar, progressBarLayoutParams);

        setContentView(container);

        webView.requestFocus();
        webView.setWebViewClient(new PageClient());
        webView.setWebChromeClient(new ChromeClient());
        webView.addJavascriptInterface(new JsBridge(), "android");
        settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheMaxSize(8 * 1024 * 1024);
        String appCacheDir = getApplicationContext().getCacheDir().getAbsolutePath();
        settings.setAppCachePath(appCacheDir);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setUserAgentString(userAgent);

        // A missing login_mobile gives an empty value, so the URL ends in &mobile=. Uri.encode
        // keeps characters such as + inside the one parameter.
        entryUrl += "&mobile=" + Uri.encode(AppPrefs.preferences.getString
                ("login_mobile", ""));
        webView.loadUrl(entryUrl);
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // The page is blanked and loading stopped first. The view is then detached, because
            // destroy expects a WebView that is no longer attached to a window.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.stopLoading();
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        settings.setJavaScriptEnabled(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        settings.setJavaScriptEnabled(false);
    }

    class JsBridge {
        @JavascriptInterface
        public void loginMobile(String loginMobile) {
            // Calls are dropped unless the most recently started page URL is on the home origin.
            if (!isHomeOrigin(currentPageUrl)) {
                return;
            }
            SharedPreferences.Editor editor = AppPrefs.preferences.edit();
            editor.putString("login_mobile", loginMobile);
            // The stored value becomes the mobile parameter the next time onCreate builds the
            // entry URL.
            editor.apply();
        }
    }

    class PageClient extends WebViewClient {

        // Set once a WeChat payment has been handed off to the external app
        public boolean payPending = false;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            currentPageUrl = url;
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (view == null || url == null) {
                return super.shouldOverrideUrlLoading(view, url);
            }
            try {
                if (url.startsWith(homeUrl)) {
                    if (payPending) {
                        finishActivity(-1);
                        webView.goBack();
                        return true;
                    }
                    // Adds source=ANDROID unless source appears anywhere in the URL. For example,
                    // /a becomes /a?source=ANDROID, and /a?x=1 becomes /a?x=1&source=ANDROID.
                    if (!url.contains("source")) {
                        boolean hasParam = url.contains("?");
                        url = url + (hasParam ? "&" : "?")
                                + "source=ANDROID";
                    }
                }
                // Any scheme other than http or https is handed to another app. If no app can take
                // it, the exception is caught and logged below.
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    if (url.startsWith("weixin://wap/pay?")) {
                        payPending = true;
                    }
                } else {
                    // Web URLs are loaded here with homeUrl as the Referer.
                    HashMap<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", homeUrl);
                    view.loadUrl(url, extraHeaders);
                }
            } catch (Exception e) {
                Log.e("WebViewActivity", url, e);
            }
            // The method always returns true, so the WebView never performs the original
            // navigation itself, even after a caught exception.
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (handler != null) {
                handler.cancel();
            }
            Log.e("WebViewActivity", error.getUrl());
        }
    }

    class ChromeClient extends WebChromeClient {

        /**
         * Example: progress 30 and then 60 sets the bar to 60. After a load reaches 100, a new
         * page reporting 10 is lower, so the bar resets to 1. At 100 or more the bar is hidden.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress >= 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
            }
            if (newProgress > progressBar.getProgress()) {
                progressBar.setProgress(newProgress);
            } else {
                progressBar.setProgress(1);
            }
        }
    }
}
