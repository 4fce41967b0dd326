/*
 * Shows the user's collected items of one kind (scenic spots, activities or tips, chosen by the
 * integer type argument) in a pull-to-refresh list with an edit mode for multi-select removal. The
 * presenter loads with the current user id and returns results through loadDataComplete, which
 * replaces the matching backing list. Only the adapter for the given type is created, so the null
 * checks across the three adapters pick out the active one. Selection lives in that adapter's poi
 * array, keyed by position. The delete button joins the selected ids via getString, sends them to
 * the myCollection endpoint, then clears selection and reloads.
 */
package com.norrolio.l4_bottom_tab.ui.module5.child.collection;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.arad.base.ToolBarFragment;
import com.norrolio.arad.support.recyclerview.adapter.BaseLoadMoreAdapter;
import com.norrolio.arad.utils.AndroidUtil;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.adapter.CollectionActiveAdapter;
import com.norrolio.l4_bottom_tab.adapter.CollectionScenicAdapter;
import com.norrolio.l4_bottom_tab.adapter.CollectionTipAdapter;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.NearbyAct;
import com.norrolio.l4_bottom_tab.model.bean.Scenic;
import com.norrolio.l4_bottom_tab.model.bean.Strategy;
import com.norrolio.l4_bottom_tab.mvp.contract.MyCollectionContract;
import com.norrolio.l4_bottom_tab.mvp.model.MyCollectionModelImpl;
import com.norrolio.l4_bottom_tab.mvp.presenter.MyCollectionPresentImpl;
import com.norrolio.l4_bottom_tab.support.EditModeCallback;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.norrolio.l4_bottom_tab.util.AppHolder;
import com.norrolio.l4_bottom_tab.util.JoinUtil;
import com.google.gson.JsonObject;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:我的 - 我的收藏
 */

public class MyCollectionFragment extends ToolBarFragment<MyCollectionPresentImpl, MyCollectionModelImpl> implements EditModeCallback, MyCollectionContract.View, CompoundButton.OnCheckedChangeListener, CollectionScenicAdapter.OnCheckedChangeListener,
        CollectionActiveAdapter.OnCheckedChangeListener, CollectionTipAdapter.OnCheckedChangeListener, JoinUtil.StringGetter {
    /**
     * Stores type in the arguments bundle, where onCreate reads it back. A fragment created
     * without a "type" argument has null arguments, and onCreate would throw on them.
     */
    public static MyCollectionFragment newInstance(int type) {

        Bundle args = new Bundle();
        args.putInt("type", type);
        MyCollectionFragment fragment = new MyCollectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.collection_recycle_view)
    RecyclerView collectionRecycleView;
    @BindView(R.id.collection_ptr)
    PtrClassicFrameLayout collectionPtr;
    @BindView(R.id.rb_check_all)
    CheckBox rbCheckAll;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.frame_bottom)
    FrameLayout frameBottom;
    /**
     * 0 is scenic and 1 is activity; loadDataComplete treats every other value as tips. Only 0 to
     * 2 get an adapter in onViewCreated.
     */
    private int type;

    private List<Scenic> mScenicDatas = new ArrayList<>();
    private List<NearbyAct> mActiveDatas = new ArrayList<>();
    private List<Strategy> mTipDatas = new ArrayList<>();

    private CollectionScenicAdapter mScenicAdapter;
    private CollectionActiveAdapter mActiveAdapter;
    private CollectionTipAdapter mTipAdapter;

    /**
     * Request parameters handed to the presenter once in onCreateView; they hold only userId.
     */
    private ArrayMap<String, Object> params = new ArrayMap<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getInt("type");
        // The model gets the type here, before the first load starts in onViewCreated.
        mModel.setType(type);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_colection, container, false);
        ButterKnife.bind(this, view);
        // Reads the user id from AppHolder when the view is created, so a user must already be
        // set.
        params.put("userId", AppHolder.getInstance().user.getUserId());
        mPresenter.initLoadDataParams(params);
        // A pull reloads from the first page; each of the three loading callbacks below calls
        // refreshComplete to end the pull indicator.
        collectionPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.loadDataFirst();
            }
        });
        // onCheckedChange detaches and reattaches this listener whenever it syncs the box with the
        // item checks.
        rbCheckAll.setOnCheckedChangeListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only one adapter is built and the other two stay null; later methods rely on that to
        // find the active list. A type outside 0 to 2 gets no adapter and no load.
        switch (type) {
            case 0:
                mScenicAdapter = new CollectionScenicAdapter(getActivity(), mScenicDatas, mPresenter);
                mScenicAdapter.setListener(this);
                collectionRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
                collectionRecycleView.setAdapter(mScenicAdapter);
                mPresenter.loadDataFirst();
                break;
            case 1:
                mActiveAdapter = new CollectionActiveAdapter(getActivity(), mActiveDatas, mPresenter);
                mActiveAdapter.setListener(this);
                collectionRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
                collectionRecycleView.setAdapter(mActiveAdapter);
                mPresenter.loadDataFirst();
                break;
            case 2:
                mTipAdapter = new CollectionTipAdapter(getActivity(), mTipDatas, mPresenter);
                mTipAdapter.setListener(this);
                collectionRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
                collectionRecycleView.setAdapter(mTipAdapter);
                mPresenter.loadDataFirst();
                break;
        }
    }

    @Override
    public void setEdit(boolean isEdit) {
        // Pulling is off while editing, because selection is stored by position and a reload
        // replaces the list.
        collectionPtr.setPullToRefresh(!isEdit);
        if (mScenicAdapter != null) {
            mScenicAdapter.setEdit(isEdit);
            mScenicAdapter.notifyDataSetChanged();
        }
        if (mActiveAdapter != null) {
            mActiveAdapter.setEdit(isEdit);
            mActiveAdapter.notifyDataSetChanged();
        }
        if (mTipAdapter != null) {
            mTipAdapter.setEdit(isEdit);
            mTipAdapter.notifyDataSetChanged();
        }

        frameBottom.clearAnimation();
        // Entering edit slides the bottom bar to translationY 0 over 500 ms, shown as it starts.
        // Leaving slides it 50dp down and hides it after the end, posted to the view's queue.
        if (isEdit) {
            frameBottom.animate()
                    .translationY(0)
                    .setDuration(500)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            frameBottom.setVisibility(View.VISIBLE);
                        }
                    })
                    .start();

        } else {
            frameBottom.animate()
                    .translationY(AndroidUtil.dp2px(getContext(), 50))
                    .setDuration(500)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            frameBottom.post(new Runnable() {
                                @Override
                                public void run() {
                                    frameBottom.setVisibility(View.GONE);
                                }
                            });
                        }
                    })
                    .start();
        }
    }


    @Override
    public boolean isEditMode() {
        // Returns the edit flag of the first non-null adapter, checked in scenic, activity, tip
        // order. It returns false when no adapter exists.
        return mScenicAdapter != null ? mScenicAdapter.isEdit() : mActiveAdapter != null ?
                mActiveAdapter.isEdit() : mTipAdapter != null ? mTipAdapter.isEdit() : false;

    }

    @Override
    public SparseBooleanArray checkedPoi() {
        // Same order as isEditMode. Returns the active adapter's own position-keyed selection
        // array, or a new empty one when there is no adapter.
        return mScenicAdapter != null ? mScenicAdapter.poi :
                mActiveAdapter != null ? mActiveAdapter.poi :
                        mTipAdapter != null ? mTipAdapter.poi : new SparseBooleanArray();
    }

    @Override
    public void cleanChoose() {
        if (mScenicAdapter != null) {
            mScenicAdapter.cleanChoose();
            mScenicAdapter.notifyDataSetChanged();
        }
        if (mActiveAdapter != null) {
            mActiveAdapter.cleanChoose();
            mActiveAdapter.notifyDataSetChanged();
        }
        if (mTipAdapter != null) {
            mTipAdapter.cleanChoose();
            mTipAdapter.notifyDataSetChanged();
        }
        // If the box was checked, this fires onCheckedChanged, whose unchecked branch calls
        // cleanChoose again. The second call finds the box already unchecked, so the recursion
        // stops there.
        rbCheckAll.setChecked(false);
    }

    /**
     * Marks every item in the active adapter; only the select-all box calls this.
     */
    private void chooseAll() {
        if (mScenicAdapter != null) {
            mScenicAdapter.chooseAll();
            mScenicAdapter.notifyDataSetChanged();
        }
        if (mActiveAdapter != null) {
            mActiveAdapter.chooseAll();
            mActiveAdapter.notifyDataSetChanged();
        }
        if (mTipAdapter != null) {
            mTipAdapter.chooseAll();
            mTipAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void contentLoadingComplete() {
        super.contentLoadingComplete();
        collectionPtr.refreshComplete();
    }

    @Override
    public void contentLoadingError() {
        super.contentLoadingError();
        collectionPtr.refreshComplete();
    }

    @Override
    public void contentLoadingEmpty() {
        super.contentLoadingEmpty();
        collectionPtr.refreshComplete();
    }

    @Override
    public void loadDataComplete(List<Object> beans) {
        // Beans are cast through a raw List, so the presenter must supply the bean kind that
        // matches type. The list is replaced rather than appended to, so each load shows only its
        // latest result.
        if (type == 0) {
            List<Scenic> list = (List<Scenic>) (List) beans;
            mScenicDatas.clear();
            mScenicDatas.addAll(list);
            mScenicAdapter.notifyDataSetChanged();
        } else if (type == 1) {
            List<NearbyAct> list = (List<NearbyAct>) (List) beans;
            mActiveDatas.clear();
            mActiveDatas.addAll(list);
            mActiveAdapter.notifyDataSetChanged();
        } else {
            List<Strategy> list = (List<Strategy>) (List) beans;
            mTipDatas.clear();
            mTipDatas.addAll(list);
            mTipAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.img_delete)
    public void onViewClicked() { // 取消

        // This local type is the API's kind code ("1" scenic, "2" activity, "3" tip), numbered
        // differently from the 0 to 2 field it hides.
        List<Object> selected = new ArrayList<>();
        String type = "";
        if (mScenicAdapter != null) {
            type = "1";
            int count = mScenicDatas.size();
            SparseBooleanArray poi = mScenicAdapter.poi;
            // Keeps each position from 0 to size-1 that is flagged in poi. For example, 4 items
            // flagged at 1 and 3 select items 1 and 3, and flags beyond the list are ignored.
            for (int i = 0; i < count; i++) {
                if (poi.get(i)) {
                    selected.add(mScenicDatas.get(i));
                }
            }
        } else if (mActiveAdapter != null) {
            type = "2";
            int count = mActiveDatas.size();
            SparseBooleanArray poi = mActiveAdapter.poi;
            for (int i = 0; i < count; i++) {
                if (poi.get(i)) {
                    selected.add(mActiveDatas.get(i));
                }
            }
        } else if (mTipAdapter != null) {
            type = "3";
            int count = mTipDatas.size();
            SparseBooleanArray poi = mTipAdapter.poi;
            for (int i = 0; i < count; i++) {
                if (poi.get(i)) {
                    selected.add(mTipDatas.get(i));
                }
            }
        }

        // With nothing selected, a toast is shown and no request is sent.
        if (selected.isEmpty()) {
            MessageUtils.showShortToast(getContext(), "未选中任何项");
            return;
        }

        showProgress();
        // Ids are comma-joined through getString; three scenic items with ids a, b and c give
        // "a,b,c". The response passes through RxHelper.handleJsonResult before it reaches the
        // observer.
        APIFactory.getApiInstance().myCollection(AppHolder.getInstance().user.getUserId(), JoinUtil.join(selected, ",", this)
                .toString(), type, "2")
                .compose(RxHelper.handleJsonResult())
                .subscribe(new SimpleObserver<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The subscription is added to mRxManage along with the fragment's other
                        // disposables.
                        mRxManage.add(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hides progress before the base error handling runs.
                        hideProgress();
                        super.onError(e);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // Selection is cleared before the reload, so old position flags cannot
                        // mark items in the new list.
                        hideProgress();
                        cleanChoose();
                        mPresenter.loadDataFirst();
                    }
                });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.rb_check_all: //全选
                // Checking selects all and switches the label to the cancel string; unchecking
                // clears all and restores the select-all label.
                if (isChecked) {
                    chooseAll();
                    rbCheckAll.setText(R.string.alert_cancel);
                } else {
                    cleanChoose();
                    rbCheckAll.setText("全选");
                }
                break;
        }
    }

    @Override
    public void onCheckedChange(BaseLoadMoreAdapter adapter, View buttonView, SparseBooleanArray booleanArray) {
        // Counts checked positions among the real items. With 5 items, 5 checked checks the box
        // and 4 unchecks it. With 0 items, 0 equals 0, so the box becomes checked.
        int count = adapter.getRealItemCount();
        int checkCount = 0;
        if (booleanArray != null) {
            for (int i = 0; i < count; i++) {
                if (booleanArray.get(i)) {
                    checkCount++;
                }
            }
        }
        // The listener is removed while the box is set by code, so chooseAll or cleanChoose cannot
        // run and overwrite the per-item selection.
        rbCheckAll.setOnCheckedChangeListener(null);
        if (checkCount == count) {
            rbCheckAll.setChecked(true);
            rbCheckAll.setText(R.string.alert_cancel);
        } else {
            rbCheckAll.setChecked(false);
            rbCheckAll.setText("全选");
        }
        rbCheckAll.setOnCheckedChangeListener(this);
    }

    @Override
    public CharSequence getString(@Nullable Object data) {
        // Maps a bean to its id for JoinUtil: scenic id, activity id or raiders id. Other objects
        // use toString, and null gives an empty string.
        return data != null ? data instanceof Scenic ? ((Scenic) data).getScenicId() :
                data instanceof NearbyAct ? ((NearbyAct) data).getActivityId() :
                        data instanceof Strategy ? ((Strategy) data).getRaidersId() : data.toString() : "";
    }
}
