/*
 * Base activity for toolbar screens, passing its presenter and model types to ToolBarActivity. On
 * create it may turn off slide-back, it gives the toolbar an empty title, makes the left button
 * act as back, and tints the status bar with the dark primary color when the light-mode helper
 * returns 0.
 */
package com.norrolio.l4_bottom_tab.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.norrolio.arad.base.BaseModel;
import com.norrolio.arad.base.BasePresenter;
import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.arad.utils.statusbar.StatusBarUtil;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.util.StatusBarLightModeUtil;

public class STBaseActivity<P extends BasePresenter, M extends BaseModel> extends
        ToolBarActivity<P, M> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extra defaults to false, so an intent that omits it keeps slide-back on.
        if (getIntent().getBooleanExtra("fshuujfisajd", false)) {//不拦截滑动
            disableSlideBack();
        }
    }

    @Override
    public String setupToolBarTitle() {
        return "";
    }

    @Override
    public boolean setupToolBarLeftButton(View leftButton) {
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going through onBackPressed means a subclass override handles the toolbar button
                // and the system back key the same way.
                onBackPressed();
            }
        });
        return true;
    }

    @Override
    protected void setStatusBar() {
        if (StatusBarLightModeUtil.StatusBarLightMode(this) == 0) {
            StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimaryDark),
                    64);
        }
    }

}
