/*
 * Shows an activity's vote screen: a header with the activity image, title and participation, vote
 * and view counts, above a two-column grid. The grid holds spots to vote on, or a ranking once the
 * user has voted. onCreate binds the views, fills the header from the NearbyAct in the intent,
 * sets up the grid, then calls loadData. loadData fetches the spot data and, when isVote is 1, the
 * ranking. Both callbacks rewrite the shared items list and switch CusSpanSizeLookup between grid
 * and single-column mode. A successful vote sets isVote to 1 and reloads, which swaps the spot
 * grid for the ranking.
 */
package com.norrolio.l4_bottom_tab.ui.module4.act;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norrolio.arad.Arad;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;
import com.norrolio.l4_bottom_tab.model.EventModel;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.ActVoteResult;
import com.norrolio.l4_bottom_tab.model.bean.NearbyAct;
import com.norrolio.l4_bottom_tab.model.bean.ScenicVote;
import com.norrolio.l4_bottom_tab.model.bean.User;
import com.norrolio.l4_bottom_tab.multi_type.act.ActVoteItemViewProvider;
import com.norrolio.l4_bottom_tab.multi_type.act.ActVoteResultViewProvider;
import com.norrolio.l4_bottom_tab.multi_type.space.Space;
import com.norrolio.l4_bottom_tab.multi_type.space.SpaceViewProvider;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.norrolio.l4_bottom_tab.util.AppHolder;
import com.norrolio.l4_bottom_tab.util.LoginUtil;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;

import io.reactivex.disposables.Disposable;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.henrytao.smoothappbarlayout.SmoothAppBarLayout;

/**
 * Registers itself as the VoteListener of ActVoteItemViewProvider, so tapping a spot's vote
 * control calls onVote.
 */
public class ActVoteListActivity extends STBaseActivity implements ActVoteItemViewProvider.VoteListener {
    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.img_top)
    ImageView imgTop;
    @BindView(R.id.text_join_num)
    TextView textJoinNum;
    @BindView(R.id.text_vote_num)
    TextView textVoteNum;
    @BindView(R.id.text_browser_num)
    TextView textBrowserNum;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.toolbar_leftbtn)
    ImageView toolbarLeftbtn;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_rightbtn)
    ImageView toolbarRightbtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    SmoothAppBarLayout appbar;
    @BindView(R.id.text_vote)
    TextView textVote;

    private Unbinder unbinder;

    /**
     * The adapter's backing list. Index 0 always holds a Space header and the rest holds either
     * spots or results, never both, because each rebuild clears it first.
     */
    private Items items = new Items();
    private MultiTypeAdapter adapter;
    /**
     * Shared by the layout manager and the load callbacks, which flip its mode before notifying
     * the adapter.
     */
    private CusSpanSizeLookup spanSizeLookup;

    /**
     * Kept as a field so onLoadVoteListComplete can give it the rounded maximum vote count before
     * the results are bound.
     */
    private ActVoteResultViewProvider resultViewProvider = new ActVoteResultViewProvider();
    private NearbyAct nearbyAct;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_vote_list);
        unbinder = ButterKnife.bind(this);

        // initDetail dereferences nearbyAct directly, so the activity expects the launching intent
        // to carry the "actDetail" extra.
        nearbyAct = getIntent().getParcelableExtra("actDetail");
        initDetail();

        initList();
        loadData();
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public String setupToolBarTitle() {
        return "投票";
    }

    private void initDetail() {
        Glide.with(this).load(nearbyAct.getImgPath()).into(imgTop);
        textTitle.setText(nearbyAct.getTitle());
    }

    private void initList() {
        // 初始化榜单列表
        spanSizeLookup = new CusSpanSizeLookup(2);

        // Each registered class maps to its own view provider: spots, the spacer header and
        // ranking results.
        adapter = new MultiTypeAdapter(items);
        adapter.register(ScenicVote.SpotListBean.class, new ActVoteItemViewProvider(this));
        adapter.register(Space.class, new SpaceViewProvider());
        adapter.register(ActVoteResult.class, resultViewProvider);

        // Two spans per row, so in grid mode each spot takes one span and two spots share a row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(spanSizeLookup);

        listContent.setLayoutManager(layoutManager);
        listContent.setAdapter(adapter);

        // When the default add animation finishes, each added view is reset to scale 0 and grown
        // back to full size over 500 ms, giving new rows a pop-in effect.
        listContent.setItemAnimator(new DefaultItemAnimator() {
            @Override
            public void onAddFinished(RecyclerView.ViewHolder item) {
                item.itemView.clearAnimation();
                item.itemView.setScaleX(0);
                item.itemView.setScaleY(0);
                item.itemView.animate().scaleX(1).scaleY(1).setDuration(500).start();
            }
        });
    }

    /**
     * Always requests the spot data. The ranking is requested as well only when the user has
     * already voted, and the two requests run independently.
     */
    private void loadData() {
        // 加载本地投票
        APIFactory.getApiInstance().getScenicVote(AppHolder.getInstance().user.getUserId(), nearbyAct.getActivityId())
                .compose(RxHelper.handleResult())
                .subscribe(new SimpleObserver<ScenicVote>() {
                    // Only defers to SimpleObserver's error handling; this request shows no
                    // progress indicator, so there is nothing to hide.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription with the base activity's mRxManage.
                        mRxManage.add(d);
                    }

                    @Override
                    public void onNext(ScenicVote vote) {
                        onLoadScenicVoteComplete(vote);
                    }
                });

        if (nearbyAct.getIsVote() == 1) {
            // 如果已投票, 加载投票列表
            loadVoteList();
        }
    }

    private void loadVoteList() {
        // 加载投票列表
        APIFactory.getApiInstance().voteList(nearbyAct.getActivityId())
                .compose(RxHelper.handleResult())
                .subscribe(new SimpleObserver<List<ActVoteResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mRxManage.add(d);
                    }

                    @Override
                    public void onNext(List<ActVoteResult> actVoteResults) {
                        onLoadVoteListComplete(actVoteResults);
                    }
                });
    }

    private void onLoadScenicVoteComplete(ScenicVote vote) {
        // unbind sets every bound view to null in onDestroy, so a response that arrives after the
        // activity is gone is dropped here.
        if (imgTop != null) {
            Glide.with(this).load(vote.getImgPath()).into(imgTop);
            textJoinNum.setText(vote.getParticipate() + "");
            textVoteNum.setText(vote.getTicket() + "");
            textBrowserNum.setText(vote.getBrowse() + "");

            // When the user has already voted, the ranking request owns the list, so this callback
            // only refreshes the header counts and leaves items untouched. The finishing order of
            // the two requests therefore does not matter.
            if (nearbyAct.getIsVote() == 0) {
                textTitle.setText(nearbyAct.getTitle());
                initScenicVoteList(vote);
            }
        }
    }


    private void onLoadVoteListComplete(List<ActVoteResult> list) {
        if (imgTop != null) {
            textTitle.setText("当前排名");
            // Finds the highest vote count. An empty list leaves max at 0.
            int max = 0;
            for (ActVoteResult result : list) {
                if (result.getVote() > max) {
                    max = result.getVote();
                }
            }

            // Rounds the maximum up to the next multiple of ten, to use as the bar scale. For
            // example, 23 becomes ceil(2.3)*10 = 30, 40 stays 40, and 0 stays 0.
            max = (int) (Math.ceil(max / 10f) * 10);
            resultViewProvider.setMaxSize(max);
            items.clear();
            // The spacer's height is the app bar's height at this moment.
            items.add(Space.withHeight(appbar.getHeight()));
            items.addAll(list);
            // In single mode every result spans both columns, so the ranking shows one result per
            // row.
            spanSizeLookup.single(true);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds the list as the spacer followed by every spot, in grid mode with two spots per row.
     */
    private void initScenicVoteList(ScenicVote vote) {
        items.clear();
        items.add(Space.withHeight(appbar.getHeight()));
        items.addAll(vote.getSpotList());
        spanSizeLookup.single(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onVote(ScenicVote.SpotListBean bean) {
        // Voting only goes ahead when ensureLogin returns true. The progress indicator is hidden
        // on both the success and the error path.
        if (LoginUtil.ensureLogin(this, true)) {
            User user = AppHolder.getInstance().user;

            showProgress();
            // 开始投票
            APIFactory.getApiInstance().addVote(user.getUserId(), bean.getSpotId(), nearbyAct.getActivityId())
                    .compose(RxHelper.<JsonObject>handleJsonResult())
                    .subscribe(new SimpleObserver<JsonObject>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            hideProgress();
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            mRxManage.add(d);
                        }

                        @Override
                        public void onNext(JsonObject jsonObject) {
                            hideProgress();
                            // Marks the activity as voted locally before posting the event and
                            // calling loadData. The reload then also fetches the ranking, and the
                            // scenic callback stops rebuilding the spot grid.
                            nearbyAct.setIsVote(1);
                            // 通知投票成功
                            Arad.bus.post(new EventModel.AddVoteEvent(nearbyAct));

                            // 重新加载数据
                            loadData();
                        }
                    });
        }

    }

    /**
     * Decides how many of the col spans each row item takes. Position 0, the spacer, always spans
     * the full width.
     */
    static class CusSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        int col = 2;

        private boolean singleMode;

        public CusSpanSizeLookup(int col) {
            this.col = col;
        }

        @Override
        public int getSpanSize(int position) {
            // For example, with col 2: in grid mode, position 0 returns 2 and positions 1 and up
            // return 1; in single mode, every position returns 2.
            if (singleMode || position == 0) {
                return col;
            }
            return 1;
        }

        public void single(boolean singleMode) {
            this.singleMode = singleMode;
        }
    }
}
