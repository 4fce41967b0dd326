/*
 * Renders the hot-search entry as one list item containing a nested two-column grid of Scenic
 * names. Each holder's grid is set up on its first bind and only gets new data afterwards. Tapping
 * a cell copies that Scenic's name into the EditText given to the constructor, which every holder
 * from this provider shares.
 */
package com.norrolio.l4_bottom_tab.multi_type.search;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.arad.support.recyclerview.OnItemClickListener;
import com.norrolio.arad.support.recyclerview.adapter.BaseAdapter;
import com.norrolio.arad.support.recyclerview.divider.HorizontalDividerItemDecoration;
import com.norrolio.arad.support.recyclerview.divider.VerticalDividerItemDecoration;
import com.norrolio.arad.utils.AndroidUtil;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.bean.Scenic;

import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

//[首页]-->[搜索]-->[热门搜索]
public class HotSearchViewProvider extends ItemViewProvider<HotSearch, HotSearchViewProvider.ViewHolder> {

    private EditText editText;

    public HotSearchViewProvider(EditText editText) {
        this.editText = editText;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.item_hot_search, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final HotSearch hotSearch) {
        Context context = holder.itemView.getContext();

        // A null layout manager marks a holder that has never been set up. Configuring only then
        // keeps rebinds from stacking duplicate dividers and click listeners on the same grid.
        if (holder.gridHotSearch.getLayoutManager() == null) {
            // Two columns, so items fill row by row: with 5 names the grid has 3 rows, and the
            // last row holds one cell.
            holder.gridHotSearch.setLayoutManager(new GridLayoutManager(context, 2));
            holder.gridHotSearch.setAdapter(new ItemAdapter(context, hotSearch.hotSearchItems));

            // The vertical and horizontal dividers together draw the grid lines, both size 1 in
            // line_color. Only the vertical set gets a 5dp margin, converted to pixels.
            holder.gridHotSearch.addItemDecoration(new VerticalDividerItemDecoration.Builder(context)
                    .size(1)
                    .color(context.getResources().getColor(R.color.line_color))
                    .margin(AndroidUtil.dp2px(context, 5))
                    .build());

            holder.gridHotSearch.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                    .size(1)
                    .color(context.getResources().getColor(R.color.line_color))
                    .build());

            holder.gridHotSearch.addOnItemTouchListener(new OnItemClickListener(holder.gridHotSearch) {
                @Override
                public void onItemClick(RecyclerView parent, View view, int position) {
                    // position indexes the adapter's current list. This only fills the search field
                    // and does not start a search.
                    editText.setText(((ItemAdapter) parent.getAdapter()).scenicAt(position).getScenicName());
                }
            });
        } else {
            ((ItemAdapter) holder.gridHotSearch.getAdapter()).setList(hotSearch.hotSearchItems);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.grid_hot_search)
        RecyclerView gridHotSearch;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Grid adapter; the list and inflater come from BaseAdapter, and each cell shows one Scenic's
     * name.
     */
    static class ItemAdapter extends BaseAdapter<Scenic,SItemViewHolder> {

        ItemAdapter(Context context, List<Scenic> list) {
            super(context, list);
        }

        private Scenic scenicAt(int position) {
            return list.get(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = inflater.inflate(R.layout.item_hot_search_item, parent, false);
            return new SItemViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SItemViewHolder viewHolder = (SItemViewHolder) holder;

            viewHolder.textView.setText(list.get(position).getScenicName());
        }
    }

    static class SItemViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        SItemViewHolder(View itemView) {
            super(itemView);
            // The cell layout's root view is used directly as the TextView, so
            // item_hot_search_item needs a TextView root or this cast fails.
            textView = (TextView) itemView;
        }
    }
}
