/*
 * Loads the stroll scenic list once and shows it in one of two fragments, horizontal or vertical,
 * that a FragmentSwitcher hosts in frame_content. The toolbar's right button switches between
 * them. The fetched list is kept in scenicList and pushed to every IListView fragment both on load
 * and after each switch, so the newly shown fragment has the data.
 */
package com.norrolio.l4_bottom_tab.ui.module1.top_ten;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.Scenic;
import com.norrolio.l4_bottom_tab.support.FragmentSwitcher;
import com.norrolio.l4_bottom_tab.support.IListView;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.norrolio.l4_bottom_tab.ui.module1.top_ten.must_visit.MustVisitHorFragment;
import com.norrolio.l4_bottom_tab.ui.module1.top_ten.must_visit.MustVisitVerFragment;

import java.util.List;

/**
 * 十大必去(逛一逛)
 */
public class MustVisitActivity extends STBaseActivity {

    @BindView(R.id.frame_content)
    FrameLayout frameContent;

    FragmentSwitcher fragmentSwitcher;

    List<Scenic> scenicList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bi_guang);
        ButterKnife.bind(this);

        fragmentSwitcher = new FragmentSwitcher(getSupportFragmentManager(), R.id.frame_content);
        fragmentSwitcher.addFragment("hor", new MustVisitHorFragment());
        fragmentSwitcher.addFragment("ver", new MustVisitVerFragment());
        // Ends on "hor", the same fragment that the unchecked branch of onCheckedChanged shows.
        fragmentSwitcher.showFragment("ver");
        fragmentSwitcher.showFragment("hor");


        loadStrollData();
    }

    @Override
    public boolean setupToolBarRightButton(View rightButton) {
        return true;
    }

    @Override
    public String setupToolBarTitle() {
        return "十大必逛";
    }

    /**
     * Checked shows "ver" and unchecked shows "hor". The list is then pushed again.
     */
    @OnCheckedChanged(R.id.toolbar_rightbtn)
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (button.getId()) {
            case R.id.toolbar_rightbtn:
                if (isChecked) {
                    fragmentSwitcher.showFragment("ver");
                } else {
                    fragmentSwitcher.showFragment("hor");
                }
                // scenicList is still null if the button is switched before loading finishes, so
                // the fragments then receive null.
                refreshView(scenicList);
                break;
        }
    }


    private void loadStrollData() {
        showProgress();
        APIFactory.getApiInstance()
                .getStrollList()
                .compose(RxHelper.<List<Scenic>>handleResult())
                .subscribe(new SimpleObserver<List<Scenic>>() {

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        super.onError(e);
                    }

                    @Override
                    public void onNext(List<Scenic> scenicItems) {
                        hideProgress();

                        // Kept so that later view switches can send the list again without
                        // reloading it.
                        scenicList = scenicItems;
                        refreshView(scenicItems);
                    }
                });
    }

    private void refreshView(List<Scenic> list) {
        // Walks every fragment the activity's manager holds, hidden ones included. The null check
        // covers getFragments returning null.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment f : fragments) {
                // Only fragments that implement IListView receive the list.
                if (f instanceof IListView) {
                    ((IListView) f).setList(list);
                }
            }
        }
    }


}
