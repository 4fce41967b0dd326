// Stand-in for Banner 1.4 (com.youth.banner.listener.OnBannerListener): told which page of a
// Banner was tapped.
package com.youth.banner.listener;

/**
 * 轮播图点击监听
 */
public interface OnBannerListener {

    /** @param position 被点击的图片在 setImages 列表中的位置 */
    void OnBannerClick(int position);
}
