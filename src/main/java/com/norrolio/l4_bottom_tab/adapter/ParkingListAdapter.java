/*
 * Lists saved parking positions beneath a one-row header, so every listener subtracts one from the
 * adapter position before it touches the list or calls back. A set of checked records sits beside
 * the list and is read on each bind, which keeps check boxes right when rows are recycled.
 * setList, leaving edit mode and checkAll each clear or refill that set and then redraw all rows.
 * The edit flag decides for each row whether the check box or the delete icon shows, and callers
 * read the selection through getCheckedCount and getCheckedItems.
 */
package com.norrolio.l4_bottom_tab.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.bean.ParkingPosition;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 停车位置列表. 第 0 行是表头(记录条数), 第 n 行是第 n - 1 条记录.
 * 编辑模式下每行显示勾选框, 否则显示删除按钮. 回调里的 position 是记录的下标(不含表头).
 */
public class ParkingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type of position 0 only; getItemViewType gives every other position TYPE_ITEM.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private final LayoutInflater inflater;
    /**
     * Holds the caller's list by reference, not a copy; setList replaces it and never leaves it
     * null.
     */
    private List<ParkingPosition> list = new ArrayList<>();
    /**
     * Stores the records themselves rather than indexes, so membership goes by ParkingPosition's
     * equals and hashCode, as in any HashSet.
     */
    private final Set<ParkingPosition> checked = new HashSet<>();
    private boolean editMode;
    /**
     * May stay null; every call site checks it before calling.
     */
    private Callback callback;

    public ParkingListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * 换一组记录; 勾选状态清空.
     */
    public void setList(List<ParkingPosition> list) {
        // A null list becomes an empty one, so getItemCount still returns 1 and the header shows
        // its empty-list text.
        this.list = list == null ? new ArrayList<ParkingPosition>() : list;
        // Checks belong to the old records; clearing them keeps getCheckedCount from counting rows
        // that are gone.
        checked.clear();
        notifyDataSetChanged();
    }

    /**
     * 进入或退出编辑模式; 退出时清空勾选.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Entering edit mode keeps any existing checks; only leaving it drops them.
        if (!editMode) {
            checked.clear();
        }
        // Every item row switches between check box and delete icon, so the whole list is redrawn.
        notifyDataSetChanged();
    }

    public void checkAll(boolean check) {
        // Clearing first makes uncheck-all a plain clear and check-all an exact copy of the
        // current list.
        checked.clear();
        if (check) {
            checked.addAll(list);
        }
        notifyDataSetChanged();
    }

    public int getCheckedCount() {
        return checked.size();
    }

    /**
     * 勾选的记录, 按列表顺序
     */
    public List<ParkingPosition> getCheckedItems() {
        // Walks the list rather than the set, so the result follows list order: list [A, B, C]
        // with checked {C, A} gives [A, C].
        List<ParkingPosition> items = new ArrayList<>();
        for (ParkingPosition pp : list) {
            if (checked.contains(pp)) {
                items.add(pp);
            }
        }
        return items;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header; an empty list gives a count of 1.
        return list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(inflater.inflate(R.layout.item_parking_header, parent, false));
        }
        // Listeners are set once per holder here, not in bind, and each reads the holder's current
        // position when it fires.
        final ItemViewHolder holder = new ItemViewHolder(inflater.inflate(R.layout.item_parking, parent, false));
        holder.checkItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus one for the header; the header gives -1 and RecyclerView.NO_POSITION (-1)
                // gives -2, and both are ignored below.
                int position = holder.getAdapterPosition() - 1;
                if (position < 0 || position >= list.size()) {
                    return;
                }
                // The CheckBox has already toggled itself before onClick runs, so this reads the
                // new state.
                boolean isChecked = holder.checkItem.isChecked();
                if (isChecked) {
                    checked.add(list.get(position));
                } else {
                    checked.remove(list.get(position));
                }
                if (callback != null) {
                    callback.onItemChecked(ParkingListAdapter.this, holder.itemView, position, isChecked);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 编辑模式下点整行等于点勾选框; 非编辑模式的点击由列表的 OnItemClickListener 处理
                if (editMode) {
                    // performClick toggles the box and runs its listener above, so a row tap and a
                    // box tap take the same path.
                    holder.checkItem.performClick();
                }
            }
        });
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is hidden in edit mode, so this fires only outside it; the position is
                // the record index.
                int position = holder.getAdapterPosition() - 1;
                if (position >= 0 && position < list.size() && callback != null) {
                    callback.onDeleteBtnClick(ParkingListAdapter.this, holder.itemView, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        // For example, three saved records give the count text with 3.
        if (h instanceof HeaderViewHolder) {
            ((HeaderViewHolder) h).textCount.setText(list.isEmpty()
                    ? "还没有保存停车位置"
                    : "共保存了" + list.size() + "个停车位置");
            return;
        }
        ItemViewHolder holder = (ItemViewHolder) h;
        // Item rows start at adapter position 1, hence the minus one.
        ParkingPosition pp = list.get(position - 1);
        holder.textAddress.setText(pp.getAddress());
        holder.textTime.setText(pp.getCreatetime());
        // Both visibilities are set on every bind because a recycled holder may come from the
        // other mode.
        holder.checkItem.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // setChecked does not fire the OnClickListener, so restoring the state here does not touch
        // the set or the callback.
        holder.checkItem.setChecked(checked.contains(pp));
        holder.imgDelete.setVisibility(editMode ? View.GONE : View.VISIBLE);
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        final TextView textCount;

        HeaderViewHolder(View itemView) {
            super(itemView);
            textCount = (TextView) itemView.findViewById(R.id.text_count);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final CheckBox checkItem;
        final TextView textAddress;
        final TextView textTime;
        final ImageView imgDelete;

        ItemViewHolder(View itemView) {
            super(itemView);
            checkItem = (CheckBox) itemView.findViewById(R.id.check_item);
            textAddress = (TextView) itemView.findViewById(R.id.text_address);
            textTime = (TextView) itemView.findViewById(R.id.text_time);
            imgDelete = (ImageView) itemView.findViewById(R.id.img_delete);
        }
    }

    /**
     * convertView is the row's itemView; position is already the record index without the header.
     */
    public interface Callback {
        void onItemChecked(ParkingListAdapter adapter, View convertView, int position, boolean checked);

        void onDeleteBtnClick(ParkingListAdapter adapter, View convertView, int position);
    }
}
