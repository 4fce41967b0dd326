/*
 * Shows a Scenic in one of three modes chosen at construction: the mode picks the item layout and
 * decides which of the optional text views are filled. Glide loads the image path into the cover,
 * name and title always go into the fixed views, and the count, score and top-three tag are set
 * only when the mode asks for them and the inflated layout has those views.
 */
package com.norrolio.l4_bottom_tab.multi_type.top_ten;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.bean.Scenic;
import com.bumptech.glide.Glide;
import com.joooonho.SelectableRoundedImageView;

import me.drakeet.multitype.ItemViewProvider;

public class ScenicItemViewProvider extends ItemViewProvider<Scenic, ScenicItemViewProvider.ViewHolder> {

    public static final int MODE_DEFAULT = 0;
    public static final int MODE_BRAND = 1;
    public static final int MODE_RANKING = 2;

    /**
     * Fixed for the provider's life; values other than the three constants get the scenic layout
     * and only the image, name and title.
     */
    private final int mode;

    public ScenicItemViewProvider() {
        this(MODE_DEFAULT);
    }

    public ScenicItemViewProvider(int mode) {
        this.mode = mode;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Only MODE_BRAND uses the brand layout; default and ranking share the scenic layout.
        return new ViewHolder(
                inflater.inflate(
                        mode == MODE_BRAND ? R.layout.item_ten_top_brand : R.layout.item_ten_top_scenic,
                        parent,
                        false)
        );

    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Scenic scenic) {
        Context context = holder.itemView.getContext();
        Glide.with(context)
                .load(scenic.getImgPath())
                .asBitmap()
                .into(holder.imgCover);

        holder.textName.setText(scenic.getScenicName());
        holder.textIntro.setText(scenic.getTitle());

        // The null checks cover layouts that lack these ids, since the binder leaves such fields
        // null.
        if (mode == MODE_DEFAULT || mode == MODE_RANKING) {
            if (holder.textWatched != null) holder.textWatched.setText(scenic.getFrequency() + "人");
            if (holder.textScore != null) holder.textScore.setText(scenic.getScore() + "分");
        }

        if (mode == MODE_RANKING) {
            if (holder.textRanking != null)
                if (scenic.getRanking() <= 3 && scenic.getRanking() != 0) {
                    holder.textRanking.setText("TOP ." + scenic.getRanking());
                    holder.textRanking.setVisibility(View.VISIBLE);
                } else {
                    holder.textRanking.setVisibility(View.GONE);
                }
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Nullable
        @BindView(R.id.text_watched)
        TextView textWatched;
        @Nullable
        @BindView(R.id.text_score)
        TextView textScore;

        @BindView(R.id.text_name)
        TextView textName;
        @BindView(R.id.img_cover)
        SelectableRoundedImageView imgCover;

        @BindView(R.id.text_intro)
        TextView textIntro;

        @Nullable
        @BindView(R.id.text_ranking)
        TextView textRanking;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
