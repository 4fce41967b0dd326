package com.norrolio.l4_bottom_tab.multi_type.nearby_activities;

//[附近]-->[摇一摇]
public class Shake {
}
