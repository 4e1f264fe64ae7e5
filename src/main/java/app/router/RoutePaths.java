/*
 * Holds the route path strings for the app's screens, each under the /app/ prefix, plus three
 * plain string keys.
 */
package app.router;

public class RoutePaths {
    /**
     * 首页
     */
    public static final String mainActivityPath = "/app/main_activity";

    /**
     * 网页
     */
    public static final String webActivityPath = "/app/web_activity";
    /**
     * 我的
     */
    public final static String minePath = "/app/mine_activity";

    public final static String goodsDetailPath = "/app/goods_detail_activity";
    public final static String goodsRegionPath = "/app/goods_region_activity";
    public final static String accountPath = "/app/account_activity";
    public final static String homeRecycleIndexPath = "/app/home_recycle_index_activity";
    public final static String homeRecycleDetailPath = "/app/home_recycle_detail_activity";
    public final static String scanQrCodePath = "/app/scan_qr_code_activity";
    public final static String deliveryPointPath = "/app/delivery_point_activity";

    /**
     * These three lack the /app/ prefix that every path above shares, so they are plain names, not
     * routes.
     */
    public static final String currentTabIndex = "current_tab_index";
    public static final String fragmentFlag = "fragment_flag";
    public static final String goodsId = "goods_id";
}
