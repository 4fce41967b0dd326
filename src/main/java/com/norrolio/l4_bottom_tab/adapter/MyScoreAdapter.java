/*
 * Puts a header row at position 0 in front of the rows of the load-more base adapter, which shifts
 * every base position by one. getItemCount adds the header row. getItemViewType and
 * onBindViewHolder subtract one before delegating, so the base class sees its own positions.
 * onBindItemViewHolder formats each score entry.
 */
package com.norrolio.l4_bottom_tab.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrolio.arad.support.listview.ILoadMoreAdapter;
import com.norrolio.arad.support.recyclerview.adapter.BaseLoadMoreAdapter;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.bean.MyScore;
import com.norrolio.l4_bottom_tab.util.AppHolder;

import java.util.List;

/**
 * 我的积分: 第 0 行是当前用户的总积分(每次刷新都从 AppHolder 的用户读), 之后是积分明细,
 * 最后是基类的加载更多底部.
 */
public class MyScoreAdapter extends BaseLoadMoreAdapter<MyScore, MyScoreAdapter.ItemViewHolder> {

    /**
     * This value must differ from every view type the base class returns; otherwise a base row
     * would be given a header holder.
     */
    private static final int TYPE_HEADER = 0x7f0b0010;

    public MyScoreAdapter(Context context, List<MyScore> list, ILoadMoreAdapter loadMoreAdapter) {
        super(context, list, loadMoreAdapter);
    }

    @Override
    public int getItemCount() {
        // For example, 3 entries plus whatever extra rows the base adds, such as a load-more
        // footer, plus 1 for the header.
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 1 is asked as base position 0, so the base class's own type logic runs
        // unchanged.
        return position == 0 ? TYPE_HEADER : super.getItemViewType(position - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(inflater.inflate(R.layout.item_my_score_header, parent, false));
        }
        // Every type other than the header is created by the base class.
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class, not by position. The header score is read from the
        // current user on every bind, so notifying position 0 refreshes it.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).textScore.setText(String.valueOf(AppHolder.getInstance().user.getScore()));
        } else {
            // The base class gets the shifted position, which matches what getItemViewType
            // reported for it.
            super.onBindViewHolder(holder, position - 1);
        }
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_my_score, parent, false));
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder holder, int position) {
        // Here position is already a base position, so it indexes list directly.
        MyScore item = list.get(position);
        holder.textContent.setText(item.getContent());
        holder.textTime.setText(item.getCreatetime());
        // 正数带 "+", 例如 5 显示 "+5", -3 显示 "-3"
        int score = item.getScore();
        // Zero has no sign, because only values above 0 get the prefix.
        holder.textScore.setText(score > 0 ? "+" + score : String.valueOf(score));
    }

    /**
     * Holds the total-score text view of item_my_score_header.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        final TextView textScore;

        HeaderViewHolder(View itemView) {
            super(itemView);
            textScore = (TextView) itemView.findViewById(R.id.text_score);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final TextView textContent;
        final TextView textTime;
        final TextView textScore;

        ItemViewHolder(View itemView) {
            super(itemView);
            textContent = (TextView) itemView.findViewById(R.id.text_content);
            textTime = (TextView) itemView.findViewById(R.id.text_time);
            textScore = (TextView) itemView.findViewById(R.id.text_score);
        }
    }
}
