// Stand-in for Banner 1.4 (com.youth.banner.transformer.AccordionTransformer): the "accordion"
// page change effect, pages fold in and out horizontally from their outer edge.
package com.youth.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 手风琴翻页效果
 */
public class AccordionTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        // 离开屏幕的一页按离开程度水平压缩，支点在远离中心的一边
        page.setPivotX(position < 0 ? 0 : page.getWidth());
        page.setScaleX(position < 0 ? 1f + Math.max(-1f, position) : 1f - Math.min(1f, position));
    }
}
