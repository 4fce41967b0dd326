package com.norrolio.l4_bottom_tab.multi_type.common;

/**
 * 下拉刷新的笑脸
 */

public class SmilyPtr {

}
