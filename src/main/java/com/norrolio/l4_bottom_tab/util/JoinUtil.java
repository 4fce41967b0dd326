package com.norrolio.l4_bottom_tab.util;

import android.support.annotation.Nullable;

import java.util.Collection;

/**
 * 用分隔符把集合里每一项的字符串连接起来, 每一项的字符串由 {@link StringGetter} 给出.
 */
public final class JoinUtil {

    private JoinUtil() {
    }

    public interface StringGetter<T> {

        /**
         * @param data 集合里的一项, 可能是 null
         * @return 这一项要连接的字符串, 返回 null 时按空串处理
         */
        CharSequence getString(@Nullable T data);
    }

    /**
     * 例如 minor 为 3 和 17 的两个信标, 分隔符 "," 得到 "3,17". 集合为 null 或空时返回空串.
     */
    public static <T> CharSequence join(Collection<? extends T> list, CharSequence delimiter,
                                        StringGetter<? super T> getter) {
        StringBuilder sb = new StringBuilder();
        if (list == null || list.isEmpty()) {
            return sb;
        }
        boolean first = true;
        for (T item : list) {
            if (first) {
                first = false;
            } else {
                sb.append(delimiter);
            }
            CharSequence s = getter.getString(item);
            if (s != null) {
                sb.append(s);
            }
        }
        return sb;
    }
}
