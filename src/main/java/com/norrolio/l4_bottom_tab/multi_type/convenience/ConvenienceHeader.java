/*
 * Header item for the convenience services list, holding banner entries and action entries.
 */
package com.norrolio.l4_bottom_tab.multi_type.convenience;

import com.norrolio.l4_bottom_tab.model.bean.ServiceResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 便民服务的headerView
 */

public class ConvenienceHeader {
    public List<ServiceResponse.BannerItem> bannerItems = new ArrayList<>();
    public List<ServiceResponse.Action> actions = new ArrayList<>();

    public ConvenienceHeader(List<ServiceResponse.BannerItem> bannerItems, List<ServiceResponse.Action> actions) {
        // The constructor replaces the empty default lists with the caller's, so a null argument
        // leaves the field null.
        this.bannerItems = bannerItems;
        this.actions = actions;
    }


}
