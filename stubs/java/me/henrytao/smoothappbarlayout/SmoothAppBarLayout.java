// Stand-in for smooth-app-bar-layout (me.henrytao.smoothappbarlayout.SmoothAppBarLayout): an app
// bar that scrolls away with the content below it. Here it is the design library's AppBarLayout
// with its own behaviour (nested scrolling in a CoordinatorLayout); offset changes reach the
// AppBarLayout.OnOffsetChangedListeners the app adds.
package me.henrytao.smoothappbarlayout;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.util.AttributeSet;

/**
 * 平滑滚动的 AppBarLayout
 */
public class SmoothAppBarLayout extends AppBarLayout {

    public SmoothAppBarLayout(Context context) {
        super(context);
    }

    public SmoothAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
