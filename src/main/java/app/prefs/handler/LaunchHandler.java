/*
 * Handler that, on any message, runs the start navigation of the launcher it was built with. The
 * content of the message is never read.
 */
package app.prefs.handler;

import android.os.Handler;
import android.os.Message;

import com.dorbevik.activity.LauncherActivity;

public class LaunchHandler extends Handler {
    public final LauncherActivity activity;

    public LaunchHandler(LauncherActivity launchActivity) {
        activity = launchActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        LauncherActivity.navigateFromHandler(activity);
    }
}
