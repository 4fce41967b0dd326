/*
 * Shows a vertical list of scenic brands fetched from the server and opens a detail screen for the
 * tapped row. onCreateView inflates the layout and binds listContent. onViewCreated builds a
 * MultiTypeAdapter over brandList, adds a divider and a click listener, and starts loadData only
 * while brandList is still empty. loadData shows progress and replaces brandList's contents when
 * the API result arrives. A click passes the whole list and the tapped index to
 * BrandDetailActivity.
 */
package com.norrolio.l4_bottom_tab.ui.module1.top_ten.excellent_scenic;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.arad.base.ToolBarFragment;
import com.norrolio.arad.support.recyclerview.OnItemClickListener;
import com.norrolio.arad.support.recyclerview.divider.HorizontalDividerItemDecoration;
import com.norrolio.arad.utils.AndroidUtil;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.BrandScenic;
import com.norrolio.l4_bottom_tab.multi_type.top_ten.BrandItemViewProvider;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 精品景区品牌 （景区品牌推荐）
 */

public class TopTenBrandFragment extends ToolBarFragment {

    @BindView(R.id.list_content)
    RecyclerView listContent;

    MultiTypeAdapter adapter;

    /**
     * Kept as one instance for the fragment's life. The adapter wraps it directly, and a recreated
     * view finds the earlier rows still here.
     */
    Items brandList = new Items();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This fragment gives us this back; where we can inflate and return the view.
        View view = inflater.inflate(R.layout.fragment_top_ten_brand, container, false);
        // Fills listContent from the inflated layout; onViewCreated depends on this having run.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new MultiTypeAdapter(brandList);
        // BrandScenic is the only type given a row provider, matching what loadData puts into
        // brandList.
        adapter.register(BrandScenic.class, new BrandItemViewProvider());

        listContent.setLayoutManager(new LinearLayoutManager(getContext()));
        listContent.setAdapter(adapter);
        // The divider is size 1, with a first margin of 14dp converted to pixels and a second
        // margin of 0.
        listContent.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getContext())
                        .margin(AndroidUtil.dp2px(getContext(), 14), 0)
                        .size(1)
                        .color(getResources().getColor(R.color.gray_line))
                        .build());
        listContent.addOnItemTouchListener(new OnItemClickListener(listContent) {
            @Override
            public void onItemClick(RecyclerView recyclerView, View view, int position) {

                Intent intent = new Intent(getContext(), BrandDetailActivity.class);
                // The detail screen receives the full list plus the tapped index, not just the one
                // item.
                intent.putExtra("list", brandList);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });

        // Fetching only when empty means a view recreated after data arrived reuses the rows
        // without a new request.
        if (brandList.isEmpty()) {
            loadData();
        }
    }

    private void loadData() {
        showProgress();

        APIFactory.getApiInstance().getScenicBrand()
                .compose(RxHelper.handleResult())
                .subscribe(new SimpleObserver<List<BrandScenic>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Progress is hidden on failure as well as in onNext, so the spinner does
                        // not stay up after an error.
                        hideProgress();
                    }

                    @Override
                    public void onNext(List<BrandScenic> brandItems) {
                        hideProgress();

                        // Clearing before addAll replaces the rows instead of appending, so a
                        // repeated load never duplicates entries.
                        brandList.clear();
                        brandList.addAll(brandItems);
                        adapter.notifyDataSetChanged();

                    }
                });
    }

}
