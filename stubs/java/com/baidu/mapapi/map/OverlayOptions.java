// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.OverlayOptions): the description of an
// overlay that BaiduMap.addOverlay turns into one.
package com.baidu.mapapi.map;

/**
 * 覆盖物选项基类
 */
public abstract class OverlayOptions {

    /** 按选项创建覆盖物 */
    abstract Overlay createOverlay();
}
