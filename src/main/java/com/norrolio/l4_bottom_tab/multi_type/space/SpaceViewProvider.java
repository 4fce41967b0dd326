/*
 * Shows a Space item as a blank row whose width, height and background color come from the item.
 * onCreateViewHolder builds a plain View in code rather than inflating a layout. onBindViewHolder
 * sets the real size and color on every bind, so a recycled row takes the new item's values.
 */
package com.norrolio.l4_bottom_tab.multi_type.space;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 空白占位行: 一个大小为 space.width x space.height, 底色为 space.color 的 View.
 */
public class SpaceViewProvider extends ItemViewProvider<Space, SpaceViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A bare View is enough because the row only takes up space and shows a color.
        View view = new View(parent.getContext());
        // These starting params are replaced at the first bind, where width and height are taken
        // from the Space item.
        view.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Space space) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // Params already on the view are edited in place. New ones are made only if the view has
        // none.
        if (params == null) {
            params = new RecyclerView.LayoutParams(space.width, space.height);
        } else {
            params.width = space.width;
            params.height = space.height;
        }
        // setLayoutParams is called even after an in-place edit, which triggers a new layout with
        // the changed size.
        holder.itemView.setLayoutParams(params);
        // space.color is used as a color int, not as a resource id.
        holder.itemView.setBackgroundColor(space.color);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
