// Stand-in for Banner 1.4.x (com.youth.banner, not served by Maven Central): transformer.FlipVerticalTransformer.
package com.youth.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Page transition: pages flip around the horizontal axis. */
public class FlipVerticalTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        float rotation = -180f * position;
        page.setAlpha(rotation > 90f || rotation < -90f ? 0f : 1f);
        page.setTranslationX(page.getWidth() * -position);
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setRotationX(rotation);
    }
}
