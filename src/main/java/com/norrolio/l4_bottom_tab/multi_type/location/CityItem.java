/*
 * Holds a city and the city listed before it, which decide the row's letter header.
 */
package com.norrolio.l4_bottom_tab.multi_type.location;

import com.norrolio.l4_bottom_tab.model.bean.City;

public class CityItem {

    public City city;
    public City preCity;

    public CityItem(City city, City preCity) {
        this.city = city;
        this.preCity = preCity;
    }
}
