/*
 * Decoration that reserves size pixels under each item and fills that strip with the divider
 * paint. getItemOffsets and onDraw both decide through hasDivider, so reserved space and drawing
 * stay in step: items in the last row get neither unless showLastDivider was set. In plain lists
 * the line spans the list's inner width. In grids each cell draws only under itself, and the line
 * follows the child's translation so it moves with item animations.
 */
package com.norrolio.arad.support.recyclerview.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 横向分割线：画在上下排列的条目（纵向列表的行、网格的行）之间。
 * <p>
 * 每行下方占出 size 像素；默认最后一行下面没有分割线，{@link Builder#showLastDivider()} 则也画。
 * margin 让线的左右两端各缩进一段。用 {@link Builder} 创建：
 * {@code new HorizontalDividerItemDecoration.Builder(context).size(1).color(c).build()}。
 */
public class HorizontalDividerItemDecoration extends DividerItemDecoration {

    private final int marginLeft;
    private final int marginRight;
    private final boolean showLastDivider;

    private HorizontalDividerItemDecoration(Builder builder) {
        super(builder.color, builder.size);
        this.marginLeft = builder.marginLeft;
        this.marginRight = builder.marginRight;
        this.showLastDivider = builder.showLastDivider;
    }

    /**
     * Positions outside 0 to itemCount-1, including NO_POSITION, never get a divider.
     */
    private boolean hasDivider(RecyclerView parent, int position, int itemCount) {
        if (position < 0 || position >= itemCount) {
            return false;
        }
        return showLastDivider || !isInLastLine(parent, position, itemCount);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        int position = positionOf(parent, view);
        if (hasDivider(parent, position, itemCountOf(parent, state))) {
            outRect.bottom = size;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A transparent colour keeps the offsets but skips drawing, leaving a plain gap.
        if (isInvisible()) {
            return;
        }
        int itemCount = itemCountOf(parent, state);
        boolean grid = isGrid(parent);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = positionOf(parent, child);
            if (!hasDivider(parent, position, itemCount)) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int tx = Math.round(child.getTranslationX());
            // The strip starts just below the child's bottom margin, inside the space reserved by
            // getItemOffsets, and shifts with translationY.
            int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
            int left;
            int right;
            // Lists draw across the parent inside its padding, whatever the child's horizontal
            // position; grids use the cell bounds including its margins.
            if (grid) {
                // 网格：线只在这个格子下面
                left = child.getLeft() - lp.leftMargin + tx;
                right = child.getRight() + lp.rightMargin + tx;
            } else {
                left = parent.getPaddingLeft();
                right = parent.getWidth() - parent.getPaddingRight();
            }
            // Example: width 1080, no padding, margin(32, 16) and size 2 give a strip from x 32 to
            // 1064, 2 px high.
            drawRect(c, left + marginLeft, top, right - marginRight, top + size);
        }
    }

    public static class Builder {
        private final Context context;
        private int color = DEFAULT_COLOR;
        /**
         * Defaults: a 1 px line in DEFAULT_COLOR, no margins and no divider after the last row.
         */
        private int size = 1;
        private int marginLeft;
        private int marginRight;
        private boolean showLastDivider;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * @param argb 线的颜色，可以是透明色（只留空隙）
         */
        public Builder color(int argb) {
            this.color = argb;
            return this;
        }

        public Builder colorResId(int colorRes) {
            return color(ContextCompat.getColor(context, colorRes));
        }

        /**
         * @param px 线的粗细，也是行与行之间空出的高度
         */
        public Builder size(int px) {
            this.size = px;
            return this;
        }

        /**
         * 线的左右两端分别缩进
         */
        public Builder margin(int leftPx, int rightPx) {
            this.marginLeft = leftPx;
            this.marginRight = rightPx;
            return this;
        }

        /**
         * 最后一行下面也画分割线
         */
        public Builder showLastDivider() {
            this.showLastDivider = true;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
