/*
 * Shows MyFriend rows with a round avatar, a name and a signature in a load-more RecyclerView.
 * Each holder listens for clicks on its RelativeLayout and passes them to a single
 * OnItemClickListener held by the adapter. That listener can be set or replaced at any time
 * through setClickListener.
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

import com.norrolio.arad.support.glide.transformations.CropCircleTransformation;
import com.norrolio.arad.support.listview.ILoadMoreAdapter;
import com.norrolio.arad.support.recyclerview.adapter.BaseLoadMoreAdapter;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.bean.MyFriend;
import com.bumptech.glide.Glide;

import java.util.List;

public class MyFriendAdapter extends BaseLoadMoreAdapter<MyFriend, MyFriendAdapter.ItemViewHolder> {

  private Context mContext;
  private List<MyFriend> mDatas;
  private OnItemClickListener clickListener;

  /**
   * A null listener is allowed; clicks are then ignored.
   */
  public void setClickListener(OnItemClickListener clickListener) {
    this.clickListener = clickListener;
  }

  public MyFriendAdapter(Context context, List<MyFriend> list, ILoadMoreAdapter loadMoreMonitor) {
    super(context, list, loadMoreMonitor);
    mContext = context;
    mDatas = list;
  }

  @Override public ItemViewHolder onCreateItemViewHolder(ViewGroup viewGroup) {
    return new ItemViewHolder(
        inflater.inflate(R.layout.item_my_friend, viewGroup, false));
  }

  @Override public void onBindItemViewHolder(ItemViewHolder holder, int i) {
    // Each bind crops the avatar into a circle with a new CropCircleTransformation.
    Glide.with(mContext).load(mDatas.get(i).getHeadPortrait())
        .bitmapTransform(new CropCircleTransformation(mContext))
        .into(holder.itemFriendHead);
    holder.itemFriendName.setText(mDatas.get(i).getUsername());
    holder.itemFriendSign.setText(mDatas.get(i).getPersonalitySign());
  }

  @Override public int getItemCount() {
    return mDatas.size();
  }

  /**
   * The holder acts as its own click listener, so one listener object serves each row view.
   */
  class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @BindView(R.id.item_friend_head) ImageView itemFriendHead;
    @BindView(R.id.item_friend_name) TextView itemFriendName;
    @BindView(R.id.item_friend_sign) TextView itemFriendSign;
    @BindView(R.id.rl_my_friend_item) RelativeLayout rlMyFriendItem;

    public ItemViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      // Only the RelativeLayout is clickable. The callback still receives itemView, not the view
      // that was tapped.
      rlMyFriendItem.setOnClickListener(this);
    }

    @Override public void onClick(View v) {
      if (clickListener != null) {
        // The position is passed on exactly as getAdapterPosition returns it. This can be
        // RecyclerView.NO_POSITION when the holder has no current row.
        clickListener.onClick(itemView, getAdapterPosition());
      }
    }
  }

  /**
   * Receives the row's root view and its adapter position.
   */
  public interface OnItemClickListener {
    void onClick(View v, int position);
  }
}
