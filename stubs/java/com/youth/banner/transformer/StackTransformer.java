// Stand-in for Banner 1.4.x (com.youth.banner, not served by Maven Central): transformer.StackTransformer.
package com.youth.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Page transition: the next page slides over a page that stays put. */
public class StackTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        // Unlike Banner's, nothing resets the page first.
        page.setTranslationX(position < 0 ? 0f : -page.getWidth() * position);
    }
}
