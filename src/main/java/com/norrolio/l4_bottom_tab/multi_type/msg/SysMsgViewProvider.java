/*
 * Shows a PushListBean as one system-message row: its title, its time, and an unread dot.
 * onCreateViewHolder inflates item_sys_msg and caches three views, and onBindViewHolder sets them
 * per item. Both branches of the dot's visibility are set on every bind, so the dot never carries
 * over from a recycled row.
 */
package com.norrolio.l4_bottom_tab.multi_type.msg;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.bean.PushListBean;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 系统消息一行: 标题, 时间, 未读时显示小圆点. 点击由 SysMsgActivity 处理(打开消息内容网页).
 */
public class SysMsgViewProvider extends ItemViewProvider<PushListBean, SysMsgViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflates without attaching, and the RecyclerView adds the view to the list.
        return new ViewHolder(inflater.inflate(R.layout.item_sys_msg, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull PushListBean bean) {
        // Title and time are copied as they are, with no formatting.
        holder.textTitle.setText(bean.getTitle());
        holder.textTime.setText(bean.getCreatetime());
        // isRead 为 0 表示未读
        holder.viewUnread.setVisibility(bean.getIsRead() == 0 ? View.VISIBLE : View.GONE);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView textTitle;
        final TextView textTime;
        /**
         * Kept as a plain View because only its visibility is changed.
         */
        final View viewUnread;

        ViewHolder(View itemView) {
            super(itemView);
            textTitle = (TextView) itemView.findViewById(R.id.text_title);
            textTime = (TextView) itemView.findViewById(R.id.text_time);
            viewUnread = itemView.findViewById(R.id.view_unread);
        }
    }
}
