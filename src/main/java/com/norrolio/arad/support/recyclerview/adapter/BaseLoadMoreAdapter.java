/*
 * Adapter base for paged lists that adds one footer row after the data items, driven by the
 * ILoadMoreAdapter state given at construction. getItemCount asks that state on each call whether
 * a footer is needed. getItemViewType marks any position at or past the real item count as the
 * footer, and onBindViewHolder sends footer holders to bindFooter and all others to the subclass.
 * When the state is a LoadMorePresenterImpl, tapping the error footer calls its loadDataNext,
 * which closes the loop between the list and the presenter.
 */
package com.norrolio.arad.support.recyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norrolio.arad.support.listview.ILoadMoreAdapter;
import com.norrolio.arad.support.recyclerview.loadmore.LoadMorePresenterImpl;
import com.norrolio.l4_bottom_tab.R;

import java.util.List;

/**
 * 分页列表的 Adapter 基类：条目之后按需多出一行“加载更多”底部。
 * <p>
 * 列表非空、且 {@link ILoadMoreAdapter#hasMoreResults()} 或 {@link ILoadMoreAdapter#hasError()} 为真时，
 * 最后多一行底部：加载中显示进度，出错时显示“加载失败，点击重试”，点击后加载下一页。
 * 子类只需创建和绑定条目，position 直接是 {@link #list} 的下标。
 *
 * @param <T>  条目数据类型
 * @param <VH> 条目 ViewHolder
 */
public abstract class BaseLoadMoreAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** 条目的 view type */
    protected static final int TYPE_ITEM = 0x7f0b0001;
    /** 底部的 view type */
    protected static final int TYPE_FOOTER = 0x7f0b0002;

    protected Context mContext;
    protected LayoutInflater inflater;
    protected List<T> list;

    /** 分页状态的来源（通常就是 Presenter） */
    private ILoadMoreAdapter loadMoreState;

    /**
     * loadMoreAdapter may be null; then getItemCount never adds a footer and bindFooter always
     * shows the loading look.
     */
    public BaseLoadMoreAdapter(Context context, List<T> list, ILoadMoreAdapter loadMoreAdapter) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        this.loadMoreState = loadMoreAdapter;
    }

    public abstract VH onCreateItemViewHolder(ViewGroup parent);

    /**
     * @param position list 中的下标
     */
    public abstract void onBindItemViewHolder(VH holder, int position);

    /**
     * 真实条目数，再加上可能有的底部一行
     */
    @Override
    public int getItemCount() {
        int count = getRealItemCount();
        // The footer only appears behind at least one real item, so an empty list reports 0 and
        // shows nothing. Example: 10 items with more pages gives 11, and position 10 is the
        // footer.
        if (count > 0 && loadMoreState != null
                && (loadMoreState.hasMoreResults() || loadMoreState.hasError())) {
            count++;
        }
        return count;
    }

    /**
     * 真实条目数（不含底部）
     */
    public int getRealItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 10 real items, positions 0 to 9 are items and position 10 is the footer.
        return position < getRealItemCount() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(inflater.inflate(R.layout.arad_support_load_more_footer, parent, false));
        }
        return onCreateItemViewHolder(parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by the holder's class, not by position, so a holder created for
        // TYPE_FOOTER is always bound as the footer.
        if (holder instanceof FooterViewHolder) {
            bindFooter((FooterViewHolder) holder);
        } else {
            onBindItemViewHolder((VH) holder, position);
        }
    }

    /**
     * 返回正在显示的列表本身，调用者可以直接修改它
     */
    public List<T> getList() {
        return list;
    }

    /**
     * 换成新的列表（按引用保存，传入当前列表本身也可以）并刷新
     */
    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    private void bindFooter(final FooterViewHolder holder) {
        if (loadMoreState != null && loadMoreState.hasError()) {
            holder.progress.setVisibility(View.GONE);
            holder.text.setText(R.string.arad_support_load_more_error);
            // The listener is set on every bind, so a recycled footer holder always matches the
            // current error state.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    retry(holder);
                }
            });
        } else {
            holder.progress.setVisibility(View.VISIBLE);
            holder.text.setText(R.string.arad_support_load_more_loading);
            // setOnClickListener makes a view clickable even when given null, so clickability is
            // switched off afterwards; a recycled error footer then stops reacting to taps while
            // it shows loading.
            holder.itemView.setOnClickListener(null);
            holder.itemView.setClickable(false);
        }
    }

    /**
     * 出错后点击底部：重新请求下一页，底部先回到加载中
     */
    private void retry(FooterViewHolder holder) {
        // With any other state type, a tap does nothing. The footer switches to loading before
        // loadDataNext is called. That call starts the next page only when no request is running
        // and hasMoreResults is true; otherwise it just reports contentLoadingComplete to the
        // view.
        if (loadMoreState instanceof LoadMorePresenterImpl) {
            holder.progress.setVisibility(View.VISIBLE);
            holder.text.setText(R.string.arad_support_load_more_loading);
            holder.itemView.setOnClickListener(null);
            holder.itemView.setClickable(false);
            ((LoadMorePresenterImpl<?, ?, ?>) loadMoreState).loadDataNext();
        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        final ProgressBar progress;
        final TextView text;

        FooterViewHolder(View itemView) {
            super(itemView);
            // Both views are looked up once per inflated footer and reused across binds.
            progress = (ProgressBar) itemView.findViewById(R.id.arad_support_footer_progress);
            text = (TextView) itemView.findViewById(R.id.arad_support_footer_text);
        }
    }
}
