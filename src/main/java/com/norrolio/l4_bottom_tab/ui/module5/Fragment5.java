/*
 * Builds the personal-centre tab: a header with avatar, name, sex icon, signature and a daily
 * check-in button over a background image, plus shortcut icons that open child screens.
 * onCreateView binds the views and registers with Arad.bus. onViewCreated sizes the header for the
 * translucent status bar, wires pull-to-refresh and touch feedback, then fills the header through
 * bindUserDetail, which login and user-change events run again. Check-in calls the sign API, marks
 * the shared AppHolder user as signed and slides between the two children of the check-in frame,
 * which must be the button first and the signed badge second.
 */
package com.norrolio.l4_bottom_tab.ui.module5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.arad.Arad;
import com.norrolio.arad.base.ToolBarFragment;
import com.norrolio.arad.error.AradException;
import com.norrolio.arad.utils.AndroidUtil;
import com.norrolio.arad.utils.statusbar.StatusBarUtil;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.EventModel;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.User;
import com.norrolio.l4_bottom_tab.support.CircleTransformation;
import com.norrolio.l4_bottom_tab.support.ClickAnimation;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.norrolio.l4_bottom_tab.support.ViewPropertyAnimatorQueue;
import com.norrolio.l4_bottom_tab.ui.module5.child.PersonalDataActivity;
import com.norrolio.l4_bottom_tab.ui.module5.child.SettingActivity;
import com.norrolio.l4_bottom_tab.ui.module5.child.WeChatActivity;
import com.norrolio.l4_bottom_tab.ui.module5.child.collection.MyCollectionActivity;
import com.norrolio.l4_bottom_tab.ui.module5.child.comment.MyCommentActivity;
import com.norrolio.l4_bottom_tab.ui.module5.child.download.MyDownloadActivity;
import com.norrolio.l4_bottom_tab.ui.module5.child.friend.MyFriendActivity;
import com.norrolio.l4_bottom_tab.ui.module5.child.score.MyScoreActivity;
import com.norrolio.l4_bottom_tab.ui.module5.child.trip.MyTripActivity;
import com.norrolio.l4_bottom_tab.util.AppHolder;
import com.norrolio.l4_bottom_tab.util.LoginUtil;
import com.norrolio.l4_bottom_tab.util.PtrAnimHelper;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心Fragment
 */

public class Fragment5 extends ToolBarFragment implements View.OnClickListener {

    /**
     * Background image behind the header; its height is set in onViewCreated and it is handed to
     * PtrAnimHelper, which animates it while the user pulls.
     */
    @BindView(R.id.img_top_bg)
    ImageView imgTopBg;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.user_head)
    ImageView userHead;
    @BindView(R.id.user_check_in)
    FrameLayout userCheckIn;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_sex)
    ImageView userSex;
    @BindView(R.id.user_sign)
    TextView userSign;
    @BindView(R.id.user_jifen)
    ImageView userJifen;
    @BindView(R.id.user_trip)
    ImageView userTrip;
    @BindView(R.id.user_friend)
    ImageView userFriend;
    @BindView(R.id.user_pingjia)
    ImageView userPingjia;
    @BindView(R.id.user_collection)
    ImageView userCollection;
    @BindView(R.id.user_down)
    ImageView userDown;
    @BindView(R.id.user_wechat)
    ImageView userWechat;


    /**
     * Scrolling body whose top padding equals the header image height, so content starts below the
     * image.
     */
    @BindView(R.id.scroll_content)
    NestedScrollView scrollContent;
    /**
     * Pull-to-refresh wrapper around the scroll content.
     */
    @BindView(R.id.refresh_content)
    PtrClassicFrameLayout refreshContent;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_5, container, false);
        // Binding must come before any use of the @BindView fields, including the bus handlers,
        // which can fire as soon as the next line registers this fragment.
        ButterKnife.bind(this, root);
        // Paired with the unregister in onDestroyView, so events only reach this fragment while
        // its views exist.
        Arad.bus.register(this);
        return root;
    }

    @Override
    public void onDestroyView() {
        Arad.bus.unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //设置状态栏透明
        StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(),0, toolbar);

        // Base header height; the status bar height is added below only from KitKat up, where the
        // status bar is translucent. Example: if dp2px returns 660 and the status bar is 72 px,
        // the image becomes 732 px tall and the scroll padding is also 732.
        int imgBgHeight = AndroidUtil.dp2px(getContext(), 220);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(getContext());

            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) userHead.getLayoutParams();
            // Pushes the avatar and check-in frame down by the status bar height so they are not
            // drawn under it; += keeps the margin from the layout.
            mlp.topMargin += statusBarHeight;
            userHead.setLayoutParams(mlp);

            mlp = (ViewGroup.MarginLayoutParams) userCheckIn.getLayoutParams();
            mlp.topMargin += statusBarHeight;
            userCheckIn.setLayoutParams(mlp);

            imgBgHeight += statusBarHeight;
            mlp = (ViewGroup.MarginLayoutParams) imgTopBg.getLayoutParams();
            mlp.height = imgBgHeight;
            imgTopBg.setLayoutParams(mlp);
        }


        // Passes the final header height, so it must be computed before this line.
        refreshContent.addPtrUIHandler(new PtrAnimHelper(null, imgTopBg,imgBgHeight));
        // Only the top padding changes; the other three sides keep their current values.
        scrollContent.setPadding(scrollContent.getPaddingLeft(),imgBgHeight,scrollContent.getPaddingRight(),scrollContent.getPaddingBottom());

        refreshContent.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Completes the refresh at once, so a pull only plays the header animation and
                // reloads nothing.
                refreshContent.refreshComplete();
            }
        });

        // One ClickAnimation instance is shared by these four icons as their touch listener.
        ClickAnimation clickAnimation = new ClickAnimation(0xFFCCCCCC);
        userPingjia.setOnTouchListener(clickAnimation);
        userCollection.setOnTouchListener(clickAnimation);
        userDown.setOnTouchListener(clickAnimation);
        userWechat.setOnTouchListener(clickAnimation);

        bindUserDetail();
    }

    /**
     * Fills the header from AppHolder's user, or resets it to a logged-out state. It runs on view
     * creation and again on login and user-change events. The false argument here differs from the
     * true passed in the click handlers.
     */
    private void bindUserDetail() {
        if (LoginUtil.ensureLogin(getContext(), false)) {
            User user = AppHolder.getInstance().user;
            Glide.with(getActivity()).load(user.getHeadPortrait()).bitmapTransform(new CircleTransformation(getContext())).into(userHead);
            userName.setText(user.getUsername());
            // Sex 0 shows the male symbol; any other value shows the female one.
            userSex.setImageResource(user.getSex() == 0 ? R.drawable.male_symbol : R.drawable.female_symbol);
            userSex.setVisibility(View.VISIBLE);
            // An empty or null signature falls back to a fixed sentence.
            userSign.setText(TextUtils.isEmpty(user.getPersonalitySign()) ? "只有在路上时，我才能感受到生命是跳跃的" : user.getPersonalitySign());

            if (user.getIsSign() == 0) {
                userCheckIn.getChildAt(0).setVisibility(View.VISIBLE);
                userCheckIn.getChildAt(1).setVisibility(View.GONE);
            } else {
                userCheckIn.getChildAt(0).setVisibility(View.GONE);
                userCheckIn.getChildAt(1).setVisibility(View.VISIBLE);
            }
            userCheckIn.setVisibility(user.getIsSign() == 0 ? View.VISIBLE : View.GONE);
        } else {
            userHead.setImageResource(R.drawable.user_default_head);
            userName.setText("登陆之后更精彩");
            userSex.setVisibility(View.GONE);
            userSign.setText("");
            userCheckIn.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the nine header views bound here plus the two toolbar buttons, which the
     * setupToolBar*Button methods point at this same listener.
     */
    @OnClick({R.id.user_check_in, R.id.user_head, R.id.user_jifen, R.id.user_trip, R.id.user_friend, R.id.user_pingjia, R.id.user_collection, R.id.user_down, R.id.user_wechat})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_leftbtn:
                if (LoginUtil.ensureLogin(getContext(), true)) {
                    startActivity(SettingActivity.class);
                }
                break;
            case R.id.toolbar_rightbtn:
                if (LoginUtil.ensureLogin(getContext(), true)) {
                    // Both conversation types map to false, so startConversationList shows private
                    // and system chats as separate entries rather than grouped.
                    Map<String, Boolean> supportedConversation = new HashMap<>();
                    supportedConversation.put(Conversation.ConversationType.PRIVATE.getName(), false); //设置私聊会话非聚合显示
                    supportedConversation.put(Conversation.ConversationType.SYSTEM.getName(), false); //设置系统会话非聚合显示
                    RongIM.getInstance().startConversationList(getContext(), supportedConversation);
                }
                break;
            case R.id.user_head:
                if (LoginUtil.ensureLogin(getContext(), true)) {
                    startActivity(PersonalDataActivity.class);
                }
                break;

            case R.id.user_jifen:
                if (LoginUtil.ensureLogin(getContext(), true)) {
                    startActivity(MyScoreActivity.class);
                }
                break;

            case R.id.user_trip:
                if (LoginUtil.ensureLogin(getContext(), true)) {
                    startActivity(MyTripActivity.class);
                }
                break;

            case R.id.user_friend:
                if (LoginUtil.ensureLogin(getContext(), true)) {
                    startActivity(MyFriendActivity.class);
                }
                break;

            case R.id.user_pingjia:
                if (LoginUtil.ensureLogin(getContext(), true)) {
                    startActivity(MyCommentActivity.class);
                }
                break;
            case R.id.user_collection:
                if (LoginUtil.ensureLogin(getContext(), true)) {
                    startActivity(MyCollectionActivity.class);
                }
                break;
            // Downloads and the WeChat screen open without the login check that every other
            // shortcut performs.
            case R.id.user_down:
                startActivity(MyDownloadActivity.class);
                break;
            case R.id.user_wechat:
                startActivity(WeChatActivity.class);
                break;
            case R.id.user_check_in:
                sign();
                break;
        }
    }

    @Override
    public String setupToolBarTitle() {
        // Empty title; the header image and avatar fill the top instead.
        return "";
    }


    @Override
    public boolean setupToolBarLeftButton(View leftButton) {
        leftButton.setOnClickListener(this);
        // Returning true, alongside setting the listener, lets clicks on the left button reach
        // onClick's toolbar_leftbtn case, which opens settings.
        return true;
    }

    @Override
    public boolean setupToolBarRightButton(View rightButton) {
        rightButton.setOnClickListener(this);
        return true;
    }


    /**
     * Check-in flow. A user already marked with isSign 1 only replays the animation, with no
     * request. Otherwise the sign request runs with a progress indicator, and success updates the
     * user and animates.
     */
    private void sign() {
        if (LoginUtil.ensureLogin(getContext(), true)) {
            if (AppHolder.getInstance().user.getIsSign() == 1) {
                //已签到
                signAnim();
            } else {
                //签到
                showProgress();
                APIFactory.getApiInstance()
                        .sign(AppHolder.getInstance().user.getUserId())
                        .compose(RxHelper.<JsonObject>handleResult())
                        .subscribe(new SimpleObserver<JsonObject>() {

                            @Override
                            public void onError(Throwable e) {
                                hideProgress();
                                if (e instanceof AradException) {
                                    if ("008".equals(((AradException) e).getError_code())) {
                                        hideProgress();
                                        //已签到
                                        User user = AppHolder.getInstance().user;
                                        user.setIsSign(1);
                                        // Sets the modified user back through setUser rather than
                                        // only mutating the instance.
                                        AppHolder.getInstance().setUser(user);
                                        signAnim();
                                    } else {
                                        super.onError(e);
                                    }
                                } else {
                                    super.onError(e);
                                }
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                super.onSubscribe(d);
                                // Adds each sign request's Disposable to mRxManage rather than
                                // keeping only the local reference.
                                mRxManage.add(d);
                            }

                            @Override
                            public void onNext(JsonObject json) {
                                // Progress is hidden before the animation starts, and the user
                                // flag is then set to 1 so a later tap takes the no-request
                                // branch.
                                hideProgress();
                                signAnim();
                                User user = AppHolder.getInstance().user;
                                user.setIsSign(1);
                                AppHolder.getInstance().setUser(user);
                            }
                        });
            }

        }
    }

    /**
     * Animates the check-in frame: child 0 slides right by its width while fading to 0 over 500
     * ms, then is hidden. Child 1 enters from the right, and the whole run lasts about 2800 ms
     * before it is hidden too.
     */
    private void signAnim() {
        final View qiandao = userCheckIn.getChildAt(0);
        final View yiqiandao = userCheckIn.getChildAt(1);
        // Posting defers the work until after layout, so getWidth returns the measured width
        // rather than 0.
        qiandao.post(new Runnable() {
            @Override
            public void run() {
                ViewPropertyAnimatorQueue.from(qiandao)
                        .newAnimation()
                        .translationX(qiandao.getWidth())
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // The GONE change is posted to the view's queue instead of being
                                // applied directly inside the animator callback.
                                qiandao.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        qiandao.setVisibility(View.GONE);
                                    }
                                });
                            }
                        })
                        .alpha(0)
                        .setDuration(500)
                        .start();
            }
        });

        // Made visible before the posted block so it is laid out and has a width when the block
        // reads it.
        yiqiandao.setVisibility(View.VISIBLE);
        yiqiandao.post(new Runnable() {
            @Override
            public void run() {
                // Starts the badge one width to the right, so the first step slides it in from
                // off-screen.
                yiqiandao.setTranslationX(yiqiandao.getWidth());
                // Three queued steps: slide in to 0 over 500 ms; after a 2000 ms delay nudge 10 dp
                // left over 100 ms; then slide right by its width over 200 ms. The listener is
                // attached to the last step.
                ViewPropertyAnimatorQueue.from(yiqiandao)
                        .newAnimation()
                        .translationX(0)
                        .setDuration(500)
                        .newAnimation()
                        .setStartDelay(2000)
                        .translationX(-AndroidUtil.dp2px(getContext(), 10))
                        .setDuration(100)
                        .newAnimation()
                        .translationX(yiqiandao.getWidth())
                        .setDuration(200)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                yiqiandao.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        yiqiandao.setVisibility(View.GONE);
                                    }
                                });
                            }
                        })
                        .start();
            }
        });

    }

    /**
     * MAIN thread mode is needed because bindUserDetail changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(EventModel.LoginEvent event) {
        bindUserDetail();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserChangeEvent(EventModel.UserChangeEvent event) {
        bindUserDetail();
    }
}
