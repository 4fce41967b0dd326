/*
 * Shows one news item as a web page loaded by its id, with the comment count in a bottom bar that
 * opens NewsCommentsActivity. The NewsDetail comes from the "data" intent extra and is read again
 * by the share button and the comment bar. When the login check passes, a browse record is sent to
 * the server and its result is ignored. Links open inside the same WebView, the page title goes
 * into the toolbar, and Back walks the page history before leaving the activity.
 */
package com.norrolio.l4_bottom_tab.ui.module3.news;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.NewsDetail;
import com.norrolio.l4_bottom_tab.support.DefaultShareResultListener;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.norrolio.l4_bottom_tab.ui.common.ShareDialogFragment;
import com.norrolio.l4_bottom_tab.util.AppHolder;
import com.norrolio.l4_bottom_tab.util.Constants;
import com.norrolio.l4_bottom_tab.util.LoginUtil;
import com.google.gson.JsonObject;

public class NewsDetailActivity extends STBaseActivity {

    @BindView(R.id.ll_bottom_comment)
    LinearLayout llBottomComment;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.text_com_num)
    TextView textComNum;

    private NewsDetail detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        ButterKnife.bind(this);

        // The WebView clients and JavaScript are set up before loadUrl so they apply to the first
        // page.
        initWebView();
        detail = getIntent().getParcelableExtra("data");
        // The share button builds this same URL, so the shared link opens the same page.
        String url = Constants.NEWS_DETAIL_URL + "?newsId=" + detail.getNewsId();
        webView.loadUrl(url);

        // Joining with an empty string turns the count into text before it is shown.
        textComNum.setText(detail.getComSum() + "");

        // 浏览量
        if (LoginUtil.ensureLogin(this, false)) {
            // Sent only when LoginUtil.ensureLogin returns true; the observer has no overrides, so
            // the result is not used here.
            APIFactory.getApiInstance()
                    .addBrowse(AppHolder.getInstance().user.getUserId(), detail.getNewsId(), "2")
                    .compose(RxHelper.<JsonObject>handleJsonResult())
                    .subscribe(new SimpleObserver<JsonObject>() {
                    });
        }
    }

    @Override
    public boolean setupToolBarRightButton(View rootView) {
        ImageView img2 = (ImageView) rootView.findViewById(R.id.img_2);
        img2.setVisibility(View.VISIBLE);
        img2.setImageResource(R.drawable.sel_share);
        img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareDialogFragment.Builder()
                        .setTitle(detail.getTitle())
                        .setSummer("点击查看详情")
                        .setUrl(Constants.NEWS_DETAIL_URL + "?newsId=" + detail.getNewsId())
                        .setListener(new DefaultShareResultListener())
                        .build()
                        .show(getSupportFragmentManager(), "share");
            }
        });
        return true;
    }

    @Override
    public String setupToolBarTitle() {
        return "新闻详情";
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in the same view and returning true keeps navigation inside the
                // WebView instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Each title reported by the page overwrites the toolbar title.
                toolbarTitle.setText(title);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first steps back through pages opened inside the WebView; the activity closes only
        // when there is no earlier page.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.ll_bottom_comment)
    public void onViewClicked() {

        Intent it = new Intent(this, NewsCommentsActivity.class);
        // Passes the same NewsDetail on, which NewsCommentsActivity reads from the "data" extra
        // for its header and query.
        it.putExtra("data", detail);

        startActivity(it);

    }
}
