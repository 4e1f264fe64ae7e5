// Stand-in for Banner 1.4.x (com.youth.banner, not served by Maven Central): transformer.ZoomOutSlideTransformer.
package com.youth.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Page transition: pages shrink and fade while sliding. */
public class ZoomOutSlideTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        if (position >= -1 && position <= 1) {
            float scale = Math.max(0.85f, 1f - Math.abs(position));
            float vertMargin = page.getHeight() * (1f - scale) / 2f;
            float horzMargin = page.getWidth() * (1f - scale) / 2f;
            page.setTranslationX(position < 0 ? horzMargin - vertMargin / 2f : -horzMargin + vertMargin / 2f);
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setAlpha(0.5f + (scale - 0.85f) / 0.15f * 0.5f);
        }
    }
}
