package com.norrolio.l4_bottom_tab.util;

import java.util.Collection;

/**
 * 数组和集合的小工具.
 */
public final class ArraysUtil {

    private ArraysUtil() {
    }

    /**
     * 可变参数直接作为数组返回, 例如 {@code TabInfo[] tabs = ArraysUtil.toArray(a, b, c)}.
     */
    @SafeVarargs
    public static <T> T[] toArray(T... items) {
        return items;
    }

    /**
     * null 安全的 size, null 为 0.
     */
    public static int length(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }
}
