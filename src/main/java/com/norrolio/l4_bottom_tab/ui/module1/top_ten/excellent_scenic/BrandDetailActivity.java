/*
 * Shows a swipeable pager of brand detail pages, one BrandDetailFragment per BrandScenic passed in
 * the launching Intent's "list" extra, opening at the page given by the "position" extra.
 * Slide-back is turned on only while the first page is showing. onCreate sets it for the starting
 * page, and onPageSelected updates it on every later page change.
 */
package com.norrolio.l4_bottom_tab.ui.module1.top_ten.excellent_scenic;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.arad.utils.statusbar.StatusBarUtil;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;
import com.norrolio.l4_bottom_tab.model.bean.BrandScenic;

import java.util.List;

/**
 * 品牌详情容器
 */
public class BrandDetailActivity extends STBaseActivity implements ViewPager.OnPageChangeListener {


    @BindView(R.id.toolbar_leftbtn)
    ImageView toolbarLeftbtn;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_rightbtn)
    ImageView toolbarRightbtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pager_content)
    ViewPager pagerContent;

    private List<BrandScenic> list;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_detail);
        ButterKnife.bind(this);

        // Unchecked cast of the serialized extra. If the extra is absent, list stays null and the
        // adapter reports zero pages.
        list = (List<BrandScenic>) getIntent().getSerializableExtra("list");
        position = getIntent().getIntExtra("position", 0);
        StatusBarUtil.setTransparentForImageView(this, toolbar);
        pagerContent.setAdapter(new PagerContentAdapter(getSupportFragmentManager()));
        pagerContent.setCurrentItem(position);
        // Keeps up to two pages on each side of the current one alive, so swiping back and forth
        // does not rebuild neighbouring fragments.
        pagerContent.setOffscreenPageLimit(2);
        pagerContent.addOnPageChangeListener(this);

        // Decided here because the page listener is added after setCurrentItem, so it is not told
        // about the starting page.
        if (position == 0) {
            //只有第一页才能开启滑动返回
            enableSlideBack();
        } else {
            disableSlideBack();
        }
    }

    /**
     * Left empty so the base class's status-bar setup does not apply; the transparent status bar
     * comes from StatusBarUtil in onCreate.
     */
    @Override
    protected void setStatusBar() {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            //只有第一页才能开启滑动返回
            enableSlideBack();
        } else {
            disableSlideBack();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private class PagerContentAdapter extends FragmentPagerAdapter {

        PagerContentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment exists yet for the index. Each
            // page gets the BrandScenic at the same index in list.
            return BrandDetailFragment.newInstant(list.get(position));
        }

        @Override
        public int getCount() {
            // A null list gives an empty pager instead of failing.
            return list == null ? 0 : list.size();
        }
    }
}
