/*
 * Renders a group of cities as one list item containing a nested three-column grid. Each bind
 * gives the grid a fresh HotCityAdapter over the group's cities. That adapter stores each City in
 * its cell's tag and forwards taps to the same OnCitySelectedListener passed to the provider.
 * Transparent 10dp dividers space the grid cells apart.
 */
package com.norrolio.l4_bottom_tab.multi_type.location;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.arad.support.recyclerview.adapter.BaseAdapter;
import com.norrolio.arad.support.recyclerview.divider.HorizontalDividerItemDecoration;
import com.norrolio.arad.support.recyclerview.divider.VerticalDividerItemDecoration;
import com.norrolio.arad.utils.AndroidUtil;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.bean.City;

import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

public class HotCityViewProvider extends ItemViewProvider<HotCity, HotCityViewProvider.ViewHolder> {

    /**
     * Built on the first bind and then kept for as long as the provider lives.
     */
    private VerticalDividerItemDecoration verticalDividerItemDecoration;
    private HorizontalDividerItemDecoration horizontalDividerItemDecoration;

    private OnCitySelectedListener listener;

    public HotCityViewProvider(OnCitySelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_hot_city_group, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull HotCity city) {
        Context context = viewHolder.itemView.getContext();

        // Three columns: seven cities fill two full rows and one cell of a third.
        viewHolder.gridHotCity.setLayoutManager(new GridLayoutManager(context, 3));
        // A new adapter on each bind, so a recycled holder shows the current group's list rather
        // than an earlier one.
        viewHolder.gridHotCity.setAdapter(new HotCityAdapter(context, city.hotCities, listener));
        // Both decorations are built together, so after the first bind neither is null and this
        // block is skipped on later binds.
        if (verticalDividerItemDecoration == null || horizontalDividerItemDecoration == null) {
            verticalDividerItemDecoration = new VerticalDividerItemDecoration.Builder(context).size(AndroidUtil.dp2px(context, 10)).color(Color.TRANSPARENT).build();
            horizontalDividerItemDecoration = new HorizontalDividerItemDecoration.Builder(context).size(AndroidUtil.dp2px(context, 10)).color(Color.TRANSPARENT).build();

            viewHolder.gridHotCity.removeItemDecoration(verticalDividerItemDecoration);
            viewHolder.gridHotCity.addItemDecoration(verticalDividerItemDecoration);

            viewHolder.gridHotCity.removeItemDecoration(horizontalDividerItemDecoration);
            viewHolder.gridHotCity.addItemDecoration(horizontalDividerItemDecoration);
        }
    }

    static class ViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {


        @BindView(R.id.grid_hot_city)
        RecyclerView gridHotCity;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Cell holder for the grid; the inflated item_hot_city root is itself the TextView, hence the
     * cast.
     */
    static class HotCityViewHolder extends RecyclerView.ViewHolder {
        TextView city;

        HotCityViewHolder(View itemView) {
            super(itemView);
            city = (TextView) itemView;
        }
    }

    /**
     * Adapter for the grid. Its inflater and list are inherited from BaseAdapter, and this one
     * instance is the click handler for every cell.
     */
    private static class HotCityAdapter extends BaseAdapter<City, HotCityViewHolder> implements View.OnClickListener {

        private OnCitySelectedListener listener;

        HotCityAdapter(Context context, List<City> hotCities, OnCitySelectedListener listener) {
            super(context, hotCities);
            this.listener = listener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new HotCityViewHolder(inflater.inflate(R.layout.item_hot_city, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            HotCityViewHolder vh = (HotCityViewHolder) holder;
            City city = list.get(position);
            // The tag holds the City so onClick can read its ID and name; it is set on every bind
            // because cells are recycled.
            vh.city.setTag(R.id.tag, city);
            vh.city.setText(city.getCity());
            vh.city.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            City city = (City) v.getTag(R.id.tag);
            // With a null listener the tap is ignored; otherwise the tagged City's ID and name are
            // passed on.
            if (listener != null) {
                listener.onCitySelected(city.getCityID(), city.getCity());
            }
        }
    }
}
