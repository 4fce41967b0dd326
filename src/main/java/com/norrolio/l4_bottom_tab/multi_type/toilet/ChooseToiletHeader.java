/*
 * Holds the status text that ChooseToiletHeaderViewProvider shows as a header row.
 */
package com.norrolio.l4_bottom_tab.multi_type.toilet;

public class ChooseToiletHeader {
    public String status;
}
