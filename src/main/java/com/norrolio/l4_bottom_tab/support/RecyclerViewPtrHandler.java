/*
 * Lets the pull-to-refresh frame start a pull only when the wrapped list is at its top, falling
 * back to the library's default check when no list was given.
 */
package com.norrolio.l4_bottom_tab.support;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 包着 RecyclerView 的下拉刷新: 只有列表已经滚到顶 (不能再往上滚) 时才能下拉.
 * 子类实现 onRefreshBegin.
 */
public abstract class RecyclerViewPtrHandler implements PtrHandler {

    private final RecyclerView recyclerView;

    public RecyclerViewPtrHandler(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        if (recyclerView == null) {
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }
        // canScrollVertically(-1) is false once the list cannot move further up, so only then is
        // pulling allowed.
        return !recyclerView.canScrollVertically(-1);
    }
}
