/*
 * Lists the current user's friends and routes out of them: tapping a row opens a private chat with
 * that friend, the two header buttons open the follow and fans lists, and the toolbar search icon
 * opens the search screen. Data comes from the presenter after initParams passes it the user id
 * and type "1"; pull-to-refresh and any follow event from the bus both reload the first page. The
 * activity is registered on Arad.bus from onCreate until onDestroy.
 */
package com.norrolio.l4_bottom_tab.ui.module5.child.friend;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.arad.Arad;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.adapter.MyFriendAdapter;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;
import com.norrolio.l4_bottom_tab.model.EventModel;
import com.norrolio.l4_bottom_tab.model.bean.MyFriend;
import com.norrolio.l4_bottom_tab.mvp.contract.MyFriendContract;
import com.norrolio.l4_bottom_tab.mvp.model.MyFriendModelImpl;
import com.norrolio.l4_bottom_tab.mvp.presenter.MyFriendPresentImpl;
import com.norrolio.l4_bottom_tab.support.RecyclerViewPtrHandler;
import com.norrolio.l4_bottom_tab.util.AppHolder;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的好友列表
 */
public class MyFriendActivity extends STBaseActivity<MyFriendPresentImpl, MyFriendModelImpl> implements MyFriendContract.View {


    @BindView(R.id.rv_user_friend)
    RecyclerView rvUserFriend;
    @BindView(R.id.friend_ptr)
    PtrClassicFrameLayout friendPtr;
    private List<MyFriend> mDatas = new ArrayList<>();
    private MyFriendAdapter mAdapter;
    private ArrayMap<String, Object> params = new ArrayMap<>();

    /**
     * Row taps are handled here rather than in the adapter; the listener is attached in initList.
     */
    private MyFriendAdapter.OnItemClickListener listener = new MyFriendAdapter.OnItemClickListener() {
        @Override
        public void onClick(View view, int position) {
            // The row position indexes the presenter's list, not mDatas, so both must hold the
            // same items in the same order for the tap to open the right friend. The chat target
            // is the friend's follow user id, with the username as title.
            MyFriend bean = mPresenter.getList().get(position);
            //进入我和好友的会话界面
            RongIM.getInstance().startConversation(MyFriendActivity.this, Conversation.ConversationType.PRIVATE, bean.getFollowUserId(), bean.getUsername());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_friend);

        ButterKnife.bind(this);

        initList();
        initParams();

        mPresenter.loadDataFirst();
        // Registered after the first load is requested; from here on each follow event triggers a
        // reload.
        Arad.bus.register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops bus events from reaching a destroyed
        // activity.
        Arad.bus.unregister(this);
        super.onDestroy();
    }

    private void initList() {
        mAdapter = new MyFriendAdapter(this, mDatas, mPresenter);
        mAdapter.setClickListener(listener);
        rvUserFriend.setLayoutManager(new LinearLayoutManager(this));
        rvUserFriend.setAdapter(mAdapter);

        // Unlike the fans and follow screens, the handler is built around rvUserFriend instead of
        // a PtrDefaultHandler.
        friendPtr.setPtrHandler(new RecyclerViewPtrHandler(rvUserFriend) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.loadDataFirst();
            }
        });
    }

    private void initParams() {
        params.put("userId", AppHolder.getInstance().user.getUserId());
        params.put("type", "1");

        mPresenter.initLoadDataParams(params);
    }

    @OnClick({R.id.user_allow, R.id.user_fans})
    public void onClick(View view) {
        // Both header ids share this handler; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.user_allow:
                startActivity(MyFollowActivity.class);
                break;
            case R.id.user_fans:
                startActivity(MyFansActivity.class);
                break;
        }
    }

    @Override
    public String setupToolBarTitle() {
        return "我的好友";
    }

    @Override
    public boolean setupToolBarRightButton(View rightButton) {
        rightButton.findViewById(R.id.img_1).setVisibility(View.VISIBLE);
        ((ImageView) rightButton.findViewById(R.id.img_1)).setImageResource(R.drawable.sel_search);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(FriendSearchActivity.class);
            }
        });

        return false;
    }

    @Override
    public void loadDataComplete(List<MyFriend> beans) {
        // Full replace, then notify: an empty result clears the list and a null one would throw in
        // addAll.
        mDatas.clear();
        mDatas.addAll(beans);

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void contentLoadingComplete() {
        // Each loading outcome ends the pull-to-refresh animation.
        super.contentLoadingComplete();
        friendPtr.refreshComplete();
    }

    @Override
    public void contentLoadingError() {
        super.contentLoadingError();
        friendPtr.refreshComplete();
    }

    @Override
    public void contentLoadingEmpty() {
        super.contentLoadingEmpty();
        friendPtr.refreshComplete();
    }

    /**
     * Delivered on the main thread whatever thread posted it, so the reload starts from the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUserEvent(EventModel.FollowUserEvent event) {
        mPresenter.loadDataFirst();
    }

}
