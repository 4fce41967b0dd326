/*
 * Builds one row per Strategy that shows a cover image loaded by Glide, a title and an intro text.
 * A convertView is reused when one is passed in, but the child views are looked up again on every
 * call. No click handling is set here.
 */
package com.norrolio.l4_bottom_tab.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.bean.Strategy;

import java.util.List;

/**
 * 首页"玩法"(几日游)行. 调用方逐行取出 getView 加到 LinearLayout 里, 行的根 View 的 id 是
 * R.id.item_index_playing_method, 点击由调用方按这个 id 处理.
 */
public class IndexPlayingAdapter extends BaseAdapter {

    private final Context context;
    private final LayoutInflater inflater;
    private final List<Strategy> list;

    public IndexPlayingAdapter(Context context, List<Strategy> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem is never reached for it.
        return list == null ? 0 : list.size();
    }

    @Override
    public Strategy getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // No holder is kept, so the three lookups below run on every call, including for recycled
        // rows.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_index_playing, parent, false);
        }
        Strategy item = getItem(position);

        ImageView imgCover = (ImageView) convertView.findViewById(R.id.img_cover);
        TextView textName = (TextView) convertView.findViewById(R.id.text_name);
        TextView textIntro = (TextView) convertView.findViewById(R.id.text_intro);

        // Glide loads the cover asynchronously and shows the placeholder shape until the image
        // arrives. Loading into a recycled ImageView also replaces any load still pending for it.
        Glide.with(context)
                .load(item.getIcon())
                .placeholder(R.drawable.shape_photo_loading)
                .into(imgCover);
        textName.setText(item.getTitle());
        // The getter name getConent is used as the model defines it.
        textIntro.setText(item.getConent());
        return convertView;
    }
}
