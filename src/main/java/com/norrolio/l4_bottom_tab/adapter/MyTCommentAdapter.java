/*
 * Lists the user's toilet comments on the load-more base adapter. Each row shows the author, a
 * star rating, the text, the joined label names, the elapsed time, the toilet's photo, name and
 * address, three counters and a nine-grid of attached images. Three click listeners are attached
 * once per created row, and each looks up the current position when tapped. The row opens the
 * comment detail, the target area opens the toilet detail, and delete asks for confirmation before
 * handing the position, comment id and type to the presenter. The adapter also serves as
 * JoinUtil's StringGetter, turning each LabelItem into its name.
 */
package com.norrolio.l4_bottom_tab.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.norrolio.arad.support.listview.ILoadMoreAdapter;
import com.norrolio.arad.support.recyclerview.adapter.BaseLoadMoreAdapter;
import com.norrolio.arad.utils.TimeUtils;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.bean.ImageItem;
import com.norrolio.l4_bottom_tab.model.bean.LabelItem;
import com.norrolio.l4_bottom_tab.model.bean.ToiletComment;
import com.norrolio.l4_bottom_tab.mvp.contract.MyCommentContract;
import com.norrolio.l4_bottom_tab.support.CircleTransformation;
import com.norrolio.l4_bottom_tab.ui.module2.nearby_toilet.ToiletDetailActivity;
import com.norrolio.l4_bottom_tab.ui.module5.child.comment.CommentDetailActivity;
import com.norrolio.l4_bottom_tab.util.JoinUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 厕所评论 (我的评论里的厕所页), 与景点评论 MySCommentAdapter 同一行布局.
 */
public class MyTCommentAdapter
        extends BaseLoadMoreAdapter<ToiletComment, MyTCommentAdapter.ItemViewHolder>
        implements JoinUtil.StringGetter<LabelItem> {

    /**
     * 删除评论时告诉服务器这是厕所评论
     */
    private static final String DEL_TYPE_TOILET = "2";

    /**
     * A single circle transform is built from the context and reused for every avatar load.
     */
    private CircleTransformation citran;
    /**
     * Receives delete requests from the confirmation dialog.
     */
    private MyCommentContract.Presenter presenter;

    public MyTCommentAdapter(Context context,
                             List<ToiletComment> list,
                             ILoadMoreAdapter loadMoreMonitor,
                             MyCommentContract.Presenter presenter) {
        super(context, list, loadMoreMonitor);
        citran = new CircleTransformation(context);
        this.presenter = presenter;
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup viewGroup) {
        final ItemViewHolder holder = new ItemViewHolder(
                inflater.inflate(R.layout.item_my_comment, viewGroup, false));
        // Listeners are created once per holder, so each one reads getAdapterPosition when tapped.
        // The guard drops taps on rows that are being removed and on positions that have no entry
        // in list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION || pos >= list.size()) return;
                Context context = v.getContext();
                Intent intent = new Intent(context, CommentDetailActivity.class);
                // The whole ToiletComment is passed as the extra, so putExtra resolves to its
                // Serializable or Parcelable overload.
                intent.putExtra("data", list.get(pos));
                context.startActivity(intent);
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION || pos >= list.size()) return;
                // Both the position and the comment object are captured now and passed on
                // unchanged when the user confirms.
                showDeleteDialog(pos, list.get(pos));
            }
        });
        holder.rlTarget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION || pos >= list.size()) return;
                // Uses the adapter's context, while the row click uses the tapped view's context;
                // only the toilet id travels in the intent.
                Intent intent = new Intent(mContext, ToiletDetailActivity.class);
                intent.putExtra("toiletId", list.get(pos).getToiletId());
                mContext.startActivity(intent);
            }
        });
        return holder;
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder holder, int i) {
        ToiletComment comment = list.get(i);
        // The avatar is drawn through the shared circle transform.
        Glide.with(mContext)
                .load(comment.getHeadPortrait())
                .bitmapTransform(citran)
                .into(holder.userHead);
        // 分数不是数字时显示 0 星
        float rating = 0;
        // For example, a score of "4.5" gives 4.5 stars, while null or "abc" throws, gets logged,
        // and leaves the rating at 0.
        try {
            rating = Float.parseFloat(comment.getScore());
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.ratingBar.setRating(rating);

        holder.userName.setText(comment.getUsername());
        holder.commentContent.setText(comment.getConent());
        // Each label is turned into text by getString below and joined with the "," separator.
        CharSequence labels = JoinUtil.join(comment.getLabelList(), ",", this);
        // Visibility is set both ways because a recycled row may still show the previous comment's
        // tags.
        if (!TextUtils.isEmpty(labels)) {
            holder.commentTag.setVisibility(View.VISIBLE);
            holder.commentTag.setText(labels);
        } else {
            holder.commentTag.setVisibility(View.GONE);
        }
        // createtime is parsed with the pattern yyyy-MM-dd HH:mm:ss and shown as time elapsed
        // since then.
        holder.userTime.setText(
                TimeUtils.getTimeAgo(comment.getCreatetime(), "yyyy-MM-dd HH:mm:ss"));
        Glide.with(mContext).load(comment.getImage()).into(holder.commentPhoto);
        holder.commentName.setText(comment.getToiletName());
        holder.commentLocation.setText(comment.getAddress());
        // Each counter is appended straight after its fixed text prefix with no separator, so a
        // browse count of 12 appears as the prefix followed by 12.
        holder.lookNum.setText("浏览" + comment.getBrowse());
        holder.commentNum.setText("评论" + comment.getCount());
        holder.likeNum.setText("点赞" + comment.getZambia());

        // Each ImageItem becomes an ImageInfo with its small path as the thumbnail and its large
        // path for preview. A null image list gives an empty grid.
        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        List<ImageItem> images = comment.getImgList();
        if (images != null) {
            for (ImageItem image : images) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(image.getImgPath());
                info.setBigImageUrl(image.getImgMaxPath());
                imageInfo.add(info);
            }
        }
        // A new adapter is set on every bind, so a recycled row never keeps the previous comment's
        // images.
        holder.photoGv.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));
    }

    /**
     * Holds every child view of item_my_comment, looked up once when the row is created.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final ImageView userHead;
        final TextView userName;
        final TextView userTime;
        final TextView commentContent;
        final TextView commentTag;
        final NineGridView photoGv;
        final ImageView commentPhoto;
        final TextView commentName;
        final TextView commentLocation;
        final TextView lookNum;
        final TextView commentNum;
        final TextView likeNum;
        final TextView delete;
        final RatingBar ratingBar;
        final View rlTarget;

        ItemViewHolder(View itemView) {
            super(itemView);
            userHead = (ImageView) itemView.findViewById(R.id.user_head);
            userName = (TextView) itemView.findViewById(R.id.user_name);
            userTime = (TextView) itemView.findViewById(R.id.user_time);
            commentContent = (TextView) itemView.findViewById(R.id.comment_content);
            commentTag = (TextView) itemView.findViewById(R.id.comment_tag);
            photoGv = (NineGridView) itemView.findViewById(R.id.photo_gv);
            commentPhoto = (ImageView) itemView.findViewById(R.id.comment_photo);
            commentName = (TextView) itemView.findViewById(R.id.comment_name);
            commentLocation = (TextView) itemView.findViewById(R.id.comment_location);
            lookNum = (TextView) itemView.findViewById(R.id.look_num);
            commentNum = (TextView) itemView.findViewById(R.id.comment_num);
            likeNum = (TextView) itemView.findViewById(R.id.like_num);
            delete = (TextView) itemView.findViewById(R.id.delete);
            ratingBar = (RatingBar) itemView.findViewById(R.id.rating_bar);
            rlTarget = itemView.findViewById(R.id.rl_target);
        }
    }

    /**
     * 确认后才删除; 提示里的序号从 1 开始
     */
    private void showDeleteDialog(final int pos, final ToiletComment comment) {
        // The cancel button has no handler, so dismissing the dialog leaves the list untouched;
        // only the positive button reaches the presenter.
        new AlertDialog.Builder(mContext).setTitle(R.string.alert_title)
                .setMessage("您将要删除第" + (pos + 1) + "条评论")
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sends the position captured when delete was tapped, the comment's id,
                        // and the toilet type code.
                        presenter.delCom(pos, comment.getComId(), DEL_TYPE_TOILET);
                    }
                })
                .setNegativeButton(R.string.alert_cancel, null)
                .create()
                .show();
    }

    @Override
    public CharSequence getString(@Nullable LabelItem data) {
        // A null label yields an empty string instead of breaking the join.
        return data == null ? "" : data.getLabelName();
    }
}
