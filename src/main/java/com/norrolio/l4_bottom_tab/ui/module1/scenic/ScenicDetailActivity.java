/*
 * Shows one scenic spot's detail page: a collapsing image header with name, score and address, a
 * list of comments below, and a button that downloads the spot's voice guides. Pull-to-refresh
 * drives loading: onRefreshBegin asks the presenter for the scenic data, and the view callbacks
 * rebuild the items list as a spacer, the shared header and then comment rows, an empty marker or
 * an error marker. An app bar offset listener fades the toolbar in and swaps icon sets as the
 * image scrolls away. The download button's state is kept in a view tag holding the current
 * drawable id, set from RxDownload status events and from scanFile, which checks saved records and
 * files on disk. Event bus subscriptions, registered in onCreate and removed in onDestroy, refresh
 * the page after a new comment and redraw comment rows after a like change.
 */
package com.norrolio.l4_bottom_tab.ui.module1.scenic;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.AppBarLayout;
import android.support.v4.util.ArrayMap;
import android.support.v4.util.Pair;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norrolio.arad.Arad;
import com.norrolio.arad.support.recyclerview.adapter.EndlessRecyclerOnScrollListener;
import com.norrolio.arad.utils.AndroidUtil;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.arad.utils.statusbar.StatusBarUtil;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;
import com.norrolio.l4_bottom_tab.model.EventModel;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.Scenic;
import com.norrolio.l4_bottom_tab.model.bean.ScenicComment;
import com.norrolio.l4_bottom_tab.model.bean.voice.DownloadEntity;
import com.norrolio.l4_bottom_tab.model.bean.voice.DownloadVoice;
import com.norrolio.l4_bottom_tab.multi_type.arad_content.ContentAction;
import com.norrolio.l4_bottom_tab.multi_type.arad_content.ContentEmpty;
import com.norrolio.l4_bottom_tab.multi_type.arad_content.ContentEmptyViewProvider;
import com.norrolio.l4_bottom_tab.multi_type.arad_content.ContentError;
import com.norrolio.l4_bottom_tab.multi_type.arad_content.ContentErrorViewProvider;
import com.norrolio.l4_bottom_tab.multi_type.comment.ScenicCommentViewProvider;
import com.norrolio.l4_bottom_tab.multi_type.common.LoadMoreMultiAdapter;
import com.norrolio.l4_bottom_tab.multi_type.scenic_detail.ScenicDetailHeader;
import com.norrolio.l4_bottom_tab.multi_type.scenic_detail.ScenicDetailHeaderViewProvider;
import com.norrolio.l4_bottom_tab.multi_type.space.Space;
import com.norrolio.l4_bottom_tab.multi_type.space.SpaceViewProvider;
import com.norrolio.l4_bottom_tab.mvp.contract.ScenicDetailContract;
import com.norrolio.l4_bottom_tab.mvp.model.ScenicDetailModelImpl;
import com.norrolio.l4_bottom_tab.mvp.presenter.ScenicDetailPresenterImpl;
import com.norrolio.l4_bottom_tab.support.ClickAnimation;
import com.norrolio.l4_bottom_tab.support.DefaultShareResultListener;
import com.norrolio.l4_bottom_tab.support.RecyclerViewPtrHandler;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.norrolio.l4_bottom_tab.ui.common.AddCommentActivity;
import com.norrolio.l4_bottom_tab.ui.common.ShareDialogFragment;
import com.norrolio.l4_bottom_tab.ui.common.navi.NavigationActivity;
import com.norrolio.l4_bottom_tab.ui.module1.scenic_comment.SignInActivity;
import com.norrolio.l4_bottom_tab.util.AppHolder;
import com.norrolio.l4_bottom_tab.util.Constants;
import com.norrolio.l4_bottom_tab.util.LoginUtil;
import com.norrolio.l4_bottom_tab.util.PtrAnimHelper;
import com.norrolio.l4_bottom_tab.widget.MyPopMenu;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.henrytao.smoothappbarlayout.SmoothAppBarLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zlc.season.rxdownload2.RxDownload;
import zlc.season.rxdownload2.entity.DownloadBean;
import zlc.season.rxdownload2.entity.DownloadEvent;
import zlc.season.rxdownload2.entity.DownloadFlag;

/**
 * Implements the contract's view callbacks, the pop menu listener for the more menu, and
 * ContentAction for taps on the empty and error rows; both of those restart the pull-to-refresh.
 */
@Route(path = "/pc/lvyou/gllist.html")
public class ScenicDetailActivity extends STBaseActivity<ScenicDetailPresenterImpl, ScenicDetailModelImpl>
        implements ScenicDetailContract.View, MyPopMenu.OnMenuClickListener, ContentAction {

    /**
     * Filled by ARouter from the raidersId route parameter; onCreate replaces it with a scenicId
     * intent extra when one is present.
     */
    @Autowired(name = "raidersId")
    String scenicId;//景点id

    @BindView(R.id.appbar)
    SmoothAppBarLayout appbar;

    @BindView(R.id.toolbar_bg)
    View toolbarBg;

    @BindView(R.id.text_name)
    TextView textName;

    @BindView(R.id.text_desc)
    TextView textDesc;

    @BindView(R.id.text_qiandao)
    TextView textQiandao;

    @BindView(R.id.text_score)
    TextView textScore;

    @BindView(R.id.text_address)
    TextView textAddress;

    @BindView(R.id.frame_img_wrapper)
    FrameLayout frameImgWrapper;

    @BindView(R.id.img_progress)
    ImageView imgProgress;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_leftbtn)
    ImageView toolbarLeftbtn;

    @BindView(R.id.toolbar_rightbtn)
    LinearLayout toolbarRightbtn;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.list_content)
    RecyclerView listContent;

    @BindView(R.id.img_1)
    ImageView img1;

    @BindView(R.id.img_2)
    ImageView img2;

    @BindView(R.id.view_shadow)
    View viewShadow;

    @BindView(R.id.img_guide)
    ImageView imgGuide;

    @BindView(R.id.img_download)
    ImageView imgDownload;

    @BindView(R.id.refresh_content)
    PtrFrameLayout refreshContent;
    @BindView(R.id.img_top)
    ImageView imgTop;

    /**
     * Built in initList over items; the same presenter is handed to the endless scroll listener.
     */
    private LoadMoreMultiAdapter adapter;
    /**
     * Backing list for the adapter; each callback that rebuilds it clears it and puts the spacer
     * first, so the first real row sits below the app bar.
     */
    private Items items = new Items();
    /**
     * One header object reused across reloads; onLoadScenicDataComplete sets its detail, and the
     * error and comment callbacks re-add it with that detail still attached.
     */
    private ScenicDetailHeader header = new ScenicDetailHeader();
    /**
     * Measured after the first layout pass by a post in initAppbar; a rebuild that runs before
     * that uses 0 for the spacer height.
     */
    private int appbarHeight;
    /**
     * Collapse progress of the app bar, clamped to 0..1 by the offset listener; still 0 when
     * onCreate first reads it.
     */
    private float fraction;
    /**
     * 240dp converted to pixels, passed to PtrAnimHelper along with the image wrapper.
     */
    private int imgHeight = AndroidUtil.dp2px(Arad.app, 240);
    /**
     * Drawable ids last applied to the back button and to img1, checked so each icon set is
     * applied once per crossing of the halfway point.
     */
    private int leftSrc;
    private int rightSrc;
    /**
     * Null until onLoadScenicDataComplete; the download, guide, more menu, share and comment event
     * handlers check it before use.
     */
    private Scenic detail;
    /**
     * Query parameters handed to the presenter once in initParams.
     */
    private ArrayMap<String, Object> params = new ArrayMap<>();
    /**
     * Starts at -1, outside the clamped range, so the first offset callback always applies the
     * toolbar styling.
     */
    private float lastFraction = -1;
    /**
     * Starts true and decides how a COMPLETED download event is handled in getDownloadStatus.
     */
    private boolean reenter = true;
    /**
     * Picture URL passed by the caller; compared with the loaded picture so imgTop is only
     * reloaded when they differ, and cleared after such a reload.
     */
    private String topPic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scenic_detail);
        ButterKnife.bind(this);
        // Injection runs before the intent check below, so a scenicId extra wins over the routed
        // raidersId value.
        ARouter.getInstance().inject(this);
        // Registered here and unregistered in onDestroy; the two Subscribe methods depend on it.
        Arad.bus.register(this);

        disableSlideBack();
        // fraction is still 0 here, so the value passed is (int) (64 * 0) = 0; the offset listener
        // later passes values up to 64 as the bar collapses.
        StatusBarUtil.setTranslucentForImageView(this, (int) (64 * fraction), toolbar);

        String tmp = getIntent().getStringExtra("scenicId");
        if (tmp != null) {
            scenicId = tmp;
        }

        // Shows the caller's picture at once so the header has an image while the detail loads.
        topPic = getIntent().getStringExtra("picture");
        if (!TextUtils.isEmpty(topPic)) {
            Glide.with(this).load(topPic).into(imgTop);
        }

        // initList must run before autoRefresh so the adapter exists for the load callbacks,
        // initPtr must install the handler that autoRefresh triggers, and initParams hands the
        // query parameters to the presenter before that refresh starts.
        initAppbar();
        initList();
        initPtr();
        initParams();

        // Starts the first load through the PtrHandler's onRefreshBegin, which asks the presenter
        // for the scenic data.
        refreshContent.autoRefresh();

        // Forces one more layout pass of imgTop two seconds after creation.
        imgTop.postDelayed(new Runnable() {
            @Override
            public void run() {
                imgTop.requestLayout();
            }
        }, 2000);

        //上报浏览历史
        if (LoginUtil.ensureLogin(this, false)) {
            // Runs only when the login check with false passes; the response is not used, since
            // the observer overrides nothing.
            APIFactory.getApiInstance()
                    .addBrowse(AppHolder.getInstance().user.getUserId(), scenicId, "1")
                    .compose(RxHelper.<JsonObject>handleJsonResult())
                    .subscribe(new SimpleObserver<JsonObject>() {
                    });
        }

        //获取下载状态
        getDownloadStatus(false);
    }

    /**
     * Overrides the base hook with an empty body; this screen sets its status bar through
     * StatusBarUtil in onCreate and in the offset listener instead.
     */
    @Override
    protected void setStatusBar() {
        //force no status bar
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, matching the registration in onCreate.
        Arad.bus.unregister(this);
        super.onDestroy();
    }

    @Override
    public String setupToolBarTitle() {
        // Returns whatever the title view currently shows, which is the scenic name once
        // onLoadScenicDataComplete has set it.
        return toolbarTitle.getText().toString();
    }

    @Override
    public boolean setupToolBarRightButton(View rightButton) {
        return true;
    }

    /**
     * Comment and sign-in need a passing login check and pass scenicId on; download and the more
     * menu need detail to be loaded first.
     */
    @OnClick({R.id.frame_comment, R.id.frame_sign_in, R.id.img_1, R.id.img_2, R.id.img_download})
    public void onClick(View view) {
        switch (view.getId()) {
            //评论
            case R.id.frame_comment:
                if (LoginUtil.ensureLogin(this, true)) {
                    Intent intent = new Intent(this, AddCommentActivity.class);
                    // type 0 matches the check in onAddEventCommentEvent, which only refreshes for
                    // type 0 events carrying this spot's id.
                    intent.putExtra("type", 0);
                    intent.putExtra("id", scenicId);
                    startActivity(intent);
                }
                break;
            //签到
            case R.id.frame_sign_in:
                if (LoginUtil.ensureLogin(this, true)) {
                    Intent intent = new Intent(this, SignInActivity.class);
                    intent.putExtra("scenicId", scenicId);
                    startActivity(intent);
                }
                break;
            case R.id.img_download:
                if (detail == null) {
                    MessageUtils.showShortToast(this, "请等待数据加载完成");
                } else {
                    // Off wifi the download starts only after the user confirms; cancel just
                    // closes the dialog.
                    if (!AndroidUtil.isWifiNetworkAvailable(this)) {
                        new AlertDialog.Builder(this)
                                .setTitle(R.string.alert_title)
                                .setMessage("未连接到wifi, 是否继续下载")
                                .setPositiveButton(R.string.alert_ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        downloadVoice();
                                    }
                                })
                                .setNegativeButton(R.string.alert_cancel, null)
                                .create()
                                .show();
                    } else {
                        downloadVoice();
                    }
                }
                break;
            //按钮1
            case R.id.img_1:
                if (detail != null) {
                    // The first item's label follows detail.getType(): 0 offers to collect,
                    // anything else offers to uncollect; positions 0 and 1 map to the cases in
                    // onMenuClick, and the menu is placed at the top end with a 10dp x offset and
                    // a y offset of the toolbar bottom minus 10dp.
                    new MyPopMenu.Builder(this)
                            .addMenuItem(new MyPopMenu.Menu(R.drawable.jingquxiangqing_collect, detail.getType() == 0 ? "收藏" : "取消收藏"))
                            .addMenuItem(new MyPopMenu.Menu(R.drawable.jingquxiangqing_share, "分享"))
                            .setListener(this)
                            .create()
                            .showAtLocation(view, Gravity.TOP | Gravity.END, AndroidUtil.dp2px(this, 10),
                                    toolbar.getBottom() - AndroidUtil.dp2px(this, 10));
                }
                break;
        }
    }

    @Override
    public void onMenuClick(MyPopMenu menu, View view, int position) {
        switch (position) {
            //收藏取消收藏
            case 0:
                if (LoginUtil.ensureLogin(this, true)) {
                    // The last argument is "1" when the spot is not yet collected (type 0) and "2"
                    // otherwise, so the same call collects or uncollects.
                    APIFactory.getApiInstance().myCollection(AppHolder.getInstance().user.getUserId(), detail.getScenicId(),
                            "1", detail.getType() == 0 ? "1" : "2")
                            .compose(RxHelper.<JsonObject>handleJsonResult())
                            .subscribe(new SimpleObserver<JsonObject>() {
                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                }

                                @Override
                                public void onSubscribe(Disposable d) {
                                    super.onSubscribe(d);
                                    // Tracked in mRxManage together with this screen's other
                                    // subscriptions.
                                    mRxManage.add(d);
                                }

                                @Override
                                public void onNext(JsonObject jsonObject) {
                                    // Flips the local type on success: 1 - 0 = 1 after collecting,
                                    // 1 - 1 = 0 after uncollecting, so the next menu shows the
                                    // opposite label and the toast reports the new state.
                                    detail.setType(1 - detail.getType());
                                    MessageUtils.showShortToast(ScenicDetailActivity.this, detail.getType() == 0 ? "已取消收藏" : "已收藏");
                                }
                            });
                }
                break;
            //分享
            case 1:
                if (detail == null) {
                    MessageUtils.showShortToast(this, "数据未加载完成");
                } else {
                    // The shared link is SHARE_SCENIC_URL followed by "?Id=" and the scenic id, so
                    // id 12 gives a link ending in ?Id=12.
                    new ShareDialogFragment.Builder()
                            .setTitle(detail.getTitle())
                            .setSummer("点击查看详情")
                            .setUrl(Constants.SHARE_SCENIC_URL + "?Id=" + scenicId)
                            .setListener(new DefaultShareResultListener())
                            .build()
                            .show(getSupportFragmentManager(), "share");
                }
                break;
        }
    }


    private void initParams() {
        // scenicId is always sent; userId only when non-empty, so a logged-out user loads without
        // it.
        params.put("scenicId", scenicId);
        String userId = AppHolder.getInstance().user.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", userId);
        }
        mPresenter.initLoadDataParams(params);
    }

    private void initAppbar() {
        // The height is read in a post so it is taken after layout; until then appbarHeight stays
        // 0.
        appbar.post(new Runnable() {
            @Override
            public void run() {
                appbarHeight = appbar.getHeight();
            }
        });
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Maps the scroll offset to 0..1 over the distance between imgTop's height and the
                // shadow view's bottom: with a 720px image and a shadow ending at 240px, an offset
                // of -240 gives 240 / 480 = 0.5.
                fraction = (float) -verticalOffset / (float) (imgTop.getHeight() - viewShadow.getBottom());
                // Both the offset and the distance being 0 gives 0 / 0 = NaN, which is skipped
                // rather than clamped.
                if (Float.isNaN(fraction)) {
                    return;
                }
                // Clamping keeps the alphas in range; a zero distance with a nonzero offset gives
                // Infinity, which becomes 1.
                if (fraction < 0) {
                    fraction = 0;
                }
                if (fraction > 1) {
                    fraction = 1;
                }
                // Skips the work when the clamped value hasn't changed, as with repeated callbacks
                // while fully collapsed at 1.
                if (lastFraction != fraction) {
                    lastFraction = fraction;

                    StatusBarUtil.setTranslucentForImageView(ScenicDetailActivity.this, (int) (64 * fraction), toolbar);
                    toolbarBg.setAlpha(fraction);
                    viewShadow.setAlpha(fraction);

                    // Past halfway the toolbar takes its collapsed look: the title fades in with
                    // fraction, the back and more icons switch to the sel_ set, and imgProgress is
                    // disabled.
                    if (fraction > 0.5f) {
                        imgProgress.setEnabled(false);
                        toolbarTitle.setAlpha(fraction);

                        if (leftSrc != R.drawable.sel_back) {
                            leftSrc = R.drawable.sel_back;
                            toolbarLeftbtn.setImageResource(leftSrc);
                        }
                        if (rightSrc != R.drawable.sel_more) {
                            rightSrc = R.drawable.sel_more;
                            img1.setImageResource(rightSrc);
                        }
                    } else {
                        // Up to halfway the title is hidden outright, imgProgress is enabled and
                        // the icons meant for the expanded image are used.
                        imgProgress.setEnabled(true);
                        toolbarTitle.setAlpha(0);

                        if (leftSrc != R.drawable.back_1) {
                            leftSrc = R.drawable.back_1;
                            toolbarLeftbtn.setImageResource(leftSrc);
                        }
                        if (rightSrc != R.drawable.more) {
                            rightSrc = R.drawable.more;
                            img1.setImageResource(rightSrc);
                        }
                    }
                }
            }
        });

        // Scales on touch; the click opens navigation only once detail has loaded, passing mapx as
        // destLat and mapy as destLng.
        imgGuide.setOnTouchListener(new ClickAnimation(0.9f));
        imgGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail != null) {
                    Intent intent = new Intent(ScenicDetailActivity.this, NavigationActivity.class);
                    intent.putExtra("destLat", detail.getMapx());
                    intent.putExtra("destLng", detail.getMapy());
                    intent.putExtra("destIcon", R.drawable.map_hot_scenic);
                    intent.putExtra("address", detail.getAddress());
                    startActivity(intent);
                }
            }
        });
    }

    private void initList() {
        // Every row type placed in items must be registered here; the comment provider receives
        // scenicId, so initList must run after onCreate has resolved it.
        adapter = new LoadMoreMultiAdapter(items, mPresenter);
        adapter.register(Space.class, new SpaceViewProvider());
        adapter.register(ScenicDetailHeader.class, new ScenicDetailHeaderViewProvider());
        adapter.register(ScenicComment.class, new ScenicCommentViewProvider(scenicId));
        adapter.register(ContentEmpty.class, new ContentEmptyViewProvider(this));
        adapter.register(ContentError.class, new ContentErrorViewProvider(this));
        adapter.applyGlobalMultiTypePool();

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        listContent.setLayoutManager(layoutManager);
        listContent.setAdapter(adapter);
        // Reaching the list end calls loadDataNext for the next page.
        listContent.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager, mPresenter) {
            @Override
            public void onLoadMore() {
                mPresenter.loadDataNext();
            }
        });
    }

    private void initPtr() {
        // The classic header is both the pull view and a UI handler; PtrAnimHelper is a second
        // handler working with imgProgress, the image wrapper, the 240dp height and img1.
        PtrClassicDefaultHeader refreshHeader = new PtrClassicDefaultHeader(this);

        refreshContent.setHeaderView(refreshHeader);
        refreshContent.addPtrUIHandler(refreshHeader);
        refreshContent.addPtrUIHandler(new PtrAnimHelper(imgProgress, frameImgWrapper, imgHeight, img1));

        // Horizontal swipes don't start a refresh.
        refreshContent.disableWhenHorizontalMove(true);
        // Built around listContent; each refresh, including autoRefresh, reloads the scenic data
        // for scenicId.
        refreshContent.setPtrHandler(new RecyclerViewPtrHandler(listContent) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.loadScenicData(scenicId);
            }
        });
    }

    @Override
    public void contentLoadingComplete() {
        // Only ends the refresh animation; the list is left as it is.
        refreshContent.refreshComplete();
    }

    @Override
    public void contentLoadingError() {
        // Keeps the header so loaded details stay visible, and appends an error row whose tap
        // retries through onClickContentError.
        refreshContent.refreshComplete();
        items.clear();
        items.add(Space.withHeight(appbarHeight));
        items.add(header);
        items.add(new ContentError());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void contentLoadingEmpty() {
        // Only ends the refresh animation, like contentLoadingComplete.
        refreshContent.refreshComplete();
    }

    @Override
    public void loadDataComplete(List<ScenicComment> beans) {
        // Rebuilds the list as spacer, header, then the comments; an empty list gets an empty
        // marker instead, so the area below the header is not left blank.
        items.clear();
        items.add(Space.withHeight(appbarHeight));
        items.add(header);
        items.addAll(beans);
        if (beans.isEmpty()) {
            items.add(new ContentEmpty());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadScenicDataComplete(Scenic scenicItem) {
        // scenicId is copied onto detail because the collection request and the comment event
        // check read it from there.
        detail = scenicItem;
        detail.setScenicId(scenicId);

        // Drops any previous comments; only the spacer and header remain until loadDataComplete
        // adds rows.
        items.clear();
        items.add(Space.withHeight(appbarHeight));
        header.detail = scenicItem;
        items.add(header);
        adapter.notifyDataSetChanged();

        toolbarTitle.setText(scenicItem.getScenicName());
        String pic = scenicItem.getPicture();
        //重新加载上边的图片
        if (!TextUtils.equals(pic, topPic)) {
            Glide.with(this).load(pic).into(imgTop);
            topPic = null;
        }
        textName.setText(scenicItem.getScenicName());
        textDesc.setText(scenicItem.getTitle());
        // Shown with a unit suffix, e.g. a frequency of 12 gives "12人" and a score of 4.5 gives
        // "4.5分".
        textQiandao.setText(scenicItem.getFrequency() + "人");
        textScore.setText(scenicItem.getScore() + "分");
        textAddress.setText(scenicItem.getAddress());
    }

    @Override
    public void onLoadScenicDataError(String msg) {
        // Ends the pull animation if the view is bound.
        if (refreshContent != null) {
            refreshContent.refreshComplete();
        }
        // Unlike contentLoadingError, the header is left out here, so only the spacer and an error
        // row remain; the message is shown in a toast on the application context.
        items.clear();
        items.add(Space.withHeight(appbarHeight));
        items.add(new ContentError());
        adapter.notifyDataSetChanged();
        MessageUtils.showShortToast(Arad.app, msg);
    }

    //评论成功, 刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddEventCommentEvent(EventModel.AddCommentEvent event) {
        // Ignores events for other content types or other spots, and any event that arrives before
        // detail has loaded.
        if (event.type == 0 && detail != null && TextUtils.equals(event.id, detail.getScenicId())) {
            refreshContent.autoRefresh();
        }
    }

    //点赞状态改变
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onZanEvent(EventModel.ZanEvent event) {
        // Scans the whole list, so every row holding the changed comment id is redrawn; only type
        // 0 events count.
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof ScenicComment && event.type == 0
                    && TextUtils.equals(event.commentId, ((ScenicComment) item).getCommentId())) {
                adapter.notifyItemChanged(i);
            }
        }
    }

    //----------------获取下载状态----------------
    private void getDownloadStatus(final boolean showToast) {
        // Listens to RxDownload status for the mission keyed by scenicId, the same key
        // downloadVoice gives serviceMultiDownload, and maps each flag onto the imgDownload icon;
        // showToast is false for the silent check from onCreate and true after a download has been
        // queued.
        RxDownload.getInstance(this)
                .receiveDownloadStatus(scenicId)
                .subscribe(new SimpleObserver<DownloadEvent>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mRxManage.add(d);
                    }

                    @Override
                    public void onNext(DownloadEvent downloadEvent) {
                        // NORMAL gives no answer here, so scanFile decides the icon from saved
                        // records and files on disk.
                        switch (downloadEvent.getFlag()) {
                            case DownloadFlag.NORMAL://扫描文件
                                scanFile();
                                break;
                            case DownloadFlag.WAITING:
                            case DownloadFlag.STARTED: {
                                // The tag holds the drawable id last set, so repeated WAITING or
                                // STARTED events don't restart the animation; the start is posted
                                // so it runs after the new drawable has been set.
                                Integer tag = (Integer) imgDownload.getTag(R.id.tag);
                                if (tag == null || tag != R.drawable.anim_download) {
                                    imgDownload.setTag(R.id.tag, R.drawable.anim_download);
                                    imgDownload.setEnabled(false);
                                    imgDownload.setImageResource(R.drawable.anim_download);
                                    imgDownload.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            ((AnimationDrawable) imgDownload.getDrawable()).start();
                                        }
                                    });
                                }
                                break;
                            }
                            case DownloadFlag.PAUSED:
                                // A pause leaves the icon as it is and only shows a toast when
                                // asked to.
                                if (showToast) {
                                    MessageUtils.showShortToast(ScenicDetailActivity.this, "暂停下载");
                                }
                                break;
                            case DownloadFlag.CANCELED:
                            case DownloadFlag.FAILED:
                            case DownloadFlag.DELETED: {
                                // The button returns to its ready state for all three flags; a
                                // toast appears only when there is an error and showToast is true.
                                setReadyDownloadStatus();
                                Throwable err = downloadEvent.getError();
                                if (err != null) {
                                    err.printStackTrace();
                                    if (showToast) {
                                        MessageUtils.showShortToast(ScenicDetailActivity.this, "下载失败");
                                    }
                                }
                                break;
                            }
                            case DownloadFlag.COMPLETED:
                                // reenter starts true, so a completed event leads to scanFile,
                                // which checks that every voice file is still present before
                                // showing the done icon.
                                if (reenter) {//扫描文件
                                    scanFile();
                                } else {
                                    reenter = false;
                                    setDownloadCompleteStatus();
                                    if (showToast) {
                                        MessageUtils.showShortToast(ScenicDetailActivity.this, "下载完成");
                                    }
                                }
                                break;
                        }
                    }
                });
    }

    /**
     * Shows the finished icon and disables the button; the tag check makes repeated calls no-ops,
     * and a running download animation is stopped before the image is replaced.
     */
    private void setDownloadCompleteStatus() {
        Integer tag = (Integer) imgDownload.getTag(R.id.tag);
        if (tag == null || tag != R.drawable.jingquxiangqing_down_1) {
            imgDownload.setTag(R.id.tag, R.drawable.jingquxiangqing_down_1);
            imgDownload.setEnabled(false);
            Drawable drawable = imgDownload.getDrawable();
            if (drawable != null && drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).stop();
            }
            imgDownload.setImageResource(R.drawable.jingquxiangqing_down_1);
        }
    }

    //扫描文件
    private void scanFile() {
        // Fetches the spot's voice list and yields true only when every entry is usable: an entry
        // with an empty voice URL counts as present, otherwise its DownloadEntity must have a path
        // to an existing file, and each entry also needs its DownloadVoice row found by spot id.
        APIFactory.getApiInstance().scenicVoice(scenicId)
                .compose(RxHelper.<List<DownloadVoice>>handleResultAsyn())
                .flatMap(new Function<List<DownloadVoice>, ObservableSource<DownloadVoice>>() {
                    @Override
                    public ObservableSource<DownloadVoice> apply(@NonNull List<DownloadVoice> list) throws Exception {
                        return Observable.fromIterable(list);
                    }
                })
                .map(new Function<DownloadVoice, Boolean>() {
                    @Override
                    public Boolean apply(@NonNull DownloadVoice voice) throws Exception {
                        voice.setScenicId(scenicId);
                        boolean hasVoice;
                        if (TextUtils.isEmpty(voice.getVoice())) {
                            hasVoice = true;
                        } else {
                            DownloadEntity entity = Arad.db.getLiteOrm().queryById(voice.getVoice(), DownloadEntity.class);
                            if (entity == null || TextUtils.isEmpty(entity.getPath())) {
                                hasVoice = false;
                            } else {
                                File file = new File(entity.getPath());
                                hasVoice = file.exists();
                            }
                        }
                        return hasVoice && Arad.db.getLiteOrm().queryById(voice.getSpotId(), DownloadVoice.class) != null;
                    }
                })
                .toList()
                .toObservable()
                .map(new Function<List<Boolean>, Boolean>() {
                    @Override
                    public Boolean apply(@NonNull List<Boolean> booleen) throws Exception {
                        // An empty voice list gives an empty Boolean list, which leaves hasAllFile
                        // true and shows the done icon.
                        boolean hasAllFile = true;
                        for (Boolean aBoolean : booleen) {
                            if (!aBoolean) {
                                hasAllFile = false;
                                break;
                            }
                        }
                        return hasAllFile;
                    }
                })
                .onErrorReturnItem(false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mRxManage.add(d);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Any error in fetching or in the lookups arrives here as false through
                        // onErrorReturnItem, so failures show the ready icon.
                        if (aBoolean) {
                            setDownloadCompleteStatus();
                        } else {
                            setReadyDownloadStatus();
                        }
                    }
                });
    }

    /**
     * Counterpart of setDownloadCompleteStatus: re-enables the button with the download icon,
     * again skipping the work if the tag already holds that id.
     */
    private void setReadyDownloadStatus() {
        Integer tag = (Integer) imgDownload.getTag(R.id.tag);
        if (tag == null || tag != R.drawable.jingquxiangqing_down) {
            imgDownload.setTag(R.id.tag, R.drawable.jingquxiangqing_down);
            imgDownload.setEnabled(true);
            Drawable drawable = imgDownload.getDrawable();
            if (drawable != null && drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).stop();
            }
            imgDownload.setImageResource(R.drawable.jingquxiangqing_down);
        }
    }
    //获取下载状态 end

    private void downloadVoice() {
        // createUsableFolder returns an absolute path without a trailing slash, so later save
        // paths add one; null means no storage directory could be used.
        final String folder = createUsableFolder("/voice/");
        if (folder == null) {
            MessageUtils.showShortToast(this, "没有找到可用存储位置");
        } else {
            // The scenic record is saved before the voice list is fetched, so it stays saved even
            // if the fetch fails.
            Arad.db.save(detail.toSaveEntity());

            // Both consumers of the subscription below call hideProgress.
            showProgress();
            mRxManage.add(APIFactory.getApiInstance().scenicVoice(scenicId)
                    .compose(RxHelper.<List<DownloadVoice>>handleResultAsyn())
                    .flatMap(new Function<List<DownloadVoice>, ObservableSource<DownloadVoice>>() {
                        @Override
                        public ObservableSource<DownloadVoice> apply(@NonNull List<DownloadVoice> list) throws Exception {
                            // Keeps entries with a non-empty voice URL and drops later entries
                            // whose URL matches an earlier one: spots 5, 6 and 7 with URLs a, a
                            // and empty give a single entry, spot 5 with URL a.
                            List<DownloadVoice> voiceList = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                DownloadVoice v = list.get(i);
                                v.setScenicId(scenicId);
                                if(!TextUtils.isEmpty(v.getVoice())) {
                                    boolean include = false;
                                    for (int j = 0; j < voiceList.size(); j++) {
                                        if (TextUtils.equals(v.getVoice(), voiceList.get(j).getVoice())) {
                                            include = true;
                                            break;
                                        }
                                    }
                                    if (!include) {
                                        voiceList.add(v);
                                    }
                                }
                            }
                            // The full list, duplicates and empty URLs included, is saved so
                            // scanFile can find every spot's DownloadVoice row.
                            Arad.db.getLiteOrm().save(list);
                            return Observable.fromIterable(voiceList);
                        }
                    })
                    .flatMap(new Function<DownloadVoice, ObservableSource<Pair<Boolean, DownloadVoice>>>() {
                        @Override
                        public ObservableSource<Pair<Boolean, DownloadVoice>> apply(@NonNull final DownloadVoice downloadVoice) throws Exception {
                            // Pairs each voice with whether RxDownload already has a task for its
                            // URL.
                            return RxDownload.getInstance(Arad.app)
                                    .hasTask(downloadVoice.getVoice())
                                    .map(new Function<Boolean, Pair<Boolean, DownloadVoice>>() {
                                        @Override
                                        public Pair<Boolean, DownloadVoice> apply(@NonNull Boolean aBoolean) throws Exception {
                                            return Pair.create(aBoolean, downloadVoice);
                                        }
                                    });
                        }
                    })
                    .filter(new Predicate<Pair<Boolean, DownloadVoice>>() {
                        @Override
                        public synchronized boolean test(@NonNull Pair<Boolean, DownloadVoice> data) throws Exception {
                            boolean needDownload;
                            DownloadEntity entity = Arad.db.findById(DownloadEntity.class, data.second.getVoice());
                            if (data.first) {//如果已经存在任务
                                needDownload = false;
                            } else if (entity != null) {//如果在下载表中存在
                                File file = new File(entity.getPath());
                                needDownload = !file.exists();
                            } else {
                                needDownload = true;
                            }

                            if(needDownload) {
                                // For a needed download a DownloadEntity is stored with the URL
                                // and target path: folder /x/voice, scenicId 12 and spot 5 give
                                // /x/voice/12_5, the path scanFile later checks.
                                final String saveName = scenicId + "_" + data.second.getSpotId();
                                String savePath = folder + (folder.endsWith("/") ? "" : "/") + saveName;

                                entity = new DownloadEntity();
                                entity.setDownloadUrl(data.second.getVoice());
                                entity.setPath(savePath);
                                Arad.db.save(entity);
                            }
                            return needDownload;
                        }
                    })
                    .map(new Function<Pair<Boolean, DownloadVoice>, DownloadBean>() {
                        @Override
                        public DownloadBean apply(@NonNull Pair<Boolean, DownloadVoice> data) throws Exception {
                            // Rebuilds the same scenicId_spotId name; RxDownload gets the folder
                            // and the name separately.
                            String saveName = scenicId + "_" + data.second.getSpotId();
                            DownloadBean bean = new DownloadBean();
                            bean.setUrl(data.second.getVoice());
                            bean.setSavePath(folder);
                            bean.setSaveName(saveName);
                            return bean;
                        }
                    })
                    .toList()
                    .toObservable()
                    .flatMap(new Function<List<DownloadBean>, ObservableSource<?>>() {
                        @Override
                        public ObservableSource<?> apply(@NonNull List<DownloadBean> downloadBeen) throws Exception {
                            // Nothing left to fetch emits false, which the subscriber treats as
                            // already downloaded; otherwise all beans go out as one multi-download
                            // keyed by scenicId, the key getDownloadStatus listens on.
                            if (downloadBeen.size() == 0) {
                                return Observable.just(false);
                            } else {
                                return RxDownload.getInstance(Arad.app)
                                        .serviceMultiDownload(downloadBeen, scenicId);
                            }
                        }
                    })
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(@NonNull Object o) throws Exception {
                            hideProgress();
                            // A Boolean item means nothing was queued, so the done icon shows; any
                            // other item is taken as the task having been added, and a new status
                            // subscription with toasts follows its progress.
                            if (o instanceof Boolean) {
                                setDownloadCompleteStatus();
                                MessageUtils.showShortToast(ScenicDetailActivity.this, "下载成功");
                            } else {
                                getDownloadStatus(true);
                                MessageUtils.showShortToast(ScenicDetailActivity.this, "添加下载任务成功");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            // Fetch or queue errors end the progress and show a failure toast; the
                            // icon state is left unchanged.
                            hideProgress();
                            throwable.printStackTrace();
                            MessageUtils.showShortToast(ScenicDetailActivity.this, "添加下载任务失败");
                        }
                    }));
        }
    }

    //创建可用存储文件夹
    private String createUsableFolder(String dirName) {
        // An empty name gives null, as do a null files dir and a directory that can't be created.
        if (TextUtils.isEmpty(dirName)) {
            return null;
        }
        File filesDir;
        // Internal storage is used when external storage is unmounted or removable. Otherwise
        // the app's external files dir is used, which may be null.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                || Environment.isExternalStorageRemovable()) {
            filesDir = getFilesDir();
        } else {
            filesDir = getExternalFilesDir(null);
        }
        if (filesDir == null) {
            return null;
        } else {
            // Joins the base path and dirName with exactly one slash: "/voice/" gives base/voice/,
            // and getAbsolutePath then drops the trailing slash.
            File dir = new File(filesDir.getAbsolutePath() + (dirName.startsWith("/") ? "" : "/") + dirName);
            // An existing directory is accepted as is; otherwise mkdirs creates it along with any
            // missing parents.
            if (dir.exists() || dir.mkdirs()) {
                return dir.getAbsolutePath();
            } else {
                return null;
            }
        }
    }

    @Override
    public void onClickContentEmpty() {
        // Tapping the empty row reruns the full pull-to-refresh load.
        refreshContent.autoRefresh();
    }

    @Override
    public void onClickContentError() {
        // Tapping the error row retries the same way, through the PtrHandler's onRefreshBegin.
        refreshContent.autoRefresh();
    }
}
