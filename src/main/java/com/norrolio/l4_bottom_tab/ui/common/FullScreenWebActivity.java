/*
 * Shows a web page full screen. The toolbar fades in as the page scrolls, like and share buttons
 * sit in a bottom bar, and the content opens with a circular reveal. onCreate binds the views,
 * configures the WebView, loads the url extra, and posts the reveal so it runs after rlContent is
 * laid out. Link taps inside the page go to UrlDistributer instead of loading in place, and page
 * titles fill the toolbar title. Each scroll maps the vertical offset to a 0 to 1 fraction that
 * drives toolbar alpha, the shadow line, the status bar offset, the icon set and title alpha.
 */
package com.norrolio.l4_bottom_tab.ui.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.arad.utils.AndroidUtil;
import com.norrolio.arad.utils.statusbar.StatusBarUtil;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;
import com.norrolio.l4_bottom_tab.util.UrlDistributer;
import com.norrolio.l4_bottom_tab.widget.MyWebView;
import com.like.LikeButton;
import com.like.OnLikeListener;

import io.codetail.animation.ViewAnimationUtils;

public class FullScreenWebActivity extends STBaseActivity implements MyWebView.OnWebViewScrollChangedListener, OnLikeListener {

    /**
     * title is the fallback for setupToolBarTitle when the page has reported no title.
     */
    protected String title;
    protected String url;

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.web_view)
    protected MyWebView webView;
    @BindView(R.id.toolbar_title)
    protected TextView toolbarTitle;
    @BindView(R.id.toolbar_leftbtn)
    protected ImageView toolbarLeftbtn;
    @BindView(R.id.toolbar_rightbtn)
    protected ImageView toolbarRightbtn;
    @BindView(R.id.toolbar_bg)
    protected View toolbarBg;
    @BindView(R.id.shadow_line)
    protected View shadowLine;
    @BindView(R.id.toolbar_wrapper)
    protected RelativeLayout toolbarWrapper;
    @BindView(R.id.rl_content)
    protected RelativeLayout rlContent;

    /**
     * Pixel distance over which the toolbar goes from transparent to opaque. fraction is the
     * scroll offset divided by this, capped at 1, and lastFraction starts at -1 so the first
     * scroll event always applies.
     */
    private int maxScrollRange;
    private float fraction;
    private float lastFraction = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_web);
        ButterKnife.bind(this);

        // The title stays invisible until the scroll passes half of maxScrollRange.
        toolbarTitle.setAlpha(0f);

        // The value is 150 dp converted to pixels for this screen's density.
        maxScrollRange = AndroidUtil.dp2px(this, 70 * 2 + 10);
        // fraction is still 0 here, so the status bar offset starts at 0.
        StatusBarUtil.setTranslucentForImageView(this, (int) (64 * fraction), toolbar);

        // Clients and the scroll listener are installed before loadUrl, so the first page already
        // goes through them.
        initWebView();
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");

        // The liked and unLiked callbacks for both buttons come to this activity.
        btShare.setOnLikeListener(this);
        btDianzan.setOnLikeListener(this);

        webView.loadUrl(url);

        // Posting delays the reveal until after layout; before that, rlContent's bounds are all 0,
        // which would give a zero centre and radius.
        rlContent.post(new Runnable() {
            @Override
            public void run() {
                startCircularReveal();
            }
        });
    }

    @BindView(R.id.ll_share_board)
    protected LinearLayout llShareBoard;

    protected void showShareBoard() {
        llShareBoard.setVisibility(View.VISIBLE);
    }

    protected void hideShareBoard() {
        llShareBoard.setVisibility(View.GONE);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                UrlDistributer.distribute(webView, url)
                        .subscribe();
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Each page title replaces the toolbar text, which setupToolBarTitle then prefers
                // over the extra.
                toolbarTitle.setText(title);
            }
        });
        webView.setOnWebViewScrollChangedListener(this);
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the page history and leaves the activity only when no history
        // remains.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onWebViewScrollChanged(WebView webView, int l, int t, int oldl, int oldt) {
        // Example: with maxScrollRange 450 px, t = 225 gives 0.5, and t = 900 is capped at 1.
        fraction = (float) t / maxScrollRange;
        if (fraction > 1) fraction = 1;
        // Skips all updates when the fraction has not changed, such as repeated events past the
        // cap.
        if (lastFraction != fraction) {
            lastFraction = fraction;
            toolbarBg.setAlpha(fraction);
            // The shadow line shows only at full opacity and is hidden at any lower value.
            if (fraction == 1f && shadowLine.getVisibility() != View.VISIBLE) {
                shadowLine.setVisibility(View.VISIBLE);
            } else if (fraction < 1f && shadowLine.getVisibility() != View.GONE) {
                shadowLine.setVisibility(View.GONE);
            }
            StatusBarUtil.setTranslucentForImageView(this, (int) (64 * fraction), toolbar);
            // Above the halfway point the toolbar switches to the sel_ icons and the title fades
            // in linearly: fraction 0.75 gives title alpha 0.5, and 1 gives 1.
            if (fraction > 0.5f) {
                // leftSrc and rightSrc remember the current image, so the drawable is set only
                // when it actually changes.
                if (leftSrc != R.drawable.sel_back) {
                    leftSrc = R.drawable.sel_back;
                    toolbarLeftbtn.setImageResource(leftSrc);
                }
                if (rightSrc != R.drawable.sel_more) {
                    rightSrc = R.drawable.sel_more;
                    toolbarRightbtn.setImageResource(rightSrc);
                }
                toolbarTitle.setAlpha((fraction - 0.5f) / 0.5f);
            } else {
                if (leftSrc != R.drawable.back_1) {
                    leftSrc = R.drawable.back_1;
                    toolbarLeftbtn.setImageResource(leftSrc);
                }
                if (rightSrc != R.drawable.more) {
                    rightSrc = R.drawable.more;
                    toolbarRightbtn.setImageResource(rightSrc);
                }
                toolbarTitle.setAlpha(0f);
            }
        }
    }

    @Override
    public String setupToolBarTitle() {
        // The page's own title wins; the intent's title is used only while the toolbar text is
        // empty.
        String rawTitle = toolbarTitle.getText().toString();
        if (TextUtils.isEmpty(rawTitle)) {
            rawTitle = title;
        }
        return rawTitle;
    }

    @Override
    protected void setStatusBar() {
        //沉浸式状态栏
    }

    /**
     * Resource ids currently shown on the two toolbar buttons. They start at 0, so the first
     * scroll event sets both images.
     */
    private int leftSrc;
    private int rightSrc;

    private Animator startCircularReveal() {
        // The final radius is the distance from the centre to the farthest corner: a 1080 by 1920
        // view at the origin has centre (540, 960) and radius hypot(540, 960), about 1101.
        int cx = (rlContent.getLeft() + rlContent.getRight()) / 2;
        int cy = (rlContent.getTop() + rlContent.getBottom()) / 2;
        int dx = Math.max(cx, rlContent.getWidth() - cx);
        int dy = Math.max(cy, rlContent.getHeight() - cy);
        float finalRadius = (float) Math.hypot(dx, dy);
        Animator animator =
                ViewAnimationUtils.createCircularReveal(rlContent, cx, cy,
                        AndroidUtil.dp2px(this, 15), finalRadius);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(500);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // rlContent becomes visible as the animation starts, so it first appears as the
                // small circle.
                rlContent.setVisibility(View.VISIBLE);
            }
        });
        animator.start();

        return animator;
    }

    @BindView(R.id.ll_dianzan)
    protected LinearLayout llDianzan;
    @BindView(R.id.bt_dianzan)
    protected LikeButton btDianzan;
    @BindView(R.id.ll_share)
    protected LinearLayout llShare;
    @BindView(R.id.bt_share)
    protected LikeButton btShare;

    @OnClick({R.id.ll_dianzan, R.id.ll_share})
    public void onViewClicked(View view) {
        // Tapping a wrapper runs the subclass hook and then forwards the tap to its LikeButton.
        // The button then toggles and calls liked or unLiked as if tapped directly.
        switch (view.getId()) {
            case R.id.ll_dianzan:
                onDianZanBtnClick();
                btDianzan.onClick(btDianzan);
                break;
            case R.id.ll_share:
                onShareBtnClick();
                btShare.onClick(btShare);
                break;
        }
    }

    /**
     * Hooks for subclasses; both are empty here, so a tap only animates the button.
     */
    protected void onDianZanBtnClick() {
    }

    protected void onShareBtnClick() {
    }

    @Override
    public void liked(final LikeButton likeButton) {
        // Only the share button reacts: its liked state is reset after 300 ms, so it animates but
        // never stays selected. A like on btDianzan is left as is.
        switch (likeButton.getId()) {
            case R.id.bt_share:
                //没有选中效果
                likeButton.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        likeButton.setLiked(false);
                    }
                }, 300L);
                break;
        }
    }

    @Override
    public void unLiked(LikeButton likeButton) {

    }
}
