/*
 * Shows one nearby user's sign-in post in a multi-type list and handles taps on it.
 * onBindViewHolder fills avatar, name, gender icon, distance, text, optional picture grid, place,
 * relative date and like count. It stores the NearbyUser as a tag on four clickable views, all
 * wired to this provider as the listener. onClick reads that tag back and, by view id, opens the
 * user's trip page, the sign-in detail, or a private chat. The circular avatar transformation is
 * created on the first onCreateViewHolder and shared afterwards.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.arad.utils.TimeUtils;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.bean.ImageItem;
import com.norrolio.l4_bottom_tab.model.bean.NearbyUser;
import com.norrolio.l4_bottom_tab.support.CircleTransformation;
import com.norrolio.l4_bottom_tab.ui.module1.scenic_comment.SignInDetailActivity;
import com.norrolio.l4_bottom_tab.ui.module5.child.trip.OtherTripActivity;
import com.norrolio.l4_bottom_tab.util.AppHolder;
import com.norrolio.l4_bottom_tab.util.ArraysUtil;
import com.norrolio.l4_bottom_tab.util.LoginUtil;
import com.bumptech.glide.Glide;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

public class NearbyUserViewProvider extends ItemViewProvider<NearbyUser, NearbyUserViewProvider.ViewHolder>
        implements View.OnClickListener {
    /**
     * Lazily created from the first holder's context and shared by every avatar load, so binding
     * depends on a prior onCreateViewHolder.
     */
    private CircleTransformation transformation;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_sign_in_user, parent, false);
        ViewHolder holder = new ViewHolder(root);
        if (transformation == null) {
            transformation = new CircleTransformation(holder.itemView.getContext());
        }
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull NearbyUser signInUser) {
        Context context = holder.itemView.getContext();
        Glide.with(context).load(signInUser.getHeadPortrait())
                .bitmapTransform(transformation).into(holder.imgAvatar);
        holder.textName.setText((signInUser.getUsername()));
        // Sex 0 shows the blue boy icon; every other value, including unexpected ones, shows the
        // red girl icon.
        holder.imgGender.setImageResource(signInUser.getSex() == 0 ? R.drawable.boy_blue : R.drawable.girl_red);
        holder.textDistance.setText(signInUser.getDistance());
        holder.textContent.setText(signInUser.getContent());
        // A null or empty image list hides the grid with GONE; otherwise the grid gets a fresh
        // adapter built from the converted list, replacing any adapter left from a recycled row.
        if (signInUser.getImgList() == null || signInUser.getImgList().isEmpty()) {
            holder.gridPic.setVisibility(View.GONE);
        } else {
            holder.gridPic.setVisibility(View.VISIBLE);
            holder.gridPic.setAdapter(new NineGridViewClickAdapter(context, toImgList(signInUser.getImgList())));
        }
        holder.textAddress.setText(signInUser.getScenicName());
        holder.textDate.setText(TimeUtils.getTimeAgo(signInUser.getCreatetime(), "yyyy-MM-dd HH:mm:ss"));
        // Appending "" turns the numeric like count into text; passing the int directly would make
        // setText treat it as a string resource id.
        holder.textLike.setText(signInUser.getLikeNum() + "");
        // The same NearbyUser is tagged on each clickable view under R.id.tag, so one shared
        // listener can tell which item was tapped without keeping positions.
        holder.itemCon.setTag(R.id.tag, signInUser);
        holder.itemCon.setOnClickListener(this);
        holder.textSayHello.setTag(R.id.tag, signInUser);
        holder.textSayHello.setOnClickListener(this);
        holder.imgAvatar.setTag(R.id.tag, signInUser);
        holder.imgAvatar.setOnClickListener(this);
        holder.textName.setTag(R.id.tag, signInUser);
        holder.textName.setOnClickListener(this);
        // Compares the logged-in user's id with the post's author id; on a match the say-hello
        // button turns INVISIBLE, keeping its space, so users cannot greet themselves.
        holder.textSayHello.setVisibility(
                TextUtils.equals(AppHolder.getInstance().user.getUserId(), signInUser.getUserId())
                        ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Converts each ImageItem to the grid's ImageInfo in order, keeping the list size.
     */
    private List<ImageInfo> toImgList(List<ImageItem> list) {
        List<ImageInfo> imageInfos = new ArrayList<>();
        int length = ArraysUtil.length(list);
        for (int i = 0; i < length; i++) {
            imageInfos.add(list.get(i).getImageInfo());
        }
        return imageInfos;
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        // Every view given this listener in onBindViewHolder carries a NearbyUser tag, so the cast
        // matches what bind stored.
        NearbyUser signInUser = (NearbyUser) v.getTag(R.id.tag);
        switch (v.getId()) {
            // Taps on the name and the avatar open the same page for that user's id, along with a
            // boolean extra set to true.
            case R.id.text_name:
            case R.id.img_avatar: {
                Intent intent = new Intent(context, OtherTripActivity.class);
                intent.putExtra("userId", signInUser.getUserId());
                intent.putExtra("fshuujfisajd", true);
                context.startActivity(intent);
                break;
            }
            case R.id.item_con: {
                // Tapping the row body opens the sign-in detail for this post's signId.
                Intent intent = new Intent(context, SignInDetailActivity.class);
                intent.putExtra("signId", signInUser.getSignId());
                context.startActivity(intent);
                break;
            }
            case R.id.text_say_hello:
                // The chat opens only when ensureLogin returns true; otherwise nothing further
                // happens here.
                if (LoginUtil.ensureLogin(context, true)) {
                    // Starts a private conversation keyed by the author's user id, with the
                    // username as the title.
                    RongIM.getInstance().startConversation(context, Conversation.ConversationType.PRIVATE,
                            signInUser.getUserId(), signInUser.getUsername());
                }
                break;
        }
    }

    /**
     * Fields are package-private so the binding class in this package can assign and clear them.
     * textComm is bound here but is not filled by onBindViewHolder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_avatar)
        ImageView imgAvatar;
        @BindView(R.id.text_name)
        TextView textName;
        @BindView(R.id.img_gender)
        ImageView imgGender;
        @BindView(R.id.text_distance)
        TextView textDistance;
        @BindView(R.id.text_say_hello)
        TextView textSayHello;
        @BindView(R.id.text_content)
        TextView textContent;
        @BindView(R.id.grid_pic)
        NineGridView gridPic;
        @BindView(R.id.text_comm)
        TextView textComm;
        @BindView(R.id.text_like)
        TextView textLike;
        @BindView(R.id.text_address)
        TextView textAddress;
        @BindView(R.id.text_date)
        TextView textDate;
        @BindView(R.id.item_con)
        LinearLayout itemCon;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
