/*
 * Shows the current city's name as a tappable row and forwards taps to an OnCitySelectedListener.
 * The bound CurCity is kept in the view's tag, so the provider's single click handler can read the
 * name back.
 */
package com.norrolio.l4_bottom_tab.multi_type.location;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.l4_bottom_tab.R;

import me.drakeet.multitype.ItemViewProvider;

public class CurCityViewProvider extends ItemViewProvider<CurCity, CurCityViewProvider.ViewHolder> implements View.OnClickListener {

    private OnCitySelectedListener listener;

    public CurCityViewProvider(OnCitySelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_cur_city, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull CurCity city) {
        viewHolder.textPos.setText(city.city);
        viewHolder.textPos.setOnClickListener(this);
        // The tag is reset on every bind, so a recycled view reports the item it now shows.
        viewHolder.textPos.setTag(R.id.tag, city);
    }

    @Override
    public void onClick(View v) {
        CurCity city = (CurCity) v.getTag(R.id.tag);
        if(listener!=null)
            listener.onCitySelected("-1",city.city);
    }

    static class ViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {


        @BindView(R.id.text_pos)
        TextView textPos;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
