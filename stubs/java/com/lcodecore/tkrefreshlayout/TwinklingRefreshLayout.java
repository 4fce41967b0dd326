// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout): a
// FrameLayout around one scrolling content view. Pulling the content down at its top (when
// refresh is enabled) past the header height and letting go starts a refresh; pulling up at its
// bottom (when load-more is enabled) starts a load-more. startRefresh()/startLoadMore() start
// them from code. While one runs, a header / footer line shows and the listener is told; the
// app ends it with finishRefreshing()/finishLoadmore().
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 下拉刷新 / 上拉加载控件
 */
public class TwinklingRefreshLayout extends FrameLayout {

    private static final int MODE_NONE = 0;
    private static final int MODE_PULL_DOWN = 1;
    private static final int MODE_PULL_UP = 2;

    private final TextView headerView;
    private final TextView footerView;
    private final int headerHeight;
    private final int touchSlop;

    private RefreshListenerAdapter listener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loadingMore;

    private float downY;
    private int pullMode = MODE_NONE;
    private float pullOffset;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A fixed 60dp header and footer showing grey status text take the place of the library's
        // animated header and bottom views. The content is only shifted with translationY.
        headerHeight = Math.round(60 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerView = makeIndicator(context, Gravity.TOP);
        footerView = makeIndicator(context, Gravity.BOTTOM);
    }

    private TextView makeIndicator(Context context, int gravity) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.GRAY);
        view.setTextSize(14);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight, gravity));
        return view;
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
    }

    public void setEnableLoadmore(boolean enableLoadmore) {
        this.enableLoadmore = enableLoadmore;
    }

    /**
     * 开始刷新：显示刷新头并通知 onRefresh（正在刷新或加载时忽略）。
     */
    public void startRefresh() {
        if (refreshing || loadingMore) {
            return;
        }
        refreshing = true;
        pullMode = MODE_NONE;
        showIndicator(headerView, "正在刷新...", headerHeight);
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    /**
     * 开始加载更多：显示加载尾并通知 onLoadMore（正在刷新或加载时忽略）。
     */
    public void startLoadMore() {
        if (refreshing || loadingMore) {
            return;
        }
        loadingMore = true;
        pullMode = MODE_NONE;
        showIndicator(footerView, "正在加载...", -headerHeight);
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    /**
     * The content snaps back at once through reset(), where the library animates the header
     * closing.
     */
    public void finishRefreshing() {
        if (!refreshing) {
            return;
        }
        refreshing = false;
        reset();
        if (listener != null) {
            listener.onFinishRefresh();
        }
    }

    public void finishLoadmore() {
        if (!loadingMore) {
            return;
        }
        loadingMore = false;
        reset();
        if (listener != null) {
            listener.onFinishLoadMore();
        }
    }

    private void showIndicator(TextView indicator, String text, float contentOffset) {
        indicator.setText(text);
        indicator.setVisibility(VISIBLE);
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(contentOffset);
        }
    }

    private void reset() {
        pullMode = MODE_NONE;
        pullOffset = 0;
        headerView.setVisibility(GONE);
        footerView.setVisibility(GONE);
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(0);
        }
    }

    /** 第一个不是刷新头 / 加载尾的子 View */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                return child;
            }
        }
        return null;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // 刷新头 / 加载尾始终画在内容上面
        if (headerView != null && footerView != null && child != headerView && child != footerView) {
            headerView.bringToFront();
            footerView.bringToFront();
        }
    }

    // ---- 手势 ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pullMode = MODE_NONE;
                return false;
            case MotionEvent.ACTION_MOVE:
                return decideMode(ev.getY() - downY);
            default:
                return pullMode != MODE_NONE;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pullMode = MODE_NONE;
                return enableRefresh || enableLoadmore;
            case MotionEvent.ACTION_MOVE:
                if (pullMode == MODE_NONE && !decideMode(ev.getY() - downY)) {
                    return true;
                }
                pull(ev.getY() - downY);
                return true;
            case MotionEvent.ACTION_UP:
                release();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (pullMode != MODE_NONE) {
                    reset();
                }
                return true;
            default:
                return true;
        }
    }

    private boolean decideMode(float dy) {
        if (pullMode != MODE_NONE) {
            return true;
        }
        if (refreshing || loadingMore) {
            return false;
        }
        View content = getContentView();
        if (dy > touchSlop && enableRefresh && (content == null || !content.canScrollVertically(-1))) {
            pullMode = MODE_PULL_DOWN;
        } else if (dy < -touchSlop && enableLoadmore && (content == null || !content.canScrollVertically(1))) {
            pullMode = MODE_PULL_UP;
        }
        return pullMode != MODE_NONE;
    }

    /** 阻尼拖动：位移为手指位移的一半，最多两倍刷新头高度 */
    private void pull(float dy) {
        View content = getContentView();
        if (pullMode == MODE_PULL_DOWN) {
            pullOffset = Math.max(0, Math.min(dy / 2, headerHeight * 2));
            headerView.setText(pullOffset >= headerHeight ? "释放刷新" : "下拉刷新");
            headerView.setVisibility(VISIBLE);
        } else if (pullMode == MODE_PULL_UP) {
            pullOffset = Math.min(0, Math.max(dy / 2, -headerHeight * 2));
            footerView.setText(-pullOffset >= headerHeight ? "释放加载更多" : "上拉加载更多");
            footerView.setVisibility(VISIBLE);
        }
        if (content != null) {
            content.setTranslationY(pullOffset);
        }
    }

    private void release() {
        if (pullMode == MODE_PULL_DOWN && pullOffset >= headerHeight) {
            startRefresh();
        } else if (pullMode == MODE_PULL_UP && -pullOffset >= headerHeight) {
            startLoadMore();
        } else if (pullMode != MODE_NONE) {
            reset();
        }
        pullMode = MODE_NONE;
    }
}
