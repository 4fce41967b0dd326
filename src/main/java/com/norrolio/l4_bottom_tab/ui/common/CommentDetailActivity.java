/*
 * Shows the detail of one comment received in the intent as a Parcelable (a ScenicComment,
 * ToiletComment or NearbyUser), lists its child comments, lets the user post a reply and toggles
 * the zan state. onCreate reads the extras, passes type to the model, builds both lists, renders
 * the header from data, gives the query params to the presenter and asks it for the first page.
 * The presenter answers through the SChildCommentContract.View callbacks below. Several getters
 * cast data by the int type alone, so type 0 must come with a ScenicComment, 1 with a
 * ToiletComment and any other value with a NearbyUser.
 */
package com.norrolio.l4_bottom_tab.ui.common;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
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
import com.norrolio.l4_bottom_tab.model.bean.LabelItem;
import com.norrolio.l4_bottom_tab.model.bean.NearbyUser;
import com.norrolio.l4_bottom_tab.model.bean.PraiseItem;
import com.norrolio.l4_bottom_tab.model.bean.ScenicComment;
import com.norrolio.l4_bottom_tab.model.bean.ToiletComment;
import com.norrolio.l4_bottom_tab.model.bean.User;
import com.norrolio.l4_bottom_tab.model.bean.common.ChildComment;
import com.norrolio.l4_bottom_tab.multi_type.comment.ChildCommentViewProvider;
import com.norrolio.l4_bottom_tab.mvp.contract.SChildCommentContract;
import com.norrolio.l4_bottom_tab.mvp.model.SChildCommentModelImpl;
import com.norrolio.l4_bottom_tab.mvp.presenter.SChildCommentPresenterImpl;
import com.norrolio.l4_bottom_tab.support.CircleTransformation;
import com.norrolio.l4_bottom_tab.support.ClickAnimation;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.norrolio.l4_bottom_tab.ui.module5.child.trip.MyTripActivity;
import com.norrolio.l4_bottom_tab.ui.module5.child.trip.OtherTripActivity;
import com.norrolio.l4_bottom_tab.util.AppHolder;
import com.norrolio.l4_bottom_tab.util.LoginUtil;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * mPresenter and mModel, used throughout, come from STBaseActivity and are typed by the two
 * generic arguments.
 */
public class CommentDetailActivity extends STBaseActivity<SChildCommentPresenterImpl, SChildCommentModelImpl> implements SChildCommentContract.View {
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.rating_bar)
    RatingBar ratingBar;
    @BindView(R.id.text_time)
    TextView textTime;
    @BindView(R.id.text_content)
    TextView textContent;
    @BindView(R.id.grid_pic)
    NineGridView gridPic;
    @BindView(R.id.text_label)
    TextView textLabel;

    @BindView(R.id.text_zan_num)
    TextView textZanNum;
    @BindView(R.id.text_com_num)
    TextView textComNum;
    @BindView(R.id.text_browser_num)
    TextView textBrowserNum;

    @BindView(R.id.list_zan_user)
    RecyclerView listZanUser;
    /**
     * Backs the horizontal row of users in the data's zam list; it is created empty and filled by
     * showZanUser.
     */
    private ZanUserListAdapter zanUserListAdapter;
    @BindView(R.id.img_like)
    ImageView imgLike;
    @BindView(R.id.text_like)
    TextView textLike;
    @BindView(R.id.text_comm)
    TextView textComm;
    @BindView(R.id.div_line)
    View divLine;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.list_child_comment)
    RecyclerView listChildComment;
    @BindView(R.id.progress_load_more)
    ProgressBar progressLoadMore;
    @BindView(R.id.text_load_more)
    TextView textLoadMore;
    @BindView(R.id.ll_load_more)
    LinearLayout llLoadMore;
    @BindView(R.id.ll_comment_wrapper)
    LinearLayout llCommentWrapper;
    @BindView(R.id.text_submit)
    TextView textSubmit;
    @BindView(R.id.ll_input_wrapper)
    LinearLayout llInputWrapper;
    /**
     * Wraps the comments list, so loadDataComplete changes that list in place and then notifies
     * this adapter; reassigning comments would detach it from the adapter.
     */
    private MultiTypeAdapter commentAdapter;

    private Items comments = new Items();
    /**
     * Header and counts are read from this object, and setZanStatus edits it in place after each
     * successful zan call.
     */
    private Parcelable data;

    /**
     * Picks the query key, the reply fields and the cast used by the getters: 0, 1, or anything
     * else.
     */
    private int type;
    /**
     * Query sent to the presenter for child comments; filled once by initParams and not changed
     * after.
     */
    private ArrayMap<String, Object> params = new ArrayMap<>();
    /**
     * Used as the child-comment query value, the zan target, the ZanEvent id and the commentsId of
     * each reply.
     */
    private String commentId;
    /**
     * Sent as scenicId, toiletId or signId when a reply is posted.
     */
    private String typeId;
    @BindView(R.id.edit_comment)
    EditText editComment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scenic_comment_detail);
        ButterKnife.bind(this);
        data = getIntent().getParcelableExtra("data");
        typeId = getIntent().getStringExtra("typeId");
        // The default is the field's starting value 0, so a missing "type" extra is treated as
        // type 0.
        type = getIntent().getIntExtra("type", type);
        commentId = getIntent().getStringExtra("commentId");

        // The model gets the type before any load starts in this method.
        mModel.setType(type);
        imgLike.setOnTouchListener(new ClickAnimation(0.9f));


        textLike.setVisibility(View.GONE);
        textComm.setVisibility(View.GONE);
        line.setVisibility(View.GONE);


        // The adapters must exist before showCommentDetail, which calls showZanUser and so
        // zanUserListAdapter.setList; initParams must run before loadDataFirst so the presenter
        // already has its query.
        initZanUserList();
        initCommentList();
        showCommentDetail();
        initParams();

        mPresenter.loadDataFirst();

        //添加浏览记录
        if (data instanceof ScenicComment && LoginUtil.ensureLogin(this, false)) {
            // The observer overrides nothing, so the response is discarded and the screen does not
            // change.
            APIFactory.getApiInstance()
                    .addBrowse(AppHolder.getInstance().user.getUserId(), ((ScenicComment) data).getCommentId(), "3")
                    .compose(RxHelper.<JsonObject>handleJsonResult())
                    .subscribe(new SimpleObserver<JsonObject>() {
                    });
        }

        showZanUser();
    }

    /**
     * Runs from onCreate and again after each zan toggle, so the counts and zan row follow the
     * edited data. For a NearbyUser neither branch runs: avatar, name, rating, text, labels and
     * images are not set, and only the zan row and the three counts update.
     */
    private void showCommentDetail() {

        showZanUser();
        if (data instanceof ScenicComment) {
            ScenicComment detail = (ScenicComment) data;

            Glide.with(this).load(detail.getHeadPortrait())
                    .bitmapTransform(new CircleTransformation(this))
                    .into(imgAvatar);
            textName.setText(detail.getUsername());
            // If the score is null or not a number, Float.valueOf throws, the trace is printed and
            // the bar shows 0; a score of "4.5" shows 4.5.
            float rating = 0;
            try {
                rating = Float.valueOf(detail.getScore());
            } catch (Exception e) {
                e.printStackTrace();
            }
            ratingBar.setRating(rating);
            // The created time string is read with the pattern "yyyy-MM-dd HH:mm:ss" and shown as
            // a relative time.
            textTime.setText(TimeUtils.getTimeAgo(detail.getCreatetime(), "yyyy-MM-dd HH:mm:ss"));
            textContent.setText(detail.getConent());
            String labelStr = getLabelStr(detail.getTabelList());
            // Labels with no text hide the label view; the view is never set back to visible here.
            if (TextUtils.isEmpty(labelStr)) {
                textLabel.setVisibility(View.GONE);
            } else {
                textLabel.setText(labelStr);
            }

            // toImgList returns an empty list when there are no images, so the grid gets an empty
            // list, never null.
            gridPic.setAdapter(new NineGridViewClickAdapter(this, toImgList(detail.getImgList())));

        } else if (data instanceof ToiletComment) {
            ToiletComment detail = (ToiletComment) data;

            Glide.with(this).load(detail.getHeadPortrait())
                    .bitmapTransform(new CircleTransformation(this))
                    .into(imgAvatar);
            textName.setText(detail.getUsername());
            float rating = 0;
            try {
                rating = Float.valueOf(detail.getScore());
            } catch (Exception e) {
                e.printStackTrace();
            }
            ratingBar.setRating(rating);
            textTime.setText(TimeUtils.getTimeAgo(detail.getCreatetime(), "yyyy-MM-dd HH:mm:ss"));
            textContent.setText(detail.getConent());
            String labelStr = getLabelStr(detail.getTabelList());
            if (TextUtils.isEmpty(labelStr)) {
                textLabel.setVisibility(View.GONE);
            } else {
                textLabel.setText(labelStr);
            }
            gridPic.setAdapter(new NineGridViewClickAdapter(this, toImgList(detail.getImgList())));
        }


        // Each count comes from the type-based getters and is appended to its label, so a browse
        // count of 12 reads "浏览12".
        textBrowserNum.setText("浏览" + getBrowser());
        textComNum.setText("评论" + getComNum());
        textZanNum.setText("点赞" + getZanNum());

    }

    @Override
    public String setupToolBarTitle() {
        return "评价详情";
    }


    /**
     * Maps each ImageItem to its ImageInfo in order, always returning a new list.
     */
    private List<ImageInfo> toImgList(List<ImageItem> images) {
        List<ImageInfo> list = new ArrayList<>();
        if (images == null || images.isEmpty()) {
            return list;
        }

        for (int i = 0; i < images.size(); i++) {
            list.add(images.get(i).getImageInfo());
        }
        return list;
    }

    /**
     * Joins the names of labels whose labelId is not empty, with commas and no spaces. Ids "a",
     * "", "b" with names "Quiet", "Dirty", "Clean" give "Quiet,Clean"; a null or empty list gives
     * "".
     */
    private String getLabelStr(List<LabelItem> labels) {
        StringBuilder sb = new StringBuilder();
        if (labels == null || labels.isEmpty()) {
            return sb.toString();
        }

        for (int i = 0; i < labels.size(); i++) {
            if (!TextUtils.isEmpty(labels.get(i).getLabelId())) {
                // A comma goes in only before the second and later appended names, so skipped
                // labels leave no stray commas.
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(labels.get(i).getLabelName());
            }

        }
        return sb.toString();
    }

    /**
     * Only ChildComment has a registered provider, so the presenter's beans must be ChildComment
     * items to be shown.
     */
    private void initCommentList() {
        commentAdapter = new MultiTypeAdapter(comments);
        commentAdapter.register(ChildComment.class, new ChildCommentViewProvider());

        listChildComment.setLayoutManager(new LinearLayoutManager(this));
        listChildComment.setAdapter(commentAdapter);
        // With nested scrolling off, the list does not take part in nested scroll handling.
        listChildComment.setNestedScrollingEnabled(false);
        // A transparent 5dp divider works only as spacing between child comments.
        listChildComment.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .size(AndroidUtil.dp2px(this, 5))
                .color(Color.TRANSPARENT)
                .build());
    }

    /**
     * The key depends on type (0 → commentId, 1 → comId, else signId), while the value is always
     * commentId.
     */
    private void initParams() {
        if (type == 0) {
            params.put("commentId", commentId);
        } else if (type == 1) {
            params.put("comId", commentId);
        } else {
            params.put("signId", commentId);
        }
        mPresenter.initLoadDataParams(params);
    }

    @Override
    public void loadDataComplete(List beans) {
        // An empty result hides the whole comment section but leaves comments as it was, so
        // earlier items stay in the adapter while hidden.
        if (beans.isEmpty()) {
            divLine.setVisibility(View.GONE);
            llCommentWrapper.setVisibility(View.GONE);
        } else {
            divLine.setVisibility(View.VISIBLE);
            llCommentWrapper.setVisibility(View.VISIBLE);
            // A non-empty result replaces the shown items instead of appending to them.
            comments.clear();
            comments.addAll(beans);
            commentAdapter.notifyDataSetChanged();

            // When more pages exist, the load-more row shows its text with the spinner hidden;
            // otherwise the row is hidden.
            if (mPresenter.hasMoreResults()) {
                llLoadMore.setVisibility(View.VISIBLE);
                textLoadMore.setText("点击加载更多");
                progressLoadMore.setVisibility(View.GONE);
            } else {
                llLoadMore.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Only asks the presenter for the next page; the spinner and text are not changed here.
     */
    private void loadMoreComment() {
        mPresenter.loadDataNext();
    }

    @OnClick({R.id.text_submit, R.id.text_load_more, R.id.text_name, R.id.img_avatar, R.id.img_like})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_submit:
                addComment();
                break;
            case R.id.text_load_more:
                loadMoreComment();
                break;

            case R.id.text_name:
            case R.id.img_avatar:
                Intent intent;
                // The current user id is compared with the comment author's. A match opens
                // MyTripActivity with no extras; otherwise OtherTripActivity gets the author id as
                // "userId". getCommentUserId returns null for a NearbyUser, so that opens
                // OtherTripActivity with a null userId unless the current user id is also null.
                if (TextUtils.equals(AppHolder.getInstance().user.getUserId(), getCommentUserId())) {
                    intent = new Intent(this, MyTripActivity.class);
                } else {
                    intent = new Intent(this, OtherTripActivity.class);
                    intent.putExtra("userId", getCommentUserId());
                }
                startActivity(intent);
                break;
            case R.id.img_like:
                // Sends the current status plus one: status 0 sends 1, status 1 sends 2.
                mPresenter.zan(commentId, getZanStatus() + 1);
                break;
        }
    }


    /**
     * A horizontal row with a transparent 10dp gap between the users' items.
     */
    private void initZanUserList() {
        zanUserListAdapter = new ZanUserListAdapter(this, null);
        listZanUser.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        listZanUser.setAdapter(zanUserListAdapter);

        listZanUser.addItemDecoration(new VerticalDividerItemDecoration.Builder(this)
                .size(AndroidUtil.dp2px(this, 10))
                .color(Color.TRANSPARENT)
                .build());
    }

    /**
     * Picks the zam list by the runtime class of data; for any other class, or a null data, null
     * is passed to setList.
     */
    private void showZanUser() {
        List zanUser = null;
        if (data instanceof ScenicComment) {
            zanUser = ((ScenicComment) data).getZamList();
        }else if(data instanceof ToiletComment){
            zanUser = ((ToiletComment)data).getZamList();
        }else if(data instanceof NearbyUser){
            zanUser = ((NearbyUser)data).getZamList();
        }
        zanUserListAdapter.setList(zanUser);
    }

    /**
     * Returns null when data is neither a ScenicComment nor a ToiletComment.
     */
    public String getCommentUserId() {
        return data instanceof ScenicComment?
                ((ScenicComment) data).getUserId() :
                (data instanceof ToiletComment? ((ToiletComment) data).getUserId() : null);
    }

    /**
     * Casts by type, not by instanceof, so a data object of another class than type implies throws
     * ClassCastException; the three getters below work the same way.
     */
    private int getZanStatus() {
        return type == 0 ?
                ((ScenicComment) data).getIsZambia() :
                (type == 1? ((ToiletComment) data).getIsZambia() : ((NearbyUser) data).getIsZambia());
    }

    private int getBrowser() {
        return type == 0 ?
                ((ScenicComment) data).getBrowse() :
                (type == 1? ((ToiletComment) data).getBrowse() : ((NearbyUser) data).getBrowse());
    }

    /**
     * A NearbyUser reports its comment count through getComSum instead of getCom.
     */
    private int getComNum() {
        return type == 0 ?
                ((ScenicComment) data).getCom() :
                (type == 1? ((ToiletComment) data).getCom() : ((NearbyUser) data).getComSum());
    }

    /**
     * A NearbyUser reports its count through getLikeNum instead of getZambia.
     */
    private int getZanNum() {
        return type == 0 ?
                ((ScenicComment) data).getZambia() :
                (type == 1? ((ToiletComment) data).getZambia() : ((NearbyUser) data).getLikeNum());
    }




    /**
     * Sends nothing unless ensureLogin, called with true, returns true. The text is sent exactly
     * as typed; empty input is not checked here.
     */
    private void addComment() {
        if (LoginUtil.ensureLogin(this, true)) {
            // This local map hides the params field, so the child-comment query stays unchanged.
            Map<String, Object> params = new HashMap<>();
            if (type == 0) {
                params.put("scenicId", typeId);
                params.put("firstmesId", commentId);
            } else if(type == 1){
                params.put("toiletId", typeId);
                params.put("firstmesId", commentId);
            }else{
                params.put("signId", typeId);
                params.put("firstmesId", "FFFFFF");
            }
            String userId = AppHolder.getInstance().user.getUserId();
            // userId is left out of the request when the current user has no id.
            if (!TextUtils.isEmpty(userId)) {
                params.put("userId", userId);
            }
            params.put("conent", editComment.getText().toString());
            params.put("commentsId", commentId);
            mPresenter.addComment(params);
        }
    }

    /**
     * Status 0 becomes 1 and any other value becomes 0. setZanStatus runs first so the event
     * carries the new count: count 5 with status 0 becomes status 1, count 6, and the event
     * carries 6. Then the header is redrawn.
     */
    @Override
    public void onZanSuccess(JsonObject response) {
        if (getZanStatus() == 0) {
            setZanStatus(1);
        } else {
            setZanStatus(0);
        }
        Arad.bus.post(new EventModel.ZanEvent(type, commentId, getZanNum()));
        showCommentDetail();
    }

    /**
     * Status 1 adds one to the count, creates the zam list if null and appends a PraiseItem with
     * the current user's avatar and id. Any other status subtracts one and removes the first entry
     * with the current user's id. Nothing checks for an entry already present before adding, and
     * the count drops even when no entry is found.
     */
    private void setZanStatus(int status) {
        User user = AppHolder.getInstance().user;
        if (type == 0) {
            ScenicComment item = (ScenicComment) data;
            item.setIsZambia(status);
            if (status == 1) {
                item.setZambia(item.getZambia() + 1);
                if (item.getZamList() == null) {
                    item.setZamList(new ArrayList<PraiseItem>());
                }
                PraiseItem praise = new PraiseItem();
                praise.setHeadPortrait(user.getHeadPortrait());
                praise.setUserId(user.getUserId());
                item.getZamList().add(praise);
            } else {
                item.setZambia(item.getZambia() - 1);
                if (item.getZamList() != null) {
                    for (int i = 0; i < item.getZamList().size(); i++) {
                        if (TextUtils.equals(item.getZamList().get(i).getUserId(), user.getUserId())) {
                            item.getZamList().remove(i);
                            break;
                        }
                    }
                }
            }
        } else if(type == 1){
            ToiletComment item = (ToiletComment) data;
            item.setIsZambia(status);
            if (status == 1) {
                item.setZambia(item.getZambia() + 1);
                if (item.getZamList() == null) {
                    item.setZamList(new ArrayList<PraiseItem>());
                }
                PraiseItem praise = new PraiseItem();
                praise.setHeadPortrait(user.getHeadPortrait());
                praise.setUserId(user.getUserId());
                item.getZamList().add(praise);
            } else {
                item.setZambia(item.getZambia() - 1);
                if (item.getZamList() != null) {
                    for (int i = 0; i < item.getZamList().size(); i++) {
                        if (TextUtils.equals(item.getZamList().get(i).getUserId(), user.getUserId())) {
                            item.getZamList().remove(i);
                            break;
                        }
                    }
                }
            }
        }else{
            NearbyUser item = (NearbyUser) data;
            item.setIsZambia(status);
            if (status == 1) {
                // For a NearbyUser the count is stored in likeNum, matching getZanNum.
                item.setLikeNum(item.getLikeNum() + 1);
                if (item.getZamList() == null) {
                    item.setZamList(new ArrayList<PraiseItem>());
                }
                PraiseItem praise = new PraiseItem();
                praise.setHeadPortrait(user.getHeadPortrait());
                praise.setUserId(user.getUserId());
                item.getZamList().add(praise);
            } else {
                item.setLikeNum(item.getLikeNum() - 1);
                if (item.getZamList() != null) {
                    for (int i = 0; i < item.getZamList().size(); i++) {
                        if (TextUtils.equals(item.getZamList().get(i).getUserId(), user.getUserId())) {
                            item.getZamList().remove(i);
                            break;
                        }
                    }
                }
            }
        }

    }

    @Override
    public void onZanFailure(String msg) {
        // The status and the counts stay as they were, since only success calls setZanStatus.
        MessageUtils.showShortToast(this, msg);
    }

    @Override
    public void onAddCommentSuccess(JsonObject response) {
        // The first page is requested again so the new reply can appear. The input is cleared
        // right after that request is made, not when the reload ends.
        mPresenter.loadDataFirst();
        editComment.setText("");
    }

    @Override
    public void onAddCommentFailure(String msg) {
        // The typed text is kept, so the same reply can be sent again.
        MessageUtils.showShortToast(this, msg);
    }
}
