package com.norrolio.l4_bottom_tab.util;

/**
 * 服务端和网页地址. 基础地址取系统属性 l4.url (默认 http://localhost:8080/, 以 "/" 结尾),
 * 页面地址都是同一主机下的路径.
 */
public final class Constants {

    /**
     * 接口和网页的基础地址
     */
    public static final String URL = withSlash(System.getProperty("l4.url", "http://localhost:8080/"));

    /**
     * 应用自己的网页; 没有 scheme 的相对地址补在它后面 (UrlDistributer)
     */
    public static final String APP_WEB_URL = URL + "web/";

    /**
     * 攻略详情, 后接 "?raidersId="
     */
    public static final String RAIDERS_DETAIL_URL = URL + "raiders";

    /**
     * 美食详情, 后接 "?snackId="
     */
    public static final String FOOD_DETAIL_URL = URL + "food";

    /**
     * 资讯详情, 后接 "?newsId="
     */
    public static final String NEWS_DETAIL_URL = URL + "news";

    /**
     * 分享活动, 后接 "?Id="
     */
    public static final String SHARE_ACT_URL = URL + "share/activity";

    /**
     * 分享景区, 后接 "?Id="
     */
    public static final String SHARE_SCENIC_URL = URL + "share/scenic";

    private Constants() {
    }

    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }
}
