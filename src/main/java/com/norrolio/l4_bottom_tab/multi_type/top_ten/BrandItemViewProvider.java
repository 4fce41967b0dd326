/*
 * Shows a BrandScenic as one top-ten brand row with an image, a name and an introduction.
 * onCreateViewHolder inflates item_brand, and onBindViewHolder fills the three cached views. When
 * the preferred image path or brief is empty, each falls back to a second field on the same bean.
 */
package com.norrolio.l4_bottom_tab.multi_type.top_ten;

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
import com.norrolio.l4_bottom_tab.model.bean.BrandScenic;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 十大品牌一行: 品牌图片, 名称和简介. 点击由 TopTenBrandFragment 处理.
 */
public class BrandItemViewProvider extends ItemViewProvider<BrandScenic, BrandItemViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflates without attaching, and the RecyclerView adds the row.
        return new ViewHolder(inflater.inflate(R.layout.item_brand, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull BrandScenic brand) {
        Context context = holder.itemView.getContext();
        // 列表图优先, 没有时用品牌大图
        String img = TextUtils.isEmpty(brand.getImgPath()) ? brand.getPicture() : brand.getImgPath();
        // asBitmap makes Glide decode the chosen image as a still bitmap, with the loading shape
        // shown until it is ready.
        Glide.with(context)
                .load(img)
                .asBitmap()
                .placeholder(R.drawable.shape_photo_loading)
                .into(holder.imgCover);
        holder.textName.setText(brand.getBrandName());
        // The brief is used when it is not empty. Otherwise the text from getConent is shown.
        holder.textIntro.setText(TextUtils.isEmpty(brand.getBrief()) ? brand.getConent() : brand.getBrief());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imgCover;
        final TextView textName;
        final TextView textIntro;

        ViewHolder(View itemView) {
            super(itemView);
            imgCover = (ImageView) itemView.findViewById(R.id.img_cover);
            textName = (TextView) itemView.findViewById(R.id.text_name);
            textIntro = (TextView) itemView.findViewById(R.id.text_intro);
        }
    }
}
