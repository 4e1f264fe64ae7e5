// Stand-in for Banner 1.4.x (com.youth.banner, not served by Maven Central): transformer.RotateDownTransformer.
package com.youth.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Page transition: pages swing around a point below them. */
public class RotateDownTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight());
        page.setRotation(18.75f * position);
    }
}
