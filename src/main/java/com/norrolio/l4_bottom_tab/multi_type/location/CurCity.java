/*
 * Holds a single city name for the current-city row; no ID is kept.
 */
package com.norrolio.l4_bottom_tab.multi_type.location;

/**
 * 当前城市
 */
public class CurCity{

    //当前城市
    public String city;

    public CurCity(){
    }


}
