/*
 * Shows one news item from a NewsDetail as a row in a MultiType list. onCreateViewHolder inflates
 * item_news, and the ViewHolder looks up its five child views once. onBindViewHolder then fills
 * those views each time the adapter binds a row. No click listener is set here, and the provider
 * keeps no state of its own.
 */
package com.norrolio.l4_bottom_tab.multi_type.convenience;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.bean.NewsDetail;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 便民页的一条资讯: 图片, 标题, 时间, 浏览数和评论数. 点击由 Fragment3 处理.
 */
public class NewsViewProvider extends ItemViewProvider<NewsDetail, NewsViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The layout is inflated with attachToRoot false: the parent supplies layout params, and
        // the RecyclerView adds the row itself.
        return new ViewHolder(inflater.inflate(R.layout.item_news, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull NewsDetail news) {
        Context context = holder.itemView.getContext();
        // Calling into on a recycled ImageView replaces any earlier Glide load for that view, and
        // the placeholder shows until the new image arrives. A reused row therefore does not keep
        // the previous item's picture.
        Glide.with(context)
                .load(news.getImg())
                .placeholder(R.drawable.shape_photo_loading)
                .into(holder.imgCover);
        holder.textTitle.setText(news.getTitle());
        holder.textTime.setText(news.getCreatetime());
        // Counts get fixed labels in front: a browse count of 12 shows as 浏览12.
        holder.textBrowse.setText("浏览" + news.getBrowse());
        holder.textComment.setText("评论" + news.getComSum());
    }

    /**
     * Caches the child views so that binding does not call findViewById on every scroll.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imgCover;
        final TextView textTitle;
        final TextView textTime;
        final TextView textBrowse;
        final TextView textComment;

        ViewHolder(View itemView) {
            super(itemView);
            imgCover = (ImageView) itemView.findViewById(R.id.img_cover);
            textTitle = (TextView) itemView.findViewById(R.id.text_title);
            textTime = (TextView) itemView.findViewById(R.id.text_time);
            textBrowse = (TextView) itemView.findViewById(R.id.text_browse);
            textComment = (TextView) itemView.findViewById(R.id.text_comment);
        }
    }
}
