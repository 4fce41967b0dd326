// Stand-in for NumberPickerView (cn.carbswang.android.numberpickerview.library.NumberPickerView):
// a vertical wheel over a list of displayed strings. The picked string is drawn large in the
// middle with its neighbours above and below. The values minValue..maxValue map to the raw
// indices 0..(maxValue - minValue) of the displayed strings, so setMaxValue can shorten the usable
// part of the list (the pick moves into it). Dragging the wheel, or tapping above / below the
// middle, moves the pick (wrapping around at the ends) and tells the OnValueChangeListener
// (oldVal, newVal are values, i.e. minValue + raw index). Setting the pick from code tells nobody.
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 数字 / 文字滚轮选择器
 */
public class NumberPickerView extends View {

    /** 选中值变化监听 */
    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    /**
     * Fixed at three rows in this stub; the library's view takes its shown count from a layout
     * attribute, which defaults to three.
     */
    private static final int SHOWN_COUNT = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final int itemHeight;
    private final int touchSlop;

    private String[] displayedValues = new String[0];
    private int minValue = 0;
    private int maxValue = -1;
    /** 选中项在 displayedValues 中的下标 */
    private int pickedIndex;
    /**
     * Always true in this stub, which has no setter; the library's view lets wrapping be turned
     * off.
     */
    private boolean wrapSelectorWheel = true;
    private OnValueChangeListener onValueChangeListener;

    private float downY;
    private float dragOffset;
    private boolean dragging;
    private int dragStartValue;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        itemHeight = Math.round(40 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setTextAlign(Paint.Align.CENTER);
        setClickable(true);
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        this.onValueChangeListener = listener;
    }

    /**
     * 换一组显示内容；值的范围变为 minValue .. minValue + 长度 - 1，选中项尽量保持。
     */
    public void refreshByNewDisplayedValues(String[] display) {
        displayedValues = display == null ? new String[0] : display.clone();
        maxValue = minValue + displayedValues.length - 1;
        clampPick();
        requestLayout();
        invalidate();
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        clampPick();
        invalidate();
    }

    public void setMaxValue(int maxValue) {
        if (maxValue - minValue + 1 > displayedValues.length) {
            throw new IllegalArgumentException("(maxValue - minValue + 1) should not be greater than mDisplayedValues.length now "
                    + "(maxValue - minValue + 1) is " + (maxValue - minValue + 1)
                    + " and mDisplayedValues.length is " + displayedValues.length);
        }
        this.maxValue = maxValue;
        clampPick();
        invalidate();
    }

    /** 选中 displayedValues 的第 index 项（超出可用范围时忽略） */
    public void setPickedIndexRelativeToRaw(int index) {
        if (index >= 0 && index < usableCount()) {
            pickedIndex = index;
            invalidate();
        }
    }

    public int getPickedIndexRelativeToRaw() {
        return pickedIndex;
    }

    public int getValue() {
        return minValue + pickedIndex;
    }

    /** 可选项个数 */
    private int usableCount() {
        return Math.max(0, Math.min(displayedValues.length, maxValue - minValue + 1));
    }

    private void clampPick() {
        int count = usableCount();
        if (pickedIndex >= count) {
            pickedIndex = Math.max(0, count - 1);
        }
    }

    /** 按步数移动选中项，两端可循环 */
    private void step(int steps) {
        int count = usableCount();
        if (count == 0 || steps == 0) {
            return;
        }
        int index = pickedIndex + steps;
        if (wrapSelectorWheel) {
            index = ((index % count) + count) % count;
        } else {
            index = Math.max(0, Math.min(count - 1, index));
        }
        pickedIndex = index;
        invalidate();
    }

    private void notifyChange(int oldValue) {
        int newValue = getValue();
        if (oldValue != newValue && onValueChangeListener != null) {
            onValueChangeListener.onValueChange(this, oldValue, newValue);
        }
    }

    // ---- 手势 ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || usableCount() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragOffset = 0;
                dragging = false;
                dragStartValue = getValue();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = event.getY() - downY;
                if (!dragging && Math.abs(dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // 手指每下移一行，选中上一项
                    int steps = (int) (-(dy) / itemHeight) - (int) (-(dragOffset) / itemHeight);
                    dragOffset = dy;
                    step(steps);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    // 点击中间行以上选上一项，以下选下一项
                    float middleTop = (getHeight() - itemHeight) / 2f;
                    if (event.getY() < middleTop) {
                        step(-1);
                    } else if (event.getY() > middleTop + itemHeight) {
                        step(1);
                    }
                    performClick();
                }
                dragging = false;
                notifyChange(dragStartValue);
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                notifyChange(dragStartValue);
                return true;
            default:
                return true;
        }
    }

    // ---- 测量与绘制 ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(18 * density);
        float maxText = 0;
        for (String value : displayedValues) {
            if (value != null) {
                maxText = Math.max(maxText, paint.measureText(value));
            }
        }
        int wantWidth = (int) Math.ceil(maxText) + Math.round(24 * density) + getPaddingLeft() + getPaddingRight();
        int wantHeight = itemHeight * SHOWN_COUNT + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantWidth, widthMeasureSpec), resolveSize(wantHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = usableCount();
        if (count == 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        for (int offset = -SHOWN_COUNT / 2; offset <= SHOWN_COUNT / 2; offset++) {
            int index = pickedIndex + offset;
            if (wrapSelectorWheel) {
                if (count < SHOWN_COUNT && offset != 0) {
                    continue;
                }
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            boolean picked = offset == 0;
            paint.setTextSize((picked ? 18 : 14) * density);
            paint.setColor(picked ? Color.rgb(0x33, 0x33, 0x33) : Color.rgb(0xAA, 0xAA, 0xAA));
            float baseline = cy + offset * itemHeight - (paint.descent() + paint.ascent()) / 2;
            String text = displayedValues[index];
            canvas.drawText(text == null ? "" : text, cx, baseline, paint);
        }
        // 选中行上下的分隔线
        paint.setColor(Color.rgb(0xDD, 0xDD, 0xDD));
        paint.setStrokeWidth(Math.max(1, density));
        canvas.drawLine(0, cy - itemHeight / 2f, getWidth(), cy - itemHeight / 2f, paint);
        canvas.drawLine(0, cy + itemHeight / 2f, getWidth(), cy + itemHeight / 2f, paint);
    }
}
