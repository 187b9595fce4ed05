/*
 * Shows a two-page swipeable introduction and then leaves for the web view. The adapter builds
 * both full-screen image pages once and keeps them. The pager adds and removes those same view
 * objects as pages come into range. Only a tap on the second page starts WebViewActivity and
 * closes the guide.
 */
package com.dorbevik.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorbevik.R;

import java.util.ArrayList;

public class GuideActivity extends Activity {

    public ViewPager pager;

    public static class GuidePagerAdapter extends PagerAdapter {

        /**
         * The adapter hands out these same view objects every time and never builds new ones.
         */
        public ArrayList<View> pages = new ArrayList<>();

        public GuidePagerAdapter(Activity activity) {
            // Both pages share this one LayoutParams object, so both fill the pager.
            FrameLayout.LayoutParams layoutParams = new FrameLayout
                    .LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            ImageView imageView = new ImageView(activity);
            imageView.setLayoutParams(layoutParams);
            imageView.setImageResource(R.drawable.guide_01);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setOnClickListener(null);
            pages.add(imageView);

            imageView = new ImageView(activity);
            imageView.setLayoutParams(layoutParams);
            imageView.setImageResource(R.drawable.guide_02);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The guide is finished after the web view starts, so pressing back from the web view
            // does not show it again.
            imageView.setOnClickListener(view -> {
                activity.startActivity(new Intent(activity, WebViewActivity.class));
                activity.finish();
            });
            pages.add(imageView);
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // position is 0 or 1, an index into pages. A page that scrolls back into range is
            // re-added as the same view.
            View view = pages.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(pages.get(position));
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // An identity check is enough because instantiateItem returns the view itself as the
            // page key.
            return view == object;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        pager = findViewById(R.id.activity_guide_view_pager);
        pager.setAdapter(new GuidePagerAdapter(this));
    }
}
