/*
 * Touch-feedback listener with a mode fixed by the constructor that is used. On press it either
 * scales the view to the given factor over 150 ms or multiplies its drawable by a color; on
 * release or cancel it undoes that. onTouch returns false, so the touch is not consumed and the
 * view's own click handling still runs.
 */
package com.norrolio.l4_bottom_tab.support;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class ClickAnimation implements View.OnTouchListener {

    private static final int TYPE_SCALED = 0;
    private static final int TYPE_COLORED = 1;

    private float scale;
    private int color;
    private int type;

    public ClickAnimation(float scale) {
        this.scale = scale;
        this.type = TYPE_SCALED;
    }

    public ClickAnimation(@ColorInt int color) {
        this.color = color;
        this.type = TYPE_COLORED;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (type == TYPE_SCALED) {
                    // Stops any legacy Animation on the view before starting the property
                    // animation.
                    v.clearAnimation();
                    v.animate()
                            .scaleX(scale)
                            .scaleY(scale)
                            .setDuration(150)
                            .start();
                } else if (type == TYPE_COLORED) {
                    // ImageViews tint their image and other views tint their background. A null
                    // drawable is skipped.
                    Drawable drawable = getDrawable(v);
                    if (drawable != null)
                        drawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
                }
                break;
            case MotionEvent.ACTION_UP:
            // Cancel is handled like release, so the feedback is undone even when the gesture is
            // intercepted or leaves the view.
            case MotionEvent.ACTION_CANCEL:
                if (type == TYPE_SCALED) {
                    v.clearAnimation();
                    // Starting a new scale animation replaces a press animation that is still
                    // running, so a quick tap still returns to full size.
                    v.animate()
                            .scaleX(1f)
                            .scaleY(1f)
                            .setDuration(150)
                            .start();
                } else if (type == TYPE_COLORED) {
                    Drawable drawable = getDrawable(v);
                    if (drawable != null)
                        drawable.clearColorFilter();
                }
                break;
        }
        return false;
    }

    private Drawable getDrawable(View v) {
        if (v == null)
            return null;

        return (v instanceof ImageView) ?
                ((ImageView) v).getDrawable() :
                v.getBackground();
    }
}
