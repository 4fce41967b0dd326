/*
 * Lists the comments of one news item under a header built from that item, with pull-to-refresh
 * and paging through the presenter, plus a box for posting a new comment. onCreate reads the news
 * detail from the intent, builds the list and refresh layout, hands the query parameters to the
 * presenter and then starts a refresh. The presenter calls back through the view methods to
 * replace the items, redraw one row, or close the refresh header when loading ends. A successful
 * post clears the input and refreshes the whole list.
 */
package com.norrolio.l4_bottom_tab.ui.module3.news;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.arad.support.recyclerview.adapter.EndlessRecyclerOnScrollListener;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;
import com.norrolio.l4_bottom_tab.model.bean.NewsComment;
import com.norrolio.l4_bottom_tab.model.bean.NewsDetail;
import com.norrolio.l4_bottom_tab.multi_type.comment.NewsCommentHeaderViewProvider;
import com.norrolio.l4_bottom_tab.multi_type.comment.NewsCommentViewProvider;
import com.norrolio.l4_bottom_tab.multi_type.common.LoadMoreMultiAdapter;
import com.norrolio.l4_bottom_tab.mvp.contract.NewsCommentsContract;
import com.norrolio.l4_bottom_tab.mvp.model.NewsCommentsModelImpl;
import com.norrolio.l4_bottom_tab.mvp.presenter.NewsCommentsPresenterImpl;
import com.norrolio.l4_bottom_tab.support.RecyclerViewPtrHandler;
import com.norrolio.l4_bottom_tab.util.AppHolder;
import com.google.gson.JsonObject;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class NewsCommentsActivity extends STBaseActivity<NewsCommentsPresenterImpl, NewsCommentsModelImpl> implements NewsCommentsContract.View {

    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refresh_content)
    PtrFrameLayout refreshContent;
    @BindView(R.id.edit_content)
    EditText editContent;

    @BindView(R.id.text_submit)
    TextView textSubmit;

    private MultiTypeAdapter adapter;
    private Items items = new Items();
    private NewsDetail detail;
    private ArrayMap<String, Object> params = new ArrayMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_comments);
        ButterKnife.bind(this);

        // Read from the "data" extra; initList only adds the header when it is not null.
        detail = (NewsDetail) getIntent().getParcelableExtra("data");
        initList();
        initPtr();
        // Must run before autoRefresh, because the refresh calls loadDataFirst, which relies on
        // the parameters passed to initLoadDataParams.
        initParams();
        refreshContent.autoRefresh();
    }

    private void initList() {
        // The adapter and the scroll listener below are both given the presenter as well as their
        // item and layout arguments.
        adapter = new LoadMoreMultiAdapter(items, mPresenter);
        adapter.register(NewsDetail.class, new NewsCommentHeaderViewProvider());
        adapter.register(NewsComment.class, new NewsCommentViewProvider(mPresenter, this));
        adapter.applyGlobalMultiTypePool();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        listContent.setLayoutManager(layoutManager);
        listContent.setAdapter(adapter);

        // Reaching the end of the list asks the presenter for the next page.
        listContent.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager, mPresenter) {
            @Override
            public void onLoadMore() {
                mPresenter.loadDataNext();
            }
        });

        // The header goes in as item 0, so it is already visible before the first page of comments
        // arrives.
        if (detail != null) {
            items.add(detail);
        }
    }

    private void initPtr() {
        PtrClassicDefaultHeader refreshHeader = new PtrClassicDefaultHeader(this);
        refreshContent.setHeaderView(refreshHeader);
        refreshContent.addPtrUIHandler(refreshHeader);
        // Stops a horizontal swipe from starting a pull-to-refresh.
        refreshContent.disableWhenHorizontalMove(true);
        refreshContent.setPtrHandler(new RecyclerViewPtrHandler(listContent) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.loadDataFirst();
            }
        });
    }

    private void initParams() {
        params.put("newsId", detail.getNewsId());
        params.put("userId", AppHolder.getInstance().user.getUserId());
        mPresenter.initLoadDataParams(params);
    }

    @Override
    public boolean setupToolBarRightButton(View rootView) {
        ImageView img2 = (ImageView) rootView.findViewById(R.id.img_2);
        img2.setVisibility(View.VISIBLE);
        img2.setImageResource(R.drawable.sel_share);
        img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return true;
    }

    @Override
    public String setupToolBarTitle() {
        return "新闻详情";
    }

    @Override
    public void loadDataComplete(List<NewsComment> beans) {
        // The list is rebuilt from scratch, with the header put back at the front, so with a
        // detail present comment i sits at adapter position i + 1.
        items.clear();
        if (detail != null) {
            items.add(detail);
        }
        items.addAll(beans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshItem(int position) {
        // The position indexes items, so it already includes the header at 0 when a detail is
        // present.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void addCommentSuccess(JsonObject jsonObject) {
        editContent.setText("");
        // A full reload is used to show the new comment instead of inserting it locally.
        refreshContent.autoRefresh();
    }

    @OnClick(R.id.text_submit)
    public void onViewClicked() {
        // Only an empty text is rejected; any other content, even just spaces, is sent.
        if (editContent.getText().length() == 0) {
            MessageUtils.showShortToast(this, "请输入评论内容");
        } else {
            mPresenter.addComment(detail.getNewsId(), editContent.getText().toString());
        }
    }

    //以下三个方法在加载结束时收起下拉刷新
    @Override
    public void contentLoadingComplete() {
        super.contentLoadingComplete();
        refreshContent.refreshComplete();
    }


    @Override
    public void contentLoadingError() {
        super.contentLoadingError();
        refreshContent.refreshComplete();
    }

    @Override
    public void contentLoadingEmpty() {
        super.contentLoadingEmpty();
        refreshContent.refreshComplete();
    }
}
