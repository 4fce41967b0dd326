/*
 * Shows the detail page for one comment and lets the user reply to it, load more replies, open the
 * commented place, or delete the comment. The comment arrives as the "data" Parcelable extra and
 * is either a toilet comment or a scenic comment. onCreate picks the branch by the extra's runtime
 * type, fills the header views and the row of users who liked it, sets the model type and the
 * query id, then asks the presenter for the first page of child comments, which returns through
 * loadDataComplete. At most one of mMyTComment and mMySComment is set, and later actions test them
 * to choose ids and type codes. Replies go through the presenter, while deletion calls the API
 * directly and posts a bus event before finishing.
 */
package com.norrolio.l4_bottom_tab.ui.module5.child.comment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.arad.Arad;
import com.norrolio.arad.support.glide.transformations.CropCircleTransformation;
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
import com.norrolio.l4_bottom_tab.model.bean.LabelItem;
import com.norrolio.l4_bottom_tab.model.bean.PraiseItem;
import com.norrolio.l4_bottom_tab.model.bean.ScenicComment;
import com.norrolio.l4_bottom_tab.model.bean.ToiletComment;
import com.norrolio.l4_bottom_tab.model.bean.common.ChildComment;
import com.norrolio.l4_bottom_tab.multi_type.comment.ChildCommentViewProvider;
import com.norrolio.l4_bottom_tab.mvp.contract.SChildCommentContract;
import com.norrolio.l4_bottom_tab.mvp.model.SChildCommentModelImpl;
import com.norrolio.l4_bottom_tab.mvp.presenter.SChildCommentPresenterImpl;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.norrolio.l4_bottom_tab.ui.module1.scenic.ScenicDetailActivity;
import com.norrolio.l4_bottom_tab.ui.module2.nearby_toilet.ToiletDetailActivity;
import com.norrolio.l4_bottom_tab.util.AppHolder;
import com.norrolio.l4_bottom_tab.util.JoinUtil;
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
 * Implements StringGetter<LabelItem> so the activity itself can turn each label into text when
 * initDataS joins the scenic labels.
 */
public class CommentDetailActivity extends STBaseActivity<SChildCommentPresenterImpl, SChildCommentModelImpl>
        implements SChildCommentContract.View, JoinUtil.StringGetter<LabelItem> {
    @BindView(R.id.user_head)
    ImageView userHead;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_time)
    TextView userTime;
    @BindView(R.id.rating_bar)
    RatingBar ratingBar;
    @BindView(R.id.comment_content)
    TextView commentContent; // 评论内容
    @BindView(R.id.comment_tag)
    TextView commentTag; // 印象标签内容
    @BindView(R.id.photo_gv)
    NineGridView photoGv;
    @BindView(R.id.comment_photo)
    ImageView commentPhoto; // 评论对象图片
    @BindView(R.id.comment_name)
    TextView commentName; // 评论对象名称
    @BindView(R.id.comment_location)
    TextView commentLocation; // 评论对象地址
    @BindView(R.id.look_num)
    TextView lookNum; // 浏览
    @BindView(R.id.comment_num)
    TextView commentNum; // 评论次数
    @BindView(R.id.like_num)
    TextView likeNum; // 点赞数

    @BindView(R.id.list_zan_user)
    RecyclerView listZanUser;  // 点赞用户列表

    @BindView(R.id.div_line)
    View divLine;
    @BindView(R.id.list_child_comment)
    RecyclerView listChildComment;// 二级评价列表

    @BindView(R.id.progress_load_more)
    ProgressBar progressLoadMore;
    @BindView(R.id.text_load_more)
    TextView textLoadMore;
    @BindView(R.id.ll_load_more)
    LinearLayout llLoadMore;
    @BindView(R.id.ll_comment_wrapper)
    LinearLayout llCommentWrapper;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.frame_reply)
    FrameLayout frameReply;

    /**
     * These two fields hold the comment being shown. onCreate sets one of them from the extra's
     * runtime type, and the other stays null. Every later branch tests these fields for null to
     * tell a scenic comment from a toilet comment.
     */
    private ScenicComment mMySComment;
    private ToiletComment mMyTComment;

    private MultiTypeAdapter commentAdapter;
    /**
     * This list backs commentAdapter. loadDataComplete clears and refills this same instance and
     * then notifies the adapter, so the field must not be reassigned.
     */
    private Items comments = new Items();
    private ZanUserListAdapter mZanAdapter;

    /**
     * Filled once in initParams with a single id entry and handed to the presenter. The key name
     * depends on the kind of comment.
     */
    private ArrayMap<String, Object> params = new ArrayMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_detail);
        ButterKnife.bind(this);

        Parcelable parcelable = getIntent().getParcelableExtra("data");

        // Toilet is tested first. If the extra is missing or is neither type, no header is filled,
        // no model type is set and params stays empty, but loadDataFirst still runs.
        if (parcelable instanceof ToiletComment) {
            mMyTComment = (ToiletComment) parcelable;
            initDataT();
            initTLike();
            // The model type is 1 for a toilet comment and 0 for a scenic comment. These differ
            // from the "2"/"1" codes used for deletion.
            mModel.setType(1);
        } else if (parcelable instanceof ScenicComment) {
            mMySComment = (ScenicComment) parcelable;
            initDataS();
            initSLike();
            mModel.setType(0);
        }

        // The id must reach the presenter, and the adapter must exist, before loadDataFirst runs,
        // because its result is written into comments and commentAdapter.
        initParams();
        initCommentList();
        mPresenter.loadDataFirst();
    }

    private void initDataT() {
        Glide.with(this)
                .load(mMyTComment.getHeadPortrait())
                .bitmapTransform(new CropCircleTransformation(this))
                .into(userHead);
        // The score arrives as a string. "4.5" shows four and a half stars. A null, empty or
        // non-numeric value throws inside parseFloat and falls back to zero stars.
        try {
            ratingBar.setRating(Float.parseFloat(mMyTComment.getScore()));
        } catch (Exception e) {
            ratingBar.setRating(0);
            e.printStackTrace();
        }

        userName.setText(mMyTComment.getUsername());
        commentContent.setText(mMyTComment.getConent());

        List<LabelItem> labels = mMyTComment.getLabelList();
        // Joins the label names by hand and leaves out the comma after the last item. For example,
        // labels "Clean" and "Quiet" give "Clean,Quiet". A null or empty list leaves the string
        // empty, and then the tag view is hidden.
        String tag = "";
        if (labels != null) {
            for (int i = 0; i < labels.size(); i++) {
                tag += labels.get(i).getLabelName();
                if (i != labels.size() - 1) {
                    tag += ",";
                }
            }
        }
        if (!TextUtils.isEmpty(tag)) {
            commentTag.setText(tag);
        } else {
            commentTag.setVisibility(View.GONE);
        }

        // createtime is parsed with the given pattern and shown as a relative time.
        userTime.setText(TimeUtils.getTimeAgo(mMyTComment.getCreatetime(), "yyyy-MM-dd HH:mm:ss"));
        Glide.with(this).load(mMyTComment.getImage()).into(commentPhoto);
        commentName.setText(mMyTComment.getToiletName());
        commentLocation.setText(mMyTComment.getAddress());
        lookNum.setText("浏览" + mMyTComment.getBrowse());
        commentNum.setText("评论" + mMyTComment.getCount());
        likeNum.setText("点赞" + mMyTComment.getZambia());

        // Each ImageItem is converted to the nine-grid's ImageInfo. A null image list gives an
        // empty grid rather than an error.
        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        List<ImageItem> imageDetails = mMyTComment.getImgList();
        if (imageDetails != null) {
            for (ImageItem imageDetail : imageDetails) {
                imageInfo.add(imageDetail.getImageInfo());
            }
        }
        photoGv.setAdapter(new NineGridViewClickAdapter(this, imageInfo));
    }

    private void initDataS() {
        Glide.with(this)
                .load(mMySComment.getHeadPortrait())
                .bitmapTransform(new CropCircleTransformation(this))
                .into(userHead);
        try {
            ratingBar.setRating(Float.parseFloat(mMySComment.getScore()));
        } catch (Exception e) {
            ratingBar.setRating(0);
            e.printStackTrace();
        }

        userName.setText(mMySComment.getUsername());
        commentContent.setText(mMySComment.getConent());

        // The same comma join as the toilet branch, done by JoinUtil with this activity as the
        // StringGetter. A null label contributes "".
        CharSequence tag = JoinUtil.join(mMySComment.getLabelList(), ",", this);
        if (!TextUtils.isEmpty(tag)) {
            commentTag.setText(tag);
        } else {
            commentTag.setVisibility(View.GONE);
        }

        userTime.setText(TimeUtils.getTimeAgo(mMySComment.getCreatetime(), "yyyy-MM-dd HH:mm:ss"));
        // The scenic header image comes from getPicture, where the toilet branch uses getImage.
        Glide.with(this).load(mMySComment.getPicture()).into(commentPhoto);
        commentName.setText(mMySComment.getScenicName());
        commentLocation.setText(mMySComment.getAddress());
        lookNum.setText("浏览" + mMySComment.getBrowse());
        commentNum.setText("评论" + mMySComment.getCount());
        likeNum.setText("点赞" + mMySComment.getZambia());

        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        List<ImageItem> imageDetails = mMySComment.getImgList();
        if (imageDetails != null) {
            for (ImageItem imageDetail : imageDetails) {
                imageInfo.add(imageDetail.getImageInfo());
            }
        }
        photoGv.setAdapter(new NineGridViewClickAdapter(this, imageInfo));
    }

    /**
     * Lays out the users who liked the comment as a horizontal row. Transparent 10dp dividers act
     * as the spacing between avatars. initSLike does the same with the scenic comment's list.
     */
    private void initTLike() {
        List<PraiseItem> tLike = mMyTComment.getZamList();

        mZanAdapter = new ZanUserListAdapter(this, tLike);
        listZanUser.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        listZanUser.setAdapter(mZanAdapter);
        listZanUser.addItemDecoration(new VerticalDividerItemDecoration.Builder(this)
                .size(AndroidUtil.dp2px(this, 10))
                .color(Color.TRANSPARENT)
                .build());
    }

    private void initSLike() {
        List<PraiseItem> tLike = mMySComment.getZamList();

        mZanAdapter = new ZanUserListAdapter(this, tLike);
        listZanUser.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        listZanUser.setAdapter(mZanAdapter);
        listZanUser.addItemDecoration(new VerticalDividerItemDecoration.Builder(this)
                .size(AndroidUtil.dp2px(this, 10))
                .color(Color.TRANSPARENT)
                .build());
    }

    /**
     * The scenic comment is checked first and sends "commentId" from getCommentId. The toilet
     * comment sends "comId" from getComId. If neither comment is set, the map goes to the
     * presenter empty.
     */
    private void initParams() {
        if (mMySComment != null) {
            params.put("commentId", mMySComment.getCommentId());
        } else if (mMyTComment != null) {
            params.put("comId", mMyTComment.getComId());
        }

        mPresenter.initLoadDataParams(params);
    }

    /**
     * Nested scrolling is turned off so the list does not run its own nested scroll inside the
     * page. Transparent 5dp horizontal dividers separate the replies.
     */
    private void initCommentList() {
        commentAdapter = new MultiTypeAdapter(comments);
        commentAdapter.register(ChildComment.class, new ChildCommentViewProvider());

        listChildComment.setLayoutManager(new LinearLayoutManager(this));
        listChildComment.setAdapter(commentAdapter);
        listChildComment.setNestedScrollingEnabled(false);
        listChildComment.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .size(AndroidUtil.dp2px(this, 5))
                .color(Color.TRANSPARENT)
                .build());
    }

    @Override
    public String setupToolBarTitle() {
        return "评价详情";
    }

    @Override
    public boolean setupToolBarRightButton(View rightButton) {
        // Shows the trash icon in the toolbar's right button. Clicking it asks for confirmation
        // before any delete request is sent.
        rightButton.findViewById(R.id.img_1).setVisibility(View.VISIBLE);
        ((ImageView) rightButton.findViewById(R.id.img_1))
                .setImageResource(R.drawable.sel_trash);

        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(CommentDetailActivity.this)
                        .setTitle(R.string.alert_title)
                        .setMessage("您将要删除该评论")
                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // A toilet comment is deleted with type "2" and a scenic comment
                                // with type "1". Both use getComId as the id.
                                if (CommentDetailActivity.this.mMyTComment != null) {
                                    delCom(CommentDetailActivity.this.mMyTComment.getComId(), "2");
                                } else if (CommentDetailActivity.this.mMySComment != null) {
                                    delCom(CommentDetailActivity.this.mMySComment.getComId(), "1");
                                }
                            }
                        })
                        .setNegativeButton(R.string.alert_cancel, null)
                        .create().show();
            }
        });
        return true;
    }

    @OnClick({R.id.rl_target, R.id.text_load_more, R.id.send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the detail screen of the commented scenic spot or toilet. The comment photo is
            // the shared element, under the name "top_img". The scenic branch also passes the
            // picture so the target can show it.
            case R.id.rl_target:
                Intent intent = null;
                if (mMySComment != null) {
                    intent = new Intent(this, ScenicDetailActivity.class);
                    intent.putExtra("scenicId", mMySComment.getScenicId());
                    intent.putExtra("picture", mMySComment.getPicture());
                } else if (mMyTComment != null) {
                    intent = new Intent(this, ToiletDetailActivity.class);
                    intent.putExtra("toiletId", mMyTComment.getToiletId());
                }
                // intent stays null when neither comment is set, so the click does nothing.
                if (intent != null) {
                    startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(this, commentPhoto, "top_img").toBundle());
                }

                break;
            case R.id.text_load_more:
                mPresenter.loadDataNext();
                break;
            case R.id.send:
                addComment();
                break;
        }
    }

    @Override
    public void loadDataComplete(List<Object> beans) {
        // An empty result hides the divider and the reply section and leaves the current list as
        // it is. A non-empty result replaces the whole list rather than appending to it, so beans
        // must hold every reply to be shown.
        if (beans.isEmpty()) {
            divLine.setVisibility(View.GONE);
            llCommentWrapper.setVisibility(View.GONE);
        } else {
            divLine.setVisibility(View.VISIBLE);
            llCommentWrapper.setVisibility(View.VISIBLE);

            comments.clear();
            comments.addAll(beans);
            commentAdapter.notifyDataSetChanged();
            // When the presenter reports more pages, the load-more row is reset to its idle text
            // with the spinner hidden. Otherwise the row is hidden.
            if (mPresenter.hasMoreResults()) {
                llLoadMore.setVisibility(View.VISIBLE);
                textLoadMore.setText("点击加载更多");
                progressLoadMore.setVisibility(View.GONE);
            } else {
                llLoadMore.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onZanSuccess(JsonObject response) {

    }

    @Override
    public void onZanFailure(String msg) {

    }
    /*************************
     *       新增二级评论
     */

    private void addComment() {
        // Nothing is sent unless the login check passes. For either kind of comment, firstmesId
        // and commentsId both carry the parent comment's getComId.
        if (LoginUtil.ensureLogin(this, true)) {
            Map<String, Object> paramsMap = new HashMap<>();

            if (mMySComment != null) {
                paramsMap.put("scenicId", mMySComment.getScenicId());
                paramsMap.put("firstmesId", mMySComment.getComId());
                paramsMap.put("commentsId", mMySComment.getComId());
            } else if (mMyTComment != null) {
                paramsMap.put("toiletId", mMyTComment.getToiletId());
                paramsMap.put("firstmesId", mMyTComment.getComId());
                paramsMap.put("commentsId", mMyTComment.getComId());
            }
            // This reads the user from AppHolder after the login check. userId is added only when
            // it is non-empty.
            String userId = AppHolder.getInstance().user.getUserId();
            if (!TextUtils.isEmpty(userId)) {
                paramsMap.put("userId", userId);
            }
            // The typed text is sent as is, including when it is empty.
            paramsMap.put("conent", input.getText().toString());

            mPresenter.addComment(paramsMap);
        }
    }

    @Override
    public void onAddCommentSuccess(JsonObject response) {
        // Reloads from the first page so the new reply shows up, then clears the input. On failure
        // the message is shown as a toast and the typed text is kept.
        mPresenter.loadDataFirst();
        input.setText("");
    }

    @Override
    public void onAddCommentFailure(String msg) {
        MessageUtils.showShortToast(this, msg);
    }

    /**
     * Called by JoinUtil for each label. A null label maps to an empty string.
     */
    @Override
    public CharSequence getString(@Nullable LabelItem data) {
        return data == null ? "" : data.getLabelName();
    }

    /**
     * Shows progress and sends the delete request with the current user id, the comment id and the
     * type code. The subscription is added to mRxManage. An error hides the progress. Success goes
     * to onDelComSuccess, which finishes the activity without hiding the progress first.
     */
    private void delCom(String typeId, String type) {
        showProgress();
        APIFactory
                .getApiInstance()
                .delCom(AppHolder.getInstance().user.getUserId(), typeId, type)
                .compose(RxHelper.handleJsonResult())
                .subscribe(new SimpleObserver<JsonObject>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideProgress();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mRxManage.add(d);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        onDelComSuccess();
                    }
                });
    }

    /**
     * Posts a DelComEvent on Arad.bus carrying the same id and type code used in the request, then
     * closes this screen.
     */
    private void onDelComSuccess() {

        if (mMyTComment != null) {
            Arad.bus.post(new EventModel.DelComEvent(mMyTComment.getComId(), "2"));
        } else if (mMySComment != null) {
            Arad.bus.post(new EventModel.DelComEvent(mMySComment.getComId(), "1"));
        }
        finish();
    }
}
