/*
 * Binds one vote ranking row: image, name, vote count and a progress bar. The bar is scaled
 * against a maxSize shared by every row of this provider, set through setMaxSize. Changing maxSize
 * affects only rows bound afterwards. Rows already on screen keep their old bar until they are
 * rebound.
 */
package com.norrolio.l4_bottom_tab.multi_type.act;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.bean.ActVoteResult;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 投票排名的一行: 景点图片, 名称, 票数和按 vote / maxSize 比例画的条.
 */
public class ActVoteResultViewProvider extends ItemViewProvider<ActVoteResult, ActVoteResultViewProvider.ViewHolder> {

    /**
     * 条满格时代表的票数; 0 表示还不知道, 此时条为空
     */
    private int maxSize;

    /**
     * Negative values are clamped to 0, so a negative max also leaves every bar empty instead of
     * giving a negative divisor.
     */
    public void setMaxSize(int max) {
        this.maxSize = Math.max(0, max);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_act_vote_result, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ActVoteResult result) {
        Context context = holder.itemView.getContext();
        Glide.with(context)
                .load(result.getImage())
                .placeholder(R.drawable.shape_photo_loading)
                .into(holder.imgCover);
        holder.textName.setText(result.getSpotName());
        // The count is followed by 票, so 12 shows as 12票.
        holder.textVoteNum.setText(result.getVote() + "票");
        // 比例用 1000 份表示, 例如最高 30 票时 12 票画到 400
        holder.progressVote.setMax(1000);
        // A maxSize of 0 gives 0, which avoids dividing by zero. Integer division rounds down, so
        // 7 of 30 gives 233. The cap at 1000 means 45 votes against a max of 30 gives 1500, which
        // is shown as a full bar of 1000.
        holder.progressVote.setProgress(maxSize == 0 ? 0 : Math.min(1000, result.getVote() * 1000 / maxSize));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imgCover;
        final TextView textName;
        final TextView textVoteNum;
        final ProgressBar progressVote;

        ViewHolder(View itemView) {
            super(itemView);
            imgCover = (ImageView) itemView.findViewById(R.id.img_cover);
            textName = (TextView) itemView.findViewById(R.id.text_name);
            textVoteNum = (TextView) itemView.findViewById(R.id.text_votes);
            progressVote = (ProgressBar) itemView.findViewById(R.id.progress_vote);
        }
    }
}
