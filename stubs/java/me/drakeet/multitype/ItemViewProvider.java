/*
 * Stand-in for MultiType 2.x (me.drakeet.multitype:multitype 2.x, not served by any registry):
 * class me.drakeet.multitype.ItemViewProvider, which creates and binds the view of one item type.
 */
package me.drakeet.multitype;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * 一种 item 类型的视图提供者。
 *
 * @param <T>  item 的类型
 * @param <VH> ViewHolder 的类型
 */
public abstract class ItemViewProvider<T, VH extends RecyclerView.ViewHolder> {

    @NonNull
    protected abstract VH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);

    protected abstract void onBindViewHolder(@NonNull VH holder, @NonNull T t);
}
