/*
 * Lists the current user's system messages through a presenter and a pull-to-refresh frame, and
 * opens each one in a web screen. onCreate binds views, builds the list, configures refresh and
 * hands the user id to the presenter. It then starts a refresh, and onRefreshBegin asks the
 * presenter for the first or next result set. The presenter reports back through loadDataComplete
 * and the three contentLoading callbacks. Received beans are sorted oldest first by createtime
 * through this class's own compare.
 */
package com.norrolio.l4_bottom_tab.ui.module5.child.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.arad.support.recyclerview.OnItemClickListener;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;
import com.norrolio.l4_bottom_tab.model.bean.PushListBean;
import com.norrolio.l4_bottom_tab.multi_type.msg.SysMsgViewProvider;
import com.norrolio.l4_bottom_tab.mvp.contract.SysMsgContract;
import com.norrolio.l4_bottom_tab.mvp.model.SysMsgModelImpl;
import com.norrolio.l4_bottom_tab.mvp.presenter.SysMsgPresenterImpl;
import com.norrolio.l4_bottom_tab.support.RecyclerViewPtrHandler;
import com.norrolio.l4_bottom_tab.ui.common.WebActivity;
import com.norrolio.l4_bottom_tab.util.AppHolder;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/*
 * 系统消息
 */
public class SysMsgActivity extends STBaseActivity<SysMsgPresenterImpl, SysMsgModelImpl>
        implements SysMsgContract.View, Comparator<PushListBean> {

    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refresh_content)
    PtrFrameLayout refreshContent;

    /**
     * Backs the MultiTypeAdapter; loadDataComplete replaces its contents and the click listener
     * reads from it.
     */
    private Items items = new Items();
    private MultiTypeAdapter adapter;
    private ArrayMap<String, Object> params = new ArrayMap<>();
    /**
     * Used only by timeOf to turn createtime into milliseconds.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sys_msg);
        // Binding must come before initList and initPtr, which use listContent and refreshContent.
        ButterKnife.bind(this);

        initList();
        initPtr();
        // Params are set before autoRefresh so that loadDataFirst, reached through onRefreshBegin,
        // runs with the user id in place.
        initParams();

        showProgress();
        refreshContent.autoRefresh();
    }

    @Override
    public String setupToolBarTitle() {
        return "系统小秘书";
    }

    @Override
    public void contentLoadingComplete() {
        super.contentLoadingComplete();
        // Each of the three end states stops the refresh header and hides the progress, so neither
        // stays visible whatever the outcome.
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

    @Override
    public void loadDataComplete(List<PushListBean> beans) {
        // The shown list is exactly the beans passed in this call, sorted by compare.
        items.clear();
        Collections.sort(beans, this);
        items.addAll(beans);
        adapter.notifyDataSetChanged();
    }

    private void initList() {
        adapter = new MultiTypeAdapter(items);
        adapter.register(PushListBean.class, new SysMsgViewProvider());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        listContent.setLayoutManager(layoutManager);
        listContent.setAdapter(adapter);
        listContent.addOnItemTouchListener(new OnItemClickListener(listContent) {
            @Override
            public void onItemClick(RecyclerView recyclerView, View view, int position) {
                // Position indexes items directly; objects that are not PushListBean are ignored.
                Object obj = items.get(position);
                if (obj instanceof PushListBean) {
                    Intent intent = new Intent(SysMsgActivity.this, WebActivity.class);
                    intent.putExtra("title", ((PushListBean) obj).getTitle());
                    // The bean's getConent value is sent as the url extra, with the title as the
                    // screen title.
                    intent.putExtra("url", ((PushListBean) obj).getConent());
                    startActivity(intent);
                }
            }
        });
    }

    private void initPtr() {
        PtrClassicDefaultHeader refreshHeader = new PtrClassicDefaultHeader(this);
        refreshContent.setHeaderView(refreshHeader);
        refreshContent.addPtrUIHandler(refreshHeader);
        refreshContent.disableWhenHorizontalMove(true);
        refreshContent.setPtrHandler(new RecyclerViewPtrHandler(listContent) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull on an empty presenter list loads the first set; otherwise the same
                // gesture loads the next set, so pulling never reloads from the start once data
                // exists.
                if (mPresenter.getList() == null || mPresenter.getList().isEmpty()) {
                    mPresenter.loadDataFirst();
                } else {
                    if (mPresenter.hasMoreResults()) {
                        mPresenter.loadDataNext();
                    } else {
                        // With no more results the header must be stopped by hand here, since no
                        // presenter callback will arrive.
                        refreshContent.refreshComplete();
                        MessageUtils.showShortToast(SysMsgActivity.this, "没有更多了");
                    }
                }
            }
        });
    }

    private void initParams() {
        // Only userId is sent; the presenter keeps these params for later first and next loads.
        params.put("userId", AppHolder.getInstance().user.getUserId());
        mPresenter.initLoadDataParams(params);
    }

    /**
     * Ascending by createtime. Empty or unparseable values sort first. Parsing also writes
     * the milliseconds into each bean's time.
     */
    @Override
    public int compare(PushListBean o1, PushListBean o2) {
        /*
         * 按创建时间升序
         */
        long t1 = timeOf(o1);
        // Example: a bean with an empty createtime gets Long.MIN_VALUE, so compare returns -1
        // against any bean whose createtime parses.
        long t2 = timeOf(o2);
        // Compares the longs directly so no int cast can overflow.
        return t1 > t2 ? 1 : t1 < t2 ? -1 : 0;
    }

    /**
     * Parses createtime on each call and, on success, also stores the result with setTime, so
     * sorting updates every bean's time.
     */
    private long timeOf(PushListBean bean) {
        if (!TextUtils.isEmpty(bean.getCreatetime())) {
            try {
                long t = format.parse(bean.getCreatetime()).getTime();
                bean.setTime(t);
                return t;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Reached for an empty or unparseable createtime; the bean's stored time is left
        // unchanged.
        return Long.MIN_VALUE;
    }
}
