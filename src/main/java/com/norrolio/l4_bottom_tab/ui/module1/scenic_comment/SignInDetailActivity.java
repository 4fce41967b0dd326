/*
 * Shows one sign-in post with its author, text, photos, likers and counts, plus a paged list of
 * child comments, and lets the user like it, comment on it or delete it. The post arrives as a
 * Parcelable extra or, when that is absent, from the presenter through loadDetail and
 * onLoadDetailComplete. Either way it ends up in detail, and showCommentDetail redraws every view
 * from it. Comment paging is handled by the presenter, whose parameters carry signId and are set
 * in initParams before loadDataFirst. A like is applied locally on success by changing detail and
 * redrawing. Delete calls the API directly, closes the screen and posts a DelSignEvent on the bus.
 */
package com.norrolio.l4_bottom_tab.ui.module1.scenic_comment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.arad.Arad;
import com.norrolio.arad.support.recyclerview.divider.HorizontalDividerItemDecoration;
import com.norrolio.arad.support.recyclerview.divider.VerticalDividerItemDecoration;
import com.norrolio.arad.utils.AndroidUtil;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.arad.utils.TimeUtils;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.adapter.ZanUserListAdapter;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;
import com.norrolio.l4_bottom_tab.model.EventModel;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.ImageItem;
import com.norrolio.l4_bottom_tab.model.bean.NearbyUser;
import com.norrolio.l4_bottom_tab.model.bean.PraiseItem;
import com.norrolio.l4_bottom_tab.model.bean.User;
import com.norrolio.l4_bottom_tab.model.bean.common.ChildComment;
import com.norrolio.l4_bottom_tab.multi_type.comment.ChildCommentViewProvider;
import com.norrolio.l4_bottom_tab.mvp.contract.SignInDetailContract;
import com.norrolio.l4_bottom_tab.mvp.model.SignInDetailModelImpl;
import com.norrolio.l4_bottom_tab.mvp.presenter.SignInDetailPresenterImpl;
import com.norrolio.l4_bottom_tab.support.CircleTransformation;
import com.norrolio.l4_bottom_tab.support.ClickAnimation;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.norrolio.l4_bottom_tab.util.AppHolder;
import com.norrolio.l4_bottom_tab.util.LoginUtil;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 随游详情
 */
public class SignInDetailActivity extends STBaseActivity<SignInDetailPresenterImpl, SignInDetailModelImpl> implements
        SignInDetailContract.View {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.img_gender)
    ImageView imgGender;
    @BindView(R.id.img_like)
    ImageView imgLike;
    @BindView(R.id.text_date)
    TextView textDate;
    @BindView(R.id.text_content)
    TextView textContent;
    @BindView(R.id.grid_pic)
    NineGridView gridPic;
    @BindView(R.id.text_location)
    TextView textLocation;
    @BindView(R.id.text_zan_num)
    TextView textZanNum;
    @BindView(R.id.text_browser_num)
    TextView textBrowserNum;
    @BindView(R.id.text_com_num)
    TextView textComNum;
    @BindView(R.id.list_zan_user)
    RecyclerView listZanUser;
    @BindView(R.id.text_del)
    TextView textDel;
    @BindView(R.id.cons_item)
    ConstraintLayout consItem;
    @BindView(R.id.list_child_comment)
    RecyclerView listChildComment;
    @BindView(R.id.ll_comment_wrapper)
    LinearLayout llCommentWrapper;
    @BindView(R.id.text_load_more)
    TextView textLoadMore;
    @BindView(R.id.progress_load_more)
    ProgressBar progressLoadMore;
    @BindView(R.id.ll_load_more)
    LinearLayout llLoadMore;
    @BindView(R.id.edit_comment)
    EditText editComment;
    @BindView(R.id.text_submit)
    TextView textSubmit;
    @BindView(R.id.ll_input_wrapper)
    LinearLayout llInputWrapper;
    @BindView(R.id.div_line)
    View divLine;

    /**
     * Shared with commentAdapter and replaced in place by loadDataComplete.
     */
    private Items comments = new Items();
    /**
     * The current post, null until loaded when it was not passed in. Every click handler returns
     * early while it is null, and the like helpers change it directly.
     */
    private NearbyUser detail;
    private MultiTypeAdapter commentAdapter;
    private ZanUserListAdapter zanUserListAdapter;
    /**
     * initZanUserList runs on every redraw, so this flag keeps the spacing decoration from being
     * added more than once.
     */
    private boolean zanDividerAdded;
    private String signId;
    /**
     * Paging parameters handed to the presenter. They hold only signId.
     */
    private ArrayMap<String, Object> params = new ArrayMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in_detail);
        ButterKnife.bind(this);

        signId = getIntent().getStringExtra("signId");
        // When this extra is absent, detail stays null and is fetched by signId below.
        detail = getIntent().getParcelableExtra("data");

        imgLike.setOnTouchListener(new ClickAnimation(0.9f));
        initCommentList();
        // initParams must run before loadDataFirst so the presenter's first request carries
        // signId.
        initParams();
        if (detail == null)
            mPresenter.loadDetail(signId);
        else showCommentDetail();
        // Comments load whether or not the post detail is already present.
        mPresenter.loadDataFirst();
    }

    /**
     * 显示刚加载的详情
     */
    private void showCommentDetail() {
        // Called after the detail loads and after each successful like or unlike, so it must
        // redraw everything from detail.
        if (detail != null) {
            // title
            toolbarTitle.setText(
                    TextUtils.equals(detail.getUserId(),
                            AppHolder.getInstance().user.getUserId()) ? "我的旅途" : detail.getUsername() + "的旅途");

            // Rebuilds the liker adapter from detail's list on every call, which is how a like or
            // unlike becomes visible.
            initZanUserList();
            // Delete is shown only for the current user's own post. INVISIBLE keeps its space in
            // the layout.
            if (TextUtils.equals(AppHolder.getInstance().user.getUserId(), detail.getUserId())) {
                textDel.setVisibility(View.VISIBLE);
            } else {
                textDel.setVisibility(View.INVISIBLE);
            }
            Glide.with(this).load(detail.getHeadPortrait()).bitmapTransform(new CircleTransformation(this)).into(imgAvatar);
            textName.setText(detail.getUsername());
            // Sex 0 shows the boy icon. Any other value shows the girl icon.
            imgGender.setImageResource(detail.getSex() == 0 ? R.drawable.boy_blue : R.drawable.girl_red);
            // The creation time is parsed with this exact pattern before being shown as relative
            // time.
            textDate.setText(TimeUtils.getTimeAgo(detail.getCreatetime(), "yyyy-MM-dd HH:mm:ss"));
            textContent.setText(detail.getContent());

            textLocation.setText(detail.getScenicName());
            gridPic.setAdapter(new NineGridViewClickAdapter(this, toImgList(detail.getImgList())));

            // bottom
            textBrowserNum.setText("浏览" + getBrowser());
            textComNum.setText("评论" + getComNum());
            textZanNum.setText("点赞" + getZanNum());
        }
    }

    /**
     * Returns a generic title while detail is null, one title for the user's own post and one
     * naming the author otherwise. showCommentDetail sets the same text once detail exists.
     */
    @Override
    public String setupToolBarTitle() {
        return detail == null ? "评价详情" :
                TextUtils.equals(detail.getUserId(),
                        AppHolder.getInstance().user.getUserId()) ? "我的旅途" : detail.getUsername() + "的旅途";
    }

    /**
     * Returns an empty list for null or empty input, so the grid adapter always receives a list.
     */
    private List<ImageInfo> toImgList(List<ImageItem> images) {
        List<ImageInfo> list = new ArrayList<>();
        if (images == null || images.isEmpty()) return list;
        for (int i = 0; i < images.size(); i++) {
            list.add(images.get(i).getImageInfo());
        }
        return list;
    }

    private void initCommentList() {
        commentAdapter = new MultiTypeAdapter(comments);
        commentAdapter.register(ChildComment.class, new ChildCommentViewProvider());
        listChildComment.setLayoutManager(new LinearLayoutManager(this));
        listChildComment.setAdapter(commentAdapter);
        listChildComment.setNestedScrollingEnabled(false);
        // Adds a transparent 5dp gap between comments.
        listChildComment.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .size(AndroidUtil.dp2px(this, 5)).color(Color.TRANSPARENT).build());
    }

    private void initParams() {
        params.put("signId", signId);
        mPresenter.initLoadDataParams(params);
    }

    @Override
    public void loadDataComplete(List beans) {
        // An empty result hides the whole comment section, including the divider, and leaves the
        // old list as it was. A non-empty result replaces the list entirely.
        if (beans.isEmpty()) {
            divLine.setVisibility(View.GONE);
            llCommentWrapper.setVisibility(View.GONE);
        } else {
            divLine.setVisibility(View.VISIBLE);
            llCommentWrapper.setVisibility(View.VISIBLE);
            comments.clear();
            comments.addAll(beans);
            commentAdapter.notifyDataSetChanged();
            // The load-more row shows only while the presenter reports more results. Its text is
            // reset and the progress bar hidden each time.
            if (mPresenter.hasMoreResults()) {
                llLoadMore.setVisibility(View.VISIBLE);
                textLoadMore.setText("点击加载更多");
                progressLoadMore.setVisibility(View.GONE);
            } else {
                llLoadMore.setVisibility(View.GONE);
            }
        }

    }

    private void loadMoreComment() {
        mPresenter.loadDataNext();
    }

    @OnClick({R.id.text_submit, R.id.text_load_more, R.id.img_like, R.id.text_del})
    public void onClick(View view) {
        // Every action needs the post detail, so clicks do nothing until it has loaded.
        if (detail == null) return;
        switch (view.getId()) {
            case R.id.text_submit:
                addComment();
                break;
            case R.id.text_load_more:
                loadMoreComment();
                break;
            case R.id.img_like:
                // Sends the current status plus one: 0 sends 1, and 1 sends 2.
                mPresenter.zan(signId, getZanStatus() + 1);
                break;
            case R.id.text_del:
                new AlertDialog.Builder(this)
                        .setTitle(R.string.alert_title)
                        .setMessage("是否删除这条旅途")
                        .setPositiveButton(R.string.alert_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                delTrip();
                            }
                        }).setNegativeButton(R.string.alert_cancel, null)
                        .create().show();
                break;
        }
    }

    /**
     * Calls the API directly rather than through the presenter, with the current user's id and
     * signId.
     */
    private void delTrip() {
        showProgress();
        APIFactory.getApiInstance().delSign(AppHolder.getInstance().user.getUserId(), signId)
                .compose(RxHelper.<JsonObject>handleJsonResult())
                .subscribe(new SimpleObserver<JsonObject>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The subscription goes into mRxManage with the activity's other
                        // subscriptions.
                        mRxManage.add(d);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        MessageUtils.showShortToast(SignInDetailActivity.this, "删除成功");
                        // After finishing, posts DelSignEvent with signId on Arad.bus for any
                        // subscriber that shows this post.
                        finish();
                        Arad.bus.post(new EventModel.DelSignEvent(signId));
                    }
                });
    }

    private void initZanUserList() {
        // This list may be null. setZanStatus creates it on the first like.
        List<PraiseItem> zanUser = detail.getZamList();
        zanUserListAdapter = new ZanUserListAdapter(this, zanUser);
        listZanUser.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        listZanUser.setAdapter(zanUserListAdapter);
        if (!zanDividerAdded) {
            listZanUser.addItemDecoration(new VerticalDividerItemDecoration.Builder(this)
                    .size(AndroidUtil.dp2px(this, 10)).color(Color.TRANSPARENT).build());
            zanDividerAdded = true;
        }
    }

    /**
     * onZanSuccess treats 0 as not liked and any other value as liked.
     */
    private int getZanStatus() {
        return detail.getIsZambia();
    }


    private int getBrowser() {
        return detail.getBrowse();
    }

    private int getComNum() {
        return detail.getComSum();
    }

    private int getZanNum() {
        return detail.getLikeNum();
    }

    private void addComment() {
        // Without a login the method returns and nothing is sent.
        if (!LoginUtil.ensureLogin(this, true)) return;
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("signId", signId);
        paramsMap.put("firstmesId", "FFFFFF");
        String userId = AppHolder.getInstance().user.getUserId();
        // The userId is added only when it is non-empty.
        if (!TextUtils.isEmpty(userId)) {
            paramsMap.put("userId", userId);
        }
        paramsMap.put("conent", editComment.getText().toString());
        // The post id is sent both as signId and as commentsId.
        paramsMap.put("commentsId", signId);

        mPresenter.addComment(paramsMap);
    }

    @Override
    public void onLoadDetailComplete(NearbyUser detail) {
        // Replaces the current post and redraws all views from it.
        this.detail = detail;
        showCommentDetail();
    }

    @Override
    public void onZanSuccess(JsonObject response) {
        // Flips the state locally without reloading: 0 becomes 1, and any other value becomes 0.
        if (getZanStatus() == 0) setZanStatus(1);
        else setZanStatus(0);
        showCommentDetail();
    }

    private void setZanStatus(int status) {
        User user = AppHolder.getInstance().user;
        NearbyUser item = detail;
        item.setIsZambia(status);// 修改点赞状态
        // A like adds 1 to the count and appends a PraiseItem with the current user's avatar and
        // id, creating the list if it is null. For example, likeNum 4 becomes 5.
        if (status == 1) { // 添加用户点赞
            item.setLikeNum(item.getLikeNum() + 1);
            if (item.getZamList() == null) item.setZamList(new ArrayList<PraiseItem>());
            PraiseItem praise = new PraiseItem();
            praise.setHeadPortrait(user.getHeadPortrait());
            praise.setUserId(user.getUserId());
            item.getZamList().add(praise);

        } else {        // 移除用户点赞
            // An unlike subtracts 1 and removes only the first entry whose user id matches. If the
            // list is null, only the count changes.
            item.setLikeNum(item.getLikeNum() - 1);
            if (item.getZamList() == null) return;
            for (int i = 0; i < item.getZamList().size(); i++) {
                if (TextUtils.equals(item.getZamList().get(i).getUserId(), user.getUserId())) {
                    item.getZamList().remove(i);
                    break;
                }
            }
        }
    }

    @Override
    public void onZanFailure(String msg) {
        MessageUtils.showShortToast(this, msg);
    }

    @Override
    public void onAddCommentSuccess(JsonObject response) {
        // Reloads comments from the first page so the new comment appears, then clears the input.
        mPresenter.loadDataFirst();
        editComment.setText("");
    }

    @Override
    public void onAddCommentFailure(String msg) {
        MessageUtils.showShortToast(this, msg);
    }
}
