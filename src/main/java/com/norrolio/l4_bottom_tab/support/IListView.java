/*
 * Generic getter and setter pair for a list held by a view.
 */
package com.norrolio.l4_bottom_tab.support;

import java.util.List;

public interface IListView<T> {

    List<T> getList();

    void setList(List<T> list);
}
