/*
 * Wraps a list of Scenic records, read by HotSearchViewProvider to fill its grid.
 */
package com.norrolio.l4_bottom_tab.multi_type.search;

import com.norrolio.l4_bottom_tab.model.bean.Scenic;

import java.util.List;

public class HotSearch {
    public List<Scenic> hotSearchItems;
}
