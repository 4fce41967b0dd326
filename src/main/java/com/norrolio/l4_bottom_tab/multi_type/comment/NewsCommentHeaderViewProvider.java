/*
 * Binds a NewsDetail to the header row at the top of the news comment list, filling the image,
 * title, time, browse count and comment count. It holds no state and sets no listeners, so every
 * bind depends only on the detail passed in.
 */
package com.norrolio.l4_bottom_tab.multi_type.comment;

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
 * 新闻评论列表的表头: 新闻图片, 标题, 时间, 浏览数和评论数.
 */
public class NewsCommentHeaderViewProvider extends ItemViewProvider<NewsDetail, NewsCommentHeaderViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_news_comment_header, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull NewsDetail detail) {
        Context context = holder.itemView.getContext();
        // Loads with the holder's context and shows shape_photo_loading in imgCover until the
        // image arrives.
        Glide.with(context)
                .load(detail.getImg())
                .placeholder(R.drawable.shape_photo_loading)
                .into(holder.imgCover);
        holder.textTitle.setText(detail.getTitle());
        // Shows createtime exactly as given. The comment rows, by contrast, turn their time into
        // relative text.
        holder.textTime.setText(detail.getCreatetime());
        // Prefixes the browse count with 浏览, so 120 shows as 浏览120.
        holder.textBrowse.setText("浏览" + detail.getBrowse());
        // Wraps the comment sum in 评论( ), so 5 shows as 评论(5).
        holder.textCommentCount.setText("评论(" + detail.getComSum() + ")");
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imgCover;
        final TextView textTitle;
        final TextView textTime;
        final TextView textBrowse;
        final TextView textCommentCount;

        ViewHolder(View itemView) {
            super(itemView);
            imgCover = (ImageView) itemView.findViewById(R.id.img_cover);
            textTitle = (TextView) itemView.findViewById(R.id.text_title);
            textTime = (TextView) itemView.findViewById(R.id.text_time);
            textBrowse = (TextView) itemView.findViewById(R.id.text_browse);
            textCommentCount = (TextView) itemView.findViewById(R.id.text_comment_count);
        }
    }
}
