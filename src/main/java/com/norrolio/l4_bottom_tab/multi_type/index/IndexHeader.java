/*
 * Home-page header item; playingMethodItems feeds the playing-method rows built when the header is
 * bound.
 */
package com.norrolio.l4_bottom_tab.multi_type.index;

import com.norrolio.l4_bottom_tab.model.bean.Strategy;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

/**
 * 首页的HeaderView
 */

public class IndexHeader {
    public List<Strategy> playingMethodItems = new ArrayList<>();
    public Items items;
}
