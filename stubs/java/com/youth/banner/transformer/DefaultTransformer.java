// Stand-in for Banner 1.4.x (com.youth.banner, not served by Maven Central): transformer.DefaultTransformer.
package com.youth.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Page transition: the plain slide: the page is left as the pager places it. */
public class DefaultTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {

    }
}
