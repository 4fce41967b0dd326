/*
 * Shows four swipeable intro images and reveals the enter button only on the last page. Tapping
 * the button stores false under the "asfaagdse" preference, which StartActivity reads to skip this
 * screen on later launches, then opens MainActivity and finishes.
 */
package com.norrolio.l4_bottom_tab.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.arad.Arad;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.adapter.GuideAdapter;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;

import java.util.Arrays;

public class GuideActivity extends STBaseActivity implements
        ViewPager.OnPageChangeListener {
    @BindView(R.id.pager_content)
    ViewPager pagerContent;
    @BindView(R.id.bt_enter)
    View btEnter;
    private int isAnimating = 0;
    private int isAnimated = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status flag exists only from KITKAT on, so older versions keep the
        // normal status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_guidectivity);
        ButterKnife.bind(this);


        // Four images give page indexes 0 to 3. onPageSelected hard-codes 3 as the last index, so
        // adding or removing an image here means changing that number too.
        pagerContent.setAdapter(new GuideAdapter(this, Arrays.asList(R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3, R.drawable.guide_4)));
        pagerContent.addOnPageChangeListener(this);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only page 3 shows the button, and swiping back to any earlier page hides it again with
        // GONE.
        if (position == 3) {
            btEnter.setVisibility(View.VISIBLE);
        } else {
            btEnter.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick(R.id.bt_enter)
    public void onClick() {
        // flush() writes the false value so that StartActivity's next check goes straight to
        // MainActivity; finish() takes the guide off the back stack.
        Arad.preferences.putBoolean("asfaagdse", false).flush();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
