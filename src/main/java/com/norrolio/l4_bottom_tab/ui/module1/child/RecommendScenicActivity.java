/*
 * Shows a swipeable stack of six fixed scenic cards. When the last card is gone the stack refills,
 * so the cards loop. While a card is dragged, the swipe progress callbacks fade the top card and
 * enlarge the collect button for a left drag or the share button for a right drag. onSwipeEnd
 * returns both buttons to normal size. The collect and share buttons also get a press animation
 * through ClickAnimation.
 */
package com.norrolio.l4_bottom_tab.ui.module1.child;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.adapter.MustEatAdapter;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;
import com.norrolio.l4_bottom_tab.model.bean.FoodItem;
import com.norrolio.l4_bottom_tab.support.ClickAnimation;

import java.util.ArrayList;
import java.util.List;

import link.fls.swipestack.SwipeStack;

public class RecommendScenicActivity extends STBaseActivity implements SwipeStack.SwipeStackListener,SwipeStack.SwipeProgressListener {
    @BindView(R.id.swipe_stack)
    SwipeStack swipeStack;
    @BindView(R.id.bt_collect)
    ImageView btCollect;
    @BindView(R.id.bt_share)
    ImageView btShare;
    @BindView(R.id.activity_recommend_scenic)
    RelativeLayout contentView;

    /**
     * Filled by getList and handed to the adapter, so the adapter works on this same list object.
     */
    List<FoodItem> list = new ArrayList<>();

    MustEatAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_scenic);
        ButterKnife.bind(this);

        adapter = new MustEatAdapter(this, getList());
        swipeStack.setAdapter(adapter);
        swipeStack.setListener(this);
        swipeStack.setSwipeProgressListener(this);

        btCollect.setOnTouchListener(new ClickAnimation(0.9f));
        btShare.setOnTouchListener(new ClickAnimation(0.9f));
    }

    @Override
    public String setupToolBarTitle() {
        return "十大景区";
    }

    @Override
    public void onViewSwipedToLeft(int position) {

    }

    @Override
    public void onViewSwipedToRight(int position) {

    }

    @Override
    public void onStackEmpty() {
        // Refilling the stack when the last card has been swiped away makes the cards loop.
        swipeStack.resetStack();
    }

    /**
     * Appends six fixed items to the list field and returns that field. A second call would append
     * another six.
     */
    private List<FoodItem> getList() {
        FoodItem scenic = new FoodItem();
        scenic.setSnackName( "风景1");
        scenic.setTitle( "风景1风景1风景1风景1");
        scenic.setIcon("https://ss1.baidu.com/9vo3dSag_xI4khGko9WTAnF6hhy/image/h%3D300/sign=8c56d4a6d8c8a786a12a4c0e5708c9c7/5bafa40f4bfbfbed022d422371f0f736afc31f71.jpg");
        list.add(scenic);
        FoodItem scenic1 = new FoodItem();
        scenic1.setSnackName( "风景2");
        scenic1.setTitle( "风景2风景1风景1风景1");
        scenic1.setIcon("https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=761923882,611005454&fm=11&gp=0.jpg");
        list.add(scenic1);
        FoodItem scenic2 = new FoodItem();
        scenic2.setSnackName( "风景3");
        scenic2.setTitle( "风景3风景1风景1风景1");
        scenic2.setIcon("https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=814223414,1856157483&fm=11&gp=0.jpg");
        list.add(scenic2);
        FoodItem scenic3 = new FoodItem();
        scenic3.setSnackName( "风景4");
        scenic3.setTitle( "风景4风景1风景1风景1");
        scenic3.setIcon("https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=2381573817,610843604&fm=11&gp=0.jpg");
        list.add(scenic3);
        FoodItem scenic4 = new FoodItem();
        scenic4.setSnackName( "风景5");
        scenic4.setTitle( "风景5风景1风景1风景1");
        scenic4.setIcon("https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=1281608717,2761210522&fm=11&gp=0.jpg");
        list.add(scenic4);
        FoodItem scenic5 = new FoodItem();
        scenic5.setSnackName( "风景6");
        scenic5.setTitle( "风景6风景1风景1风景1");
        scenic5.setIcon("https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=1401582852,3087164607&fm=11&gp=0.jpg");
        list.add(scenic5);
        return list;
    }


    /**
     * Bounds of the two buttons in their parent's coordinates, captured again at the start of each
     * swipe.
     */
    Rect collectOutBound = new Rect();
    Rect shareOutBound =new Rect();

    @Override
    public void onSwipeStart(int position) {
        collectOutBound.set(btCollect.getLeft(),
                btCollect.getTop(),
                btCollect.getRight(),
                btCollect.getBottom());
        shareOutBound.set(btShare.getLeft(),
                btShare.getTop(),
                btShare.getRight(),
                btShare.getBottom());
    }

    @Override
    public void onSwipeProgress(int position, float progress) {
        // The top card fades as it is dragged, with alpha equal to 1 minus the absolute progress,
        // so progress -0.4 gives alpha 0.6.
        View topView = swipeStack.getTopView();
        if (topView != null) {
            topView.setAlpha(1 - Math.abs(progress));
        }

        // Negative progress enlarges the collect button to 1.1 and positive progress the share
        // button, keeping the other at 1. Zero progress returns both to 1.
        if (progress < 0) {
            // 收藏
            btCollect.setScaleX(1.1f);
            btCollect.setScaleY(1.1f);

            btShare.setScaleX(1f);
            btShare.setScaleY(1f);
        }else if (progress > 0) {
            // 分享
            btShare.setScaleX(1.1f);
            btShare.setScaleY(1.1f);
            btCollect.setScaleX(1f);
            btCollect.setScaleY(1f);
        }else {
            btCollect.setScaleX(1f);
            btCollect.setScaleY(1f);
            btShare.setScaleX(1f);
            btShare.setScaleY(1f);
        }

    }

    @Override
    public void onSwipeEnd(int position) {
        // Both buttons go back to normal size whether the card was swiped away or released.
        btCollect.setScaleX(1f);
        btCollect.setScaleY(1f);
        btShare.setScaleX(1f);
        btShare.setScaleY(1f);
    }
}
