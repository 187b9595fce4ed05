/*
 * Starts MainActivity through its full lifecycle and checks that its layout lands in the content
 * frame.
 */
package com.dorbevik.activity;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensItsLayoutUnderAnAppCompatTheme() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = main.findViewById(android.R.id.content);
        // The activity's layout is placed under android.R.id.content, so exactly one child means
        // it was set once.
        assertEquals(1, content.getChildCount());
    }
}
