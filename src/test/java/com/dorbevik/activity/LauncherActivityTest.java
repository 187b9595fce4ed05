/*
 * Tests how LauncherActivity picks its next screen from the is_show_guide preference. Every launch
 * finishes the launcher and starts either GuideActivity or WebViewActivity. Preferences are wiped
 * before each test, so the first launch sees no flag. That launch must write false, which sends a
 * second launch in the same test to the web view. The handler test builds the activity without
 * setup and sends LaunchHandler a message itself.
 */
package com.dorbevik.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Message;

import com.dorbevik.AppContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.prefs.AppPrefs;
import app.prefs.handler.LaunchHandler;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @Before
    public void clearPrefs() {
        // clear() removes every key, including is_show_guide, so each test starts as a first
        // launch.
        AppPrefs.preferences.edit().clear().commit();
    }

    /**
     * Builds a fresh launcher on each call, asserts that it finished, and returns the class name
     * of the activity it started.
     */
    private static String launch() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertTrue(launcher.isFinishing());
        return shadowOf(launcher).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstLaunchOpensGuideAndLaterOnesTheWebView() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppContext);
        assertEquals(GuideActivity.class.getName(), launch());
        // The default of true applies when the key is absent, so false here proves the first
        // launch stored the flag.
        assertFalse(AppPrefs.preferences.getBoolean("is_show_guide", true));
        assertEquals(WebViewActivity.class.getName(), launch());
    }

    @Test
    public void handlerMessageRoutesItsLauncher() {
        // Without setup() the activity is only constructed, so any intent comes from the handler
        // call below.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).get();
        // An empty Message is enough, so the route doesn't depend on message fields.
        new LaunchHandler(launcher).handleMessage(new Message());
        assertEquals(GuideActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }
}
