package com.norrolio.arad.support.recyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * 带一个头部的列表 Adapter。
 * <p>
 * Adapter 位置 0 是头部，之后每个位置 p 对应 {@code list.get(p - 1)}。
 * 子类只需创建和绑定头部、条目两种 ViewHolder；传给 {@link #onBindItemViewHolder} 的 position
 * 已经去掉了头部，直接是 list 的下标。
 *
 * @param <T>   条目数据类型
 * @param <HVH> 头部 ViewHolder
 * @param <VH>  条目 ViewHolder
 */
public abstract class BaseHeaderAdapter<T, HVH extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** 头部的 view type */
    protected static final int TYPE_HEADER = 0x7f0a0001;
    /** 条目的 view type */
    protected static final int TYPE_ITEM = 0x7f0a0002;

    protected Context mContext;
    protected LayoutInflater inflater;
    protected List<T> list;

    public BaseHeaderAdapter(Context context, List<T> list) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    public abstract VH onCreateItemViewHolder(ViewGroup parent);

    public abstract HVH onCreateHeaderViewHolder(ViewGroup parent);

    /**
     * @param position list 中的下标（不含头部）
     */
    public abstract void onBindItemViewHolder(VH holder, int position);

    public abstract void onBindHeaderViewHolder(HVH holder, int position);

    /**
     * 条目数加上一个头部
     */
    @Override
    public int getItemCount() {
        return (list == null ? 0 : list.size()) + 1;
    }

    /**
     * 位置 0 为头部，其余位置都是条目
     */
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return onCreateHeaderViewHolder(parent);
        }
        return onCreateItemViewHolder(parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            onBindHeaderViewHolder((HVH) holder, 0);
        } else {
            onBindItemViewHolder((VH) holder, position - 1);
        }
    }
}
