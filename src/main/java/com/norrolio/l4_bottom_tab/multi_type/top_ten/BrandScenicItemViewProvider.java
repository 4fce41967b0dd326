/*
 * Shows a Scenic as a brand list row: Glide loads the picture into the rounded cover image, text
 * views get the name, content and browse count, and a badge image marks 5A or 4A titles. The
 * holder's views are bound by Butter Knife when it is created.
 */
package com.norrolio.l4_bottom_tab.multi_type.top_ten;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.bean.Scenic;
import com.bumptech.glide.Glide;
import com.joooonho.SelectableRoundedImageView;

import me.drakeet.multitype.ItemViewProvider;

public class BrandScenicItemViewProvider extends ItemViewProvider<Scenic, BrandScenicItemViewProvider.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_brand_scenic, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Scenic scenicItem) {

        Context context = holder.itemView.getContext();
        // Calling into() on the same ImageView replaces any earlier request, so a reused holder
        // does not keep loading the previous item's picture.
        Glide.with(context)
                .load(scenicItem.getPicture())
                .asBitmap()
                .into(holder.imgCover);

        holder.textName.setText(scenicItem.getScenicName());
        holder.textIntro.setText(scenicItem.getContent());
        holder.textWatched.setText(scenicItem.getBrowse() + "人");
        // The title is compared ignoring case, so 5a and 5A both show the a5 badge; a null or
        // other title hides the badge, which also clears one left on a reused holder.
        if ("5A".equalsIgnoreCase(scenicItem.getTitle())) {
            holder.imgRate.setImageResource(R.drawable.a5);
            holder.imgRate.setVisibility(View.VISIBLE);
        } else if ("4A".equalsIgnoreCase(scenicItem.getTitle())) {
            holder.imgRate.setImageResource(R.drawable.a4);
            holder.imgRate.setVisibility(View.VISIBLE);
        } else holder.imgRate.setVisibility(View.GONE);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_cover)
        SelectableRoundedImageView imgCover;
        @BindView(R.id.text_name)
        TextView textName;
        @BindView(R.id.text_intro)
        TextView textIntro;
        @BindView(R.id.text_watched)
        TextView textWatched;
        @BindView(R.id.img_rate)
        ImageView imgRate;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
