/*
 * Callback each location provider uses to report a tapped city's ID and name.
 */
package com.norrolio.l4_bottom_tab.multi_type.location;

public interface OnCitySelectedListener {

    void onCitySelected(String cityID, String city);

}
