/*
 * Shows the monthly ranking as a RecyclerView of Scenic rows, backed directly by the presenter's
 * list. Scrolling to the end loads the next page, and tapping a row opens ScenicDetailActivity
 * with a shared-element image transition. The first page is loaded only when the presenter's list
 * is empty, so a rebuilt view reuses rows that were already fetched.
 */
package com.norrolio.l4_bottom_tab.ui.module1.top_ten.excellent_scenic;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.arad.base.ToolBarFragment;
import com.norrolio.arad.support.recyclerview.OnItemClickListener;
import com.norrolio.arad.support.recyclerview.adapter.EndlessRecyclerOnScrollListener;
import com.norrolio.arad.support.recyclerview.divider.HorizontalDividerItemDecoration;
import com.norrolio.arad.utils.AndroidUtil;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.bean.Scenic;
import com.norrolio.l4_bottom_tab.multi_type.top_ten.ScenicItemViewProvider;
import com.norrolio.l4_bottom_tab.mvp.contract.MonthRankingContract;
import com.norrolio.l4_bottom_tab.mvp.model.MonthRankingModelImpl;
import com.norrolio.l4_bottom_tab.mvp.presenter.MonthRankingPresenterImpl;
import com.norrolio.l4_bottom_tab.ui.module1.scenic.ScenicDetailActivity;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class MonthRankingFragment extends ToolBarFragment<MonthRankingPresenterImpl, MonthRankingModelImpl> implements MonthRankingContract.View {


    @BindView(R.id.list_content)
    RecyclerView listContent;

    MultiTypeAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_month_ranking, container, false);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding runs after super.onViewCreated and before any setup, so listContent is set
        // before it is used below.
        ButterKnife.bind(this, view);

        // The adapter wraps the presenter's list, so rows added by the presenter are shown after a
        // notify.
        adapter = new MultiTypeAdapter(mPresenter.getList());
        adapter.register(Scenic.class, new ScenicItemViewProvider(2));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        listContent.setLayoutManager(layoutManager);
        listContent.setAdapter(adapter);
        // One-pixel divider, inset 14dp on the left and 0 on the right.
        listContent.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).margin(AndroidUtil.dp2px(getContext(), 14), 0).size(1).color(getResources().getColor(R.color.gray_line)).build());
        // When the scroll listener reaches the end of the list, onLoadMore asks the presenter for
        // the next page.
        listContent.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager, mPresenter) {
            @Override
            public void onLoadMore() {
                mPresenter.loadDataNext();
            }
        });
        listContent.addOnItemTouchListener(new OnItemClickListener(listContent) {
            @Override
            public void onItemClick(RecyclerView recyclerView, View view, int position) {
                // The cast relies on Scenic being the only type registered with the adapter.
                Scenic item = (Scenic) mPresenter.getList().get(position);
                Intent intent = new Intent(getContext(), ScenicDetailActivity.class);
                intent.putExtra("scenicId", item.getScenicId());
                intent.putExtra("picture", item.getPicture());
                // Matches the row's img_cover view to the view named "top_img" in the detail
                // screen.
                startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(
                        getActivity(), view.findViewById(R.id.img_cover), "top_img").toBundle());
            }
        });

        // Skips the initial request when earlier data is still held by the presenter.
        if (mPresenter.getList().isEmpty()) {
            mPresenter.loadDataFirst();
        }

    }

    @Override
    public void loadDataComplete(List<Scenic> beans) {
        // Replaces the items with the presenter's result and redraws every row.
        adapter.setItems(beans);
        adapter.notifyDataSetChanged();
    }
}
