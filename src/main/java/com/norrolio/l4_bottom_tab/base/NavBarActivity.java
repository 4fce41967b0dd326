package com.norrolio.l4_bottom_tab.base;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.norrolio.arad.Arad;
import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l4_bottom_tab.R;

import org.greenrobot.eventbus.EventBusException;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航的主界面: 下面一排 tab, 上面显示当前 tab 的 fragment.
 * <p>
 * 子类在 {@link #createTabInfo()} 里按显示顺序给出每个 tab (tag, 图标, 标题, fragment 类).
 * 切换 fragment 由 FragmentTabHost 完成; 底部的 tab 栏是自己画的一排指示器 (点击时切到对应
 * 的 tab), TabHost 自带的 TabWidget 隐藏不用.
 * 第一次打开时选中 tag 为 {@link #START_TAB_TAG} 的 tab (首页), 没有这个 tab 时选中第一个;
 * 界面重建时恢复之前选中的 tab. tab 的 fragment 在第一次选中时才创建, 之后切走只是 detach,
 * 再切回来不会重新创建 fragment 实例.
 * <p>
 * 连续按两次返回键 (间隔不超过 {@link #QUIT_INTERVAL} 毫秒) 退出, 退出前调用 {@link #onQuit()}.
 * 子类有 {@code @Subscribe} 方法时, 这里替它在 Arad.bus 上注册和注销.
 */
public abstract class NavBarActivity extends ToolBarActivity {

    /**
     * 第一次打开时选中的 tab
     */
    private static final String START_TAB_TAG = "home";
    /**
     * 两次返回键之间的最长间隔
     */
    private static final long QUIT_INTERVAL = 2000;

    private FragmentTabHost mTabHost;
    /**
     * 底部看得见的 tab 栏, 每个 tab 一个指示器, 顺序和 tabTags 一致
     */
    private LinearLayout tabBar;
    private final List<String> tabTags = new ArrayList<>();
    private long lastBackPressedTime;

    /**
     * 一个底部 tab
     */
    public static class TabInfo {

        /**
         * tab 的 id, TabHost.OnTabChangeListener 收到的就是它
         */
        private final String tag;
        @DrawableRes
        private final int icon;
        @StringRes
        private final int title;
        private final Class<? extends Fragment> fragmentClass;

        /**
         * @param tag           tab 的 id
         * @param icon          图标, 用 state_selected 区分选中和未选中的 selector
         * @param title         标题
         * @param fragmentClass 这个 tab 显示的 fragment, 需要有无参构造方法
         */
        public TabInfo(String tag, @DrawableRes int icon, @StringRes int title,
                       Class<? extends Fragment> fragmentClass) {
            this.tag = tag;
            this.icon = icon;
            this.title = title;
            this.fragmentClass = fragmentClass;
        }
    }

    /**
     * @return 所有 tab, 按显示顺序
     */
    protected abstract TabInfo[] createTabInfo();

    /**
     * 用户按两次返回键退出前调用, 子类在这里释放全局资源.
     */
    protected void onQuit() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 主界面是任务的根, 不能滑动返回
        disableSlideBack();
        setContentView(R.layout.nav_bar_activity);

        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        mTabHost.setup(this, getSupportFragmentManager(), R.id.nav_bar_content);
        tabBar = (LinearLayout) findViewById(R.id.nav_bar_tabs);

        TabInfo[] tabs = createTabInfo();
        boolean hasStartTab = false;
        if (tabs != null) {
            for (final TabInfo tab : tabs) {
                // TabHost 自带的 TabWidget 隐藏不用, 它的指示器只是占位; 看得见的 tab 在 tabBar 里
                mTabHost.addTab(mTabHost.newTabSpec(tab.tag).setIndicator(new View(this)),
                        tab.fragmentClass, null);
                View indicator = createIndicator(tab);
                indicator.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTabHost.setCurrentTabByTag(tab.tag);
                        refreshTabBar();
                    }
                });
                tabBar.addView(indicator);
                tabTags.add(tab.tag);
                if (START_TAB_TAG.equals(tab.tag)) {
                    hasStartTab = true;
                }
            }
        }
        // 重建时 TabHost 自己恢复之前选中的 tab
        if (savedInstanceState == null && hasStartTab) {
            mTabHost.setCurrentTabByTag(START_TAB_TAG);
        }
        refreshTabBar();

        registerBus();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // 界面重建时 TabHost 在 onRestoreInstanceState 里恢复了选中的 tab
        refreshTabBar();
    }

    private View createIndicator(TabInfo tab) {
        View indicator = LayoutInflater.from(this).inflate(R.layout.nav_bar_tab_item, tabBar, false);
        ImageView icon = (ImageView) indicator.findViewById(R.id.nav_bar_tab_icon);
        TextView title = (TextView) indicator.findViewById(R.id.nav_bar_tab_title);
        icon.setImageResource(tab.icon);
        title.setText(tab.title);
        title.setTextColor(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                new int[]{getResources().getColor(R.color.nav_bar_text_selected),
                        getResources().getColor(R.color.nav_bar_text_normal)}));
        return indicator;
    }

    /**
     * 当前 tab 的指示器设为 selected (图标和标题显示选中的样子), 其余的取消.
     */
    private void refreshTabBar() {
        String current = mTabHost.getCurrentTabTag();
        for (int i = 0; i < tabBar.getChildCount() && i < tabTags.size(); i++) {
            tabBar.getChildAt(i).setSelected(tabTags.get(i).equals(current));
        }
    }

    /**
     * @return 底部的 TabHost
     */
    public TabHost getmTabHost() {
        return mTabHost;
    }

    @Override
    public void onBackPressed() {
        long now = System.currentTimeMillis();
        if (now - lastBackPressedTime <= QUIT_INTERVAL) {
            onQuit();
            finish();
        } else {
            lastBackPressedTime = now;
            MessageUtils.showShortToast(this, getString(R.string.nav_bar_press_again_to_quit));
        }
    }

    @Override
    protected void onDestroy() {
        if (Arad.bus.isRegistered(this)) {
            Arad.bus.unregister(this);
        }
        super.onDestroy();
    }

    private void registerBus() {
        if (Arad.bus.isRegistered(this)) {
            return;
        }
        try {
            Arad.bus.register(this);
        } catch (EventBusException e) {
            // 子类没有 @Subscribe 方法, 不需要注册
        }
    }
}
