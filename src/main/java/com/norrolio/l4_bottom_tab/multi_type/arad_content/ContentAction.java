/*
 * The callback interface for taps on the empty and error placeholder rows. Each placeholder
 * provider calls one of its two methods.
 */
package com.norrolio.l4_bottom_tab.multi_type.arad_content;

/**
 * 空内容行 / 出错行被点击时的回调, 通常是重新加载.
 */
public interface ContentAction {

    void onClickContentEmpty();

    void onClickContentError();
}
