/*
 * ViewPager whose swipe paging is switched on or off by one flag, checked in both touch hooks.
 */
package com.norrolio.l4_bottom_tab.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可以禁止手势滑动的 ViewPager. 禁止时不处理也不拦截触摸事件, 只能用 setCurrentItem 切页.
 */
public class OperableViewPager extends ViewPager {

    /**
     * Defaults to true, so the view behaves as a normal ViewPager until it is disabled.
     */
    private boolean scrollable = true;

    public OperableViewPager(Context context) {
        super(context);
    }

    public OperableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public boolean getScrollable() {
        return scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, false is returned without calling super. The pager then never takes
        // touches from its children and, in onTouchEvent, consumes none; setCurrentItem still
        // changes pages.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
