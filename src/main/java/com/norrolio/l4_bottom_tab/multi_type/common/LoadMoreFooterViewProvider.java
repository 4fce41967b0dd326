/*
 * Binds the footer row of a load-more list from the state of the footer's ILoadMoreAdapter,
 * checked in a fixed order. An error wins over more results, and a null listener falls through to
 * the no-more state. In the error state, a tap switches the row to loading and asks
 * LoadMorePresenterImpl for the next page. The loading and no-more states clear the click
 * listener, so a recycled footer does not keep an old retry action.
 */
package com.norrolio.l4_bottom_tab.multi_type.common;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norrolio.arad.support.listview.ILoadMoreAdapter;
import com.norrolio.arad.support.recyclerview.loadmore.LoadMorePresenterImpl;
import com.norrolio.l4_bottom_tab.R;

import me.drakeet.multitype.ItemViewProvider;

/**
 * LoadMoreMultiAdapter 的底部行: 出错时显示"加载失败, 点击重试"(点击重新请求下一页),
 * 还有更多时显示加载中, 否则显示"没有更多了".
 */
public class LoadMoreFooterViewProvider extends ItemViewProvider<LoadMoreFooter, LoadMoreFooterViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_load_more_footer, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull LoadMoreFooter footer) {
        final ILoadMoreAdapter listener = footer.listener;
        if (listener != null && listener.hasError()) {
            holder.progress.setVisibility(View.GONE);
            holder.text.setText(R.string.ui_load_more_error);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry works only when the listener is a LoadMorePresenterImpl. For any other
                    // ILoadMoreAdapter, the tap leaves the error text in place.
                    if (listener instanceof LoadMorePresenterImpl) {
                        // Switches to loading before the request. Because showLoading removes the
                        // listener, a second tap cannot start another request.
                        showLoading(holder);
                        ((LoadMorePresenterImpl<?, ?, ?>) listener).loadDataNext();
                    }
                }
            });
        } else if (listener != null && listener.hasMoreResults()) {
            showLoading(holder);
        } else {
            holder.progress.setVisibility(View.GONE);
            holder.text.setText(R.string.ui_load_more_no_more);
            holder.itemView.setOnClickListener(null);
            // setOnClickListener(null) on an Android View still makes it clickable, so
            // setClickable(false) has to follow it.
            holder.itemView.setClickable(false);
        }
    }

    /**
     * Shared by the has-more state and the retry tap. It also strips any retry listener left from
     * an earlier error bind.
     */
    private static void showLoading(ViewHolder holder) {
        holder.progress.setVisibility(View.VISIBLE);
        holder.text.setText(R.string.ui_load_more_loading);
        holder.itemView.setOnClickListener(null);
        holder.itemView.setClickable(false);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ProgressBar progress;
        final TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            progress = (ProgressBar) itemView.findViewById(R.id.progress_load_more);
            text = (TextView) itemView.findViewById(R.id.text_load_more);
        }
    }
}
