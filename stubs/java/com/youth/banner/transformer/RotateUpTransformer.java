// Stand-in for Banner 1.4.x (com.youth.banner, not served by Maven Central): transformer.RotateUpTransformer.
package com.youth.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Page transition: pages swing around a point above them. */
public class RotateUpTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(0);
        page.setTranslationX(0);
        page.setRotation(-15f * position);
    }
}
