// Stand-in for Banner 1.4.x (com.youth.banner, not served by Maven Central): transformer.DepthPageTransformer.
package com.youth.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Page transition: the next page comes up from below, fading in. */
public class DepthPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        if (position <= 0) {
            page.setAlpha(1f);
            page.setTranslationX(0);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else if (position <= 1) {
            float scale = 0.75f + 0.25f * (1f - position);
            page.setAlpha(1f - position);
            page.setTranslationX(page.getWidth() * -position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
