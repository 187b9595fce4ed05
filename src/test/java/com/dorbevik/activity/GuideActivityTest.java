/*
 * Runs GuideActivity through its full lifecycle and reads its pager adapter directly. The adapter
 * must hold exactly two ImageView pages, showing guide_01 and guide_02. A tap on the first page
 * starts nothing and leaves the guide open. A tap on the second page starts WebViewActivity and
 * finishes the guide.
 */
package com.dorbevik.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.dorbevik.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void onlyTheSecondPageOpensTheWebView() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        GuideActivity.GuidePagerAdapter adapter = (GuideActivity.GuidePagerAdapter) guide.pager.getAdapter();
        assertEquals(2, adapter.getCount());
        ImageView first = (ImageView) adapter.pages.get(0);
        ImageView second = (ImageView) adapter.pages.get(1);
        // The drawable shadow reports the resource id it was created from, which ties each page to
        // its image without comparing pixels.
        assertEquals(R.drawable.guide_01, shadowOf(first.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.guide_02, shadowOf(second.getDrawable()).getCreatedFromResId());
        // A positive intrinsic width shows the image really decoded and the drawable is not empty.
        assertTrue(first.getDrawable().getIntrinsicWidth() > 0);

        first.performClick();
        // A null result means the first click queued no intent at all.
        assertNull(shadowOf(guide).getNextStartedActivity());
        assertFalse(guide.isFinishing());

        second.performClick();
        assertEquals(WebViewActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
