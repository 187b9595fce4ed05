/*
 * Startup screen that picks a target and then closes itself. The first launch goes to the guide
 * and later launches go to the web view. navigateOnStart makes the choice and is called from
 * onCreate; LaunchHandler can also reach it through navigateFromHandler.
 */
package com.dorbevik.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.dorbevik.R;

import app.prefs.AppPrefs;
import app.prefs.handler.LaunchHandler;

public class LauncherActivity extends Activity {

    public LauncherActivity(){
        new LaunchHandler(this);
    }

    public static void navigateFromHandler(LauncherActivity launchActivity){
        launchActivity.navigateOnStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        navigateOnStart();
    }

    public final void navigateOnStart() {
        Intent intent;
        // The default of true makes a fresh install show the guide. The flag is set to false
        // before leaving, so later starts skip the guide.
        if (AppPrefs.preferences.getBoolean("is_show_guide", true)) {
            SharedPreferences.Editor editor = AppPrefs.preferences.edit();
            editor.putBoolean("is_show_guide", false);
            editor.apply();
            intent = new Intent(this, GuideActivity.class);
        } else {
            intent = new Intent(this, WebViewActivity.class);
        }
        startActivity(intent);
        finish();
    }
}
