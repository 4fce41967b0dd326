/*
 * Shows ScenicComment rows in a load-more RecyclerView. Each row has the author's round avatar, a
 * star rating parsed from a score string, the text, joined label names, a relative time, the
 * place's picture, name and address, three counters and a nine-image grid. Three click targets are
 * set once for each holder. The row opens CommentDetailActivity with the comment as the "data"
 * extra. The delete view asks for confirmation before calling presenter.delCom. The target block
 * opens ScenicDetailActivity with a shared-element transition. The adapter is also its own
 * StringGetter, so each LabelItem in a row becomes its label name.
 */
package com.norrolio.l4_bottom_tab.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.arad.support.listview.ILoadMoreAdapter;
import com.norrolio.arad.support.recyclerview.adapter.BaseLoadMoreAdapter;
import com.norrolio.arad.utils.TimeUtils;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.bean.ImageItem;
import com.norrolio.l4_bottom_tab.model.bean.LabelItem;
import com.norrolio.l4_bottom_tab.model.bean.ScenicComment;
import com.norrolio.l4_bottom_tab.mvp.contract.MyCommentContract;
import com.norrolio.l4_bottom_tab.support.CircleTransformation;
import com.norrolio.l4_bottom_tab.ui.module1.scenic.ScenicDetailActivity;
import com.norrolio.l4_bottom_tab.ui.module5.child.comment.CommentDetailActivity;
import com.norrolio.l4_bottom_tab.util.JoinUtil;
import com.bumptech.glide.Glide;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 景点评论
 */
public class MySCommentAdapter
    extends BaseLoadMoreAdapter<ScenicComment, MySCommentAdapter.ItemViewHolder>
    implements JoinUtil.StringGetter<LabelItem> {

  /**
   * One CircleTransformation is built per adapter and reused for every avatar load.
   */
  private CircleTransformation citran;
  /**
   * Receives the delete request once the user confirms it in showDeleteDialog.
   */
  private MyCommentContract.Presenter presenter;

  public MySCommentAdapter(Context context,
                           List<ScenicComment> list,
                           ILoadMoreAdapter loadMoreMonitor,
                           MyCommentContract.Presenter presenter) {
    super(context, list, loadMoreMonitor);
    citran = new CircleTransformation(context);
    this.presenter = presenter;
  }

  @Override public ItemViewHolder onCreateItemViewHolder(ViewGroup viewGroup) {
    ItemViewHolder holder = new ItemViewHolder(
        inflater.inflate(R.layout.item_my_comment, viewGroup, false));
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Context context = v.getContext();
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        // The comment is put into the Intent as an extra, so ScenicComment must be a type that
        // Intent extras can hold.
        ScenicComment mySComment = list.get(position);
        Intent intent = new Intent(context, CommentDetailActivity.class);
        intent.putExtra("data", mySComment);
        context.startActivity(intent);
      }
    });
    holder.delete.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        int pos = holder.getAdapterPosition();
        if (pos == RecyclerView.NO_POSITION) return;
        // The position is read at click time and passed on, so the dialog numbers the row the
        // holder shows now.
        showDeleteDialog(pos, list.get(pos));
      }
    });
    holder.rlTarget.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        ScenicComment item = list.get(position);
        // Unlike the row click, this handler starts the activity from the adapter's mContext, not
        // from the view's context.
        Intent intent = new Intent(mContext, ScenicDetailActivity.class);
        intent.putExtra("scenicId", item.getScenicId());
        intent.putExtra("picture", item.getPicture());

        // The cast requires the adapter to be built with an Activity as its context. comment_photo
        // must lie inside rl_target, because v is that container. The shared element is paired by
        // the name "top_img".
        mContext.startActivity(
            intent, ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) mContext,
                v.findViewById(R.id.comment_photo), "top_img")
                .toBundle());
      }
    });
    return holder;
  }

  @Override public void onBindItemViewHolder(ItemViewHolder holder, int i) {
    ScenicComment scenicComment = list.get(i);
    Glide.with(mContext)
        .load(scenicComment.getHeadPortrait())
        .bitmapTransform(citran)
        .into(holder.userHead);
    // A null score throws NullPointerException and text that is not a number throws
    // NumberFormatException; both end in zero stars. For example "4.5" shows 4.5 stars and ""
    // shows 0.
    try {
      String scoreStr = scenicComment.getScore();
      holder.ratingBar.setRating(Float.parseFloat(scoreStr));
    } catch (Exception e) {
      holder.ratingBar.setRating(0);
      e.printStackTrace();
    }

    holder.userName.setText(scenicComment.getUsername());
    holder.commentContent.setText(scenicComment.getConent());
    // Passes this adapter as the StringGetter; its getString below maps each LabelItem to its
    // label name.
    final CharSequence s =
        JoinUtil.join(scenicComment.getLabelList(), ",", this);
    // An empty or null result hides the tag view with GONE, so the hidden view takes no space in
    // the row.
    if (!TextUtils.isEmpty(s)) {
      holder.commentTag.setText(s);
      holder.commentTag.setVisibility(View.VISIBLE);
    } else {
      holder.commentTag.setVisibility(View.GONE);
    }
    // The pattern tells TimeUtils how to read createtime before it turns the value into a relative
    // time.
    holder.userTime.setText(
        TimeUtils.getTimeAgo(scenicComment.getCreatetime(), "yyyy-MM-dd HH:mm:ss"));
    // The place picture loads without the circle transform, unlike the avatar.
    Glide.with(mContext).load(scenicComment.getPicture()).into(holder.commentPhoto);
    holder.commentName.setText(scenicComment.getScenicName());
    holder.commentLocation.setText(scenicComment.getAddress());
    // Each counter is appended to a fixed text prefix to make the label.
    holder.lookNum.setText("浏览" + scenicComment.getBrowse());
    holder.commentNum.setText("评论" + scenicComment.getCount());
    holder.likeNum.setText("点赞" + scenicComment.getZambia());
    // A fresh list is built on each bind. A null image list gives an empty grid, so a recycled row
    // never shows the images of its previous item.
    ArrayList<ImageInfo> imageInfo = new ArrayList<>();
    List<ImageItem> imageDetails = scenicComment.getImgList();
    if (imageDetails != null) {
      for (ImageItem imageDetail : imageDetails) {
        ImageInfo info = new ImageInfo();
        info.setThumbnailUrl(imageDetail.getImgPath());
        info.setBigImageUrl(imageDetail.getImgMaxPath());
        imageInfo.add(info);
      }
    }
    // A new grid adapter is set on each bind, replacing whatever the recycled holder showed
    // before.
    holder.photoGv.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));
  }

  class ItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.user_head) ImageView userHead;
    @BindView(R.id.user_name) TextView userName;
    @BindView(R.id.user_time) TextView userTime;
    @BindView(R.id.comment_content) TextView commentContent;
    @BindView(R.id.comment_tag) TextView commentTag;
    @BindView(R.id.photo_gv) NineGridView photoGv;
    @BindView(R.id.comment_photo) ImageView commentPhoto;
    @BindView(R.id.comment_name) TextView commentName;
    @BindView(R.id.comment_location) TextView commentLocation;
    @BindView(R.id.look_num) TextView lookNum;
    @BindView(R.id.comment_num) TextView commentNum;
    @BindView(R.id.like_num) TextView likeNum;
    @BindView(R.id.delete) TextView delete;
    @BindView(R.id.rating_bar) RatingBar ratingBar;
    @BindView(R.id.rl_target) RelativeLayout rlTarget;

    public ItemViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  /**
   * The message shows pos + 1, so the first row (pos 0) is shown as number 1.
   */
  private void showDeleteDialog(final int pos, final ScenicComment comment) {
    new AlertDialog.Builder(mContext).setTitle(R.string.alert_title)
        .setMessage("您将要删除第" + (pos + 1) + "条评论")
        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            // Sends the row position and the comment id with the flag "1". Nothing is deleted
            // until the positive button is pressed.
            presenter.delCom(pos, comment.getComId(), "1");
          }
        })
        .setNegativeButton(R.string.alert_cancel, null)
        .create()
        .show();
  }

  /**
   * A null label becomes an empty string, so it adds no name text to the joined tags.
   */
  @Override public CharSequence getString(@Nullable LabelItem data) {
    return data == null ? "" : data.getLabelName();
  }
}
