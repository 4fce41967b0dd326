/*
 * Displays a list of Development posts, each with a round avatar, a sex icon, text fields and a
 * grid of pictures. The adapter keeps the list it was given rather than a copy, so changes to that
 * list show up after the caller notifies the adapter. Taps on each row's container reach the
 * optional OnItemClickListener along with the row's current adapter position.
 */
package com.norrolio.l4_bottom_tab.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.arad.support.glide.transformations.CropCircleTransformation;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.bean.Development;
import com.bumptech.glide.Glide;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.List;

public class DevelopmentListAdapter extends RecyclerView.Adapter<DevelopmentListAdapter.ItemViewHolder> {

    private LayoutInflater mLayoutInflater;

    private List<Development> mDatas;
    private Context mContext;
    private OnItemClickListener clickListener;

    public DevelopmentListAdapter(Context context, List<Development> mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(mLayoutInflater.inflate(R.layout.item_development, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The transformation crops the avatar to a circle before it is drawn into userHead.
        Glide.with(mContext).load(mDatas.get(position).getHead_url())
                .bitmapTransform(new CropCircleTransformation(mContext)).into(holder.userHead);
        // Sex 0 gets the blue boy icon. Any other value, including unexpected codes, gets the red
        // girl icon.
        if (mDatas.get(position).getSex() == 0) {
            holder.userSex.setImageResource(R.drawable.boy_blue);
        } else {
            holder.userSex.setImageResource(R.drawable.girl_red);
        }
        holder.userName.setText(mDatas.get(position).getName());
        holder.userLocation.setText(mDatas.get(position).getLocation());
        holder.userTime.setText(mDatas.get(position).getTime());
        holder.content.setText(mDatas.get(position).getContent());
        holder.talkNum.setText(mDatas.get(position).getTalk_num());
        holder.likeNum.setText(mDatas.get(position).getLike_num());
        // A fresh list is built on every bind so a reused row never keeps the previous post's
        // pictures. A null picture list gives an empty grid.
        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        List<Development.PicBean> imageDetails = mDatas.get(position).getPic();
        if (imageDetails != null) {
            for (Development.PicBean imageDetail : imageDetails) {
                // The same URL serves as both thumbnail and big image, so the larger view loads
                // the same picture as the grid.
                ImageInfo info = new ImageInfo();
                // 小图链接
                info.setThumbnailUrl(imageDetail.getPic_url());
                // 大图链接
                info.setBigImageUrl(imageDetail.getPic_url());
                imageInfo.add(info);
            }
        }
        // A new grid adapter is set on every bind, replacing whatever the reused row held before.
        holder.photoGv.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));


    }

    @Override
    public int getItemCount() {
        // The count comes straight from the held list, so that list must not be null.
        return mDatas.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.user_head)
        ImageView userHead;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.user_sex)
        ImageView userSex;
        @BindView(R.id.user_location)
        TextView userLocation;
        @BindView(R.id.user_time)
        TextView userTime;
        @BindView(R.id.hello)
        TextView hello;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.photo_gv)
        NineGridView photoGv;
        @BindView(R.id.like_num)
        TextView likeNum;
        @BindView(R.id.like_no)
        ImageView likeNo;
        @BindView(R.id.talk_num)
        TextView talkNum;
        @BindView(R.id.ll_development)
        LinearLayout llDevelopment;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the llDevelopment container carries the row click, and the holder itself is the
            // listener.
            llDevelopment.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The listener is read at click time, so one set after the rows exist still gets
            // clicks. The whole itemView is passed on, not the tapped container. The position can
            // be NO_POSITION while the row is being removed.
            if (clickListener != null) {
                clickListener.onClick(itemView, getAdapterPosition());
            }
        }
    }

    /**
     * Receives the whole row view and the row's adapter position.
     */
    public interface OnItemClickListener {
        void onClick(View view, int position);
    }
}
