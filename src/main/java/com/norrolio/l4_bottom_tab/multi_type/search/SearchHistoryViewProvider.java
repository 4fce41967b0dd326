/*
 * Shows a SearchHistory as one search-history row. The keyword and delete click listeners are
 * attached once per holder. Each bind stores the current SearchHistory as the row's R.id.tag, and
 * the listeners read it from there. A keyword click writes the keyword into the given EditText. A
 * delete click removes the record from the LiteOrm database, then from the shared Items list, then
 * notifies the RecyclerView's adapter at the same index.
 */
package com.norrolio.l4_bottom_tab.multi_type.search;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrolio.arad.Arad;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.bean.SearchHistory;

import me.drakeet.multitype.ItemViewProvider;
import me.drakeet.multitype.Items;

/**
 * 搜索历史一行: 点关键字把它填进搜索框(不直接搜索); 点删除图标从数据库和列表中删掉这一条.
 */
public class SearchHistoryViewProvider extends ItemViewProvider<SearchHistory, SearchHistoryViewProvider.ViewHolder> {

    /**
     * May be null, in which case keyword clicks do nothing.
     */
    private final EditText editText;
    /**
     * 列表的数据, 删除时从中移除
     */
    private final Items items;

    /**
     * items is the same list the adapter shows, so removing from it here changes the adapter's
     * data.
     */
    public SearchHistoryViewProvider(EditText editText, Items items) {
        this.editText = editText;
        this.items = items;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        final ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.item_search_history, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the item from the row's tag. A holder that has never been bound has no
                // tag, and the null check skips it.
                SearchHistory history = (SearchHistory) holder.itemView.getTag(R.id.tag);
                if (history != null && editText != null) {
                    editText.setText(history.getKeyword());
                    // Puts the cursor after the inserted keyword so that typing continues at the
                    // end.
                    editText.setSelection(editText.getText().length());
                }
            }
        });
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same tag lookup as the row click, so the delete acts on the item bound now.
                SearchHistory history = (SearchHistory) holder.itemView.getTag(R.id.tag);
                if (history != null) {
                    delete(holder, history);
                }
            }
        });
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull SearchHistory history) {
        // Stores the item where both click listeners can read it.
        holder.itemView.setTag(R.id.tag, history);
        holder.textKeyword.setText(history.getKeyword());
    }

    private void delete(ViewHolder holder, SearchHistory history) {
        // The database delete comes first, so the record is removed from storage even if it is no
        // longer in the list.
        Arad.db.getLiteOrm().delete(history);

        int index = items.indexOf(history);
        // indexOf returns -1 when the item is not in items. In that case the list and the adapter
        // are left untouched.
        if (index < 0) {
            return;
        }
        // Removing by index rather than by object keeps the position sent to notifyItemRemoved the
        // same as the one removed.
        items.remove(index);
        ViewParent parent = holder.itemView.getParent();
        // The adapter is found through the row's parent. If the row is detached or has no adapter,
        // no notification is sent.
        if (parent instanceof RecyclerView && ((RecyclerView) parent).getAdapter() != null) {
            ((RecyclerView) parent).getAdapter().notifyItemRemoved(index);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView textKeyword;
        final ImageView imgDelete;

        ViewHolder(View itemView) {
            super(itemView);
            textKeyword = (TextView) itemView.findViewById(R.id.text_keyword);
            imgDelete = (ImageView) itemView.findViewById(R.id.img_delete);
        }
    }
}
