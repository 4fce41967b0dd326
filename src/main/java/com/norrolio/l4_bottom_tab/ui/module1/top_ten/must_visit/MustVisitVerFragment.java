/*
 * Shows scenic spots as a vertical list with dividers; tapping a row opens the detail screen with
 * a shared-image transition. The rows are supplied from outside through setList, which copies them
 * into the fragment's own Items list. onViewCreated runs initList, which wraps that same list in a
 * MultiTypeAdapter. Because the list instance never changes, setList works both before and after
 * the view exists.
 */
package com.norrolio.l4_bottom_tab.ui.module1.top_ten.must_visit;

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
import com.norrolio.arad.support.recyclerview.divider.HorizontalDividerItemDecoration;
import com.norrolio.arad.utils.AndroidUtil;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.bean.Scenic;
import com.norrolio.l4_bottom_tab.multi_type.top_ten.ScenicItemViewProvider;
import com.norrolio.l4_bottom_tab.support.IListView;
import com.norrolio.l4_bottom_tab.ui.module1.scenic.ScenicDetailActivity;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 必游景区 (垂直展示）
 */

public class MustVisitVerFragment extends ToolBarFragment implements IListView<Scenic> {

    @BindView(R.id.list_content)
    RecyclerView listContent;

    /**
     * One instance for the fragment's life. setList copies into it rather than replacing it, so
     * the adapter's reference stays current.
     */
    Items scenicList = new Items();

    MultiTypeAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This fragment gives us this back; where we can inflate and return the view.
        View view = inflater.inflate(R.layout.fragment_must_visit_ver, container, false);
        ButterKnife.bind(this, view);


        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initList();
    }

    @Override
    public void setList(List<Scenic> list) {
        // A null list leaves the rows empty instead of failing.
        scenicList.clear();
        if (list != null) {
            scenicList.addAll(list);
        }
        // The adapter is null before onViewCreated, and initList later wraps the already filled
        // list.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public List<Scenic> getList() {
        // Returns the backing list itself through a raw cast, not a copy.
        return (List) scenicList;
    }

    private void initList() {
        adapter = new MultiTypeAdapter(scenicList);
        adapter.register(Scenic.class, new ScenicItemViewProvider());

        listContent.setLayoutManager(new LinearLayoutManager(getContext()));
        listContent.setAdapter(adapter);
        listContent.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getContext())
                        .margin(AndroidUtil.dp2px(getContext(), 14), 0)
                        .size(1)
                        .color(getResources().getColor(R.color.gray_line))
                        .build());
        listContent.addOnItemTouchListener(new OnItemClickListener(listContent) {
            @Override
            public void onItemClick(RecyclerView recyclerView, View view, int position) {
                // The cast holds because setList is the only code that adds rows, and it adds only
                // Scenic.
                Scenic item = (Scenic) scenicList.get(position);


                Intent intent = new Intent(getContext(), ScenicDetailActivity.class);
                intent.putExtra("scenicId", item.getScenicId());
                intent.putExtra("picture" ,item.getPicture());

                // Uses the same "top_img" transition name and img_cover view as the horizontal
                // pager.
                startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), view.findViewById(R.id.img_cover), "top_img").toBundle());

            }
        });

    }

}
