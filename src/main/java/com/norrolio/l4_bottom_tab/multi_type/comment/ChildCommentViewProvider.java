/*
 * Renders one reply under a comment in a multi-type list, for three ChildComment subtypes.
 * onCreateViewHolder inflates the row, binds its views and lazily builds one CircleTransformation,
 * which later binds share. onBindViewHolder checks the runtime subtype and fills the avatar, user
 * name, optional replied-to user, relative time and text the same way in each branch. A
 * ChildComment of any other subtype leaves the recycled row's views as they were.
 */
package com.norrolio.l4_bottom_tab.multi_type.comment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.arad.utils.TimeUtils;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.bean.ScenicChildComment;
import com.norrolio.l4_bottom_tab.model.bean.SignInChildComment;
import com.norrolio.l4_bottom_tab.model.bean.ToiletChildComment;
import com.norrolio.l4_bottom_tab.model.bean.common.ChildComment;
import com.norrolio.l4_bottom_tab.support.CircleTransformation;
import com.bumptech.glide.Glide;

import me.drakeet.multitype.ItemViewProvider;

public class ChildCommentViewProvider extends ItemViewProvider<ChildComment, ChildCommentViewProvider.ViewHolder> {
    /**
     * Built from the first holder's context and reused for every avatar this provider loads. Binds
     * rely on onCreateViewHolder having run first so it is not null.
     */
    private CircleTransformation transformation;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_child_comment, parent, false);
        ViewHolder holder = new ViewHolder(root);
        // The null check keeps a single instance across all created holders, not one per row.
        if (transformation == null) {
            transformation = new CircleTransformation(holder.itemView.getContext());
        }
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ChildComment childComment) {
        Context context = holder.itemView.getContext();
        // The three branches do identical work; each one casts because the getters are declared on
        // the subtype, not on ChildComment.
        if (childComment instanceof ScenicChildComment) {
            ScenicChildComment comment = ((ScenicChildComment) childComment);
            // The avatar URL is loaded into imgAvatar through Glide, cropped by the shared
            // circular transformation.
            Glide.with(context).load(comment.getHeadPortrait())
                    .bitmapTransform(transformation).into(holder.imgAvatar);
            holder.textUser1.setText(comment.getUsername());
            // With a non-empty replied-to name the row reads user, reply label, second user. With
            // null or "" both the label and the second name are set to GONE so they take no space.
            // Both states are set explicitly because a recycled holder may still show the previous
            // item's state.
            if (!TextUtils.isEmpty(comment.getfUserName())) {
                holder.textReply.setVisibility(View.VISIBLE);
                holder.textUser2.setVisibility(View.VISIBLE);
                holder.textUser2.setText(comment.getfUserName());
            } else {
                holder.textReply.setVisibility(View.GONE);
                holder.textUser2.setVisibility(View.GONE);
            }
            // createtime is read with the pattern "yyyy-MM-dd HH:mm:ss" and shown as a relative
            // time.
            holder.textTime.setText(TimeUtils.getTimeAgo(comment.getCreatetime(), "yyyy-MM-dd HH:mm:ss"));
            // Content is read through getConent as the subtype declares it.
            holder.textContent.setText(comment.getConent());
        } else if (childComment instanceof ToiletChildComment) {
            // Same layout rules as the scenic branch: avatar, optional reply target, relative time
            // from the same date pattern, content.
            ToiletChildComment comment = ((ToiletChildComment) childComment);
            Glide.with(context).load(comment.getHeadPortrait())
                    .bitmapTransform(transformation).into(holder.imgAvatar);
            holder.textUser1.setText(comment.getUsername());
            if (!TextUtils.isEmpty(comment.getfUserName())) {
                holder.textReply.setVisibility(View.VISIBLE);
                holder.textUser2.setVisibility(View.VISIBLE);
                holder.textUser2.setText(comment.getfUserName());
            } else {
                holder.textReply.setVisibility(View.GONE);
                holder.textUser2.setVisibility(View.GONE);
            }
            holder.textTime.setText(TimeUtils.getTimeAgo(comment.getCreatetime(), "yyyy-MM-dd HH:mm:ss"));
            holder.textContent.setText(comment.getConent());
        } else if (childComment instanceof SignInChildComment) {
            // Same layout rules again for sign-in replies, so a change to one branch usually needs
            // repeating in all three.
            SignInChildComment comment = ((SignInChildComment) childComment);
            Glide.with(context).load(comment.getHeadPortrait())
                    .bitmapTransform(transformation).into(holder.imgAvatar);
            holder.textUser1.setText(comment.getUsername());
            if (!TextUtils.isEmpty(comment.getfUserName())) {
                holder.textReply.setVisibility(View.VISIBLE);
                holder.textUser2.setVisibility(View.VISIBLE);
                holder.textUser2.setText(comment.getfUserName());
            } else {
                holder.textReply.setVisibility(View.GONE);
                holder.textUser2.setVisibility(View.GONE);
            }
            holder.textTime.setText(TimeUtils.getTimeAgo(comment.getCreatetime(), "yyyy-MM-dd HH:mm:ss"));
            holder.textContent.setText(comment.getConent());
        }
    }

    /**
     * Fields stay package-private so the binding class in this package can assign and clear them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_avatar)
        ImageView imgAvatar;
        @BindView(R.id.text_user_1)
        TextView textUser1;
        @BindView(R.id.text_reply)
        TextView textReply;
        @BindView(R.id.text_user_2)
        TextView textUser2;
        @BindView(R.id.text_time)
        TextView textTime;
        @BindView(R.id.text_content)
        TextView textContent;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills every annotated field once per inflated row; onBindViewHolder then only
            // updates content on these cached views.
            ButterKnife.bind(this, itemView);
        }
    }
}
