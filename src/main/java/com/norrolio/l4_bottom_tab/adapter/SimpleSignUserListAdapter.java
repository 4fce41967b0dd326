/*
 * Shows users' head images in round form in a grid and opens a trip screen on a tap. The list is
 * replaced through setList and held by reference. Images load through Glide with one
 * CircleTransformation that the constructor builds and all rows share. The click listener is set
 * once per holder and reads the position when tapped, then compares the user's id with the
 * logged-in user's id from AppHolder to choose MyTripActivity, with no extras, or
 * OtherTripActivity, with the id.
 */
package com.norrolio.l4_bottom_tab.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.bean.NearbyUser;
import com.norrolio.l4_bottom_tab.support.CircleTransformation;
import com.norrolio.l4_bottom_tab.ui.module5.child.trip.MyTripActivity;
import com.norrolio.l4_bottom_tab.ui.module5.child.trip.OtherTripActivity;
import com.norrolio.l4_bottom_tab.util.AppHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到成功页的签到用户头像宫格; 点头像打开该用户的旅途(自己的打开"我的旅途").
 */
public class SimpleSignUserListAdapter extends RecyclerView.Adapter<SimpleSignUserListAdapter.ViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    private final CircleTransformation transformation;
    private List<NearbyUser> list = new ArrayList<>();

    public SimpleSignUserListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // Built once and reused for every bound row rather than created per image.
        this.transformation = new CircleTransformation(context);
    }

    public void setList(List<NearbyUser> list) {
        // A null list becomes an empty one, so getItemCount returns 0 instead of failing.
        this.list = list == null ? new ArrayList<NearbyUser>() : list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.item_simple_zan_user, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // NO_POSITION means the row is no longer in the adapter, so there is no user to
                // open.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                NearbyUser user = list.get(position);
                Intent intent;
                // TextUtils.equals is also true when both ids are null.
                if (TextUtils.equals(AppHolder.getInstance().user.getUserId(), user.getUserId())) {
                    intent = new Intent(context, MyTripActivity.class);
                } else {
                    intent = new Intent(context, OtherTripActivity.class);
                    // The other user's id travels as the "userId" extra; MyTripActivity needs
                    // none.
                    intent.putExtra("userId", user.getUserId());
                }
                context.startActivity(intent);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The default head shows while loading; the circle transform is applied to the loaded
        // bitmap.
        Glide.with(context)
                .load(list.get(position).getHeadPortrait())
                .placeholder(R.drawable.user_default_head)
                .bitmapTransform(transformation)
                .into(holder.head);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView head;

        ViewHolder(View itemView) {
            super(itemView);
            // item_simple_zan_user 的根就是头像 ImageView
            head = (ImageView) itemView;
        }
    }
}
