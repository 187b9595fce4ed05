/*
 * Application subclass that saves the application context in a static field at process start, for
 * AppPrefs and similar code.
 */
package com.dorbevik;

import android.app.Application;
import android.content.Context;

public class AppContext extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
