/*
 * Binds phone rows into a load-more RecyclerView; the base class supplies list, inflater and
 * mContext and handles loading further pages. City headings are not separate rows: each row
 * decides at bind time whether to show the city by comparing its city with the previous row's. A
 * city therefore shows once only when its rows arrive next to each other. A tap passes the row's
 * phone to ComplaintNumAdapter.dial.
 */
package com.norrolio.l4_bottom_tab.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrolio.arad.support.listview.ILoadMoreAdapter;
import com.norrolio.arad.support.recyclerview.adapter.BaseLoadMoreAdapter;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.bean.ScenicNumber;

import java.util.List;

/**
 * 景区电话列表, 按城市分组: 一组的第一行上方显示城市名. 点一行打开拨号盘并填好号码.
 */
public class ScenicNumListAdapter extends BaseLoadMoreAdapter<ScenicNumber.Phone, ScenicNumListAdapter.ItemViewHolder> {

    public ScenicNumListAdapter(Context context, List<ScenicNumber.Phone> list, ILoadMoreAdapter loadMoreAdapter) {
        super(context, list, loadMoreAdapter);
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent) {
        final ItemViewHolder holder = new ItemViewHolder(inflater.inflate(R.layout.item_phone_number, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // Positions at or past the data list's end are ignored, as are positions no longer
                // in the adapter.
                if (position != RecyclerView.NO_POSITION && position < list.size()) {
                    ComplaintNumAdapter.dial(mContext, list.get(position).getPhone());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder holder, int position) {
        ScenicNumber.Phone item = list.get(position);
        // 与上一行城市不同(或是第一行)时显示城市名, 作为这一组的标题
        String city = item.getCity();
        // Cities [A, A, B] show the label on rows 0 and 2 only; TextUtils.equals also counts two
        // null cities as equal.
        boolean groupStart = position == 0 || !TextUtils.equals(city, list.get(position - 1).getCity());
        // An empty or null city hides the label even at the start of a group.
        if (groupStart && !TextUtils.isEmpty(city)) {
            holder.textCity.setVisibility(View.VISIBLE);
            holder.textCity.setText(city);
        } else {
            holder.textCity.setVisibility(View.GONE);
        }
        holder.textName.setText(item.getScenicName());
        holder.textPhone.setText(item.getPhone());
    }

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
