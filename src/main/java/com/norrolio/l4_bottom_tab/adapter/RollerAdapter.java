/*
 * Builds ViewPager pages from RollerItem entries, inflating one view per page, adding it to the
 * container on instantiate and removing it on destroy. The page view itself is the key object
 * handed back to the pager, which is why isViewFromObject compares by identity. Every page shows
 * the item's text; type 0 also loads an image from its URL and any other type hides the image.
 */
package com.norrolio.l4_bottom_tab.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.bean.RollerItem;

import java.util.List;

/**
 * RollerActivity 的页面: 类型 0 是图片加居中的文字, 类型 1 只有文字.
 * 文字的 id 是 R.id.text_center, RollerActivity 的翻页动画会移动它.
 */
public class RollerAdapter extends PagerAdapter {

    private final List<RollerItem> list;

    public RollerAdapter(List<RollerItem> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so instantiateItem is never reached with it.
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RollerItem item = list.get(position);
        // Inflated without attaching so that the single addView below does the attaching.
        View page = LayoutInflater.from(container.getContext()).inflate(R.layout.item_roller_page, container, false);

        ImageView imgCover = (ImageView) page.findViewById(R.id.img_cover);
        TextView textCenter = (TextView) page.findViewById(R.id.text_center);
        textCenter.setText(item.getText());
        // Any type other than 0 counts as text only.
        if (item.getType() == 0) {
            imgCover.setVisibility(View.VISIBLE);
            Glide.with(container.getContext())
                    .load(item.getImgUrl())
                    .placeholder(R.drawable.shape_photo_loading)
                    .into(imgCover);
        } else {
            imgCover.setVisibility(View.GONE);
        }

        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so removing it undoes that addView.
        container.removeView((View) object);
    }
}
