/*
 * Decoration that reserves and paints size-pixel gaps between horizontally adjacent items. In a
 * vertical GridLayoutManager the gap goes between the columns of each row and is split across the
 * cells. In any horizontal layout, including a horizontal grid, the gap goes after every item but
 * the last, by adapter position. In any other vertical layout both getItemOffsets and onDraw do
 * nothing.
 */
package com.norrolio.arad.support.recyclerview.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 竖向分割线：画在左右相邻的条目（横向列表的条目、纵向网格的列）之间，最右边不画。
 * <p>
 * 相邻两条之间空出 size 像素；纵向网格中这份空隙平均分摊到每一列，各列宽度保持一致。
 * margin 让线的上下两端各缩进一段。用 {@link Builder} 创建。
 */
public class VerticalDividerItemDecoration extends DividerItemDecoration {

    private final int margin;

    private VerticalDividerItemDecoration(Builder builder) {
        super(builder.color, builder.size);
        this.margin = builder.margin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        int position = positionOf(parent, view);
        int itemCount = itemCountOf(parent, state);
        if (position < 0 || position >= itemCount) {
            return;
        }
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager && isVerticalLayout(parent)) {
            GridLayoutManager glm = (GridLayoutManager) lm;
            int spanCount = glm.getSpanCount();
            GridLayoutManager.SpanSizeLookup lookup = glm.getSpanSizeLookup();
            // The span size lets a cell covering several columns take the left share of its first
            // column and the right share of its last.
            int spanIndex = lookup.getSpanIndex(position, spanCount);
            int spanSize = lookup.getSpanSize(position);
            // 第 i 列左边占 i*size/n，右边占 size-(i+1)*size/n：相邻两列之间合计正好 size，每列少掉的宽度相同
            outRect.left = spanIndex * size / spanCount;
            outRect.right = size - (spanIndex + spanSize) * size / spanCount;
        } else if (!isVerticalLayout(parent)) {
            // 横向列表：最后一条之后不留空
            if (position < itemCount - 1) {
                outRect.right = size;
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (isInvisible()) {
            return;
        }
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        boolean verticalGrid = lm instanceof GridLayoutManager && isVerticalLayout(parent);
        // Vertical plain lists and vertical staggered grids get no vertical lines.
        if (!verticalGrid && isVerticalLayout(parent)) {
            return;
        }
        int itemCount = itemCountOf(parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = positionOf(parent, child);
            if (position < 0 || position >= itemCount) {
                continue;
            }
            if (verticalGrid) {
                GridLayoutManager glm = (GridLayoutManager) lm;
                int spanCount = glm.getSpanCount();
                GridLayoutManager.SpanSizeLookup lookup = glm.getSpanSizeLookup();
                // A cell whose span reaches the last column has no right neighbour, so no line is
                // drawn after it.
                if (lookup.getSpanIndex(position, spanCount) + lookup.getSpanSize(position) >= spanCount) {
                    // 最右一列
                    continue;
                }
            } else if (position >= itemCount - 1) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int ty = Math.round(child.getTranslationY());
            // The line starts at the child's right edge plus its margin and is size wide, covering
            // this cell's right offset plus the neighbour's left offset, which add up to size.
            int left = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
            // margin trims the top and bottom; if it exceeds half the cell height, drawRect skips
            // the empty rectangle.
            int top = child.getTop() - lp.topMargin + ty + margin;
            int bottom = child.getBottom() + lp.bottomMargin + ty - margin;
            drawRect(c, left, top, left + size, bottom);
        }
    }

    public static class Builder {
        private int color = DEFAULT_COLOR;
        private int size = 1;
        private int margin;

        /**
         * The context is not used; colour can only be given as an ARGB value because there is no
         * resource setter.
         */
        public Builder(Context context) {
        }

        /**
         * @param argb 线的颜色，可以是透明色（只留空隙）
         */
        public Builder color(int argb) {
            this.color = argb;
            return this;
        }

        /**
         * @param px 线的粗细，也是相邻两条之间空出的宽度
         */
        public Builder size(int px) {
            this.size = px;
            return this;
        }

        /**
         * 线的上下两端各缩进 px
         */
        public Builder margin(int px) {
            this.margin = px;
            return this;
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
