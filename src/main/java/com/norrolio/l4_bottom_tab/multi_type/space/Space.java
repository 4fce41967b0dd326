/*
 * Describes a blank spacer item by width, height and color. Each static factory starts from the
 * defaults of MATCH_PARENT width, WRAP_CONTENT height and transparent color, and overrides only
 * the values it is given. For example, withHeight(20) yields width MATCH_PARENT, height 20 and a
 * transparent color.
 */
package com.norrolio.l4_bottom_tab.multi_type.space;

import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.view.ViewGroup;

public class Space {
    public int width = ViewGroup.LayoutParams.MATCH_PARENT;
    public int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    public int color = Color.TRANSPARENT;

    public static Space withWidth(int width) {
        Space space = new Space();
        space.width = width;
        return space;
    }

    public static Space withHeight(int height) {
        Space space = new Space();
        space.height = height;
        return space;
    }

    public static Space withSize(int width, int height) {
        Space space = new Space();
        space.width = width;
        space.height = height;
        return space;
    }

    public static Space withColor(@ColorInt int color) {
        Space space = new Space();
        space.color = color;
        return space;
    }

    /**
     * The only factory that sets all three fields at once.
     */
    public static Space with(int width, int height, @ColorInt int color) {
        Space space = new Space();
        space.width = width;
        space.height = height;
        space.color = color;
        return space;
    }
}
