/*
 * Shows a NearbyAct as one nearby-activity row. It loads a cover image, sets the title and brief,
 * and builds place and time strings from optional parts. Empty parts are dropped, so a missing
 * piece does not leave a dangling separator. onCreateViewHolder inflates item_nearby_activity, and
 * onBindViewHolder fills the cached views per item.
 */
package com.norrolio.l4_bottom_tab.multi_type.nearby_activities;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.bean.NearbyAct;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 附近活动一行: 封面(R.id.img_cover, 进入详情时作为共享元素), 标题, 简介, 地点和时间.
 * 点击由 Fragment4 处理.
 */
public class NearbyActivityViewProvider extends ItemViewProvider<NearbyAct, NearbyActivityViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_nearby_activity, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull NearbyAct act) {
        Context context = holder.itemView.getContext();
        // asBitmap makes Glide decode the image as a still bitmap, and the loading shape shows
        // until it is ready.
        Glide.with(context)
                .load(act.getImg())
                .asBitmap()
                .placeholder(R.drawable.shape_photo_loading)
                .into(holder.imgCover);
        holder.textTitle.setText(act.getTitle());
        holder.textIntro.setText(act.getBrief());

        // 地点: 城市和景区, 有哪个显示哪个
        StringBuilder place = new StringBuilder();
        // City A with scenic spot B gives "A · B". Only one of them gives just that part, and
        // neither gives empty text.
        if (!TextUtils.isEmpty(act.getCity())) place.append(act.getCity());
        if (!TextUtils.isEmpty(act.getScenicName())) {
            // The separator is added only when a city is already in the builder, so a row with no
            // city never starts with " · ".
            if (place.length() > 0) place.append(" · ");
            place.append(act.getScenicName());
        }
        // The StringBuilder is passed as a CharSequence, so no toString call is needed.
        holder.textPlace.setText(place);

        // 时间: "开始 ~ 结束", 缺一端时只显示另一端
        String start = act.getStartTime() == null ? "" : act.getStartTime();
        // Nulls become empty strings, so the emptiness test below covers null and empty alike.
        String end = act.getEndTime() == null ? "" : act.getEndTime();
        // With start 9:00 and end 17:00 the text is "9:00 ~ 17:00". With only start 9:00 it is
        // "9:00", and with both missing it is empty.
        holder.textTime.setText(start.isEmpty() || end.isEmpty() ? start + end : start + " ~ " + end);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imgCover;
        final TextView textTitle;
        final TextView textIntro;
        final TextView textPlace;
        final TextView textTime;

        ViewHolder(View itemView) {
            super(itemView);
            imgCover = (ImageView) itemView.findViewById(R.id.img_cover);
            textTitle = (TextView) itemView.findViewById(R.id.text_title);
            textIntro = (TextView) itemView.findViewById(R.id.text_intro);
            textPlace = (TextView) itemView.findViewById(R.id.text_place);
            textTime = (TextView) itemView.findViewById(R.id.text_time);
        }
    }
}
