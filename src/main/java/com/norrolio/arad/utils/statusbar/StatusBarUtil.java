/*
 * Switches an Activity's status bar between two modes on API 21 and later. The colored mode clears
 * layout-fullscreen, paints the bar with the color darkened by alpha and hides the overlay. The
 * translucent modes make the bar transparent and lay content under it, then add or reuse a black
 * overlay of status-bar height at the top of the DecorView and push one chosen view down once. The
 * overlay id and the offset tag id are the shared state that lets later calls find existing work
 * instead of repeating it.
 */
package com.norrolio.arad.utils.statusbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.norrolio.l4_bottom_tab.R;

/**
 * 状态栏着色与透明。
 * <ul>
 * <li>{@link #setColor}：状态栏为给定颜色（按 alpha 加深），内容在状态栏下方；</li>
 * <li>{@code set*ForImageView*}：内容延伸到状态栏下面，状态栏上盖一层黑色半透明遮罩（alpha 0-255），
 * 并把传入的 View 向下推一个状态栏高度（每个 View 只推一次）。</li>
 * </ul>
 * 这些方法可以在滚动时每帧调用：窗口标志只在变化时设置，遮罩 View 只创建一次，之后只改颜色。
 */
public class StatusBarUtil {

    /** 未指定时遮罩的默认透明度 */
    public static final int DEFAULT_STATUS_BAR_ALPHA = 112;

    /**
     * Both flags together let content lay out under the status bar with stable insets; the check
     * below compares the pair as a whole.
     */
    private static final int FULLSCREEN_FLAGS =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

    private StatusBarUtil() {
    }

    /**
     * 状态栏着色
     *
     * @param color          颜色
     * @param statusBarAlpha 加深程度 0-255，0 为原色
     */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        // Below Lollipop the window has no status bar color API, so nothing changes.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // FLAG_TRANSLUCENT_STATUS must be off and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS on for
        // setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(calculateStatusColor(color, statusBarAlpha));

        // 内容回到状态栏下方
        View decor = window.getDecorView();
        int visibility = decor.getSystemUiVisibility();
        if ((visibility & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0) {
            // Only the fullscreen bit is removed; LAYOUT_STABLE and all other bits are kept.
            decor.setSystemUiVisibility(visibility & ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // An overlay left by a translucent call would darken the colored bar, so it is hidden
        // rather than removed and can be shown again later.
        View overlay = decor.findViewById(R.id.arad_support_statusbar_overlay);
        if (overlay != null) {
            overlay.setVisibility(View.GONE);
        }
    }

    /**
     * 内容延伸到状态栏下，盖默认透明度的遮罩，needOffsetView 下移一个状态栏高度
     */
    public static void setTranslucentForImageView(Activity activity, View needOffsetView) {
        setTranslucentForImageView(activity, DEFAULT_STATUS_BAR_ALPHA, needOffsetView);
    }

    /**
     * 内容延伸到状态栏下，盖 statusBarAlpha 的黑色遮罩，needOffsetView 下移一个状态栏高度
     *
     * @param statusBarAlpha 遮罩透明度 0-255
     * @param needOffsetView 需要下移的 View（如标题栏），可以为 null
     */
    public static void setTranslucentForImageView(Activity activity, int statusBarAlpha, View needOffsetView) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // Window flags come first, then the overlay, then the offset. Each step compares before
        // writing, so calling this on every scroll frame effectively only updates the overlay
        // color.
        setTransparentForWindow(activity);
        setOverlay(activity, statusBarAlpha);
        offsetView(activity, needOffsetView);
    }

    /**
     * Fragment 中使用：与 {@link #setTranslucentForImageView(Activity, int, View)} 相同，作用于宿主 Activity 的窗口；
     * 只下移传入的 View，Activity 中其它 View 不动
     */
    public static void setTranslucentForImageViewInFragment(Activity activity, int statusBarAlpha, View needOffsetView) {
        setTranslucentForImageView(activity, statusBarAlpha, needOffsetView);
    }

    /**
     * 完全透明的状态栏（无遮罩），needOffsetView 下移一个状态栏高度
     */
    public static void setTransparentForImageView(Activity activity, View needOffsetView) {
        // Alpha 0 makes the overlay fully transparent, but the overlay view is still created or
        // shown.
        setTranslucentForImageView(activity, 0, needOffsetView);
    }

    /**
     * 状态栏高度（像素）
     */
    public static int getStatusBarHeight(Context context) {
        // The platform dimen is looked up by name; a missing id or zero size falls back to 24dp,
        // which is 72 pixels at density 3.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            int height = context.getResources().getDimensionPixelSize(resourceId);
            if (height > 0) {
                return height;
            }
        }
        // 取不到时按 24dp
        return (int) (24 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static void setTransparentForWindow(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The color and the visibility flags are written only when they differ, so repeated calls
        // leave an already-set window alone.
        if (window.getStatusBarColor() != Color.TRANSPARENT) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        View decor = window.getDecorView();
        int visibility = decor.getSystemUiVisibility();
        if ((visibility & FULLSCREEN_FLAGS) != FULLSCREEN_FLAGS) {
            decor.setSystemUiVisibility(visibility | FULLSCREEN_FLAGS);
        }
    }

    /**
     * 在 DecorView 顶部放一个状态栏高度的遮罩，只创建一次
     */
    private static void setOverlay(Activity activity, int statusBarAlpha) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Found by id, so one overlay is reused across calls; the id is the only link between
        // them.
        View overlay = decor.findViewById(R.id.arad_support_statusbar_overlay);
        if (overlay == null) {
            overlay = new View(activity);
            overlay.setId(R.id.arad_support_statusbar_overlay);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
            lp.gravity = Gravity.TOP;
            // The DecorView is a FrameLayout, so the TOP gravity places the overlay above the
            // content at the top edge.
            decor.addView(overlay, lp);
        }
        // Alpha is clamped, so 300 becomes 255 and -5 becomes 0.
        int alpha = Math.max(0, Math.min(255, statusBarAlpha));
        overlay.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
        if (overlay.getVisibility() != View.VISIBLE) {
            overlay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 把 View 下移一个状态栏高度；用 tag 记住已经下移过，重复调用不再下移
     */
    private static void offsetView(Context context, View view) {
        // The tag marks a view that was already pushed down, so repeated calls add the height only
        // once per view object.
        if (view == null || view.getTag(R.id.arad_support_statusbar_offset) != null) {
            return;
        }
        int height = getStatusBarHeight(context);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Params that support margins get a larger top margin; the view moves down and keeps its
        // size.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).topMargin += height;
            view.setLayoutParams(lp);
        } else {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height,
                    view.getPaddingRight(), view.getPaddingBottom());
            // With padding instead, a fixed positive height grows by the same amount so the
            // content is not squeezed. MATCH_PARENT and WRAP_CONTENT are negative and are left
            // alone.
            if (lp != null && lp.height > 0) {
                lp.height += height;
                view.setLayoutParams(lp);
            }
        }
        view.setTag(R.id.arad_support_statusbar_offset, Boolean.TRUE);
    }

    /**
     * color 按 alpha 加深：alpha 为 0 时原色，255 时黑色
     */
    private static int calculateStatusColor(int color, int alpha) {
        // Alpha 0 or below keeps the color and only forces it opaque.
        if (alpha <= 0) {
            return color | 0xff000000;
        }
        // Each channel is multiplied by 1 − alpha/255 and rounded: red 200 at alpha 112 gives 200
        // × 0.561 + 0.5 → 112.
        float a = 1 - Math.min(alpha, 255) / 255f;
        int red = (int) (Color.red(color) * a + 0.5f);
        int green = (int) (Color.green(color) * a + 0.5f);
        int blue = (int) (Color.blue(color) * a + 0.5f);
        // The input color's own alpha is dropped; the result is always opaque.
        return 0xff000000 | red << 16 | green << 8 | blue;
    }
}
