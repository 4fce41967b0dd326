package com.norrolio.l4_bottom_tab.util;

/**
 * 线性插值.
 */
public final class EvaluatorUtil {

    private EvaluatorUtil() {
    }

    /**
     * start + (end - start) * fraction, 例如 (0.5, 32, 64) 得到 48.
     */
    public static int evaluate(float fraction, int start, int end) {
        return Math.round(start + (end - start) * fraction);
    }

    /**
     * 逐个元素插值, 结果写进 reuse 并返回它. reuse 为 null 或长度不够时新建一个数组.
     */
    public static float[] evaluate(float fraction, float[] start, float[] end, float[] reuse) {
        int len = Math.min(start.length, end.length);
        float[] result = (reuse != null && reuse.length >= len) ? reuse : new float[len];
        for (int i = 0; i < len; i++) {
            result[i] = start[i] + (end[i] - start[i]) * fraction;
        }
        return result;
    }
}
