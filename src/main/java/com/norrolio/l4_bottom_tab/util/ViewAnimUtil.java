/*
 * Gives a LinearLayout button press feedback by scaling its first child to 85% on press and back
 * to full size on release, each over 150 ms. Views of any other type are ignored.
 */
package com.norrolio.l4_bottom_tab.util;

import android.view.View;
import android.widget.LinearLayout;

public class ViewAnimUtil {

    public static void ButtonDown(View v) {
        if (v instanceof LinearLayout) {
            // Only the first child is animated, so a LinearLayout with no children would hit a
            // null child here.
            View child = ((LinearLayout) v).getChildAt(0);

            // Clears any running view animation before the new scale starts.
            child.clearAnimation();

            child.animate()
                    .scaleX(0.85f)
                    .scaleY(0.85f)
                    .setDuration(150)
                    .start();

        }
    }

    public static void ButtonUp(View v) {
        if (v instanceof LinearLayout) {
            View child = ((LinearLayout) v).getChildAt(0);

            child.clearAnimation();

            child.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(150)
                    .start();

        }
    }

}
