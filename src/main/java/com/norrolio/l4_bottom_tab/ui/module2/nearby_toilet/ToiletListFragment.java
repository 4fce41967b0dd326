/*
 * Shows nearby toilets as a vertical list whose Items collection is shared with a
 * MultiTypeAdapter, so each result callback rewrites that collection in place and then notifies
 * the adapter. Views are bound in onCreateView, and the adapter is built in onViewCreated, before
 * any data callback can use it. A load shows one row per Toilet, or a single empty placeholder; an
 * error shows a single error placeholder.
 */
package com.norrolio.l4_bottom_tab.ui.module2.nearby_toilet;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.norrolio.arad.base.ToolBarFragment;
import com.norrolio.arad.support.recyclerview.divider.HorizontalDividerItemDecoration;
import com.norrolio.arad.utils.AndroidUtil;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.bean.Toilet;
import com.norrolio.l4_bottom_tab.multi_type.arad_content.ContentEmpty;
import com.norrolio.l4_bottom_tab.multi_type.arad_content.ContentEmptyViewProvider;
import com.norrolio.l4_bottom_tab.multi_type.arad_content.ContentError;
import com.norrolio.l4_bottom_tab.multi_type.arad_content.ContentErrorViewProvider;
import com.norrolio.l4_bottom_tab.multi_type.toilet.ToiletItemViewProvider;
import com.norrolio.l4_bottom_tab.mvp.contract.ToiletContract;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 厕所-列表模式
 */
public class ToiletListFragment extends ToolBarFragment implements ToiletContract.View {

    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refresh_content)
    TwinklingRefreshLayout refreshContent;

    /**
     * Backing list handed to the adapter by reference; it mixes Toilet rows with ContentEmpty or
     * ContentError placeholders, so every change to it must be followed by a notify call on
     * adapter.
     */
    private Items items = new Items();
    private MultiTypeAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_nearby_toilet_list, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initList();
        initPtr();
    }

    private void initList() {
        // Each model class needs a registered view provider or the adapter cannot bind that item;
        // both placeholder providers are built with null.
        adapter = new MultiTypeAdapter(items);
        //注册
        adapter.register(Toilet.class, new ToiletItemViewProvider());
        adapter.register(ContentEmpty.class, new ContentEmptyViewProvider(null));
        adapter.register(ContentError.class, new ContentErrorViewProvider(null));

        adapter.applyGlobalMultiTypePool();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        listContent.setLayoutManager(layoutManager);
        listContent.setAdapter(adapter);
        // The transparent 10dp divider works as vertical spacing between rows, and showLastDivider
        // adds the same gap after the final row.
        listContent.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getContext())
                        .color(Color.TRANSPARENT)
                        .size(AndroidUtil.dp2px(getContext(), 10))
                        .showLastDivider()
                        .build());
    }

    private void initPtr() {
        // Pull-to-refresh and load-more are both off, so the refresh layout only wraps the list
        // and never starts a load itself.
        refreshContent.setEnableLoadmore(false);
        refreshContent.setEnableRefresh(false);
    }


    @Override
    public void onReceiveLocation(BDLocation bdLocation) {

    }

    @Override
    public void onLocationError(BDLocation bdLocation, String msg) {

    }

    @Override
    public void loadDataComplete(List<Toilet> beans) {
        // Replaces rather than appends, and beans must be non-null since addAll and isEmpty are
        // called on it: three toilets give exactly three rows, zero give only the ContentEmpty
        // row.
        items.clear();
        items.addAll(beans);
        if (beans.isEmpty()) {
            items.add(new ContentEmpty());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void contentLoadingComplete() {
        super.contentLoadingComplete();
    }

    @Override
    public void contentLoadingError() {
        super.contentLoadingError();
        // After the base handling, all rows, including earlier results, give way to one
        // ContentError row.
        items.clear();
        items.add(new ContentError());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void contentLoadingEmpty() {
        super.contentLoadingEmpty();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
