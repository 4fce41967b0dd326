/*
 * Footer row item holding the listener that reports load-more state.
 */
package com.norrolio.l4_bottom_tab.multi_type.common;

import com.norrolio.arad.support.listview.ILoadMoreAdapter;

public class LoadMoreFooter {
    public ILoadMoreAdapter listener;
}
