/*
 * Binds each spot of a vote activity to a row inflated from item_act_vote and loads the spot image
 * with Glide. A tap on the vote button passes the bound spot to the VoteListener given at
 * construction. A null listener still renders every row, but the button then does nothing.
 */
package com.norrolio.l4_bottom_tab.multi_type.act;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.bean.ScenicVote;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 投票活动里可投的一个景点: 图片, 名称和"投票"按钮. 按钮交给 {@link VoteListener}.
 */
public class ActVoteItemViewProvider extends ItemViewProvider<ScenicVote.SpotListBean, ActVoteItemViewProvider.ViewHolder> {

    /**
     * May be null. The click handler checks it on every tap rather than once.
     */
    private final VoteListener listener;

    public ActVoteItemViewProvider(VoteListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false leaves attaching the view to RecyclerView.
        return new ViewHolder(inflater.inflate(R.layout.item_act_vote, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final ScenicVote.SpotListBean bean) {
        Context context = holder.itemView.getContext();
        // Shows shape_photo_loading in imgCover until the spot image has loaded.
        Glide.with(context)
                .load(bean.getImage())
                .placeholder(R.drawable.shape_photo_loading)
                .into(holder.imgCover);
        holder.textName.setText(bean.getSpotName());
        // 每次绑定都换成当前这一项, 复用的格子不会投给上一次显示的景点
        holder.textVote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null check at tap time, so a provider built with null never throws here.
                if (listener != null) {
                    listener.onVote(bean);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imgCover;
        final TextView textName;
        final TextView textVote;

        ViewHolder(View itemView) {
            super(itemView);
            imgCover = (ImageView) itemView.findViewById(R.id.img_cover);
            textName = (TextView) itemView.findViewById(R.id.text_name);
            // The vote button is the layout view text_do_vote.
            textVote = (TextView) itemView.findViewById(R.id.text_do_vote);
        }
    }

    public interface VoteListener {
        void onVote(ScenicVote.SpotListBean bean);
    }
}
