/*
 * Wraps a list of cities so the whole group binds as one list item, drawn as a grid.
 */
package com.norrolio.l4_bottom_tab.multi_type.location;

import com.norrolio.l4_bottom_tab.model.bean.City;

import java.util.List;

/**
 * 热门城市
 */
public class HotCity {

    //热门城市列表
    public List<City> hotCities;

    public HotCity(List<City> hotCities) {
        this.hotCities = hotCities;
    }
}
