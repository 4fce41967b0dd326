/*
 * Shows a paged list of trip messages. Each row has a transformed avatar, a picture, the username,
 * a time-ago text and a fixed label chosen by message type. The load-more base adapter receives
 * the list and the load-more callback, and this class only creates and fills the item rows.
 */
package com.norrolio.l4_bottom_tab.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.arad.support.listview.ILoadMoreAdapter;
import com.norrolio.arad.support.recyclerview.adapter.BaseLoadMoreAdapter;
import com.norrolio.arad.utils.TimeUtils;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.bean.TripMessage;
import com.norrolio.l4_bottom_tab.support.CircleTransformation;
import com.bumptech.glide.Glide;

import java.util.List;

public class TripMessageAdapter extends BaseLoadMoreAdapter<TripMessage, TripMessageAdapter.ItemViewHolder> {

    /**
     * Created once in the constructor and reused through bitmapTransform for every avatar load.
     */
    private CircleTransformation cirtran;

    public TripMessageAdapter(Context context, List<TripMessage> list, ILoadMoreAdapter loadMoreAdapter) {
        super(context, list, loadMoreAdapter);
        cirtran = new CircleTransformation(context);
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_trip_message, parent, false));
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder holder, int position) {
        TripMessage tripMessage = list.get(position);
        // Glide loads the avatar and picture asynchronously into the holder's views.
        Glide.with(mContext).load(tripMessage.getHeadPortrait()).bitmapTransform(cirtran).into(holder.itemMessageHead);
        Glide.with(mContext).load(tripMessage.getImg()).into(holder.itemMessagePic);
        holder.itemMessageName.setText(tripMessage.getUsername());
        // Passes the creation time with the pattern yyyy-MM-dd HH:mm:ss to get a time-ago text.
        holder.itemMessageTime.setText(TimeUtils.getTimeAgo(tripMessage.getCreatetime(), "yyyy-MM-dd HH:mm:ss"));
        // Type "0" shows 点赞 and type "1" shows 签到评价. Any other value leaves the content text
        // untouched, so a recycled row keeps what it showed before.
        switch (tripMessage.getType()) {
            case "0":
                holder.itemMessageContent.setText("点赞");
                break;
            case "1":
                holder.itemMessageContent.setText("签到评价");
                break;
        }
    }

    /**
     * ButterKnife.bind looks up the row views when the holder is created.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_trip_message)
        RelativeLayout rlTripMessage;
        @BindView(R.id.item_message_pic)
        ImageView itemMessagePic;
        @BindView(R.id.item_message_head)
        ImageView itemMessageHead;
        @BindView(R.id.item_message_name)
        TextView itemMessageName;
        @BindView(R.id.item_message_content)
        TextView itemMessageContent;
        @BindView(R.id.item_message_time)
        TextView itemMessageTime;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
