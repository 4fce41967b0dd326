package com.norrolio.arad.support.recyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单列表的 Adapter 基类：持有 Context、LayoutInflater 和数据列表。
 * <p>
 * 子类自己实现 onCreateViewHolder / onBindViewHolder，position 直接对应 {@link #list} 的下标。
 * 列表可以为 null，此时条目数为 0。
 *
 * @param <T>  条目数据类型
 * @param <VH> 子类使用的 ViewHolder 类型
 */
public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    protected LayoutInflater inflater;
    protected List<T> list;

    /**
     * 以一个空列表开始
     */
    public BaseAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    /**
     * @param list 数据列表，按引用保存，可以为 null
     */
    public BaseAdapter(Context context, List<T> list) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public T getItem(int position) {
        return list.get(position);
    }

    /**
     * 换成新的列表（按引用保存，可以为 null）并刷新
     */
    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return list;
    }
}
