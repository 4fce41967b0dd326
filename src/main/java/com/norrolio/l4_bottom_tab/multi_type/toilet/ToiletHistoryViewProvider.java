/*
 * Shows a ToiletHistory as one "my uploaded toilets" row. It loads the image, sets the name,
 * address and time, and shows the review status with a matching color. Listeners are attached once
 * per holder. The delete button passes the holder's adapter position to the OnDeleteListener given
 * to the constructor. A row click reads the item from the R.id.tag that each bind stores and opens
 * ToiletDetailActivity only for passed records with an id.
 */
package com.norrolio.l4_bottom_tab.multi_type.toilet;

import android.content.Context;
import android.content.Intent;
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
import com.norrolio.l4_bottom_tab.model.bean.ToiletHistory;
import com.norrolio.l4_bottom_tab.ui.module2.nearby_toilet.ToiletDetailActivity;

import me.drakeet.multitype.ItemViewProvider;

/**
 * "我上传的厕所"一行: 图片, 名称, 地址, 上传时间和审核状态. 删除按钮把这一行在列表中的位置交给
 * {@link OnDeleteListener}; 已通过审核的记录点击后打开厕所详情.
 */
public class ToiletHistoryViewProvider extends ItemViewProvider<ToiletHistory, ToiletHistoryViewProvider.ViewHolder> {

    /**
     * Status codes for review: 1 is passed and 2 is rejected. Any other value is shown as under
     * review.
     */
    private static final int STATUS_PASSED = 1;
    private static final int STATUS_REJECTED = 2;

    /**
     * May be null, in which case delete clicks do nothing.
     */
    private final OnDeleteListener listener;

    public ToiletHistoryViewProvider(OnDeleteListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        final ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.item_toilet_history, parent, false));
        holder.textDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not at bind time, so it stays correct after
                // rows above are removed. NO_POSITION appears while the row is being removed or
                // the data is changing, and those clicks are dropped.
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION && listener != null) {
                    listener.onToiletDelete(pos);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToiletHistory item = (ToiletHistory) holder.itemView.getTag(R.id.tag);
                // Records that are under review or rejected, or that have an empty toilet id, do
                // not react to clicks.
                if (item != null && item.getStatus() == STATUS_PASSED && !TextUtils.isEmpty(item.getToiletId())) {
                    Context context = v.getContext();
                    Intent intent = new Intent(context, ToiletDetailActivity.class);
                    intent.putExtra("toiletId", item.getToiletId());
                    context.startActivity(intent);
                }
            }
        });
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ToiletHistory item) {
        // Stores the item for the row-click listener.
        holder.itemView.setTag(R.id.tag, item);
        Context context = holder.itemView.getContext();
        Glide.with(context)
                .load(item.getImage())
                .placeholder(R.drawable.shape_photo_loading)
                .into(holder.imgCover);
        holder.textName.setText(item.getName());
        holder.textAddress.setText(item.getAddress());
        holder.textTime.setText(item.getCreatetime());

        // Status 1 shows 已通过 in green, and 2 shows 未通过 in red. Anything else, such as 0, shows 审核中
        // in gray.
        switch (item.getStatus()) {
            case STATUS_PASSED:
                holder.textStatus.setText("已通过");
                holder.textStatus.setTextColor(context.getResources().getColor(R.color.ok_green));
                break;
            case STATUS_REJECTED:
                holder.textStatus.setText("未通过");
                holder.textStatus.setTextColor(context.getResources().getColor(R.color.warn_red));
                break;
            default:
                holder.textStatus.setText("审核中");
                holder.textStatus.setTextColor(context.getResources().getColor(R.color.text_gray));
                break;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imgCover;
        final TextView textName;
        final TextView textAddress;
        final TextView textTime;
        final TextView textStatus;
        final TextView textDelete;

        ViewHolder(View itemView) {
            super(itemView);
            imgCover = (ImageView) itemView.findViewById(R.id.img_cover);
            textName = (TextView) itemView.findViewById(R.id.text_name);
            textAddress = (TextView) itemView.findViewById(R.id.text_address);
            textTime = (TextView) itemView.findViewById(R.id.text_time);
            textStatus = (TextView) itemView.findViewById(R.id.text_status);
            textDelete = (TextView) itemView.findViewById(R.id.text_delete);
        }
    }

    /**
     * Implemented by the screen that owns the list. It receives the row's position and decides how
     * to delete it.
     */
    public interface OnDeleteListener {
        /**
         * @param pos 这一行在列表 Items 中的下标
         */
        void onToiletDelete(int pos);
    }
}
