/*
 * Renders one scenic-spot comment as a row in a multi-type RecyclerView list and routes taps on it
 * to other screens. onCreateViewHolder inflates the item layout and registers this provider as the
 * click listener for the row, avatar and name. It also lazily creates one circle transformation,
 * which every avatar load then shares. onBindViewHolder copies a ScenicComment into the views and
 * stores it as a tag under R.id.tag on each clickable view, and onClick reads that tag back to
 * learn which comment was tapped. The provider also acts as JoinUtil's label-to-text getter when
 * the label line is built.
 */
package com.norrolio.l4_bottom_tab.multi_type.comment;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.arad.utils.TimeUtils;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.bean.ImageItem;
import com.norrolio.l4_bottom_tab.model.bean.LabelItem;
import com.norrolio.l4_bottom_tab.model.bean.ScenicComment;
import com.norrolio.l4_bottom_tab.support.CircleTransformation;
import com.norrolio.l4_bottom_tab.ui.common.CommentDetailActivity;
import com.norrolio.l4_bottom_tab.ui.module5.child.trip.MyTripActivity;
import com.norrolio.l4_bottom_tab.ui.module5.child.trip.OtherTripActivity;
import com.norrolio.l4_bottom_tab.util.AppHolder;
import com.norrolio.l4_bottom_tab.util.ArraysUtil;
import com.norrolio.l4_bottom_tab.util.JoinUtil;
import com.bumptech.glide.Glide;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

public class ScenicCommentViewProvider extends ItemViewProvider<ScenicComment, ScenicCommentViewProvider.ViewHolder> implements View.OnClickListener, JoinUtil.StringGetter<LabelItem> {

    //景点id
    private String scenicId;
    /**
     * Built on the first onCreateViewHolder from that row's context and reused by every later
     * bind; it stays null until a holder has been created.
     */
    private CircleTransformation transformation;

    /**
     * scenicId is forwarded unchanged to the comment detail screen as the "typeId" extra.
     */
    public ScenicCommentViewProvider(String scenicId) {
        this.scenicId = scenicId;
    }


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ViewHolder viewHolder = new ViewHolder(inflater.inflate(R.layout.item_scenic_comment, parent, false));
        // One listener serves three views and onClick separates them by view id, so a row tap only
        // opens the detail screen if the row's root view has the id cons_item.
        viewHolder.itemView.setOnClickListener(this);
        viewHolder.imgAvatar.setOnClickListener(this);
        viewHolder.textName.setOnClickListener(this);

        if (transformation == null) {
            transformation = new CircleTransformation(viewHolder.itemView.getContext());
        }
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ScenicComment scenicComment) {

        Context context = holder.itemView.getContext();

        // The same comment is tagged on all three listened views, because onClick receives only
        // the clicked view and must recover the data from it.
        holder.itemView.setTag(R.id.tag, scenicComment);
        holder.imgAvatar.setTag(R.id.tag, scenicComment);
        holder.textName.setTag(R.id.tag, scenicComment);

        Glide.with(context).load(scenicComment.getHeadPortrait()).bitmapTransform(transformation).into(holder.imgAvatar);

        holder.textName.setText(scenicComment.getUsername());
        float rating = 0;
        // If the score cannot be parsed as a float, the exception is caught and the bar shows a
        // rating of 0 instead of the bind failing.
        try {
            rating = Float.valueOf(scenicComment.getScore());
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.ratingBar.setRating(rating);

        // The creation time is read with this 24-hour pattern, and TimeUtils turns it into the
        // relative time text shown.
        holder.textTime.setText(TimeUtils.getTimeAgo(scenicComment.getCreatetime(), "yyyy-MM-dd HH:mm:ss"));

        holder.textContent.setText(scenicComment.getConent());

        // Labels are joined with commas, using getString below for each item.
        CharSequence labelStr = JoinUtil.join(scenicComment.getTabelList(), ",", this);
        // Rows are recycled, so the label view is set to GONE or VISIBLE on every bind rather than
        // only when it is empty.
        if (TextUtils.isEmpty(labelStr)) {
            holder.textLabel.setVisibility(View.GONE);
        } else {
            holder.textLabel.setVisibility(View.VISIBLE);
            holder.textLabel.setText(labelStr);
        }

        // A getIsZambia value of 1 selects jingquxiangqing_dianzan_1 as the icon left of the
        // count; any other value selects jingquxiangqing_dianzan.
        holder.textLike.setCompoundDrawablesWithIntrinsicBounds(
                context.getResources().getDrawable(1 == scenicComment.getIsZambia() ? R.drawable.jingquxiangqing_dianzan_1 : R.drawable.jingquxiangqing_dianzan), null, null, null);
        holder.textLike.setText(scenicComment.getZambia() + "");

        // Each bind sets a fresh adapter, so a recycled row never keeps the pictures of the
        // comment it showed before.
        holder.gridPic.setAdapter(new NineGridViewClickAdapter(context, toImgList(scenicComment.getImgList())));
    }

    /**
     * 将后台传回的images转成imageinfo
     *
     * @param images
     * @return
     */
    private List<ImageInfo> toImgList(List<ImageItem> images) {
        // Copies each item's ImageInfo in list order; when len is 0 the result is an empty list,
        // never null, so the grid always gets an adapter list.
        List<ImageInfo> list = new ArrayList<>();
        int len = ArraysUtil.length(images);
        for (int i = 0; i < len; i++) {
            ImageItem item = images.get(i);
            ImageInfo imageInfo = item.getImageInfo();
            list.add(imageInfo);
        }
        return list;
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        // The cast relies on onBindViewHolder having tagged this exact view with a ScenicComment
        // under R.id.tag.
        ScenicComment item = (ScenicComment) v.getTag(R.id.tag);
        Intent intent;
        switch (v.getId()) {
            // A row tap opens the detail screen with the whole comment, scenicId as typeId, and
            // the comment's id.
            case R.id.cons_item:
                intent = new Intent(context, CommentDetailActivity.class);
                intent.putExtra("data", item);
                intent.putExtra("typeId", scenicId);
                intent.putExtra("commentId", item.getCommentId());
                context.startActivity(intent);
                break;
            case R.id.img_avatar:
            case R.id.text_name:
                // If the signed-in user's id matches the author's id, MyTripActivity opens with no
                // extra; any other author opens OtherTripActivity with that author's userId.
                // TextUtils.equals also counts two null ids as equal.
                if (TextUtils.equals(AppHolder.getInstance().user.getUserId(), item.getUserId())) {
                    intent = new Intent(context, MyTripActivity.class);
                } else {
                    intent = new Intent(context, OtherTripActivity.class);
                    intent.putExtra("userId", item.getUserId());
                }
                context.startActivity(intent);
                break;
        }
    }

    @Override
    public CharSequence getString(@Nullable LabelItem data) {
        return data == null ? "" : data.getLabelName();
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields through the ViewBinding
     * class, which assigns them directly, so they cannot be private.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_avatar)
        ImageView imgAvatar;
        @BindView(R.id.text_name)
        TextView textName;
        @BindView(R.id.rating_bar)
        RatingBar ratingBar;
        @BindView(R.id.text_time)
        TextView textTime;
        @BindView(R.id.text_content)
        TextView textContent;
        @BindView(R.id.text_label)
        TextView textLabel;
        @BindView(R.id.grid_pic)
        NineGridView gridPic;
        @BindView(R.id.text_comm)
        TextView textComm;
        @BindView(R.id.text_like)
        TextView textLike;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
