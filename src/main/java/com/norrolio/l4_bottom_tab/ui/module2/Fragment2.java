/*
 * Hosts the nearby-toilets tab, where a toolbar radio pair switches an OperableViewPager between a
 * map page and a list page, and page changes check the matching radio button. It is the
 * ToiletContract.View for its presenter and model. It forwards loaded toilets, location fixes and
 * location errors to each child fragment that also implements that contract. The add and SOS
 * images are visible only while the map page is current.
 */
package com.norrolio.l4_bottom_tab.ui.module2;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.norrolio.arad.base.BaseModel;
import com.norrolio.arad.base.BasePresenter;
import com.norrolio.arad.base.BaseView;
import com.norrolio.arad.base.ToolBarFragment;
import com.norrolio.arad.utils.statusbar.StatusBarUtil;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.adapter.SimpleFragmentPagerAdapter;
import com.norrolio.l4_bottom_tab.model.bean.Toilet;
import com.norrolio.l4_bottom_tab.mvp.contract.ToiletContract;
import com.norrolio.l4_bottom_tab.mvp.model.ToiletModelImpl;
import com.norrolio.l4_bottom_tab.mvp.presenter.ToiletPresenterImpl;
import com.norrolio.l4_bottom_tab.support.MvpHolder;
import com.norrolio.l4_bottom_tab.ui.common.AddPositionActivity;
import com.norrolio.l4_bottom_tab.ui.module2.nearby_toilet.ToiletListFragment;
import com.norrolio.l4_bottom_tab.ui.module2.nearby_toilet.ToiletMapFragment;
import com.norrolio.l4_bottom_tab.widget.OperableViewPager;

import java.util.Arrays;
import java.util.List;

/**
 * Exposes its presenter, model and itself as view through MvpHolder.
 */
public class Fragment2 extends ToolBarFragment<ToiletPresenterImpl, ToiletModelImpl> implements ToiletContract.View, MvpHolder {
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
    @BindView(R.id.img_add_wc)
    ImageView imgAddWc;
    @BindView(R.id.img_sos)
    ImageView imgSos;

    /**
     * Keeps the inflated view so that inflation, binding and init run once per fragment instance;
     * later onCreateView calls return this same view.
     */
    private View cachedView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (cachedView == null) {
            cachedView = inflater.inflate(R.layout.fragment_2, container, false);
            ButterKnife.bind(this, cachedView);
            init();
        }
        return cachedView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Makes the status bar translucent for this fragment, passing 64 together with the
        // toolbar.
        StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), 64, toolbar);
    }

    private void init() {
        initView();
    }

    @Override
    public boolean setupToolBarLeftButton(final View leftButton) {
        return false;
    }

    /**
     * Page 0 shows both floating images, and any other page hides them.
     */
    private void exchange() {
        if (pagerContent.getCurrentItem() == 0) {
            imgAddWc.setVisibility(View.VISIBLE);
            imgSos.setVisibility(View.VISIBLE);
        } else {
            imgAddWc.setVisibility(View.GONE);
            imgSos.setVisibility(View.GONE);
        }
    }

    private void initView() {
        toolbarRb1.setText("地图");
        toolbarRb2.setText("列表");
        // Registered before the pager is set up and before the initial check below, so that first
        // check already drives the pager.
        toolbarRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final RadioGroup group, @IdRes final int checkedId) {
                switch (checkedId) {
                    case R.id.toolbar_rb1:
                        pagerContent.setCurrentItem(0, true);
                        // The map page calls setScrollable(false) and the list page calls
                        // setScrollable(true).
                        pagerContent.setScrollable(false);
                        break;
                    case R.id.toolbar_rb2:
                        pagerContent.setCurrentItem(1, true);
                        pagerContent.setScrollable(true);
                        break;
                }
            }
        });

        // Page order must match the radio mapping: index 0 is the map and index 1 is the list.
        pagerContent.setAdapter(new SimpleFragmentPagerAdapter(getChildFragmentManager(),
                Arrays.asList(new ToolBarFragment[]{new ToiletMapFragment(), new ToiletListFragment()})));
        pagerContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                switch (position) {
                    case 0:
                        // Checking the matching button fires the radio listener, which sets the
                        // page that is already current. This keeps the toolbar and pager in step
                        // whether the change came from a swipe or a tap.
                        toolbarRg.check(R.id.toolbar_rb1);
                        break;
                    case 1:
                        toolbarRg.check(R.id.toolbar_rb2);
                        break;
                }
                exchange();
            }

            @Override
            public void onPageScrollStateChanged(final int state) {

            }
        });
        // Selects the map page when the fragment starts.
        toolbarRg.check(toolbarRb1.getId());
    }

    @Override
    public String setupToolBarTitle() {
        return "附近厕所";
    }

    @NonNull
    @Override
    public BasePresenter getMvpPresenter() {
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

    @OnClick({R.id.img_add_wc, R.id.img_sos})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_add_wc:
                // Opens AddPositionActivity in its "add_toilet_pos" mode.
                AddPositionActivity.startWithType(getContext(), "add_toilet_pos");
                break;
            case R.id.img_sos:
                Intent intent = new Intent(getContext(),ChooseToiletActivity.class);
                intent.putExtra("fshuujfisajd",true);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void loadDataComplete(final List<Toilet> beans) {
        // Fans the result out to child fragments. Null entries are skipped by instanceof, and
        // children that do not implement ToiletContract.View are ignored.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof ToiletContract.View) {
                ((ToiletContract.View) fragment).loadDataComplete(beans);
            }
        }
    }

    @Override
    public void onReceiveLocation(final BDLocation bdLocation) {
        // Same fan-out as loadDataComplete, for location fixes.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof ToiletContract.View) {
                ((ToiletContract.View) fragment).onReceiveLocation(bdLocation);
            }
        }
    }

    @Override
    public void onLocationError(final BDLocation bdLocation, final String msg) {
        // Same fan-out, for location failures.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof ToiletContract.View) {
                ((ToiletContract.View) fragment).onLocationError(bdLocation, msg);
            }
        }
    }
}
