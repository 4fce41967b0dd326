package com.norrolio.l4_bottom_tab.multi_type.arad_content;

/**
 * 列表里的"暂无内容"占位行, 由 ContentEmptyViewProvider 显示.
 */
public class ContentEmpty {
}
