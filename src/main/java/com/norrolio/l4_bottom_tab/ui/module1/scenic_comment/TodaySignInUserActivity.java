/*
 * Hosts the list of users who signed in today at one scenic area. It reads scenicId from the
 * intent and builds a SignInUserListFragment from it. That fragment is registered with a
 * FragmentSwitcher on frame_content under the key "list", and then shown.
 */
package com.norrolio.l4_bottom_tab.ui.module1.scenic_comment;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;
import com.norrolio.l4_bottom_tab.support.FragmentSwitcher;
import com.norrolio.l4_bottom_tab.ui.module1.scenic_comment.sign_in_user.SignInUserListFragment;

/**
 * 今日签到用户的列表界面
 *
 */

public class TodaySignInUserActivity extends STBaseActivity {
	@BindView(R.id.frame_content)
	FrameLayout frameContent;
	private String scenicId;
	private FragmentSwitcher switcher;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_today_sign_in_user);
		ButterKnife.bind(this);
		scenicId = getIntent().getStringExtra("scenicId");
		switcher = new FragmentSwitcher(getSupportFragmentManager(),R.id.frame_content);
		switcher.addFragment("list", SignInUserListFragment.newInstance(scenicId));
		// Must use the same key passed to addFragment just above.
		switcher.showFragment("list");
	}

	@Override
	public String setupToolBarTitle() {
		return "今日签到驴友";
	}

}
