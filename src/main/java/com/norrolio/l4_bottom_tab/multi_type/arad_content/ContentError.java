package com.norrolio.l4_bottom_tab.multi_type.arad_content;

/**
 * 列表里的"加载失败"占位行, 由 ContentErrorViewProvider 显示.
 */
public class ContentError {
}
