/*
 * Shared base for the two divider decorations in this package. It holds the fill paint and the
 * clamped thickness. Its static helpers, called by subclasses from getItemOffsets and onDraw, find
 * a child's position, the item count, the layout shape and whether a position sits in the last
 * row. Subclasses reserve space in getItemOffsets and paint into it in onDraw through drawRect.
 */
package com.norrolio.arad.support.recyclerview.divider;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * 两种分割线共用的部分：颜色、粗细，以及判断条目在网格中的行、列。
 * <p>
 * 分割线通过 item offsets 占出 size 像素的位置，再在这块位置上画线；颜色全透明时只留空隙不画线。
 */
abstract class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /** 未设置颜色时的默认颜色 */
    static final int DEFAULT_COLOR = 0xFFE0E0E0;

    protected final Paint paint = new Paint();
    protected final int size;

    DividerItemDecoration(int color, int size) {
        // A negative size is clamped to 0, which makes isInvisible true and leaves zero-size
        // offsets.
        this.size = Math.max(size, 0);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * 颜色不透明度为 0 时不必画
     */
    boolean isInvisible() {
        return Color.alpha(paint.getColor()) == 0 || size == 0;
    }

    static int positionOf(RecyclerView parent, View child) {
        int position = parent.getChildAdapterPosition(child);
        if (position == RecyclerView.NO_POSITION) {
            // 正在被移除的条目，用它的布局位置
            position = parent.getChildLayoutPosition(child);
        }
        return position;
    }

    static int itemCountOf(RecyclerView parent, RecyclerView.State state) {
        // The adapter's count is preferred; the state's count is used only when no adapter is
        // attached.
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter != null) {
            return adapter.getItemCount();
        }
        return state.getItemCount();
    }

    /**
     * 条目是否在最后一行（纵向列表时是最后一条，纵向网格时是最后一组 span）
     */
    static boolean isInLastLine(RecyclerView parent, int position, int itemCount) {
        // With zero items every position counts as the last line, so no divider is reserved.
        if (itemCount <= 0) {
            return true;
        }
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager glm = (GridLayoutManager) lm;
            int spanCount = glm.getSpanCount();
            GridLayoutManager.SpanSizeLookup lookup = glm.getSpanSizeLookup();
            // Example: 3 spans and 7 single-span items put the last item in group 2, so position 6
            // is in the last line and positions 3 to 5 (group 1) are not.
            int lastGroup = lookup.getSpanGroupIndex(itemCount - 1, spanCount);
            return lookup.getSpanGroupIndex(position, spanCount) >= lastGroup;
        }
        if (lm instanceof StaggeredGridLayoutManager) {
            int spanCount = ((StaggeredGridLayoutManager) lm).getSpanCount();
            // A staggered grid is treated by position only: the last spanCount positions, e.g.
            // positions 5 and 6 of 7 items in 2 spans.
            return position >= itemCount - spanCount;
        }
        return position >= itemCount - 1;
    }

    static boolean isGrid(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return lm instanceof GridLayoutManager || lm instanceof StaggeredGridLayoutManager;
    }

    static boolean isVerticalLayout(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.VERTICAL;
        }
        if (lm instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) lm).getOrientation() == StaggeredGridLayoutManager.VERTICAL;
        }
        // Any other layout manager, or none, counts as vertical.
        return true;
    }

    void drawRect(Canvas c, int left, int top, int right, int bottom) {
        // Empty or inverted rectangles, for example when margins exceed the available width, are
        // not drawn.
        if (right > left && bottom > top) {
            c.drawRect(left, top, right, bottom, paint);
        }
    }
}
