/*
 * Shows three collection lists as pages of a pager, with a radio group kept in step with the
 * current page in both directions. A toolbar button toggles edit mode. While it is on, paging is
 * locked and the radio buttons are disabled, so the visible list stays in place while it is
 * edited. The mode is pushed to the page fragments through the EditModeCallback interface.
 * editMode is the single flag that the button handler and setFragmentsStatus share.
 */
package com.norrolio.l4_bottom_tab.ui.module5.child.collection;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.adapter.SimpleFragmentPagerAdapter;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;
import com.norrolio.l4_bottom_tab.support.EditModeCallback;
import com.norrolio.l4_bottom_tab.widget.OperableViewPager;

import java.util.Arrays;
import java.util.List;

public class MyCollectionActivity extends STBaseActivity implements ViewPager.OnPageChangeListener {


    @BindView(R.id.collection_rg)
    RadioGroup collectionRg;
    @BindView(R.id.collection_view_pager)
    OperableViewPager collectionViewPager;

    /**
     * Activity-wide edit state; flipped by the toolbar button and copied into the visible fragment
     * by setFragmentsStatus.
     */
    private boolean editMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        collectionRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Button-to-page mapping: rb_scenic is page 0, rb_active is page 1 and rb_tips is
                // page 2. It must match the fragment order passed to the adapter below. Any other
                // id is ignored.
                switch (checkedId) {
                    case R.id.rb_scenic:
                        collectionViewPager.setCurrentItem(0, true);
                        break;
                    case R.id.rb_active:
                        collectionViewPager.setCurrentItem(1, true);
                        break;
                    case R.id.rb_tips:
                        collectionViewPager.setCurrentItem(2, true);
                        break;
                }
            }
        });
        collectionViewPager.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(),
                Arrays.asList(
                        MyCollectionFragment.newInstance(0),
                        MyCollectionFragment.newInstance(1),
                        MyCollectionFragment.newInstance(2)
                )));
        // With three pages, a limit of 2 keeps both other pages alive from any position, so all
        // three fragments stay in the fragment manager's list that setFragmentsStatus walks.
        collectionViewPager.setOffscreenPageLimit(2);
        collectionViewPager.addOnPageChangeListener(this);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Checks the flag set through setScrollable in the toolbar handler, so the radio group is
        // not changed while edit mode is on. Calling check fires onCheckedChanged, which selects
        // the same page again.
        if (collectionViewPager.getScrollable()) {
            switch (position) {
                case 0:
                    collectionRg.check(R.id.rb_scenic);
                    break;
                case 1:
                    collectionRg.check(R.id.rb_active);
                    break;
                case 2:
                    collectionRg.check(R.id.rb_tips);
                    break;
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public String setupToolBarTitle() {
        return "我的收藏";
    }

    @Override
    public boolean setupToolBarRightButton(final View rightButton) {

        // The right button's text child is made visible and labeled as the edit toggle; the click
        // handler below swaps this label between that text and alert_ok.
        rightButton.findViewById(R.id.text).setVisibility(View.VISIBLE);
        ((TextView) rightButton.findViewById(R.id.text)).setText("编辑");
        ((TextView) rightButton.findViewById(R.id.text)).setTextSize(14);
        ((TextView) rightButton.findViewById(R.id.text)).setTextColor(getResources().getColor(R.color.text_black));

        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped first because setFragmentsStatus reads the new value.
                editMode = !editMode;
                setFragmentsStatus();

                if (editMode) {
                    ((TextView) rightButton.findViewById(R.id.text)).setText(R.string.alert_ok);
                    collectionViewPager.setScrollable(false);
                    enableRadioGroup(false, collectionRg);
                } else {
                    ((TextView) rightButton.findViewById(R.id.text)).setText("编辑");
                    collectionViewPager.setScrollable(true);
                    enableRadioGroup(true, collectionRg);
                }
            }
        });
        return true;
    }

    /**
     * Disables each child of the group, so tabs cannot be switched by tapping while editing.
     */
    private void enableRadioGroup(boolean isEnable, RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(isEnable);
        }
    }

    /**
     * Fragments that do not implement EditModeCallback are skipped. A hidden fragment still in
     * edit mode is switched out of it. The visible fragment takes the activity's current mode and
     * has its selection cleared. For example, when editMode turns false, the visible page gets
     * setEdit(false) and cleanChoose, so no stale selection remains.
     */
    private void setFragmentsStatus() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();

        for (Fragment fragment : fragments) {

            if (fragment instanceof EditModeCallback) {
                final boolean editable = ((EditModeCallback) fragment).isEditMode();
                if (!fragment.getUserVisibleHint() && editable) {
                    ((EditModeCallback) fragment).setEdit(false);
                    continue;
                }
                if (fragment.getUserVisibleHint()) {
                    ((EditModeCallback) fragment).setEdit(editMode);
                    ((EditModeCallback) fragment).cleanChoose();
                }
            }
        }
    }
}
