// Stand-in for Banner 1.4.x (com.youth.banner, not served by Maven Central): transformer.ScaleInOutTransformer.
package com.youth.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Page transition: pages shrink towards their outer edge. */
public class ScaleInOutTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        // Unlike Banner's, no base class first resets the page.
        float scale = position < 0 ? 1f + position : 1f - position;
        page.setPivotX(position < 0 ? 0 : page.getWidth());
        page.setPivotY(page.getHeight() * 0.5f);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
