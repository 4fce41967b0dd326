/*
 * Stand-in for MultiType 2.x (me.drakeet.multitype:multitype 2.x, not served by any registry):
 * class me.drakeet.multitype.Items, the list of items a MultiTypeAdapter shows.
 */
package me.drakeet.multitype;

import java.util.ArrayList;

/**
 * 一个普通的 ArrayList&lt;Object&gt;,装着各种类型的 item。
 */
public class Items extends ArrayList<Object> {

    public Items() {
        super();
    }
}
