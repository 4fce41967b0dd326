/*
 * Renders one alphabetical city row in a multi-type list and reports taps to an
 * OnCitySelectedListener. Each bind compares the row's letter with the previous city's letter to
 * show or hide the letter header. It also stores the City in the name view's tag, so the one
 * shared click handler can recover which city was tapped.
 */
package com.norrolio.l4_bottom_tab.multi_type.location;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.bean.City;

import me.drakeet.multitype.ItemViewProvider;

public class CityItemViewProvider extends ItemViewProvider<CityItem, CityItemViewProvider.ViewHolder> implements View.OnClickListener {

    private OnCitySelectedListener listener;

    public CityItemViewProvider(OnCitySelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_city_item, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull CityItem cityItem) {
        City city = cityItem.city;
        // 是否需要显示字母
        if (cityItem.preCity == null || !TextUtils.equals(cityItem.preCity.getLetter(), city.getLetter())) {
            viewHolder.textLetter.setVisibility(View.VISIBLE);
            viewHolder.textLetter.setText(city.getLetter());
        } else {
            // GONE rather than INVISIBLE, so a reused row takes up no header space.
            viewHolder.textLetter.setVisibility(View.GONE);
        }

        viewHolder.textCity.setText(city.getCity());

        // One provider instance handles clicks for all rows, so the City travels in the view tag
        // instead of being held per row.
        viewHolder.textCity.setTag(R.id.tag, city);
        viewHolder.textCity.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        City city = (City) v.getTag(R.id.tag);
        if(listener!=null)
            listener.onCitySelected(city.getCityID(),city.getCity());
    }

    static class ViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {


        @BindView(R.id.text_letter)
        TextView textLetter;
        @BindView(R.id.text_city)
        TextView textCity;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
