/*
 * Sets up the application process at start. attachBaseContext installs MultiDex and the input
 * method helper first. onCreate then installs the Cockroach exception handler and initialises
 * push, nine-grid image loading, the beacon manager, the multi-type pool, the map SDK, instant
 * messaging, crash reporting, routing and sharing. RongIM starts only in the main process or the
 * io.rong.push process, and Bugly only in the main process; both checks compare getCurProcessName
 * with the package name. The beacon manager built in onCreate is kept in a field and handed out by
 * getIBle and getZalvaNiaManager.
 */
package com.norrolio.l4_bottom_tab;

import android.app.ActivityManager;
import android.content.Context;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi;
import com.alibaba.android.arouter.routes.ARouter$$Root$$l4_bottom_tab;
import com.baidu.mapapi.SDKInitializer;
import com.norrolio.arad.AradApplication;
import com.norrolio.arad.AradApplicationConfig;
import com.norrolio.l2_shareutil.ShareConfig;
import com.norrolio.l2_shareutil.ShareManager;
import com.norrolio.l4_bottom_tab.multi_type.common.LoadMoreFooter;
import com.norrolio.l4_bottom_tab.multi_type.common.LoadMoreFooterViewProvider;
import com.norrolio.l4_bottom_tab.support.GlideImageLoader;
import com.norrolio.l4_bottom_tab.util.Cockroach;
import com.norrolio.l4_bottom_tab.util.rong_cloud.RongUserInfoProvider;
import com.zalvania.sdk.ZalvaNiaManager;
import com.zalvania.sdk.IBle;
import com.lzy.ninegrid.NineGridView;
import com.tencent.bugly.crashreport.CrashReport;

import io.rong.imkit.RongIM;

import me.drakeet.multitype.GlobalMultiTypePool;

import pw.qlm.inputmethodholder.InputMethodHolder;

import java.util.HashMap;
import java.util.Map;

public class L4Application extends AradApplication {

    /**
     * Set in onCreate and null until then, so both getters below must not run earlier.
     */
    private ZalvaNiaManager beaconManager;

    @Override
    public void onCreate() {

        super.onCreate();
        disableCrashHandler();

        // In debug builds the handler only prints the exception. In release builds it sends the
        // exception to Bugly as a caught exception, and an exception thrown while sending is
        // printed rather than rethrown. Bugly itself is initialised further down in this method.
        Cockroach.install(new Cockroach.ExceptionHandler() {

            @Override
            public void handlerException(Thread t, Throwable e) {
                if (BuildConfig.DEBUG) {
                    e.printStackTrace();
                } else {
                    try {
                        CrashReport.postCatchedException(e, t);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }

            }
        });

        //极光推送
        JPushInterface.setDebugMode(true);     // 设置开启日志,发布时请关闭日志
        JPushInterface.init(this);            // 初始化 JPush

        //微信九宫格
        NineGridView.setImageLoader(new GlideImageLoader());

        //初始化蓝牙信标
        beaconManager = ZalvaNiaManager.getInstance(this);
        // 注册，需要在sdk的manager上面添加注册id
        beaconManager.registerApp("00000000000000000000000000000000");
        beaconManager.startService();
        beaconManager.setRangingTime(2000L);

        // Registers the load-more footer row type in the global pool that multi-type lists look
        // up.
        registerMultiType();

        //初始化百度地图sdk
        SDKInitializer.initialize(this);

        // main process or im push process
        if (getApplicationInfo().packageName.equals(getCurProcessName(getApplicationContext())) ||
                "io.rong.push".equals(getCurProcessName(getApplicationContext()))) {
            // Reached only when the current process name equals the package name or is
            // io.rong.push. If getCurProcessName returns null, both equals calls are false and
            // Rong is skipped.
            RongIM.init(this, "YOUR_RONG_APP_KEY");
            RongIM.setUserInfoProvider(new RongUserInfoProvider(), true);
        }

        // init Bugly for crash reporting
        if (getApplicationInfo().packageName.equals(getCurProcessName(getApplicationContext()))) {
            // Only the main process gets crash reporting; the Rong push process does not.
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        }

        // ARouter finds its routes by scanning dex files, which a JVM host has none of: hand it the
        // generated route groups (the app's and ARouter's own) before it starts.
        Map<String, Class<? extends IRouteGroup>> routeGroups = new HashMap<>();
        // Both generated roots fill the same map, keyed by group name.
        new ARouter$$Root$$l4_bottom_tab().loadInto(routeGroups);
        new ARouter$$Root$$arouterapi().loadInto(routeGroups);
        for (Map.Entry<String, Class<? extends IRouteGroup>> group : routeGroups.entrySet()) {
            try {
                // A group that fails to instantiate is printed and skipped, so the remaining
                // groups are still registered before ARouter.init.
                LogisticsCenter.addRouteGroupDynamic(group.getKey(), group.getValue().newInstance());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ARouter.init(this);

        ShareConfig config = ShareConfig.instance()
                .qqId("YOUR_QQ_APP_ID")
                .wxId("YOUR_WX_APP_ID")
                .weiboId("YOUR_WEIBO_APP_KEY")
                .weiboRedirectUrl("")
                .wxSecret("YOUR_WX_APP_SECRET");
        // The settings are chained onto the ShareConfig instance and passed to ShareManager once.
        ShareManager.init(config);
    }

    /**
     * Delegates to the beacon manager, so it throws NullPointerException if called before onCreate
     * has set beaconManager.
     */
    public IBle getIBle() {
        return beaconManager.getIBle();
    }

    public ZalvaNiaManager getZalvaNiaManager() {
        return beaconManager;
    }

    /**
     * Hands AradApplication a default config.
     */
    @Override
    protected AradApplicationConfig appConfig() {
        return new AradApplicationConfig();
    }

    private void registerMultiType() {
        GlobalMultiTypePool.register(LoadMoreFooter.class, new LoadMoreFooterViewProvider());
    }



    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // attachBaseContext runs before onCreate, so MultiDex is installed here. That makes
        // classes in secondary dex files loadable before onCreate uses them.
        MultiDex.install(this);
        InputMethodHolder.init(this);
    }

    /**
     * Finds the current process name by matching this pid against the running app processes
     * reported by ActivityManager. It returns null when no entry matches, and onCreate calls it up
     * to three times.
     */
    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                .getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }
}
