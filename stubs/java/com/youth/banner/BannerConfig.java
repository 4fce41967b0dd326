// Stand-in for Banner 1.4 (com.youth.banner.BannerConfig): the values setBannerStyle and
// setIndicatorGravity take, and the banner's defaults.
package com.youth.banner;

/**
 * 轮播图常量
 */
public class BannerConfig {

    /** 指示器样式 */
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    public static final int NUM_INDICATOR = 2;
    public static final int NUM_INDICATOR_TITLE = 3;
    public static final int CIRCLE_INDICATOR_TITLE = 4;
    public static final int CIRCLE_INDICATOR_TITLE_INSIDE = 5;

    /** 指示器位置 */
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;

    /** 默认轮播间隔（毫秒）与是否自动轮播 */
    public static final int TIME = 2000;
    public static final boolean IS_AUTO_PLAY = true;
}
