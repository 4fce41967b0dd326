/*
 * Hosts two pages, a map fragment and a list fragment, in a pager, with a two-button radio group
 * in the toolbar kept in step with it. Checking a button moves the pager to the matching page and
 * sets whether swiping is allowed. Selecting a page checks the matching button. The page shown
 * first is chosen by the "first" intent extra.
 */
package com.norrolio.l4_bottom_tab.ui.module3;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.arad.base.ToolBarFragment;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.adapter.SimpleFragmentPagerAdapter;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;
import com.norrolio.l4_bottom_tab.ui.module3.nearby_user.NearbyUserListFragment;
import com.norrolio.l4_bottom_tab.ui.module3.nearby_user.NearbyUserMapFragment;
import com.norrolio.l4_bottom_tab.widget.OperableViewPager;

import java.util.Arrays;

public class NearbyUserActivity extends STBaseActivity {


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
    @BindView(R.id.message_view_pager)
    OperableViewPager messageViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_user);
        ButterKnife.bind(this);
        disableSlideBack();

        initView();
    }

    private void initView() {

        toolbarRb1.setText("地图");
        toolbarRb2.setText("列表");
        toolbarRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.toolbar_rb1:
                        // Page 0 turns off pager swiping, so the user leaves it only through the
                        // radio buttons; page 1 turns swiping back on, so a swipe from the list
                        // can return to the map page.
                        messageViewPager.setCurrentItem(0, true);
                        messageViewPager.setScrollable(false);
                        break;
                    case R.id.toolbar_rb2:
                        messageViewPager.setCurrentItem(1, true);
                        messageViewPager.setScrollable(true);
                        break;
                    default:
                        break;
                }
            }
        });


        // Array order fixes the page indices: 0 is the map fragment and 1 the list, matching the
        // radio and page cases below.
        ToolBarFragment[] fragments = new ToolBarFragment[2];
        fragments[0] = new NearbyUserMapFragment();
        fragments[1] = new NearbyUserListFragment();

        SimpleFragmentPagerAdapter fragmentPagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), Arrays.asList(fragments));
        messageViewPager.setAdapter(fragmentPagerAdapter);
        messageViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Checking a button re-enters the checked listener, which asks the pager for the
                // page it is already on, so the two listeners do not keep triggering each other.
                switch (position) {
                    case 0:
                        toolbarRg.check(R.id.toolbar_rb1);
                        break;
                    case 1:
                        toolbarRg.check(R.id.toolbar_rb2);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // Any value other than "map", including a missing extra, opens the list page. The check
        // runs after both listeners are installed, so it also moves the pager and sets swiping.
        String first = getIntent().getStringExtra("first");

        if ("map".equals(first)){
            toolbarRg.check(R.id.toolbar_rb1);
        }else {
            toolbarRg.check(R.id.toolbar_rb2);
        }

    }

}
