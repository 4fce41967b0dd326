/*
 * Wraps the Toilet whose details ToiletDetailHeaderViewProvider binds into a header row.
 */
package com.norrolio.l4_bottom_tab.multi_type.toilet;

import com.norrolio.l4_bottom_tab.model.bean.Toilet;

public class ToiletDetailHeader {
    public Toilet detail;
}
