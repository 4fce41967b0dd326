/*
 * Closes a Closeable without throwing IOException, so a finally block needs no nested try.
 */
package com.norrolio.l4_bottom_tab.util;

import java.io.Closeable;
import java.io.IOException;

/**
 * 安静地关闭流.
 */
public final class CloseUtil {

    private CloseUtil() {
    }

    /**
     * 关闭 closeable, null 时什么也不做, 关闭时的 IOException 被忽略.
     */
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            // Only IOException is caught and its trace printed; other exceptions still propagate.
            e.printStackTrace();
        }
    }
}
