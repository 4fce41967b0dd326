/*
 * Shows the activity_dev_detail layout and does nothing else: no data is loaded and no listeners
 * are set.
 */
package com.norrolio.l4_bottom_tab.ui.module5.child.message;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.norrolio.l4_bottom_tab.R;

public class DevDetailActivity extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dev_detail);

    }

}
