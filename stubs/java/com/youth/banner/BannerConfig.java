// Stand-in for Banner 1.4.x (com.youth.banner, not served by Maven Central): BannerConfig.
package com.youth.banner;

/** Banner styles, indicator gravities and timing defaults. */
public class BannerConfig {
    /** setBannerStyle: no indicator; dots; dots with the page title in the same bar over the image. */
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    public static final int CIRCLE_INDICATOR_TITLE_INSIDE = 5;

    /** setIndicatorGravity */
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;

    /** Auto-play interval and page scroll duration, ms. */
    public static final int TIME = 2000;
    public static final int DURATION = 800;
}
