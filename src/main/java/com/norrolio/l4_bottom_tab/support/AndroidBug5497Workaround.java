/*
 * Takes the first child of the activity's content frame, records its layout params and their
 * starting height, and registers a global layout listener on it. Every layout pass runs
 * possiblyResizeChildOfContent. That method compares the window's visible frame with the root view
 * height and writes either the visible height or the starting height into those same layout
 * params. release sets a flag that stops later callbacks, unregisters the listener and writes the
 * starting height back.
 */
package com.norrolio.l4_bottom_tab.support;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Android issue 5497: 全屏或透明状态栏的界面里, windowSoftInputMode=adjustResize 不起作用,
 * 软键盘会盖住输入框.
 * <p>
 * 做法: 监听布局变化, 软键盘弹出 (可见区域比根视图矮了 1/4 以上) 时把内容视图的高度改成
 * 可见区域的高度, 软键盘收起时恢复原来的高度. 在 setContentView 之后调用
 * {@link #assistActivity(Activity)}, 界面销毁时调用 {@link #release()}.
 */
public class AndroidBug5497Workaround {

    /**
     * Null when the content frame is missing or empty; then no listener is registered and release
     * only sets its flag.
     */
    private final View childOfContent;
    private final ViewGroup.LayoutParams layoutParams;
    private final int originalHeight;
    private final int[] location = new int[2];
    private final Rect visibleFrame = new Rect();
    /**
     * Starts at -1 so the first layout pass with a positive height always gets past the change
     * check.
     */
    private int lastUsableHeight = -1;
    private boolean released;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    possiblyResizeChildOfContent();
                }
            };

    public static AndroidBug5497Workaround assistActivity(Activity activity) {
        return new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        childOfContent = content == null ? null : content.getChildAt(0);
        if (childOfContent != null) {
            layoutParams = childOfContent.getLayoutParams();
            originalHeight = layoutParams == null ? ViewGroup.LayoutParams.MATCH_PARENT : layoutParams.height;
            childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        } else {
            layoutParams = null;
            originalHeight = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }

    private void possiblyResizeChildOfContent() {
        if (released || layoutParams == null) {
            return;
        }
        View root = childOfContent.getRootView();
        int rootHeight = root.getHeight();
        if (rootHeight <= 0) {
            return;
        }
        childOfContent.getWindowVisibleDisplayFrame(visibleFrame);
        childOfContent.getLocationOnScreen(location);
        // 内容视图顶边到可见区域底边的距离, 透明状态栏时内容从屏幕顶端开始
        int usableHeight = visibleFrame.bottom - location[1];
        // Changing the height triggers another layout pass and another callback; the cached height
        // makes that pass return early.
        if (usableHeight <= 0 || usableHeight == lastUsableHeight) {
            return;
        }
        lastUsableHeight = usableHeight;

        int keyboardHeight = rootHeight - visibleFrame.bottom;
        // Example: a root of 1920 and a visible bottom of 1100 give a keyboard of 820, above 1920
        // / 4 = 480, so the child gets 1100 minus its top; a bottom of 1800 gives 120 and restores
        // the starting height.
        int newHeight = keyboardHeight > rootHeight / 4 ? usableHeight : originalHeight;
        if (layoutParams.height != newHeight) {
            layoutParams.height = newHeight;
            childOfContent.requestLayout();
        }
    }

    /**
     * 移除监听并恢复内容视图原来的高度.
     */
    public void release() {
        if (released) {
            return;
        }
        released = true;
        if (childOfContent == null) {
            return;
        }
        ViewTreeObserver observer = childOfContent.getViewTreeObserver();
        // Removing from an observer that is no longer alive throws IllegalStateException.
        if (observer.isAlive()) {
            observer.removeOnGlobalLayoutListener(layoutListener);
        }
        if (layoutParams != null && layoutParams.height != originalHeight) {
            layoutParams.height = originalHeight;
            childOfContent.requestLayout();
        }
    }
}
