// Stand-in for Banner 1.4 (com.youth.banner.Transformer): the page change effects a Banner can be
// given through setBannerAnimation.
package com.youth.banner;

import android.support.v4.view.ViewPager;

import com.youth.banner.transformer.AccordionTransformer;

/**
 * 轮播切换效果
 */
public class Transformer {

    public static final Class<? extends ViewPager.PageTransformer> Accordion = AccordionTransformer.class;
}
