/*
 * Binds ComplaintNum entries into rows on top of the load-more base adapter, showing each entry's
 * name and number and hiding the city field. A single click listener is attached to each row when
 * it is created. At tap time it resolves the row's current adapter position and hands that entry's
 * number to dial, which opens the dialer with the number filled in.
 */
package com.norrolio.l4_bottom_tab.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrolio.arad.support.listview.ILoadMoreAdapter;
import com.norrolio.arad.support.recyclerview.adapter.BaseLoadMoreAdapter;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.bean.ComplaintNum;

import java.util.List;

/**
 * 投诉电话列表: 受理单位 + 号码, 点一行打开拨号盘并填好号码(不直接拨出).
 */
public class ComplaintNumAdapter extends BaseLoadMoreAdapter<ComplaintNum, ComplaintNumAdapter.ItemViewHolder> {

    public ComplaintNumAdapter(Context context, List<ComplaintNum> list, ILoadMoreAdapter loadMoreAdapter) {
        super(context, list, loadMoreAdapter);
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent) {
        // The listener is attached once at creation, not at each bind, so it must look up the
        // position when the row is tapped.
        final ItemViewHolder holder = new ItemViewHolder(inflater.inflate(R.layout.item_phone_number, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // NO_POSITION shows up while a row is being removed or re-laid out. The size check
                // drops any position that has no entry in list.
                if (position != RecyclerView.NO_POSITION && position < list.size()) {
                    dial(mContext, list.get(position).getPhone());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder holder, int position) {
        ComplaintNum item = list.get(position);
        // The shared row layout has a city field that this list does not use, so it is hidden on
        // every bind.
        holder.textCity.setVisibility(View.GONE);
        holder.textName.setText(item.getName());
        holder.textPhone.setText(item.getPhone());
    }

    /**
     * 打开拨号盘并填好号码; 号码为空时什么也不做
     */
    static void dial(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // For example, the number 12345 becomes the URI tel:12345. ACTION_DIAL only opens the
        // dialer, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as the application context.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Holds the three text views of item_phone_number, which are looked up once per created row.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final TextView textCity;
        final TextView textName;
        final TextView textPhone;

        ItemViewHolder(View itemView) {
            super(itemView);
            textCity = (TextView) itemView.findViewById(R.id.text_city);
            textName = (TextView) itemView.findViewById(R.id.text_name);
            textPhone = (TextView) itemView.findViewById(R.id.text_phone);
        }
    }
}
