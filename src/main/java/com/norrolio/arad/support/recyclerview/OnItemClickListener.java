/*
 * Turns single taps on a RecyclerView into item clicks that carry the adapter position. Every
 * touch event reaching the list passes through onInterceptTouchEvent into a GestureDetector. Its
 * single-tap-up callback hit-tests the tap point against the laid-out children and forwards the
 * child it finds, with that child's position, to the abstract onItemClick. Interception always
 * returns false, so the RecyclerView and its children still receive every event.
 */
package com.norrolio.arad.support.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * RecyclerView 的条目点击：{@code recyclerView.addOnItemTouchListener(new OnItemClickListener(recyclerView) {...})}。
 * <p>
 * 单击某个条目时回调 {@link #onItemClick(RecyclerView, View, int)}，view 是被点的条目根 View，
 * position 是它的 Adapter 位置。只观察触摸事件，不拦截，条目内部的点击照常工作；滑动不算点击。
 */
public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {

    private final RecyclerView recyclerView;
    private final GestureDetector gestureDetector;

    public OnItemClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The detector is fed from onInterceptTouchEvent, and only onSingleTapUp is overridden, so
        // scrolls, flings and long presses never produce a click.
        this.gestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                dispatchClick(e);
                return true;
            }
        });
    }

    private void dispatchClick(MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child == null) {
            return;
        }
        // A child whose adapter position is NO_POSITION, such as one being removed, is skipped
        // rather than reported with a stale index.
        int position = recyclerView.getChildAdapterPosition(child);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        onItemClick(recyclerView, child, position);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Returning false leaves the gesture with the list, so onTouchEvent below never receives
        // events and can stay empty.
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * @param view     被点击的条目 View
     * @param position 条目的 Adapter 位置
     */
    public abstract void onItemClick(RecyclerView recyclerView, View view, int position);
}
