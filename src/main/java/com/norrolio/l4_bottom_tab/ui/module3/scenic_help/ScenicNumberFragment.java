/*
 * Shows a searchable list of scenic-spot phone numbers that supports pull-to-refresh and endless
 * scrolling, as the first page of the scenic help screen. onViewCreated sets up the search box,
 * the refresh header and the list, hands the shared params map to the presenter, and asks for the
 * first page. A search, a pull and scrolling to the end all go back through the presenter, which
 * answers through loadDataComplete and the contentLoading callbacks. Results arrive grouped by
 * city and are flattened here into one list of phones, each tagged with its city, before the
 * adapter redraws.
 */
package com.norrolio.l4_bottom_tab.ui.module3.scenic_help;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.norrolio.arad.base.ToolBarFragment;
import com.norrolio.arad.support.recyclerview.adapter.EndlessRecyclerOnScrollListener;
import com.norrolio.arad.utils.AndroidUtil;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.adapter.ScenicNumListAdapter;
import com.norrolio.l4_bottom_tab.model.bean.ScenicNumber;
import com.norrolio.l4_bottom_tab.mvp.contract.ScenicNumContract;
import com.norrolio.l4_bottom_tab.mvp.model.ScenicNumModelImpl;
import com.norrolio.l4_bottom_tab.mvp.presenter.ScenicNumPresenterImpl;
import com.norrolio.l4_bottom_tab.support.RecyclerViewPtrHandler;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ScenicNumberFragment extends ToolBarFragment<ScenicNumPresenterImpl, ScenicNumModelImpl>
        implements ScenicNumContract.View {

    @BindView(R.id.text_search_hint)
    TextView textSearchHint;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.frame_input_wrapper)
    FrameLayout frameInputWrapper;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.refresh_content)
    PtrFrameLayout refreshContent;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, pairing each
     * view creation with one unbind.
     */
    Unbinder unbinder;

    private ScenicNumListAdapter adapter;
    /**
     * Flat rows for the adapter, one per phone across all cities; refilled in place by
     * loadDataComplete and never reassigned.
     */
    private List<ScenicNumber.Phone> phoneList = new ArrayList<>();
    /**
     * Shared with the presenter through initParams; the search handler writes "scenicName" into
     * this same map before reloading.
     */
    private ArrayMap<String, Object> params = new ArrayMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_scenic_number, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initSearch();
        initPtr();
        initList();
        initParams();
        // Runs last, so the adapter, refresh handler and params exist before the first answer
        // comes back.
        mPresenter.loadDataFirst();
    }

    private void initSearch() {
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Fires on the keyboard's search action or a hardware Enter key; any other action
                // returns false and falls through to the EditText's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Stores the typed text, even an empty string, for the reload; the progress
                    // shown here is hidden again by whichever contentLoading callback answers.
                    params.put("scenicName", editSearch.getText().toString());
                    showProgress();
                    mPresenter.loadDataFirst();
                    handled = true;
                }
                return handled;
            }
        });
    }

    private void initList() {
        adapter = new ScenicNumListAdapter(getContext(), phoneList, mPresenter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        listContent.setLayoutManager(layoutManager);
        listContent.setAdapter(adapter);
        // Reaching the end of the list asks the presenter for the next page.
        listContent.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager, mPresenter) {
            @Override
            public void onLoadMore() {
                // 加载第下一页数据
                mPresenter.loadDataNext();
            }
        });
    }

    private void initPtr() {
        PtrClassicDefaultHeader refreshHeader = new PtrClassicDefaultHeader(getContext());
        refreshContent.setHeaderView(refreshHeader);
        refreshContent.addPtrUIHandler(refreshHeader);
        // Stops the refresh gesture from starting during horizontal swipes, which the hosting
        // ViewPager uses to change pages.
        refreshContent.disableWhenHorizontalMove(true);
        // A pull reloads the first page using the params as they stand, search text included.
        refreshContent.setPtrHandler(new RecyclerViewPtrHandler(listContent) {

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                mPresenter.loadDataFirst();
            }
        });
    }

    private void initParams() {
        mPresenter.initLoadDataParams(params);
    }

    @Override
    public void loadDataComplete(List<ScenicNumber> beans) {
        // Rebuilt from scratch on each result, so an empty beans list leaves nothing on screen.
        phoneList.clear();
        // Flattens the city groups in order: for two cities with 2 and 3 phones the list becomes 5
        // rows, the first 2 tagged with the first city.
        for (int i = 0; i < beans.size(); i++) {
            // 当前遍历的城市电话列表
            List<ScenicNumber.Phone> phoneList = beans.get(i).getPhoneList();
            // The local phoneList declared just above shadows the field, which is reached as
            // this.phoneList below.
            String city = beans.get(i).getCity();
            for (int j = 0; j < phoneList.size(); j++) {
                // setCity writes the city onto each phone object itself, so each flat row still
                // carries its city after the grouping is gone.
                phoneList.get(j).setCity(city);
                this.phoneList.add(phoneList.get(j));
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Each of the three loading outcomes ends both the pull-to-refresh header and the search
     * progress, so neither is left showing whatever the result.
     */
    @Override
    public void contentLoadingComplete() {
        super.contentLoadingComplete();
        refreshContent.refreshComplete();
        hideProgress();

    }

    @Override
    public void contentLoadingError() {
        super.contentLoadingError();
        refreshContent.refreshComplete();
        hideProgress();
    }

    @Override
    public void contentLoadingEmpty() {
        super.contentLoadingEmpty();
        refreshContent.refreshComplete();
        hideProgress();
    }

    @OnTextChanged(R.id.edit_search)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear icon is visible only while the field has text; tapping it sets "", which
        // returns here with length 0 and hides it.
        if (s.length() == 0) {
            imgDelete.setVisibility(View.GONE);
        } else {
            imgDelete.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.img_delete, R.id.frame_input_wrapper})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_delete:
                editSearch.setText("");
                break;
            case R.id.frame_input_wrapper:
                showInput();
                break;
        }
    }

    private void showInput() {
        textSearchHint.setText("");
        textSearchHint.clearAnimation();
        // Moves the hint to an absolute x of 10dp inside its parent over 200 ms, and only when
        // that finishes shows and focuses the EditText.
        textSearchHint.animate()
                .x(AndroidUtil.dp2px(getContext(), 10))
                .setDuration(200)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        editSearch.setVisibility(View.VISIBLE);
                        editSearch.requestFocus();
                    }
                })
                .start();
    }

    /**
     * Undoes showInput: the field and clear icon are hidden at once, the hint slides back to its
     * layout position through translationX 0, and its text is restored when the slide ends.
     */
    private void hideInput() {
        editSearch.clearFocus();
        editSearch.setVisibility(View.GONE);
        imgDelete.setVisibility(View.GONE);
        textSearchHint.clearAnimation();
        textSearchHint.animate()
                .translationX(0)
                .setDuration(200)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        textSearchHint.setText("搜索");
                    }
                })
                .start();
    }
}
