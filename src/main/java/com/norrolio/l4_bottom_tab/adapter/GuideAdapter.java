/*
 * Pages through a list of drawable resource ids in a ViewPager. For each page it creates a fresh,
 * full-size, center-cropped ImageView and removes it again when the pager destroys the page. The
 * page view itself serves as the key object, and isViewFromObject compares it by identity.
 */
package com.norrolio.l4_bottom_tab.adapter;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * 首次启动的引导页: 每页一张铺满的图片.
 */
public class GuideAdapter extends PagerAdapter {

    private final Context context;
    private final List<Integer> images;

    public GuideAdapter(Context context, List<Integer> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages.
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        @DrawableRes int resId = images.get(position);
        imageView.setImageResource(resId);
        // The pager expects instantiateItem to add the view to the container itself; destroyItem
        // undoes exactly this.
        container.addView(imageView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
