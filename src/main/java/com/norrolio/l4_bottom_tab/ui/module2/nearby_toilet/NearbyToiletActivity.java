/*
 * Hosts a map page and a list page of toilets in a pager that two toolbar radio buttons switch
 * between, and passes the presenter's results to the pages. The radio group and the pager keep
 * each other in step: checking a button moves the pager, and selecting a page checks the matching
 * button. Each presenter callback (loaded toilets, a location fix or a location error) is
 * forwarded to every fragment in the fragment manager that implements the same view contract.
 * After layout the pager appears through a circular reveal. An add-toilet event on the bus,
 * registered in onCreate and unregistered in onDestroy, reloads the data.
 */
package com.norrolio.l4_bottom_tab.ui.module2.nearby_toilet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.norrolio.arad.Arad;
import com.norrolio.arad.base.BaseModel;
import com.norrolio.arad.base.BasePresenter;
import com.norrolio.arad.base.BaseView;
import com.norrolio.arad.base.ToolBarFragment;
import com.norrolio.arad.utils.AndroidUtil;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.adapter.SimpleFragmentPagerAdapter;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;
import com.norrolio.l4_bottom_tab.model.EventModel;
import com.norrolio.l4_bottom_tab.model.bean.Toilet;
import com.norrolio.l4_bottom_tab.mvp.contract.ToiletContract;
import com.norrolio.l4_bottom_tab.mvp.model.ToiletModelImpl;
import com.norrolio.l4_bottom_tab.mvp.presenter.ToiletPresenterImpl;
import com.norrolio.l4_bottom_tab.support.MvpHolder;
import com.norrolio.l4_bottom_tab.widget.OperableViewPager;

import io.codetail.animation.ViewAnimationUtils;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 厕所信息
 */
public class NearbyToiletActivity extends STBaseActivity<ToiletPresenterImpl, ToiletModelImpl> implements ToiletContract.View, MvpHolder {

    @BindView(R.id.toolbar_rb1)
    RadioButton toolbarRb1;
    @BindView(R.id.toolbar_rb2)
    RadioButton toolbarRb2;
    @BindView(R.id.toolbar_rg)
    RadioGroup toolbarRg;
    @BindView(R.id.toolbar_leftbtn)
    ImageView toolbarLeftbtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pager_content)
    OperableViewPager pagerContent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_toilet);
        ButterKnife.bind(this);
        disableSlideBack();
        // Posting defers the reveal until the pager has been laid out, since before layout its
        // width and height are 0 and the reveal circle would have no size.
        pagerContent.post(new Runnable() {
            @Override
            public void run() {
                startCircularReveal();
            }
        });
        initView();
        // Registration is paired with the unregister in onDestroy so the bus drops its reference
        // to this activity when it is destroyed.
        Arad.bus.register(this);
    }


    private void initView() {
        toolbarRb1.setText("地图");
        toolbarRb2.setText("列表");
        toolbarRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // setScrollable is passed false for page 0 and true for page 1, so the button
                // choice also sets whether swiping is enabled.
                switch (checkedId) {
                    case R.id.toolbar_rb1:
                        pagerContent.setCurrentItem(0, true);
                        pagerContent.setScrollable(false);
                        break;
                    case R.id.toolbar_rb2:
                        pagerContent.setCurrentItem(1, true);
                        pagerContent.setScrollable(true);
                        break;
                }
            }
        });

        toolbarRg.check(toolbarRb1.getId());//check之前先设置监听，否则没反应
        // The order of this list fixes the page indices that both switch statements rely on: 0 is
        // the map fragment and 1 is the list fragment.
        pagerContent.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager()
                , Arrays.asList(new ToolBarFragment[]{new ToiletMapFragment(), new ToiletListFragment()})));
        pagerContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Checking a button re-enters the radio listener, which asks for the page already
                // shown; RadioGroup ignores a check of the already checked id, so the two
                // listeners do not loop.
                switch (position) {
                    case 0:
                        toolbarRg.check(R.id.toolbar_rb1);
                        break;
                    case 1:
                        toolbarRg.check(R.id.toolbar_rb2);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The empty body means no status-bar setup runs for this screen.
     */
    @Override
    protected void setStatusBar() {

    }

    @Override
    protected void onDestroy() {
        Arad.bus.unregister(this);
        super.onDestroy();
    }

    private Animator startCircularReveal() {
        // Example: a 1080x1920 pager gives cx 540 and cy 960, so dx 540, dy 960 and a final radius
        // of about 1101.4 px, which is the distance from the centre to a corner.
        int cx = pagerContent.getWidth() / 2;
        int cy = pagerContent.getHeight() / 2;
        // Taking the larger half covers odd sizes: a width of 1081 gives cx 540 but 541 px to the
        // right edge.
        int dx = Math.max(cx, pagerContent.getWidth() - cx);
        int dy = Math.max(cy, pagerContent.getHeight() - cy);
        float finalRadius = (float) Math.hypot(dx, dy);
        Animator animator =
                ViewAnimationUtils.createCircularReveal(pagerContent, cx, cy, AndroidUtil.dp2px(this, 15), finalRadius);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(400);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The pager becomes visible only when the reveal starts.
                pagerContent.setVisibility(View.VISIBLE);
            }
        });
        animator.start();
        return animator;
    }

    @NonNull
    @Override
    public BasePresenter getMvpPresenter() {
        // Together with the two getters below, this exposes the base-class presenter and model and
        // this activity through MvpHolder.
        return mPresenter;
    }

    @NonNull
    @Override
    public BaseModel getMvpModel() {
        return mModel;
    }

    @NonNull
    @Override
    public BaseView getMvpView() {
        return this;
    }


    @Override
    public void loadDataComplete(List<Toilet> beans) {
        // Each fragment that implements the contract gets the same list, so the map and the list
        // show the same toilets.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof ToiletContract.View) {
                ((ToiletContract.View) fragment).loadDataComplete(beans);
            }
        }
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof ToiletContract.View) {
                ((ToiletContract.View) fragment).onReceiveLocation(bdLocation);
            }
        }
    }

    @Override
    public void onLocationError(BDLocation bdLocation, String errorMsg) {
        // The toast is shown once here, and the fragments are then told about the same error.
        MessageUtils.showShortToast(this, errorMsg);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof ToiletContract.View) {
                ((ToiletContract.View) fragment).onLocationError(bdLocation, errorMsg);
            }
        }
    }

    /**
     * MAIN thread mode runs this handler on the UI thread. It starts a fresh first load, whose
     * result comes back through loadDataComplete.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddToiletEvent(EventModel.AddToiletEvent event) {
        mPresenter.loadDataFirst();
    }
}
