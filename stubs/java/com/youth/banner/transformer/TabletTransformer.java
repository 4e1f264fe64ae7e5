// Stand-in for Banner 1.4.x (com.youth.banner, not served by Maven Central): transformer.TabletTransformer.
package com.youth.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Page transition: pages tilt away like a tablet's side. */
public class TabletTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight() * 0.5f);
        // Unlike Banner's, sets no translationX to offset the tilt.
        page.setRotationY((position < 0 ? 30f : -30f) * Math.abs(position));
    }
}
