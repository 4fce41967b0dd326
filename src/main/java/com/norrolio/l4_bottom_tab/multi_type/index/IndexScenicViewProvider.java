/*
 * Shows a Scenic as a home-page row. It loads a cover image, then fills the name, level,
 * introduction, visit count and score. Optional fields (image path, level, score) fall back or
 * hide when empty, and each branch resets the view, so a recycled row never keeps a value from an
 * earlier item. onCreateViewHolder inflates item_index_scenic, and onBindViewHolder runs for each
 * bound item.
 */
package com.norrolio.l4_bottom_tab.multi_type.index;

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
import com.norrolio.l4_bottom_tab.model.bean.Scenic;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 首页的景区行: 封面(R.id.img_cover, 进入详情时作为共享元素), 名称, 等级, 简介, 去过人数和评分.
 * 点击由 Fragment1 处理.
 */
public class IndexScenicViewProvider extends ItemViewProvider<Scenic, IndexScenicViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The parent is used only for layout params. The RecyclerView attaches the row later.
        return new ViewHolder(inflater.inflate(R.layout.item_index_scenic, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Scenic scenic) {
        Context context = holder.itemView.getContext();
        // 列表图优先, 没有时用详情图
        String img = TextUtils.isEmpty(scenic.getImgPath()) ? scenic.getPicture() : scenic.getImgPath();
        // asBitmap makes Glide decode the image as a still bitmap before putting it into the cover
        // view.
        Glide.with(context)
                .load(img)
                .asBitmap()
                .placeholder(R.drawable.shape_photo_loading)
                .into(holder.imgCover);
        holder.textName.setText(scenic.getScenicName());
        // The level label is hidden when the title is empty, so the row closes up around it.
        if (TextUtils.isEmpty(scenic.getTitle())) {
            holder.textLevel.setVisibility(View.GONE);
        } else {
            // VISIBLE is set explicitly because a recycled holder may still be GONE from an item
            // with no title.
            holder.textLevel.setVisibility(View.VISIBLE);
            holder.textLevel.setText(scenic.getTitle());
        }
        holder.textIntro.setText(scenic.getContent());
        // The visitor count gets a fixed suffix: a frequency of 30 shows as 30人去过.
        holder.textWatched.setText(scenic.getFrequency() + "人去过");
        // An empty or null score gives empty text rather than a bare 分. A score of 4.5 shows as
        // 4.5分.
        holder.textScore.setText(TextUtils.isEmpty(scenic.getScore()) ? "" : scenic.getScore() + "分");
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imgCover;
        final TextView textName;
        final TextView textLevel;
        final TextView textIntro;
        final TextView textWatched;
        final TextView textScore;

        ViewHolder(View itemView) {
            super(itemView);
            imgCover = (ImageView) itemView.findViewById(R.id.img_cover);
            textName = (TextView) itemView.findViewById(R.id.text_name);
            textLevel = (TextView) itemView.findViewById(R.id.text_level);
            textIntro = (TextView) itemView.findViewById(R.id.text_intro);
            textWatched = (TextView) itemView.findViewById(R.id.text_watched);
            textScore = (TextView) itemView.findViewById(R.id.text_score);
        }
    }
}
