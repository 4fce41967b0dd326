/*
 * Shows two MyCommentFragment pages in a ViewPager and keeps the pager in step with a RadioGroup
 * in both directions: checking a button moves the pager, and selecting a page checks the matching
 * button. onCreate must bind the views before initView wires up the listeners and the adapter.
 */
package com.norrolio.l4_bottom_tab.ui.module5.child.comment;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.adapter.SimpleFragmentPagerAdapter;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;

import java.util.Arrays;

/**
 * 我的评论: 两页, 厕所评论 (MyCommentFragment 类型 0) 和景点评论 (类型 1), 由顶部的单选组切换.
 */
public class MyCommentActivity extends STBaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.comment_rg)
    RadioGroup commentRg;
    @BindView(R.id.comment_view_pager)
    ViewPager commentViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_comment);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        commentRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_toilet_comment:
                        commentViewPager.setCurrentItem(0, true);
                        break;
                    case R.id.rb_scenic_comment:
                        commentViewPager.setCurrentItem(1, true);
                        break;
                }
            }
        });
        // List order fixes the mapping that both listeners use: page index 0 holds type 0 and
        // index 1 holds type 1.
        commentViewPager.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(),
                Arrays.asList(
                        MyCommentFragment.newInstance(0),
                        MyCommentFragment.newInstance(1)
                )));
        commentViewPager.addOnPageChangeListener(this);
    }

    @Override
    public String setupToolBarTitle() {
        return "我的评论";
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Swiping to page 1 checks rb_scenic_comment, which fires onCheckedChanged and calls
        // setCurrentItem(1, true) on the page already shown; RadioGroup ignores checking the
        // already-checked id and ViewPager ignores selecting its current page, so the round trip
        // ends there.
        commentRg.check(position == 0 ? R.id.rb_toilet_comment : R.id.rb_scenic_comment);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
