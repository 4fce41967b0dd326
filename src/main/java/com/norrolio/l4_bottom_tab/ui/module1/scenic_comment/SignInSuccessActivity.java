/*
 * Shows the result of a successful sign-in at a scenic spot: a count of today's sign-ins and a
 * grid of up to 12 signed-in users. onCreate binds views, reads scenicId from the intent, sets up
 * the list, stores the request parameters in the presenter and then asks it to load. The presenter
 * answers through loadDataComplete, which fills the count text and the adapter. Tapping textMore
 * opens TodaySignInUserActivity for the same scenicId.
 */
package com.norrolio.l4_bottom_tab.ui.module1.scenic_comment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.arad.support.recyclerview.divider.HorizontalDividerItemDecoration;
import com.norrolio.arad.support.recyclerview.divider.VerticalDividerItemDecoration;
import com.norrolio.arad.utils.AndroidUtil;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.adapter.SimpleSignUserListAdapter;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;
import com.norrolio.l4_bottom_tab.model.bean.NearbyUser;
import com.norrolio.l4_bottom_tab.mvp.contract.SpotSignContract;
import com.norrolio.l4_bottom_tab.mvp.model.SpotSignModelImpl;
import com.norrolio.l4_bottom_tab.mvp.presenter.SpotSignPresenterImpl;
import com.norrolio.l4_bottom_tab.util.AppHolder;

import java.util.List;

/**
 * 签到成功界面
 *
 */

public class SignInSuccessActivity extends STBaseActivity<SpotSignPresenterImpl, SpotSignModelImpl>
		implements SpotSignContract.View {
	@BindView(R.id.grid_sign_in_users)
	RecyclerView gridSignInUsers;

	private String scenicId;
	private String spotId;
	@BindView(R.id.text_more)
	TextView textMore;

	private SimpleSignUserListAdapter adapter;
	/**
	 * Request parameters, filled once in initParams and handed to the presenter.
	 */
	private ArrayMap<String, Object> params = new ArrayMap<>();
	@BindView(R.id.text_sign_count)
	TextView textSignCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sign_in_success);
		ButterKnife.bind(this);
		scenicId = getIntent().getStringExtra("scenicId");
		spotId = getIntent().getStringExtra("spotId");
		// The adapter must exist before loading starts, because loadDataComplete writes into it.
		initList();
		initParams();
		mPresenter.loadDataFirst();
	}

	@Override
	public boolean setupToolBarRightButton(View rightButton) {

		ImageView img = rightButton.findViewById(R.id.img_2);
		img.setImageResource(R.drawable.sel_delete);
		img.setVisibility(View.VISIBLE);
		img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				onBackPressed();
			}
		});

		return true;
	}

	@Override
	public boolean setupToolBarLeftButton(View leftButton) {
		return false;
	}

	@Override
	public void loadDataComplete(List<NearbyUser> beans) {

		// The count comes from the people value of the first user, not from the list size. An
		// empty list shows 0 instead.
		if (beans.isEmpty()) {
			textSignCount.setText("今日已有0人在此签到签到");
		} else {
			textSignCount.setText("今日已有" + beans.get(0).getPeople() + "人在此签到签到");
		}

		// 最多显示12个签到用户
		List<NearbyUser> list;
		if (beans.size() > 12) {
			// subList is a view of the presenter's list, not a copy; with 20 users, items 0 to 11
			// are shown.
			list = beans.subList(0, 12);
		} else {
			list = beans;
		}
		adapter.setList(list);
	}


	private void initList() {
		adapter = new SimpleSignUserListAdapter(this);
		// Six columns, so the 12-user cap fills at most two rows.
		gridSignInUsers.setLayoutManager(new GridLayoutManager(this, 6));
		gridSignInUsers.setAdapter(adapter);
		// Transparent 14dp dividers in both directions act only as spacing between grid cells.
		gridSignInUsers.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
				.size(AndroidUtil.dp2px(this, 14)).color(Color.TRANSPARENT).build());
		gridSignInUsers.addItemDecoration(new VerticalDividerItemDecoration.Builder(this)
				.size(AndroidUtil.dp2px(this, 14)).color(Color.TRANSPARENT).build());

	}

	private void initParams() {
		params.put("scenicId", scenicId);
		// userId is sent only when a non-empty one is held by AppHolder; otherwise the request
		// carries scenicId alone.
		if (!TextUtils.isEmpty(AppHolder.getInstance().user.getUserId())) {
			params.put("userId", AppHolder.getInstance().user.getUserId());
		}
		mPresenter.initLoadDataParams(params);
	}

	@OnClick(R.id.text_more)
	public void onViewClicked() {
		Intent intent = new Intent(this, TodaySignInUserActivity.class);
		intent.putExtra("scenicId", scenicId);
		startActivity(intent);
	}
}
