/*
 * Shows another user's profile header above a paged list of their trips, and lets the viewer chat
 * with them, follow them and set whether they may see the viewer's own trips. onCreate binds
 * views, reads the target userId and registers for bus events. onPostCreate then builds the list,
 * seeds the collapse-animation values, attaches the app bar listener and pull-to-refresh, hands
 * userId to the presenter and starts a refresh. Each refresh requests the profile and the first
 * page of trips, and also the follow and visibility state when logged in. Scrolling the app bar
 * drives one shared `fraction` that fades, moves and restyles the header and toolbar.
 */
package com.norrolio.l4_bottom_tab.ui.module5.child.trip;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.arad.Arad;
import com.norrolio.arad.support.recyclerview.adapter.EndlessRecyclerOnScrollListener;
import com.norrolio.arad.utils.AndroidUtil;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.arad.utils.statusbar.StatusBarUtil;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;
import com.norrolio.l4_bottom_tab.model.EventModel;
import com.norrolio.l4_bottom_tab.model.bean.MyTrip;
import com.norrolio.l4_bottom_tab.model.bean.User;
import com.norrolio.l4_bottom_tab.multi_type.common.LoadMoreMultiAdapter;
import com.norrolio.l4_bottom_tab.multi_type.space.Space;
import com.norrolio.l4_bottom_tab.multi_type.space.SpaceViewProvider;
import com.norrolio.l4_bottom_tab.multi_type.trip.TripViewProvider;
import com.norrolio.l4_bottom_tab.mvp.contract.OtherTripContract;
import com.norrolio.l4_bottom_tab.mvp.model.OtherTripModelImpl;
import com.norrolio.l4_bottom_tab.mvp.presenter.OtherTripPresenterImpl;
import com.norrolio.l4_bottom_tab.support.CircleTransformation;
import com.norrolio.l4_bottom_tab.support.RecyclerViewPtrHandler;
import com.norrolio.l4_bottom_tab.util.EvaluatorUtil;
import com.norrolio.l4_bottom_tab.util.LoginUtil;
import com.norrolio.l4_bottom_tab.util.PtrAnimHelper;
import com.norrolio.l4_bottom_tab.widget.MyPopMenu;
import com.bumptech.glide.Glide;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.henrytao.smoothappbarlayout.SmoothAppBarLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 其他人的旅途
 */
public class OtherTripActivity extends STBaseActivity<OtherTripPresenterImpl, OtherTripModelImpl> implements OtherTripContract.View, MyPopMenu.OnMenuClickListener {

    @BindView(R.id.img_top)
    ImageView imgTop;
    @BindView(R.id.img_progress)
    ImageView imgProgress;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.img_gender)
    ImageView imgGender;
    @BindView(R.id.text_age)
    TextView textAge;
    @BindView(R.id.text_signture)
    TextView textSignture;
    @BindView(R.id.refresh_content)
    PtrFrameLayout refreshContent;
    @BindView(R.id.frame_comment)
    FrameLayout frameComment;
    @BindView(R.id.frame_follow)
    FrameLayout frameFollow;
    @BindView(R.id.text_follow)
    TextView textFollow;
    @BindView(R.id.appbar)
    SmoothAppBarLayout appbar;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.toolbar_leftbtn)
    ImageView toolbarLeftbtn;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.view_cover)
    View viewCover;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    /**
     * Backing list for the adapter, rebuilt on every loadDataComplete: a Space first, then the
     * trips.
     */
    private Items items = new Items();
    private MultiTypeAdapter adapter;

    private String userId;

    /**
     * Starts at -1 so the first offset callback, whose clamped fraction lies in 0..1, always
     * differs from it and applies every style.
     */
    private float lastFraction = -1;
    /**
     * Collapse progress, 0 when fully expanded and 1 when collapsed; still 0 when onPostCreate
     * first reads it.
     */
    private float fraction;


    /**
     * 210dp in pixels, handed to PtrAnimHelper together with the top and progress images.
     */
    private int imgHeight = AndroidUtil.dp2px(Arad.app, 210);

    /**
     * Measured after the first layout pass; it sets the height of the leading Space so the first
     * trip starts below the app bar, and it is 0 if trips arrive before that measurement.
     */
    private int appbarHeight;

    /**
     * Avatar animation values: index 0 is scale, 1 is x and 2 is y; all three arrays are passed to
     * EvaluatorUtil.evaluate on each offset change.
     */
    private float[] avatarReuseArr = new float[3];
    private float[] avatarStartValue = new float[3];
    private float[] avatarEndValue = new float[3];

    /**
     * Name animation values: index 0 is x and 1 is y.
     */
    private float[] nameReuseArr = new float[2];
    private float[] nameStartValue = new float[2];
    private float[] nameEndValue = new float[2];


    /**
     * Stays 0 below KitKat, so there the name's end y equals its start y.
     */
    private int statusBarHeight = 0;

    private User otherUser;

    /**
     * Drawable ids currently shown on the toolbar buttons, so images are only set again when the
     * fraction crosses 0.5.
     */
    private int leftSrc;
    private int rightSrc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_trip);
        ButterKnife.bind(this);

        // Target user's id; every presenter request, the chat and the follow calls use it.
        userId = getIntent().getStringExtra("userId");

        // Needed for onLoginEvent to receive events; onDestroy unregisters before the base
        // teardown.
        Arad.bus.register(this);
    }

    @Override
    protected void onDestroy() {
        Arad.bus.unregister(this);
        super.onDestroy();
    }

    /**
     * Load parameters for the presenter; initParams puts userId in it.
     */
    private ArrayMap<String, Object> params = new ArrayMap<>();

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Same status bar call the offset listener repeats, here with the initial fraction so the
        // first frame matches an expanded bar.
        StatusBarUtil.setTranslucentForImageView(this, EvaluatorUtil.evaluate(fraction, 32, 64), toolbar);
        // initParams must run before autoRefresh, because the refresh handler calls loadDataFirst,
        // which relies on the userId parameter.
        initList();
        initExpectAnim();
        initAppbar();
        initPtr();
        initParams();

        imgProgress.setEnabled(false);
        refreshContent.autoRefresh();
    }

    private void initParams() {
        params.put("userId", userId);
        mPresenter.initLoadDataParams(params);

    }

    private void initList() {
        // Adapter that also gets the presenter; MyTrip rows and the Space spacer each get their
        // own view provider.
        adapter = new LoadMoreMultiAdapter(items, mPresenter);
        adapter.register(MyTrip.class, new TripViewProvider());
        adapter.register(Space.class, new SpaceViewProvider());
        adapter.applyGlobalMultiTypePool();

        listContent.setAdapter(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        listContent.setLayoutManager(layoutManager);

        //滚动监听
        listContent.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager, mPresenter) {
            @Override
            public void onLoadMore() {
                mPresenter.loadDataNext();
            }
        });
    }

    private void initAppbar() {
        // Posted so the height is read after layout; reading it right away would give 0.
        appbar.post(new Runnable() {
            @Override
            public void run() {
                appbarHeight = appbar.getHeight();
            }
        });

        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Offset over top-image height, e.g. an offset of -105 with a 210px image gives
                // 0.5; 0/0 gives NaN and is skipped, and a nonzero offset over a zero height is
                // clamped to 1.
                fraction = ((float) -verticalOffset) / imgTop.getHeight();
                if (!Float.isNaN(fraction)) {

                    if (fraction < 0) {
                        fraction = 0;
                    }
                    if (fraction > 1) {
                        fraction = 1;
                    }

                    // Skips the work when the offset changed but the clamped fraction did not,
                    // e.g. repeated callbacks at full collapse.
                    if (lastFraction != fraction) {
                        lastFraction = fraction;
                        //渐变
                        float alpha = 1 - fraction;
                        imgGender.setAlpha(alpha);
                        textAge.setAlpha(alpha);
                        textSignture.setAlpha(alpha);
                        if (viewCover.getAlpha() != fraction) {
                            viewCover.setAlpha(fraction);
                        }

                        // The start positions come from posted runnables; until textName's left
                        // has been recorded (nonzero) the avatar and name are not moved.
                        if (nameStartValue[0] != 0) {
                            // Avatar scale goes from 1 to 0.5 while its x and y move toward the
                            // end point computed from the centred name.
                            float[] avatarResValue = EvaluatorUtil.evaluate(fraction, avatarStartValue, avatarEndValue, avatarReuseArr);
                            imgHead.setScaleX(avatarResValue[0]);
                            imgHead.setScaleY(avatarResValue[0]);
                            imgHead.setX(avatarResValue[1]);
                            imgHead.setY(avatarResValue[2]);

                            float[] nameResValue = EvaluatorUtil.evaluate(fraction, nameStartValue, nameEndValue, nameReuseArr);
                            textName.setX(nameResValue[0]);
                            textName.setY(nameResValue[1]);
                        }
                        StatusBarUtil.setTranslucentForImageView(OtherTripActivity.this, EvaluatorUtil.evaluate(fraction, 32, 64), toolbar);

                        // Above half collapse the title fades in with the fraction (0.5 to 1) and
                        // the toolbar uses the sel_ icons; at or below half the title is hidden
                        // and the back_1/more icons are used.
                        if (fraction > 0.5) {
                            toolbarTitle.setAlpha(fraction);

                            if (leftSrc != R.drawable.sel_back) {
                                leftSrc = R.drawable.sel_back;
                                toolbarLeftbtn.setImageResource(leftSrc);
                            }
                            if (rightSrc != R.drawable.sel_more) {
                                rightSrc = R.drawable.sel_more;
                                imgMore.setImageResource(rightSrc);
                            }
                        } else {
                            toolbarTitle.setAlpha(0);

                            if (leftSrc != R.drawable.back_1) {
                                leftSrc = R.drawable.back_1;
                                toolbarLeftbtn.setImageResource(leftSrc);
                            }
                            if (rightSrc != R.drawable.more) {
                                rightSrc = R.drawable.more;
                                imgMore.setImageResource(rightSrc);
                            }
                        }
                    }
                }
            }
        });
    }

    private void initPtr() {
        // The classic header serves as the header view and is also registered as a UI handler, so
        // it follows the pull states.
        final PtrClassicDefaultHeader refreshHeader = new PtrClassicDefaultHeader(this);
        refreshContent.setHeaderView(refreshHeader);
        refreshContent.addPtrUIHandler(refreshHeader);
        // Extra UI handler that moves the progress image and top image during a pull, with the
        // 210dp height and the more button as extra views.
        refreshContent.addPtrUIHandler(new PtrAnimHelper(imgProgress, imgTop, imgHeight, new View[]{imgMore}));
        refreshContent.disableWhenHorizontalMove(true);
        refreshContent.setPtrHandler(new RecyclerViewPtrHandler(listContent) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.getUser(userId);
                mPresenter.loadDataFirst();

                if (LoginUtil.ensureLogin(OtherTripActivity.this, false)) {
                    //获取关注状态
                    mPresenter.getUserFollowState(userId);
                    //获取是否允许其他人浏览看见
                    mPresenter.getAllowSeeMe(userId);
                }
            }
        });
    }

    /**
     * Avatar scale runs 1 to 0.5; positions depend on layout, so they are filled in posted
     * runnables.
     */
    private void initExpectAnim() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        }

        avatarStartValue[0] = 1;
        avatarEndValue[0] = 0.5f;

        imgHead.post(new Runnable() {
            @Override
            public void run() {
                avatarStartValue[1] = imgHead.getLeft();
                avatarStartValue[2] = imgHead.getTop();
            }
        });

        textName.post(new Runnable() {
            @Override
            public void run() {
                nameStartValue[0] = textName.getLeft();
                nameStartValue[1] = textName.getTop();

                // Centres the name in the toolbar, e.g. toolbar 1080px and name 300px give x 390;
                // the avatar then ends 50dp to the left of that and 21dp above the name's end y.
                nameEndValue[0] = (toolbar.getWidth() - textName.getWidth()) / 2.0f;
                nameEndValue[1] = nameStartValue[1] + statusBarHeight;

                avatarEndValue[1] = nameEndValue[0] - AndroidUtil.dp2px(Arad.app, 50);
                avatarEndValue[2] = nameEndValue[1] - AndroidUtil.dp2px(Arad.app, 21);
            }
        });
    }

    // view处理

    @Override
    public void contentLoadingComplete() {
        // Each of the three loading outcomes stops the refresh indicator after the base handling.
        super.contentLoadingComplete();

        refreshContent.refreshComplete();
    }

    @Override
    public void contentLoadingError() {
        super.contentLoadingError();
        refreshContent.refreshComplete();
    }

    @Override
    public void contentLoadingEmpty() {
        super.contentLoadingEmpty();
        refreshContent.refreshComplete();
    }

    @Override
    public void loadDataComplete(List<MyTrip> beans) {
        // Replaces the whole list on every call, putting a spacer as tall as the app bar in front
        // of the trips.
        items.clear();
        items.add(Space.withHeight(appbarHeight));
        items.addAll(beans);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void getUserComplete(User user) {
        // Kept for the chat title and as the condition for showing the more menu.
        otherUser = user;

        Glide.with(this).load(user.getHeadPortrait()).bitmapTransform(new CircleTransformation(this)).into(imgHead);
        textName.setText(user.getUsername());
        textSignture.setText(user.getPersonalitySign());
        // sex 0 shows the blue boy icon, any other value the red girl icon.
        imgGender.setImageResource(user.getSex() == 0 ? R.drawable.boy_blue : R.drawable.girl_red);
        textAge.setText("");

        // The new username changes the name width, so the centred end points are computed again
        // after layout; the start values are left as first measured.
        textName.post(new Runnable() {
            @Override
            public void run() {
                nameEndValue[0] = (toolbar.getWidth() - textName.getWidth()) / 2.0f;
                nameEndValue[1] = nameStartValue[1] + statusBarHeight;

                avatarEndValue[1] = nameEndValue[0] - AndroidUtil.dp2px(Arad.app, 50);
                avatarEndValue[2] = nameEndValue[1] - AndroidUtil.dp2px(Arad.app, 21);
            }
        });


    }


    @Override
    public void getUserError(String msg) {
        // The refresh is ended here too, since a failed profile load would otherwise leave the
        // indicator running.
        refreshContent.refreshComplete();
        MessageUtils.showShortToast(this, msg);
    }

    @Override
    public void userFollow(boolean isFollow) {
        textFollow.setText(isFollow ? "已关注" : "关注");
    }

    @OnClick({R.id.frame_comment, R.id.frame_follow, R.id.img_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frame_comment:
                // Opens a private chat with the target user, titled with their username, or with
                // null if the profile has not loaded.
                if (LoginUtil.ensureLogin(this, true)) {
                    RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, userId, otherUser != null ? otherUser.getUsername() : null);
                }
                break;
            case R.id.frame_follow:
                if (LoginUtil.ensureLogin(this, true)) {
                    // When already following, the same follow call runs only after the user
                    // confirms the dialog; otherwise it runs at once.
                    if (mPresenter.isFollow()) {
                        new AlertDialog.Builder(this)
                                .setTitle(R.string.alert_title)
                                .setMessage("是否取消对TA的关注")
                                .setPositiveButton(R.string.alert_ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        mPresenter.follow(userId);
                                    }
                                })
                                .setNegativeButton(R.string.alert_cancel, null)
                                .create()
                                .show();

                    } else {
                        mPresenter.follow(userId);
                    }
                }
                break;
            case R.id.img_more:

                // The menu is shown only once the profile has loaded; its single item's label
                // reflects the current visibility flag, and it is placed 10dp from the end and
                // 20dp below the button's bottom.
                if (otherUser != null) {

                    new MyPopMenu.Builder(this)
                            .addMenuItem(new MyPopMenu.Menu(mPresenter.isAllowSeeMe() ? "不让他(她)看我的旅途" : "让他(她)看我的旅途"))
                            .setListener(this)
                            .create()
                            .showAtLocation(view, Gravity.TOP | Gravity.END,
                                    AndroidUtil.dp2px(this, 10), view.getBottom() + AndroidUtil.dp2px(this, 20));
                }
                break;
        }
    }

    @Override
    public void onMenuClick(MyPopMenu menu, View view, int position) {
        // Position 0 is the only item; it asks the presenter to store the opposite of the current
        // visibility flag.
        switch (position) {
            case 0:
                if (LoginUtil.ensureLogin(this, true)) {
                    mPresenter.allowSeeMe(userId, !mPresenter.isAllowSeeMe());
                }

                break;
        }
    }

    /**
     * Refreshing after login makes onRefreshBegin pass its login check, so follow and visibility
     * state get loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(EventModel.LoginEvent event) {
        //login
        refreshContent.autoRefresh();
    }

}
