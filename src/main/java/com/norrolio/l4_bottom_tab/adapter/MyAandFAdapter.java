/*
 * Shows a list of MyFriend users in a load-more RecyclerView; each row has a round avatar, a name,
 * a signature and one action button. The where string picks both the button text and what a tap
 * does. With "follow", a tap asks for confirmation and then calls the presenter's userFollow with
 * "2". With any other value, the tap calls userFollow with "1" at once. A tap anywhere else on the
 * row opens a private RongIM conversation with that row's followUserId. Click handlers are set
 * once for each holder and look up the row at click time.
 */
package com.norrolio.l4_bottom_tab.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.arad.support.glide.transformations.CropCircleTransformation;
import com.norrolio.arad.support.listview.ILoadMoreAdapter;
import com.norrolio.arad.support.recyclerview.adapter.BaseLoadMoreAdapter;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.bean.MyFriend;
import com.norrolio.l4_bottom_tab.mvp.contract.MyAandFContract;
import com.norrolio.l4_bottom_tab.mvp.presenter.MyAandFPresentImpl;
import com.norrolio.l4_bottom_tab.util.AppHolder;
import com.bumptech.glide.Glide;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class MyAandFAdapter extends BaseLoadMoreAdapter<MyFriend, MyAandFAdapter.ItemViewHolder> {

  private String mWhere;
  private Context mContext;
  private List<MyFriend> mDatas;

  private MyAandFContract.Presenter mPresenter;

  public MyAandFAdapter(Context context,
                        List<MyFriend> list,
                        ILoadMoreAdapter loadMoreMonitor,
                        String where) {
    super(context, list, loadMoreMonitor);
    // One object serves as both load-more monitor and presenter; for any other monitor type
    // mPresenter stays null.
    if (loadMoreMonitor instanceof MyAandFPresentImpl)
      mPresenter = (MyAandFPresentImpl)loadMoreMonitor;
    mWhere = where;
    mContext = context;
    // Keeps its own reference to the list given to super; binding and getItemCount read it through
    // mDatas.
    mDatas = list;
  }

  @Override public ItemViewHolder onCreateItemViewHolder(ViewGroup viewGroup) {

    ItemViewHolder holder = new ItemViewHolder(
        inflater.inflate(R.layout.item_friend_fans, viewGroup, false));

    // Handlers are attached once when the holder is created, not on every bind. Each one reads
    // getAdapterPosition when clicked, so a recycled holder acts on the row it shows now.
    holder.allowOrFans.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        int position = holder.getAdapterPosition();
        // NO_POSITION means the holder has no current row, for example while it is being removed,
        // so the click is ignored.
        if (position == RecyclerView.NO_POSITION) return;
        final MyFriend myFriend = list.get(position);
        // TextUtils.equals accepts a null mWhere and treats it as not "follow", so such rows take
        // the else branch.
        if (TextUtils.equals(mWhere, "follow")) {
          new AlertDialog.Builder(mContext).setTitle(R.string.alert_title)
              .setMessage("是否取消对TA的关注")
              .setPositiveButton(R.string.alert_ok, new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                  // Runs only after the positive button. It sends the logged-in user's id from
                  // AppHolder and the myFriend captured when the dialog was built.
                  mPresenter.userFollow(AppHolder.getInstance().user.getUserId(),
                      myFriend.getFollowUserId(), "2");
                }
              })
              .setNegativeButton(R.string.alert_cancel, null)
              .create()
              .show();
        } else //粉丝点击关注
        {
          // In this branch the request is sent without any confirmation dialog.
          mPresenter.userFollow(AppHolder.getInstance().user.getUserId(),
              myFriend.getFollowUserId(), "1");
        }
      }
    });
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        MyFriend myFriend = list.get(position);
        // The row's followUserId is the conversation target, and its username is passed as the
        // conversation title.
        RongIM.getInstance()
            .startConversation(mContext, Conversation.ConversationType.PRIVATE,
                myFriend.getFollowUserId(),
                myFriend.getUsername());
      }
    });
    return holder;
  }

  @Override public void onBindItemViewHolder(ItemViewHolder holder, int i) {
    MyFriend myFriend = mDatas.get(i);
    Glide.with(mContext).load(myFriend.getHeadPortrait())
        .bitmapTransform(new CropCircleTransformation(mContext))
        .into(holder.itemFriendFansHead);
    holder.itemFriendFansName.setText(myFriend.getUsername());
    holder.itemFriendFansSign.setText(myFriend.getPersonalitySign());
    // Uses the same "follow" test as the click handler, so the button label always matches what a
    // tap will do.
    if (TextUtils.equals(mWhere, "follow")) {
      holder.allowOrFans.setText("取消关注");
    } else {
      holder.allowOrFans.setText(" ＋关注 ");
    }
  }

  @Override public int getItemCount() {
    return mDatas.size();
  }

  class ItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_friend_fans_head) ImageView itemFriendFansHead;
    @BindView(R.id.allow_or_fans) TextView allowOrFans;
    @BindView(R.id.item_friend_fans_name) TextView itemFriendFansName;
    @BindView(R.id.item_friend_fans_sign) TextView itemFriendFansSign;

    public ItemViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
