/*
 * Renders one news comment row and wires its taps once per created holder. Each bind stores the
 * comment in the item view's tag under R.id.tag, and the listeners read it back at tap time. A tap
 * on the like count passes that comment and the current adapter position to the presenter's
 * dianzan. A tap on the avatar or name opens MyTripActivity when the comment's userId equals the
 * current user's id from AppHolder. Otherwise it opens OtherTripActivity with that id as the
 * userId extra.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norrolio.arad.utils.TimeUtils;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.bean.NewsComment;
import com.norrolio.l4_bottom_tab.mvp.contract.NewsCommentsContract;
import com.norrolio.l4_bottom_tab.support.CircleTransformation;
import com.norrolio.l4_bottom_tab.ui.module5.child.trip.MyTripActivity;
import com.norrolio.l4_bottom_tab.ui.module5.child.trip.OtherTripActivity;
import com.norrolio.l4_bottom_tab.util.AppHolder;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 一条新闻评论: 头像, 昵称, 时间, 内容和点赞. 点赞交给 Presenter 的 dianzan(评论, 列表位置),
 * 成功后由界面刷新这一行; 头像和昵称打开该用户的旅途.
 */
public class NewsCommentViewProvider extends ItemViewProvider<NewsComment, NewsCommentViewProvider.ViewHolder> {

    private final NewsCommentsContract.Presenter presenter;
    /**
     * This context is used for Glide, for resources and for starting activities. The intents here
     * carry no FLAG_ACTIVITY_NEW_TASK, so the code relies on it being an Activity context.
     */
    private final Context context;
    /**
     * Created lazily on the first onCreateViewHolder and then shared by every row's avatar load.
     * Binding always follows creation, so the value is set by the time onBindViewHolder uses it.
     */
    private CircleTransformation transformation;

    public NewsCommentViewProvider(NewsCommentsContract.Presenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        final ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.item_news_comment, parent, false));
        if (transformation == null) {
            transformation = new CircleTransformation(context);
        }
        holder.textLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time rather than captured at creation, because the same holder moves
                // between positions. NO_POSITION means the row is being removed or the data is
                // changing, so the tap is dropped.
                int position = holder.getAdapterPosition();
                // The tag is null before the first bind. Together with the NO_POSITION check, this
                // ignores a tap on a row that has no comment yet.
                NewsComment comment = (NewsComment) holder.itemView.getTag(R.id.tag);
                if (position == RecyclerView.NO_POSITION || comment == null) {
                    return;
                }
                presenter.dianzan(comment, position);
            }
        });
        View.OnClickListener openUser = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsComment comment = (NewsComment) holder.itemView.getTag(R.id.tag);
                // Without a userId there is no one to open, so the tap does nothing.
                if (comment == null || TextUtils.isEmpty(comment.getUserId())) {
                    return;
                }
                Intent intent;
                // The comment's userId is already known to be non-empty here, so only an exact
                // match with the current user's id opens MyTripActivity.
                if (TextUtils.equals(AppHolder.getInstance().user.getUserId(), comment.getUserId())) {
                    intent = new Intent(context, MyTripActivity.class);
                } else {
                    intent = new Intent(context, OtherTripActivity.class);
                    // Only the other-user screen receives the id. MyTripActivity is started with
                    // no extra.
                    intent.putExtra("userId", comment.getUserId());
                }
                context.startActivity(intent);
            }
        };
        holder.imgAvatar.setOnClickListener(openUser);
        holder.textName.setOnClickListener(openUser);
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull NewsComment comment) {
        // 监听器从 tag 取当前这一行的评论, 复用的行也不会错位
        holder.itemView.setTag(R.id.tag, comment);

        // Uses the provider's context and the shared circle transformation. user_default_head
        // shows until the avatar has loaded.
        Glide.with(context)
                .load(comment.getHeadPortrait())
                .placeholder(R.drawable.user_default_head)
                .bitmapTransform(transformation)
                .into(holder.imgAvatar);
        holder.textName.setText(comment.getUsername());
        // Passes createtime to TimeUtils.getTimeAgo with the 24-hour pattern yyyy-MM-dd HH:mm:ss.
        holder.textTime.setText(TimeUtils.getTimeAgo(comment.getCreatetime(), "yyyy-MM-dd HH:mm:ss"));
        holder.textContent.setText(comment.getConent());

        // 已点赞 (isZambia == 1) 显示实心图标
        holder.textLike.setCompoundDrawablesWithIntrinsicBounds(
                context.getResources().getDrawable(comment.getIsZambia() == 1
                        ? R.drawable.jingquxiangqing_dianzan_1 : R.drawable.jingquxiangqing_dianzan),
                null, null, null);
        // The icon and this count are read only at bind time. After dianzan, the comment's
        // isZambia and zambia must change and the row must be rebound for the display to update.
        holder.textLike.setText(String.valueOf(comment.getZambia()));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imgAvatar;
        final TextView textName;
        final TextView textTime;
        final TextView textContent;
        final TextView textLike;

        ViewHolder(View itemView) {
            super(itemView);
            imgAvatar = (ImageView) itemView.findViewById(R.id.img_avatar);
            textName = (TextView) itemView.findViewById(R.id.text_name);
            textTime = (TextView) itemView.findViewById(R.id.text_time);
            textContent = (TextView) itemView.findViewById(R.id.text_content);
            textLike = (TextView) itemView.findViewById(R.id.text_like);
        }
    }
}
