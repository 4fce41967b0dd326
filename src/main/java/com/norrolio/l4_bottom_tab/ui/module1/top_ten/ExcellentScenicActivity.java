/*
 * Shows two pages in a ViewPager and keeps a two-button RadioGroup in step with them, so either
 * control can drive the other. Page 0 is the brand top-ten fragment and page 1 is the monthly
 * ranking fragment. Checking a radio button moves the pager in onCheckedChanged. Paging checks the
 * matching button in onPageSelected. Each handler only targets the page or button that matches the
 * other control's current state.
 */
package com.norrolio.l4_bottom_tab.ui.module1.top_ten;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnPageChange;

import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;
import com.norrolio.l4_bottom_tab.ui.module1.top_ten.excellent_scenic.MonthRankingFragment;
import com.norrolio.l4_bottom_tab.ui.module1.top_ten.excellent_scenic.TopTenBrandFragment;

/**
 * 卓越风景 月度排行 top10
 */
public class ExcellentScenicActivity extends STBaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rg_category)
    RadioGroup rgCategory;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_excellent_scenic);
        ButterKnife.bind(this);

        rgCategory.setOnCheckedChangeListener(this);
        // FragmentPagerAdapter asks getItem for a page's fragment only when the fragment manager
        // does not already hold one for that position.
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
    }


    /**
     * Wired through the generated ExcellentScenicActivity_ViewBinding listener rather than set up
     * in onCreate. Every position other than 0 maps to the ranking button, which is correct only
     * while getCount is 2.
     */
    @OnPageChange(R.id.viewPager)
    void onPageSelected(int position) {
        if (position == 0) {
            rgCategory.check(R.id.radio_brand);
        } else {
            rgCategory.check(R.id.radio_ranking);
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Maps the checked button id to a page index: brand goes to page 0 and ranking to page 1.
        // Any other id is ignored.
        switch (checkedId) {
            case R.id.radio_brand:
                viewPager.setCurrentItem(0);
                break;
            case R.id.radio_ranking:
                viewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * Static, so the adapter keeps no reference to the enclosing activity.
     */
    private static class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return new TopTenBrandFragment();
            } else if (position == 1) {
                return new MonthRankingFragment();
            }
            // Reached only for positions outside 0..1, which the count of 2 keeps the pager from
            // asking for.
            return null;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
