/*
 * Renders one toilet comment as a row in a multi-type RecyclerView list and opens the comment
 * detail screen when the row is tapped. onCreateViewHolder inflates the same item_scenic_comment
 * layout as the scenic provider and registers this provider as the row's click listener. It also
 * lazily creates the circle transformation that every avatar load shares. onBindViewHolder fills
 * the views and tags the row with its ToiletComment, which onClick reads back. Unlike the scenic
 * provider, this one builds the label text itself in getLabelStr and adds a "type" extra of 1 to
 * the detail intent.
 */
package com.norrolio.l4_bottom_tab.multi_type.comment;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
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
import com.norrolio.l4_bottom_tab.model.bean.ToiletComment;
import com.norrolio.l4_bottom_tab.support.CircleTransformation;
import com.norrolio.l4_bottom_tab.ui.common.CommentDetailActivity;
import com.norrolio.l4_bottom_tab.util.ArraysUtil;
import com.bumptech.glide.Glide;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.drakeet.multitype.ItemViewProvider;

public class ToiletCommentViewProvider extends ItemViewProvider<ToiletComment, ToiletCommentViewProvider.ViewHolder> implements View.OnClickListener {

    //厕所id
    private String toiletId;

    /**
     * toiletId is written into each tapped comment and also sent as the "typeId" extra.
     */
    public ToiletCommentViewProvider(String toiletId) {
        this.toiletId = toiletId;
    }


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ViewHolder viewHolder = new ViewHolder(inflater.inflate(R.layout.item_scenic_comment, parent, false));
        if (ctrans == null) {
            ctrans = new CircleTransformation(viewHolder.itemView.getContext());
        }
        // Only the row root is registered, so each onClick call here comes from a row tap and
        // needs no check of the view id.
        viewHolder.itemView.setOnClickListener(this);
        return viewHolder;
    }

    private CircleTransformation ctrans;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.CHINA);//获取日期格式化对象

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ToiletComment toiletComment) {

        Context context = holder.itemView.getContext();

        // onClick needs this tag to know which comment the tapped row shows.
        holder.itemView.setTag(R.id.tag, toiletComment);

        Glide.with(context).load(toiletComment.getHeadPortrait()).bitmapTransform(ctrans).into(holder.imgAvatar);

        holder.textName.setText(toiletComment.getUsername());
        float rating = 0;
        // A score that cannot be parsed is caught and leaves the rating at 0.
        try {
            rating = Float.valueOf(toiletComment.getScore());
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.ratingBar.setRating(rating);
        // The creation time is parsed with this 24-hour pattern and TimeUtils renders it as
        // relative time text.
        holder.textTime.setText(TimeUtils.getTimeAgo(toiletComment.getCreatetime(), "yyyy-MM-dd HH:mm:ss"));

        holder.textContent.setText(toiletComment.getConent());

        String labelStr = getLabelStr(toiletComment.getTabelList());
        // Visibility is set on both branches because a recycled row may still be GONE or VISIBLE
        // from an earlier comment.
        if (TextUtils.isEmpty(labelStr)) {
            holder.textLabel.setVisibility(View.GONE);
        } else {
            holder.textLabel.setVisibility(View.VISIBLE);
            holder.textLabel.setText(labelStr);
        }

        // The like flag is turned into text before it is compared with "1", so a value of 1 or "1"
        // selects jingquxiangqing_dianzan_1; null becomes "null" and selects
        // jingquxiangqing_dianzan.
        holder.textLike.setCompoundDrawablesWithIntrinsicBounds(
                context.getResources().getDrawable(("1".equals(toiletComment.getIsZambia() + "") ? R.drawable.jingquxiangqing_dianzan_1 : R.drawable.jingquxiangqing_dianzan)), null, null, null);
        holder.textLike.setText(toiletComment.getZambia() + "");

        // Setting a new adapter on each bind replaces the pictures from the row's previous
        // comment.
        holder.gridPic.setAdapter(new NineGridViewClickAdapter(context, toImgList(toiletComment.getImgList())));
    }

    /**
     * 将后台传回的images转成imageinfo
     *
     * @param images
     * @return
     */
    private List<ImageInfo> toImgList(List<ImageItem> images) {
        // Keeps the order of images; if len is 0 the result is an empty list, not null.
        List<ImageInfo> list = new ArrayList<>();
        int len = ArraysUtil.length(images);
        for (int i = 0; i < len; i++) {
            ImageItem item = images.get(i);
            ImageInfo imageInfo = item.getImageInfo();
            list.add(imageInfo);
        }
        return list;
    }

    /**
     * 组装标签
     *
     * @param labels
     * @return
     */
    private String getLabelStr(List<LabelItem> labels) {
        // Builds the label line from the labels that have a labelId. For example, names A, B and C
        // with ids "3", "" and "5" give "A,C". A null or empty list gives "", and the caller then
        // hides the label view.
        StringBuilder str = new StringBuilder();
        if (labels != null && !labels.isEmpty()) {
            for (int i = 0; i < labels.size(); i++) {
                LabelItem item = labels.get(i);
                if (!TextUtils.isEmpty(item.getLabelId())) {
                    // A comma is added only before the second and later names, so the result never
                    // starts or ends with one.
                    if (str.length() > 0) {
                        str.append(",");
                    }
                    str.append(item.getLabelName());
                }
            }
        }
        return str.toString();
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        ToiletComment item = (ToiletComment) v.getTag(R.id.tag);
        Intent intent = new Intent(context, CommentDetailActivity.class);
        // The tapped comment is changed in place to carry toiletId before it goes into the intent,
        // so the detail screen receives it with that id set.
        item.setToiletId(toiletId);
        intent.putExtra("data", item);
        intent.putExtra("typeId", toiletId);
        intent.putExtra("commentId", item.getComId());
        // The scenic provider sends no "type" extra; this one always sends 1.
        intent.putExtra("type", 1);
        context.startActivity(intent);
    }

    /**
     * The ButterKnife binding class assigns the annotated fields directly, so they stay
     * package-visible.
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
