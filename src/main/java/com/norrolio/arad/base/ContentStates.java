/*
 * Switches the visibility of up to three views (content, empty placeholder, error placeholder) for
 * one of the four state constants; any of the views may be null and is then skipped.
 */
package com.norrolio.arad.base;

import android.view.View;

/**
 * 内容状态视图（arad_content / arad_loading_empty / arad_loading_error）的切换，视图都可以不存在。
 */
final class ContentStates {

    static final int LOADING = 0;
    static final int COMPLETE = 1;
    static final int EMPTY = 2;
    static final int ERROR = 3;

    private ContentStates() {
    }

    static void apply(int state, View content, View empty, View error) {
        // LOADING and COMPLETE both show the content, EMPTY and ERROR each show only their own
        // placeholder, and any other value falls to default and changes nothing.
        switch (state) {
            case LOADING:
                // 开始加载：内容保持可见，隐藏空和错误提示
                setVisibility(content, View.VISIBLE);
                setVisibility(empty, View.GONE);
                setVisibility(error, View.GONE);
                break;
            case COMPLETE:
                setVisibility(content, View.VISIBLE);
                setVisibility(empty, View.GONE);
                setVisibility(error, View.GONE);
                break;
            case EMPTY:
                setVisibility(content, View.GONE);
                setVisibility(empty, View.VISIBLE);
                setVisibility(error, View.GONE);
                break;
            case ERROR:
                setVisibility(content, View.GONE);
                setVisibility(empty, View.GONE);
                setVisibility(error, View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private static void setVisibility(View view, int visibility) {
        // Calls setVisibility only when the value actually changes, so repeating the same state
        // does nothing; null views are ignored.
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }
}
