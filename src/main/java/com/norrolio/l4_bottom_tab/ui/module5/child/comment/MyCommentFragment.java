/*
 * Lists the signed-in user's comments of one kind, with pull-to-refresh: type 0 shows toilet
 * comments and type 1 scenic comments. onCreate reads the type and hands it to the model.
 * onCreateView gives the presenter a userId parameter, wires refresh and joins the event bus.
 * onViewCreated then picks the adapter and starts the first load. The presenter answers through
 * loadDataComplete and the contentLoading callbacks, a delete event for the same kind reloads the
 * list, and delSuccess drops one row.
 */
package com.norrolio.l4_bottom_tab.ui.module5.child.comment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.arad.Arad;
import com.norrolio.arad.base.ToolBarFragment;
import com.norrolio.arad.support.recyclerview.adapter.BaseLoadMoreAdapter;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.adapter.MySCommentAdapter;
import com.norrolio.l4_bottom_tab.adapter.MyTCommentAdapter;
import com.norrolio.l4_bottom_tab.model.EventModel;
import com.norrolio.l4_bottom_tab.model.bean.ScenicComment;
import com.norrolio.l4_bottom_tab.model.bean.ToiletComment;
import com.norrolio.l4_bottom_tab.mvp.contract.MyCommentContract;
import com.norrolio.l4_bottom_tab.mvp.model.MyCommentModelImpl;
import com.norrolio.l4_bottom_tab.mvp.presenter.MyCommentPresentImpl;
import com.norrolio.l4_bottom_tab.util.AppHolder;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MyCommentFragment extends ToolBarFragment<MyCommentPresentImpl, MyCommentModelImpl>
        implements MyCommentContract.View {

    @BindView(R.id.comment_recycle_view)
    RecyclerView commentRecycleView;
    @BindView(R.id.comment_ptr)
    PtrClassicFrameLayout commentPtr;

    /**
     * Puts the kind in the arguments bundle under "type", where onCreate reads it back;
     * onViewCreated only handles 0 and 1.
     */
    public static MyCommentFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        MyCommentFragment fragment = new MyCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 0 selects toilet comments with mTDatas, 1 selects scenic comments with mSDatas.
     */
    private int type;
    private BaseLoadMoreAdapter mAdapter;

    /**
     * Cleared and refilled in loadDataComplete but never reassigned, so the list object given to
     * the adapter stays the one being filled.
     */
    private List<ToiletComment> mTDatas = new ArrayList<>();
    private List<ScenicComment> mSDatas = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the fragment to be built through newInstance, since getArguments() is null for a
        // fragment given no arguments.
        type = getArguments().getInt("type");
        // Runs after super.onCreate and before onViewCreated's first load, so the model knows the
        // kind before any data is fetched.
        mModel.setType(type);
    }

    private ArrayMap<String, Object> params = new ArrayMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_comment, container, false);
        ButterKnife.bind(this, view);

        // Expects a signed-in user in AppHolder.
        params.put("userId", AppHolder.getInstance().user.getUserId());
        mPresenter.initLoadDataParams(params);

        commentPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull-down restarts from the first page instead of appending.
                mPresenter.loadDataFirst();
            }
        });
        // Registered here and unregistered in onDestroyView, so registration follows the view's
        // life even if the view is rebuilt.
        Arad.bus.register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        Arad.bus.unregister(this);
        super.onDestroyView();
    }

    /**
     * A comment deleted from its detail screen: type "2" is a toilet comment, "1" a scenic one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDelComEvent(EventModel.DelComEvent event) {
        // Maps this fragment's kind onto the event's string code: a type 0 fragment reloads only
        // for events with type "2", a type 1 fragment only for "1".
        if (event.type.equals(type == 0 ? "2" : "1")) {
            mPresenter.loadDataFirst();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        switch (type) {
            case 0:
                mAdapter = new MyTCommentAdapter(getActivity(), mTDatas, mPresenter, mPresenter);
                // The layout manager and adapter are set before loadDataFirst, so the adapter
                // exists when loadDataComplete notifies it.
                commentRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
                commentRecycleView.setAdapter(mAdapter);
                mPresenter.loadDataFirst();
                break;
            case 1:
                mAdapter = new MySCommentAdapter(getActivity(), mSDatas, mPresenter, mPresenter);
                commentRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
                commentRecycleView.setAdapter(mAdapter);
                mPresenter.loadDataFirst();
                break;
        }
    }

    @Override
    public void loadDataComplete(List<Object> beans) {

        if (type == 0) {
            mTDatas.clear();
            // The cast through List<?> is unchecked, so element types are not verified here and a
            // wrong element fails only when it is later read as a ToiletComment.
            mTDatas.addAll((Collection<? extends ToiletComment>) (List<?>) beans);
            mAdapter.notifyDataSetChanged();
        } else {
            mSDatas.clear();
            mSDatas.addAll((Collection<? extends ScenicComment>) (List<?>) beans);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void contentLoadingComplete() {
        // All three terminal callbacks stop the pull-to-refresh indicator, so a refresh ends
        // whether it brings data, an error or nothing.
        super.contentLoadingComplete();
        commentPtr.refreshComplete();
    }

    @Override
    public void contentLoadingError() {
        super.contentLoadingError();
        commentPtr.refreshComplete();
    }

    @Override
    public void contentLoadingEmpty() {
        super.contentLoadingEmpty();
        commentPtr.refreshComplete();
    }

    @Override
    public void delSuccess(int pos) {
        hideProgress();
        // pos must be a valid index into the adapter's list. The row is removed before
        // notifyItemRemoved so the adapter sees the shortened list.
        mAdapter.getList().remove(pos);
        MessageUtils.showShortToast(getContext(), "删除成功");
        mAdapter.notifyItemRemoved(pos);
    }
}
