/*
 * Runs WebViewActivity under Robolectric with a saved login mobile and checks it through
 * ShadowWebView. It covers the entry URL, link routing in the WebViewClient, the JavaScript
 * bridge, the progress bar, back navigation, SSL errors and the lifecycle. open() saves the mobile
 * before setup, then keeps the controller, activity, web view, shadow and client for every test.
 * Tests call client callbacks directly rather than loading real pages, so each result reflects
 * only the activity's own handling.
 */
package com.dorbevik.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import app.prefs.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private static final String HOME = "https://www.market.example";
    /**
     * The saved mobile is appended after mobile= to form the first URL the activity loads.
     */
    private static final String ENTRY = HOME + "/dockmkt/index/app?pkgCode=YOUR_PKG_CODE&source=ANDROID&mobile=";

    private ActivityController<WebViewActivity> controller;
    private WebViewActivity activity;
    private WebView webView;
    private ShadowWebView shadow;
    private WebViewClient client;

    @Before
    public void open() {
        // The mobile is saved before setup so it is already in preferences when the activity
        // builds its entry URL.
        AppPrefs.preferences.edit().putString("login_mobile", "13800000000").commit();
        controller = Robolectric.buildActivity(WebViewActivity.class).setup();
        activity = controller.get();
        webView = activity.webView;
        shadow = shadowOf(webView);
        // The shadow returns whatever client the activity passed to setWebViewClient.
        client = shadow.getWebViewClient();
    }

    @Test
    public void opensEntryUrlWithSavedMobileAndAppSettings() {
        assertEquals(ENTRY + "13800000000", shadow.getLastLoadedUrl());
        assertEquals(activity.userAgent, activity.settings.getUserAgentString());
        assertTrue(activity.settings.getJavaScriptEnabled());
        LayerDrawable progress = (LayerDrawable) activity.progressBar.getProgressDrawable();
        assertTrue(progress.findDrawableByLayerId(android.R.id.progress) != null);
    }

    /**
     * The client must consume the link and reload it itself, sending the home origin as the
     * Referer header.
     */
    private void assertLoads(String link, String loaded) {
        assertTrue(client.shouldOverrideUrlLoading(webView, link));
        assertEquals(loaded, shadow.getLastLoadedUrl());
        assertEquals(HOME, shadow.getLastAdditionalHttpHeaders().get("Referer"));
    }

    @Test
    public void linksLoadInPlaceWithSourceOrLeaveForAnotherApp() {
        // Home links gain source=ANDROID, joined with & after an existing query and with ? when
        // there is none. A home link that already has a source keeps it, and links to other hosts
        // load unchanged.
        assertLoads(HOME + "/goods?id=1", HOME + "/goods?id=1&source=ANDROID");
        assertLoads(HOME + "/cart", HOME + "/cart?source=ANDROID");
        assertLoads(HOME + "/cart?source=H5", HOME + "/cart?source=H5");
        assertLoads("http://other.example/a", "http://other.example/a");

        // A non-web scheme goes to another app as an ACTION_VIEW intent carrying the link. A null
        // link returns false, which leaves it to the web view.
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:10086"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("tel:10086", intent.getDataString());
        assertFalse(client.shouldOverrideUrlLoading(webView, (String) null));
    }

    @Test
    public void homeLinkAfterWeixinPayGoesBack() {
        shadow.setCanGoBack(true);
        // Once a payment-scheme link has been opened externally, the next home link goes back one
        // step in history instead of loading.
        client.shouldOverrideUrlLoading(webView, "weixin://wap/pay?prepayid=1");
        assertEquals("weixin://wap/pay?prepayid=1", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(client.shouldOverrideUrlLoading(webView, HOME + "/order"));
        assertEquals(1, shadow.getGoBackInvocations());
        // The last loaded URL is still the entry URL, because going back loaded nothing new.
        assertEquals(ENTRY + "13800000000", shadow.getLastLoadedUrl());
    }

    @Test
    public void bridgeSavesMobileOnlyFromHomeOriginPages() {
        // The bridge is registered under the JavaScript name android.
        WebViewActivity.JsBridge bridge = (WebViewActivity.JsBridge) shadow.getJavascriptInterface("android");
        bridge.loginMobile("1");
        // The mobile is rejected with no page started, on plain http, and on another host. The
        // later uppercase host is accepted, so the host check ignores case but needs https.
        client.onPageStarted(webView, "http://www.market.example/login", null);
        bridge.loginMobile("2");
        client.onPageStarted(webView, "https://other.example/login", null);
        bridge.loginMobile("3");
        assertEquals("13800000000", AppPrefs.preferences.getString("login_mobile", null));

        client.onPageStarted(webView, "https://WWW.market.example/login", null);
        bridge.loginMobile("13900000000");
        // A second activity builds its entry URL from preferences, which proves the bridge stored
        // the new value.
        WebViewActivity next = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        assertEquals(ENTRY + "13900000000", shadowOf(next.webView).getLastLoadedUrl());
    }

    @Test
    public void progressBarMovesForwardAndHidesAtHundred() {
        WebChromeClient chrome = shadow.getWebChromeClient();
        chrome.onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        assertEquals(40, activity.progressBar.getProgress());
        chrome.onProgressChanged(webView, 40);
        assertEquals(1, activity.progressBar.getProgress());
        chrome.onProgressChanged(webView, 100);
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }

    @Test
    public void backGoesThroughHistoryThenCloses() {
        // With history available, back calls goBack once and keeps the activity. Without history,
        // it finishes.
        shadow.setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadow.setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sslErrorCancelsTheLoadAndLogsTheUrl() {
        SslErrorHandler handler = Shadow.newInstanceOf(SslErrorHandler.class);
        SslError error = new SslError(SslError.SSL_UNTRUSTED,
                new SslCertificate("a", "b", "", ""), "https://bad.example/");
        // The client cancels the handler and logs the error's URL under the tag WebViewActivity.
        client.onReceivedSslError(webView, handler, error);
        assertTrue(shadowOf(handler).wasCancelCalled());
        assertEquals("https://bad.example/", ShadowLog.getLogsForTag("WebViewActivity").get(0).msg);
    }

    @Test
    public void javaScriptPausesWhileStoppedAndWebViewIsDestroyedOnClose() {
        // Stopping the activity turns JavaScript off, and restarting it turns JavaScript back on.
        controller.pause().stop();
        assertFalse(activity.settings.getJavaScriptEnabled());
        controller.restart().resume();
        assertTrue(activity.settings.getJavaScriptEnabled());
        // Destroy nulls the activity's field, detaches the view and calls destroy on it. The
        // test's own reference is what lets it check the last two.
        controller.pause().stop().destroy();
        assertNull(activity.webView);
        assertNull(webView.getParent());
        assertTrue(shadow.wasDestroyCalled());
    }
}
