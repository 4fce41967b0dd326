/*
 * Shows a swipeable stack of food cards fetched for the current user, with "collect" and "share"
 * like-buttons that act on the top card. loadData fetches the items and onLoadDataComplete refills
 * the one list the adapter was built on, so stack positions index straight into list. Swipe
 * progress enlarges the button that matches the swipe direction. An emptied stack is reset, so the
 * cards cycle. Tapping a card opens MustEatDetailActivity, collect toggles the like state through
 * addZan, and share opens a share dialog. Each subscription is registered with mRxManage.
 */
package com.norrolio.l4_bottom_tab.ui.module1.top_ten;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.arad.error.AradException;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.adapter.MustEatAdapter;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.FoodItem;
import com.norrolio.l4_bottom_tab.support.DefaultShareResultListener;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.norrolio.l4_bottom_tab.ui.common.ShareDialogFragment;
import com.norrolio.l4_bottom_tab.util.AppHolder;
import com.norrolio.l4_bottom_tab.util.Constants;
import com.norrolio.l4_bottom_tab.util.LoginUtil;
import com.google.gson.JsonObject;
import com.like.LikeButton;
import com.like.OnLikeListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import link.fls.swipestack.OnItemClickListener;
import link.fls.swipestack.SwipeStack;

/**
 * 十大必吃
 */
public class MustEatActivity extends STBaseActivity implements View.OnClickListener, SwipeStack.SwipeStackListener, SwipeStack.SwipeProgressListener, OnItemClickListener, OnLikeListener {

    @BindView(R.id.swipe_stack)
    SwipeStack swipeStack;
    @BindView(R.id.bt_collect)
    LikeButton btCollect;
    @BindView(R.id.bt_share)
    LikeButton btShare;
    @BindView(R.id.activity_recommend_scenic)
    RelativeLayout contentView;

    MustEatAdapter adapter;
    /**
     * The adapter holds this same list object, so it must be changed in place rather than
     * reassigned, or the adapter would keep showing the old list.
     */
    List<FoodItem> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_must_eat);
        ButterKnife.bind(this);

        adapter = new MustEatAdapter(this, list);
        swipeStack.setAdapter(adapter);
        swipeStack.setListener(this);
        swipeStack.setSwipeProgressListener(this);
        swipeStack.setOnItemClickListener(this);

        btCollect.setOnLikeListener(this);
        btShare.setOnLikeListener(this);

        // Called after the adapter and listeners are attached, so the result can be shown as soon
        // as it arrives.
        loadData();
    }

    private void loadData() {
        // Hidden again in both onError and onNext, so the spinner clears whatever the outcome.
        showProgress();
        APIFactory.getApiInstance()
                .getFoodList(AppHolder.getInstance().user.getUserId())
                .compose(RxHelper.handleResult())
                .subscribe(new SimpleObserver<List<FoodItem>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Registers the disposable with the activity's mRxManage rather than
                        // keeping it locally.
                        mRxManage.add(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        e.printStackTrace();

                        // AradException messages are shown as they are. Any other failure gets a
                        // generic "check the network" toast.
                        if (e instanceof AradException) {
                            MessageUtils.showShortToast(MustEatActivity.this, e.getMessage());
                        } else {
                            MessageUtils.showShortToast(MustEatActivity.this, "请检查网络");
                        }

                    }

                    @Override
                    public void onNext(List<FoodItem> list) {
                        hideProgress();

                        onLoadDataComplete(list);
                    }
                });
    }

    private void onLoadDataComplete(List<FoodItem> beans) {
        // Clears and refills in place, then notifies, to keep the adapter's reference valid.
        list.clear();
        list.addAll(beans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public String setupToolBarTitle() {
        return "十大必吃";
    }

    @Override
    public void onViewSwipedToLeft(int position) {

    }

    @Override
    public void onViewSwipedToRight(int position) {

    }

    @Override
    public void onStackEmpty() {
        // Restarts the stack from its first card, so running out of cards starts the cards over
        // again.
        swipeStack.resetStack();
    }

    @Override
    public void onSwipeStart(int position) {

    }

    @Override
    public void onSwipeProgress(int position, float progress) {
        // The sign of progress gives the swipe direction. For example, -0.3 scales collect to 1.1
        // and share to 1, +0.3 does the reverse, and exactly 0 sets both back to 1.
        if (progress < 0) {
            btCollect.setScaleX(1.1f);
            btCollect.setScaleY(1.1f);
            btShare.setScaleX(1f);
            btShare.setScaleY(1f);
        } else if (progress > 0) {
            btShare.setScaleX(1.1f);
            btShare.setScaleY(1.1f);
            btCollect.setScaleX(1f);
            btCollect.setScaleY(1f);
        } else {
            btCollect.setScaleX(1f);
            btCollect.setScaleY(1f);
            btShare.setScaleX(1f);
            btShare.setScaleY(1f);
        }

    }

    @Override
    public void onSwipeEnd(int position) {
        // Resets both buttons whatever the final progress was.
        btCollect.setScaleX(1f);
        btCollect.setScaleY(1f);
        btShare.setScaleX(1f);
        btShare.setScaleY(1f);
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(SwipeStack swipeStack, View item, int position) {
        // position is a stack position, which indexes list because the adapter was built on it.
        FoodItem foodItem = list.get(position);

        Intent i = new Intent(this, MustEatDetailActivity.class);
        i.putExtra("title", "店铺详情");
        // For snackId 42 this builds FOOD_DETAIL_URL + "?snackId=42". The "detail" key must match
        // the getParcelableExtra("detail") call in MustEatDetailActivity.
        i.putExtra("url", Constants.FOOD_DETAIL_URL + "?snackId=" + foodItem.getSnackId());
        i.putExtra("detail", foodItem);

        startActivity(i);
        // Fades the new screen in with alpha_in. The 0 means no exit animation.
        overridePendingTransition(R.anim.alpha_in, 0);


    }

    @Override
    public void liked(final LikeButton likeButton) {

        // Resets the liked state after 300 ms, so each button works as a one-shot action rather
        // than a toggle. This is also why unLiked is left empty.
        likeButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                likeButton.setLiked(false);
            }
        }, 300);

        if (likeButton.getId() == R.id.bt_collect) {
            collect();
        } else if (likeButton.getId() == R.id.bt_share) {
            share();
        }

    }

    @Override
    public void unLiked(final LikeButton likeButton) {

    }

    private void collect() {

        // ensureLogin returning false stops the action here.
        if (!LoginUtil.ensureLogin(this, true)) {
            return;
        }

        View topView = swipeStack.getTopView();

        // A null top view means the stack shows no card, so there is nothing to collect.
        if (topView == null) {
            return;
        }

        // Final, so the observer below sees the same item even if the stack moves on before the
        // reply.
        final int currentPosition = swipeStack.getCurrentPosition();

        final FoodItem item = list.get(currentPosition);

        showProgress();
        // The type argument is isZambia + 1, which gives 0→1 (like) and 1→2 (unlike), matching the
        // inline note.
        APIFactory.getApiInstance()
                .addZan(AppHolder.getInstance().user.getUserId(),
                        item.getSnackId(),
                        item.getIsZambia() + 1,
                        //type 1:点赞;2:取消点赞  如果原先没有赞，传1，如果原先有赞，传2
                        "5"
                )
                .compose(RxHelper.<JsonObject>handleJsonResult())
                .subscribe(new SimpleObserver<JsonObject>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mRxManage.add(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideProgress();
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        hideProgress();
                        // Chooses the toast from the state before the flip below: 0 means a like
                        // was just added.
                        if (item.getIsZambia() == 0) {
                            MessageUtils.showShortToast(MustEatActivity.this, "点赞成功");
                        } else {
                            MessageUtils.showShortToast(MustEatActivity.this, "取消点赞成功");
                        }
                        // Flips 0↔1 only after the server succeeds. A failed call leaves the local
                        // state unchanged.
                        item.setIsZambia(1 - item.getIsZambia());
                    }
                });
    }

    private void share() {

        int pos = swipeStack.getCurrentPosition();
        // Guards against a position outside the loaded list, for example before data arrives when
        // list is empty.
        if (pos < 0 || pos >= list.size()) {
            return;
        }

        FoodItem food = list.get(pos);


        // Shares the same snackId detail URL that onItemClick opens.
        new ShareDialogFragment.Builder()
                .setTitle(food.getTitle())
                .setSummer("点击查看详情")
                .setUrl(Constants.FOOD_DETAIL_URL + "?snackId=" + food.getSnackId())
                .setListener(new DefaultShareResultListener())
                .build().show(getSupportFragmentManager(), "share");
    }
}
