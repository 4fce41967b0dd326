/*
 * Fills a toilet detail header row from a Toilet: the score appears as text and as a star rating,
 * the toilet's labels are written into a fixed pool of TextViews spread over two rows, and the
 * comment count goes at the bottom. Views are found through Butter Knife when the holder is built.
 * Label visibility is set on every pool view during a bind, because holders are reused for other
 * items and could otherwise keep labels from before.
 */
package com.norrolio.l4_bottom_tab.multi_type.toilet;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.bean.LabelItem;
import com.norrolio.l4_bottom_tab.model.bean.Toilet;
import com.norrolio.l4_bottom_tab.util.ArraysUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

public class ToiletDetailHeaderViewProvider extends ItemViewProvider<ToiletDetailHeader, ToiletDetailHeaderViewProvider.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_toilet_detail_header, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ToiletDetailHeader toiletDetailHeader) {
        Toilet detail = toiletDetailHeader.detail;
        if (detail == null) return;

        holder.textScore2.setText(detail.getScore() + "分");
        // A null or non-numeric score shows zero stars.
        try {
            holder.ratingBar.setRating(Float.parseFloat(detail.getScore()));
        } catch (Exception e) {
            holder.ratingBar.setRating(0);
        }

        // Collects the label TextViews in display order, first row then second; every child of
        // both rows must be a TextView or the cast throws.
        List<TextView> labels = new ArrayList<>();
        int count = holder.llAppraiseWrapper1.getChildCount();
        for (int i = 0; i < count; i++) {
            labels.add((TextView) holder.llAppraiseWrapper1.getChildAt(i));
        }
        count = holder.llAppraiseWrapper2.getChildCount();
        for (int i = 0; i < count; i++) {
            labels.add((TextView) holder.llAppraiseWrapper2.getChildAt(i));
        }

        // tt is how many labels are both available and needed; max makes the loop also reach pool
        // views left over from an earlier bind.
        int tt = Math.min(labels.size(), ArraysUtil.length(detail.getLabelList()));
        int max = Math.max(labels.size(), ArraysUtil.length(detail.getLabelList()));

        // Example: six views and four labels give tt 4 and max 6, so views 0 to 3 show text and
        // views 4 and 5 are hidden; with eight labels and six views, labels 6 and 7 have no view
        // and are dropped.
        for (int i = 0; i < max; i++) {
            if (i < tt) {
                LabelItem item = detail.getLabelList().get(i);
                TextView button = labels.get(i);
                button.setText(item.getLabelName() + "(" + item.getSecond() + ")");
                button.setVisibility(View.VISIBLE);
            } else {
                if (i < labels.size()) {
                    TextView button = labels.get(i);
                    button.setVisibility(View.GONE);
                }
            }
        }

        holder.textCommentCount.setText("评论(" + detail.getCount() + ")");
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_comment_count)
        TextView textCommentCount;

        @BindView(R.id.rating_bar)
        RatingBar ratingBar;

        @BindView(R.id.text_score2)
        TextView textScore2;

        @BindView(R.id.ll_appraise_wrapper1)
        LinearLayout llAppraiseWrapper1;
        @BindView(R.id.ll_appraise_wrapper2)
        LinearLayout llAppraiseWrapper2;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
