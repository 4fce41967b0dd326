/*
 * Shows the head-portrait image of each PraiseItem in the list, loaded through a shared
 * CircleTransformation. Every position uses the same layout, whose root view is the image itself.
 */
package com.norrolio.l4_bottom_tab.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norrolio.arad.support.recyclerview.adapter.BaseAdapter;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.bean.PraiseItem;
import com.norrolio.l4_bottom_tab.support.CircleTransformation;
import com.bumptech.glide.Glide;

import java.util.List;

public class ZanUserListAdapter extends BaseAdapter<Object, ZanUserListAdapter.ViewHolder> {

    /**
     * Created once and applied through bitmapTransform to each avatar.
     */
    private CircleTransformation transformation;

    public ZanUserListAdapter(Context context, List list) {
        super(context, list);
        transformation = new CircleTransformation(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because there is only one kind of row.
        return new ViewHolder(inflater.inflate(R.layout.item_simple_zan_user, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        ViewHolder holder = (ViewHolder) h;

        Object obj = list.get(position);
        // Entries of other types are skipped, leaving whatever image the reused view already had.
        if (obj instanceof PraiseItem) {
            PraiseItem item = (PraiseItem) obj;
            Glide.with(mContext).load(item.getHeadPortrait()).bitmapTransform(transformation).into(holder.head);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView head;

        public ViewHolder(View itemView) {
            super(itemView);
            // The inflated layout's root view must be an ImageView, since it is cast directly.
            head = (ImageView) itemView;
        }
    }
}
