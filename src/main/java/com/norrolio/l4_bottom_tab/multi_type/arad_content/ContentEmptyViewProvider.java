/*
 * Shows the empty placeholder row from item_content_empty. It binds no data, because ContentEmpty
 * has no fields. When an action is given, a tap on the whole row reports to it.
 */
package com.norrolio.l4_bottom_tab.multi_type.arad_content;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrolio.l4_bottom_tab.R;

import me.drakeet.multitype.ItemViewProvider;

/**
 * "暂无内容"占位行. action 不为 null 时点击这一行回调 {@link ContentAction#onClickContentEmpty()}.
 */
public class ContentEmptyViewProvider extends ItemViewProvider<ContentEmpty, ContentEmptyViewProvider.ViewHolder> {

    @Nullable
    private final ContentAction action;

    public ContentEmptyViewProvider(@Nullable ContentAction action) {
        this.action = action;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.item_content_empty, parent, false));
        // The listener is attached once per created holder, not on each bind, because every empty
        // row behaves the same way. With a null action the row gets no click listener at all.
        if (action != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    action.onClickContentEmpty();
                }
            });
        }
        return holder;
    }

    /**
     * Nothing to bind: every ContentEmpty looks the same.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ContentEmpty contentEmpty) {
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
