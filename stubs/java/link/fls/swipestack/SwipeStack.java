// Stand-in for SwipeStack (link.fls.swipestack.SwipeStack): a stack of cards made by an Adapter,
// the first not yet swiped item on top and the next ones (up to three cards) behind it, slightly
// lower and smaller. Dragging the top card sideways reports the progress (-1 left .. 1 right);
// letting it go beyond a third of the width swipes it away to that side, otherwise it springs
// back. A swiped card is reported to the SwipeStackListener, the next item comes up, and when no
// card is left onStackEmpty is called. A tap on the top card goes to the OnItemClickListener.
package link.fls.swipestack;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * 可左右滑走的卡片堆
 */
public class SwipeStack extends FrameLayout {

    /** 卡片被滑走、卡片用完的监听 */
    public interface SwipeStackListener {
        void onViewSwipedToLeft(int position);

        void onViewSwipedToRight(int position);

        void onStackEmpty();
    }

    /** 拖动过程监听 */
    public interface SwipeProgressListener {
        void onSwipeStart(int position);

        /** @param progress -1（完全向左）到 1（完全向右） */
        void onSwipeProgress(int position, float progress);

        void onSwipeEnd(int position);
    }

    private static final int STACK_SIZE = 3;

    private final int stackSpacing;
    private final int touchSlop;

    private Adapter adapter;
    private SwipeStackListener listener;
    private SwipeProgressListener progressListener;
    private OnItemClickListener onItemClickListener;

    /** 下一张要加入卡片堆的适配器位置 */
    private int nextIndex;

    private float downX, downY;
    private boolean dragging;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    public SwipeStack(Context context) {
        this(context, null);
    }

    public SwipeStack(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * In this stub attrs go only to FrameLayout, so the stack size (three), spacing (12dp), swipe
     * rotation and drag behaviour are fixed in code, whereas the library reads attributes such as
     * stack_size, stack_spacing, swipe_rotation and animation_duration from the layout.
     */
    public SwipeStack(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        stackSpacing = Math.round(12 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClipToPadding(false);
        setClipChildren(false);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        nextIndex = 0;
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setListener(SwipeStackListener listener) {
        this.listener = listener;
    }

    public void setSwipeProgressListener(SwipeProgressListener listener) {
        this.progressListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * @return 最上面一张卡片在适配器中的位置
     */
    public int getCurrentPosition() {
        return nextIndex - getChildCount();
    }

    /**
     * @return 最上面的卡片，卡片堆为空时为 null
     */
    public View getTopView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    /** 从适配器的第一项重新开始 */
    public void resetStack() {
        nextIndex = 0;
        rebuild();
    }

    /** 把最上面的卡片滑到左边 */
    public void swipeTopViewToLeft() {
        swipeTopView(false);
    }

    /** 把最上面的卡片滑到右边 */
    public void swipeTopViewToRight() {
        swipeTopView(true);
    }

    // ---- 卡片堆 ----

    /** 从当前最上面一张开始重新生成卡片 */
    private void rebuild() {
        int top = Math.max(0, getCurrentPosition());
        removeAllViews();
        nextIndex = adapter == null ? 0 : Math.min(top, adapter.getCount());
        fill();
    }

    /** 在底部补足卡片，并摆好每张卡片的层叠效果 */
    private void fill() {
        while (adapter != null && getChildCount() < STACK_SIZE && nextIndex < adapter.getCount()) {
            View card = adapter.getView(nextIndex, null, this);
            ViewGroup.LayoutParams lp = card.getLayoutParams();
            LayoutParams params = lp instanceof LayoutParams ? (LayoutParams) lp
                    : lp != null ? new LayoutParams(lp) : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            if (params.gravity == LayoutParams.UNSPECIFIED_GRAVITY) {
                params.gravity = Gravity.CENTER;
            }
            // 新卡片放在最底下
            addView(card, 0, params);
            nextIndex++;
        }
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View card = getChildAt(i);
            int depth = count - 1 - i;
            card.setTranslationX(0);
            card.setRotation(0);
            card.setTranslationY(depth * stackSpacing);
            card.setScaleX(1f - depth * 0.05f);
            card.setScaleY(1f - depth * 0.05f);
            if (depth == 0) {
                card.setAlpha(1f);
                final int position = getCurrentPosition();
                card.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(SwipeStack.this, v, position);
                        }
                    }
                });
            } else {
                card.setOnClickListener(null);
                card.setClickable(false);
            }
        }
    }

    private void swipeTopView(boolean toRight) {
        View top = getTopView();
        if (top == null) {
            return;
        }
        int position = getCurrentPosition();
        if (listener != null) {
            if (toRight) {
                listener.onViewSwipedToRight(position);
            } else {
                listener.onViewSwipedToLeft(position);
            }
        }
        // In this stub the card is removed at once, while the library first animates the swiped
        // card off the screen and removes it when the animation ends.
        removeView(top);
        fill();
        if (getChildCount() == 0 && listener != null) {
            listener.onStackEmpty();
        }
    }

    // ---- 拖动 ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDragIfNeeded(ev);
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View top = getTopView();
        if (top == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (startDragIfNeeded(ev)) {
                    float dx = ev.getX() - downX;
                    top.setTranslationX(dx);
                    top.setRotation(dx / Math.max(1, getWidth()) * 15f);
                    if (progressListener != null) {
                        progressListener.onSwipeProgress(getCurrentPosition(), progressOf(dx));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    endDrag(ev.getActionMasked() == MotionEvent.ACTION_UP ? ev.getX() - downX : 0);
                }
                return true;
            default:
                return true;
        }
    }

    private boolean startDragIfNeeded(MotionEvent ev) {
        if (!dragging && getTopView() != null) {
            float dx = ev.getX() - downX;
            float dy = ev.getY() - downY;
            if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                dragging = true;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (progressListener != null) {
                    progressListener.onSwipeStart(getCurrentPosition());
                }
            }
        }
        return dragging;
    }

    private float progressOf(float dx) {
        float half = Math.max(1, getWidth() / 2f);
        return Math.max(-1f, Math.min(1f, dx / half));
    }

    private void endDrag(float dx) {
        dragging = false;
        int position = getCurrentPosition();
        if (progressListener != null) {
            progressListener.onSwipeEnd(position);
        }
        if (Math.abs(dx) > getWidth() / 3f && getWidth() > 0) {
            swipeTopView(dx > 0);
        } else {
            View top = getTopView();
            if (top != null) {
                top.animate().translationX(0).rotation(0).alpha(1f).setDuration(200).start();
            }
        }
    }
}
