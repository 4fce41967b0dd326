/*
 * Shows LabelItem entries as checkboxes in a RecyclerView and keeps the checked state in a set of
 * label ids rather than in the views, so recycled rows show the right state. A click writes into
 * the set and a bind reads from it. setList prunes ids that are no longer present, and
 * getCheckedLabel walks the current list to report the checked ids in list order.
 */
package com.norrolio.l4_bottom_tab.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.bean.LabelItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 写评价时可勾选的印象标签. getCheckedLabel 按列表顺序返回勾选的标签 id.
 */
public class LabelGridAdapter extends RecyclerView.Adapter<LabelGridAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    /**
     * Never null: it starts empty and setList replaces null with a new empty list, so getItemCount
     * and getCheckedLabel need no null check.
     */
    private List<LabelItem> list = new ArrayList<>();
    /**
     * 勾选的标签 id
     */
    private final Set<String> checkedIds = new HashSet<>();

    public LabelGridAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 换一组标签; 已勾选的标签只保留仍在新列表中的.
     */
    public void setList(List<LabelItem> list) {
        this.list = list == null ? new ArrayList<LabelItem>() : list;
        Set<String> ids = new HashSet<>();
        for (LabelItem item : this.list) {
            ids.add(item.getLabelId());
        }
        // Drops checks whose label has gone. For example, checked {a, c} with new labels [a, b]
        // keeps only {a}.
        checkedIds.retainAll(ids);
        notifyDataSetChanged();
    }

    /**
     * 勾选的标签 id, 按列表顺序; 没有勾选时为空列表.
     */
    public List<String> getCheckedLabel() {
        List<String> checked = new ArrayList<>();
        // Iterating the list rather than the set gives list order. An id that appears twice in the
        // list is reported twice.
        for (LabelItem item : list) {
            if (checkedIds.contains(item.getLabelId())) {
                checked.add(item.getLabelId());
            }
        }
        return checked;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.item_label_grid, parent, false));
        holder.checkLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because the row may have moved since it was
                // bound.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // CheckBox 点击后已经切换了自己的状态, 这里只同步记录
                String id = list.get(position).getLabelId();
                // Because state is keyed by id, rows that share a label id share one checked
                // state.
                if (holder.checkLabel.isChecked()) {
                    checkedIds.add(id);
                } else {
                    checkedIds.remove(id);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LabelItem item = list.get(position);
        holder.checkLabel.setText(item.getLabelName());
        // The state is set both ways because a recycled CheckBox keeps its previous row's state. A
        // click listener is used instead of a checked-change listener, so this call does not write
        // back into the set.
        holder.checkLabel.setChecked(checkedIds.contains(item.getLabelId()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CheckBox checkLabel;

        ViewHolder(View itemView) {
            super(itemView);
            checkLabel = (CheckBox) itemView.findViewById(R.id.check_label);
        }
    }
}
