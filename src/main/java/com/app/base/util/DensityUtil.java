/*
 * Converts dp to pixels.
 */
package com.app.base.util;

import android.content.Context;

/**
 * Converts dp to pixels with the screen density.
 */
public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncation rounds the result: 10dp at density 2.75 is 27.5, giving 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
