/*
 * Hosts a two-page ViewPager, with scenic numbers first and complaint numbers second, and keeps it
 * in step with a RadioGroup of tabs. Checking a radio button moves the pager, and selecting a page
 * checks the matching button. The loop stops because each side ignores a request for what is
 * already selected.
 */
package com.norrolio.l4_bottom_tab.ui.module3.scenic_help;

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

public class ScenicHelpActivity extends STBaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rg_category)
    RadioGroup rgCategory;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scenic_help);
        ButterKnife.bind(this);
        rgCategory.setOnCheckedChangeListener(this);
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
    }

    @OnPageChange(R.id.viewPager)
    void onPageSelected(int position) {
        // Position 0 maps to radio_brand and every other position to radio_ranking, matching the
        // order in which getItem builds the pages.
        if (position == 0) {
            rgCategory.check(R.id.radio_brand);
        } else {
            rgCategory.check(R.id.radio_ranking);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Ids other than the two buttons are ignored and leave the page unchanged.
        switch (checkedId) {
            case R.id.radio_brand:
                viewPager.setCurrentItem(0);
                break;
            case R.id.radio_ranking:
                viewPager.setCurrentItem(1);
                break;
        }
    }

    private static class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return new ScenicNumberFragment();
            } else if (position == 1) {
                return new ComplaintNumberFragment();
            } else {
                // Not reached through the pager, since getCount limits positions to 0 and 1.
                return null;
            }
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
