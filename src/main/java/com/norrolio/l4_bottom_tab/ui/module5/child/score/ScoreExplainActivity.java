/*
 * A static screen that shows the points explanation layout under a fixed toolbar title; the points
 * screen's right toolbar button opens it.
 */
package com.norrolio.l4_bottom_tab.ui.module5.child.score;

import android.os.Bundle;

import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;

// 积分说明

public class ScoreExplainActivity extends STBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_explain);
    }

    @Override
    public String setupToolBarTitle() {
        return "积分说明";
    }
}
