// Stand-in for Banner 1.4.x (com.youth.banner, not served by Maven Central): transformer.CubeInTransformer.
package com.youth.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Page transition: pages turn like the inside of a cube. */
public class CubeInTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setPivotX(position > 0 ? 0 : page.getWidth());
        page.setPivotY(0);
        page.setRotationY(-90f * position);
    }
}
