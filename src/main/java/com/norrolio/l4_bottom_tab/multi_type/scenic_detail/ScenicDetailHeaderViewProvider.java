/*
 * Builds the header row of the scenic-detail list from a ScenicDetailHeader that wraps a Scenic,
 * which may be null. Click listeners are attached once, in onCreateViewHolder. Each bind stores
 * the current Scenic as the guide view's tag so the guide listener can read it later. The expand
 * toggle flips a flag kept on the holder, and applyExpand turns that flag into the text's line
 * limit and the toggle label. Both the expand listener and onBindViewHolder call applyExpand.
 */
package com.norrolio.l4_bottom_tab.multi_type.scenic_detail;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.bean.Scenic;
import com.norrolio.l4_bottom_tab.ui.module1.scenic.SpotListActivity;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 景区详情列表的表头: 景区简介(默认收起为几行, 点击展开/收起), 景点语音导览入口(打开 SpotListActivity),
 * 浏览数, 然后是评论标题. detail 为 null(详情还没加载)时只显示评论标题.
 */
public class ScenicDetailHeaderViewProvider extends ItemViewProvider<ScenicDetailHeader, ScenicDetailHeaderViewProvider.ViewHolder> {

    /**
     * The number of introduction lines shown while collapsed.
     */
    private static final int COLLAPSED_LINES = 4;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        final ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.item_scenic_detail_header, parent, false));
        // The listener reads holder rather than a bound item, so it stays correct when the holder
        // is rebound to other data.
        holder.textExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped first, then applyExpand redraws from it: collapsed at 4
                // lines becomes unlimited, and the label changes from 展开 to 收起.
                holder.expanded = !holder.expanded;
                applyExpand(holder);
            }
        });
        holder.textSpotGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Scenic comes from the tag that onBindViewHolder sets. The guide view is GONE
                // whenever that tag is null.
                Scenic detail = (Scenic) v.getTag();
                Intent intent = new Intent(v.getContext(), SpotListActivity.class);
                // Passes the scenic's id, name, title, picture and spot count to SpotListActivity
                // as extras.
                intent.putExtra("scenicId", detail.getScenicId());
                intent.putExtra("scenicName", detail.getScenicName());
                intent.putExtra("title", detail.getTitle());
                intent.putExtra("picture", detail.getPicture());
                intent.putExtra("spotCount", detail.getSpotCount());
                v.getContext().startActivity(intent);
            }
        });
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ScenicDetailHeader header) {
        Scenic detail = header.detail;
        // The introduction block is hidden both before the detail loads and when the detail has no
        // text.
        if (detail == null || TextUtils.isEmpty(detail.getContent())) {
            holder.llIntro.setVisibility(View.GONE);
        } else {
            holder.llIntro.setVisibility(View.VISIBLE);
            holder.textContent.setText(detail.getContent());
            // Applies the holder's current expanded flag to the newly set text.
            applyExpand(holder);
        }
        holder.textSpotGuide.setVisibility(detail == null ? View.GONE : View.VISIBLE);
        // The tag is set on every bind, including to null, so a click always sees the item bound
        // now.
        holder.textSpotGuide.setTag(detail);
        // A spot count of 12 shows as 景点语音导览 (12景点). With no detail the text is cleared.
        holder.textSpotGuide.setText(detail == null ? "" : "景点语音导览 (" + detail.getSpotCount() + "景点)");
        // A browse count of 300 shows as 浏览300次.
        holder.textBrowse.setText(detail == null ? "" : "浏览" + detail.getBrowse() + "次");
    }

    private static void applyExpand(ViewHolder holder) {
        // Integer.MAX_VALUE removes the line limit. Otherwise the text is cut to COLLAPSED_LINES.
        holder.textContent.setMaxLines(holder.expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        holder.textExpand.setText(holder.expanded ? "收起" : "展开");
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final View llIntro;
        final TextView textContent;
        final TextView textExpand;
        final TextView textBrowse;
        final TextView textSpotGuide;
        /**
         * Starts false, so a new holder shows the introduction collapsed.
         */
        boolean expanded;

        ViewHolder(View itemView) {
            super(itemView);
            llIntro = itemView.findViewById(R.id.ll_intro);
            textContent = (TextView) itemView.findViewById(R.id.text_content);
            textExpand = (TextView) itemView.findViewById(R.id.text_expand);
            textBrowse = (TextView) itemView.findViewById(R.id.text_browse);
            textSpotGuide = (TextView) itemView.findViewById(R.id.text_spot_guide);
        }
    }
}
