package com.norrolio.l4_bottom_tab.support;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 在同一个容器里切换几个 fragment: 每个 fragment 按 tag 只添加一次, 切换时显示一个,
 * 隐藏其余的 (不销毁, 状态保留).
 */
public class FragmentSwitcher {

    private final FragmentManager fragmentManager;
    @IdRes
    private final int containerId;
    private final Map<String, Fragment> fragments = new LinkedHashMap<>();

    public FragmentSwitcher(FragmentManager fragmentManager, @IdRes int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    /**
     * 把 fragment 以 tag 加进容器 (先隐藏). 界面重建后 FragmentManager 里已有这个 tag 的
     * fragment 时, 沿用已有的那个, 传入的 fragment 不再添加.
     */
    public void addFragment(String tag, Fragment fragment) {
        Fragment existing = fragmentManager.findFragmentByTag(tag);
        if (existing != null) {
            fragments.put(tag, existing);
            return;
        }
        fragments.put(tag, fragment);
        fragmentManager.beginTransaction()
                .add(containerId, fragment, tag)
                .hide(fragment)
                .commitNowAllowingStateLoss();
    }

    /**
     * 显示 tag 对应的 fragment, 隐藏其他已添加的. 没有这个 tag 时不变.
     */
    public void showFragment(String tag) {
        Fragment target = fragments.get(tag);
        if (target == null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Map.Entry<String, Fragment> entry : fragments.entrySet()) {
            if (entry.getValue() == target) {
                transaction.show(target);
            } else {
                transaction.hide(entry.getValue());
            }
        }
        transaction.commitNowAllowingStateLoss();
    }
}
