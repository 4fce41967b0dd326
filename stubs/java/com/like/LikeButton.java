// Stand-in for LikeButton (com.like.LikeButton): a heart icon that a tap (or onClick called by the
// app) toggles between liked (red) and not liked (grey) with a short pop, telling the
// OnLikeListener; setLiked changes the state without telling it.
package com.like;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 点赞按钮
 */
public class LikeButton extends FrameLayout implements View.OnClickListener {

    private static final int LIKED_COLOR = Color.rgb(0xE5, 0x39, 0x35);
    private static final int UNLIKED_COLOR = Color.rgb(0xBD, 0xBD, 0xBD);

    private final ImageView icon;
    private final HeartDrawable heart = new HeartDrawable();
    private OnLikeListener likeListener;
    private boolean liked;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The size is fixed at 25dp, and attrs goes only to FrameLayout. The library reads its own
        // XML attributes from attrs, such as icon type and size, liked and unliked drawables,
        // initial liked state and enabled state; this stub ignores them.
        int size = Math.round(25 * context.getResources().getDisplayMetrics().density);
        setMinimumWidth(size);
        setMinimumHeight(size);
        icon = new ImageView(context);
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        icon.setImageDrawable(heart);
        addView(icon, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(this);
        updateIcon();
    }

    public void setOnLikeListener(OnLikeListener likeListener) {
        this.likeListener = likeListener;
    }

    /** 设置状态，不通知监听 */
    public void setLiked(boolean liked) {
        this.liked = liked;
        updateIcon();
    }

    public boolean isLiked() {
        return liked;
    }

    /**
     * 切换点赞状态并通知监听（按钮不可用时不响应）。
     */
    @Override
    public void onClick(View v) {
        if (!isEnabled()) {
            return;
        }
        liked = !liked;
        updateIcon();
        if (liked) {
            // Only a scale pop from 0.6 to full size plays here. The library's button also draws
            // an expanding circle and a burst of dots around the icon when liked.
            icon.setScaleX(0.6f);
            icon.setScaleY(0.6f);
            icon.animate().scaleX(1f).scaleY(1f).setDuration(300).start();
        }
        if (likeListener != null) {
            if (liked) {
                likeListener.liked(this);
            } else {
                likeListener.unLiked(this);
            }
        }
    }

    private void updateIcon() {
        heart.setColor(liked ? LIKED_COLOR : UNLIKED_COLOR);
        icon.setContentDescription(liked ? "已赞" : "赞");
    }

    /** 填满边界的心形 */
    private static class HeartDrawable extends Drawable {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        void setColor(int color) {
            paint.setColor(color);
            invalidateSelf();
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            float s = Math.min(bounds.width(), bounds.height());
            float l = bounds.centerX() - s / 2;
            float t = bounds.centerY() - s / 2;
            path.reset();
            path.moveTo(l + s / 2, t + s * 0.9f);
            path.cubicTo(l - s * 0.25f, t + s * 0.4f, l + s * 0.2f, t - s * 0.1f, l + s / 2, t + s * 0.25f);
            path.cubicTo(l + s * 0.8f, t - s * 0.1f, l + s * 1.25f, t + s * 0.4f, l + s / 2, t + s * 0.9f);
            path.close();
        }

        @Override
        public void draw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
