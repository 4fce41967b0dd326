/*
 * Feeds a list of CategoryMenu entries to an AdapterView as one cell per entry, inflating the
 * layout the caller supplies and filling it with an icon and a label. Inflated cells are recycled,
 * and each cell keeps a ViewHolder as its tag so child lookups run once. Taps are forwarded by
 * position to an optional listener. That listener is read on each click rather than captured, so
 * it can be set or replaced at any time, even after the grid is shown.
 */
package com.norrolio.l4_bottom_tab.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.bean.CategoryMenu;

import java.util.List;

/**
 * 首页的分类宫格(图标 + 文字). 格子的布局由调用方给出, 其中 R.id.img 放图标, R.id.text 放文字;
 * 点击格子时把格子的位置交给 {@link OnCategoryItemClickListener}.
 */
public class CategoryAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<CategoryMenu> list;
    @LayoutRes
    private final int itemLayout;
    /**
     * May stay null, in which case taps do nothing.
     */
    private OnCategoryItemClickListener onCategoryItemClickListener;

    public CategoryAdapter(Context context, List<CategoryMenu> list, @LayoutRes int itemLayout) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        this.itemLayout = itemLayout;
    }

    public void setOnCategoryItemClickListener(OnCategoryItemClickListener listener) {
        this.onCategoryItemClickListener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells instead of throwing; getItem is
        // then never called.
        return list == null ? 0 : list.size();
    }

    @Override
    public CategoryMenu getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id changes whenever the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates only when no recycled view is offered. Keeping the holder in the tag lets later
        // calls skip the findViewById lookups.
        if (convertView == null) {
            convertView = inflater.inflate(itemLayout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CategoryMenu menu = getItem(position);
        // Either view may be absent from the caller's layout, in which case that part is skipped.
        if (holder.img != null) {
            holder.img.setImageResource(menu.getImgResId());
        }
        if (holder.text != null) {
            holder.text.setText(menu.getText());
        }

        // 复用的格子换了位置, 所以每次都重新设置监听, 回调的是当前位置
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCategoryItemClickListener != null) {
                    onCategoryItemClickListener.onCategoryItemClick(v, position);
                }
            }
        });
        return convertView;
    }

    /**
     * Caches the two child views that are looked up once per inflated cell; a field is null when
     * the layout lacks that id.
     */
    static class ViewHolder {
        final ImageView img;
        final TextView text;

        ViewHolder(View itemView) {
            img = (ImageView) itemView.findViewById(R.id.img);
            text = (TextView) itemView.findViewById(R.id.text);
        }
    }

    public interface OnCategoryItemClickListener {
        void onCategoryItemClick(View v, int position);
    }
}
