/*
 * Extends the multi-type adapter with one trailing footer row for paging. The item count adds the
 * footer only while there is data and the listener reports more results or an error. Positions
 * past the real items resolve to the footer's view type and bind through the footer provider,
 * using one shared footer item.
 */
package com.norrolio.l4_bottom_tab.multi_type.common;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.norrolio.arad.support.listview.ILoadMoreAdapter;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 支持加载更多的Adapter
 */

public class LoadMoreMultiAdapter extends MultiTypeAdapter {

    private ILoadMoreAdapter listener;
    private LoadMoreFooter loadMoreFooter;

    public LoadMoreMultiAdapter(@Nullable List<?> items, ILoadMoreAdapter listener) {
        super(items);
        this.listener = listener;
        loadMoreFooter = new LoadMoreFooter();
        loadMoreFooter.listener = listener;
    }

    @Override
    public int getItemCount() {
        int actualCount = super.getItemCount();
        if (listener != null) {
            // The footer is added for a non-empty list that has more results or an error: 5 items
            // with more results gives 6, 5 items with neither gives 5, and 0 items gives 0.
            actualCount += (actualCount == 0 || (actualCount != 0 && !listener.hasMoreResults() && !listener.hasError())) ? 0 : 1;
        }
        return actualCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < super.getItemCount()) {
            return super.getItemViewType(position);
        } else {
            return indexOf(LoadMoreFooter.class);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < super.getItemCount()) {
            super.onBindViewHolder(holder, position);
        } else {
            // The cast needs the provider registered for LoadMoreFooter to be a
            // LoadMoreFooterViewProvider.
            LoadMoreFooterViewProvider loadMoreFooterViewProvider = (LoadMoreFooterViewProvider) getProviderByClass(LoadMoreFooter.class);
            loadMoreFooterViewProvider.onBindViewHolder((LoadMoreFooterViewProvider.ViewHolder) holder, loadMoreFooter);
        }
    }
}
