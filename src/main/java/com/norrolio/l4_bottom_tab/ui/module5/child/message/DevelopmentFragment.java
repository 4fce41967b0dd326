/*
 * Hosts a pull-to-refresh RecyclerView whose adapter reads mDatas, a list owned by the fragment
 * that no code here fills. onCreateView inflates and binds the views, onViewCreated builds the
 * adapter, click handler and refresh handler on them, and onDestroyView releases the bindings.
 */
package com.norrolio.l4_bottom_tab.ui.module5.child.message;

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
import butterknife.Unbinder;

import com.norrolio.arad.base.ToolBarFragment;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.adapter.DevelopmentListAdapter;
import com.norrolio.l4_bottom_tab.model.bean.Development;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 动态列表: 下拉刷新的 Development 列表, 点一条打开动态详情.
 * 服务端没有提供动态的接口, 所以没有可加载的数据, 刷新立即结束.
 */
public class DevelopmentFragment extends ToolBarFragment {

    @BindView(R.id.rv_development)
    RecyclerView rvDevelopment;
    @BindView(R.id.development_ptr)
    PtrClassicFrameLayout developmentPtr;

    private Unbinder unbinder;
    /**
     * Lives as long as the fragment, not its view, so each onViewCreated wraps the same list in a
     * new adapter.
     */
    private final List<Development> mDatas = new ArrayList<>();
    private DevelopmentListAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_development, container, false);
        // Kept so onDestroyView can clear the bound fields; inflating with attachToRoot false
        // leaves attaching the view to the fragment.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mAdapter = new DevelopmentListAdapter(getContext(), mDatas);
        mAdapter.setClickListener(new DevelopmentListAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The intent carries no extras, so the tapped position does not reach
                // DevDetailActivity.
                startActivity(new Intent(getContext(), DevDetailActivity.class));
            }
        });
        rvDevelopment.setLayoutManager(new LinearLayoutManager(getContext()));
        rvDevelopment.setAdapter(mAdapter);

        developmentPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // 没有可请求的数据源, 刷新立即结束, 列表保持现有内容
                frame.refreshComplete();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Clearing the bound fields here stops the fragment from holding views of a destroyed
            // layout while it lives on, for example on the back stack; unbinder is null only if
            // onCreateView did not reach bind.
            unbinder.unbind();
        }
    }
}
