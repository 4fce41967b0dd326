/*
 * Composites one ARGB colour over another with source-over alpha blending. blendColor first works
 * out the combined alpha, then calls blendChannel once each for red, green and blue.
 */
package com.norrolio.l4_bottom_tab.util;

import android.graphics.Color;

/**
 * 颜色计算.
 */
public final class ColorUtil {

    private ColorUtil() {
    }

    /**
     * 把 topColor (可以半透明) 叠在 bottomColor 上, 返回叠加后的颜色 (alpha 合成, source-over).
     * 例如 #80FFFFFF 叠在不透明的 #A9CFFB 上得到 #D4E7FD.
     */
    public static int blendColor(int topColor, int bottomColor) {
        float topA = Color.alpha(topColor) / 255f;
        float bottomA = Color.alpha(bottomColor) / 255f;
        float outA = topA + bottomA * (1 - topA);
        // When both inputs are fully transparent, outA is 0; returning early avoids a divide by
        // zero in blendChannel.
        if (outA <= 0) {
            return Color.TRANSPARENT;
        }
        int r = blendChannel(Color.red(topColor), topA, Color.red(bottomColor), bottomA, outA);
        int g = blendChannel(Color.green(topColor), topA, Color.green(bottomColor), bottomA, outA);
        int b = blendChannel(Color.blue(topColor), topA, Color.blue(bottomColor), bottomA, outA);
        return Color.argb(Math.round(outA * 255), r, g, b);
    }

    private static int blendChannel(int top, float topA, int bottom, float bottomA, float outA) {
        // Each channel is weighted by its alpha and then divided by outA. In the doc example, red
        // is (255*0.502 + 169*1*0.498) / 1 = 212, which is 0xD4.
        float value = (top * topA + bottom * bottomA * (1 - topA)) / outA;
        return Math.max(0, Math.min(255, Math.round(value)));
    }
}
