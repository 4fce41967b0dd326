/*
 * Renders a ChooseToiletHeader item as a single text row in a multi-type RecyclerView list: the
 * holder wraps the inflated root view, and binding copies the item's status into it.
 */
package com.norrolio.l4_bottom_tab.multi_type.toilet;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrolio.l4_bottom_tab.R;

import me.drakeet.multitype.ItemViewProvider;

public class ChooseToiletHeaderViewProvider extends ItemViewProvider<ChooseToiletHeader, ChooseToiletHeaderViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches item views itself; parent is
        // passed so the layout's params resolve against it.
        View root = inflater.inflate(R.layout.item_choose_toilet_header, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ChooseToiletHeader chooseToiletHeader) {
        holder.textView.setText(chooseToiletHeader.status);
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        TextView textView;

        ViewHolder(View itemView) {
            super(itemView);
            // The layout's root view must be a TextView, or this cast throws ClassCastException.
            textView = (TextView) itemView;
        }
    }
}
