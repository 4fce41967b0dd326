package com.norrolio.l4_bottom_tab.ui.common;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norrolio.l4_bottom_tab.R;

/**
 * 应用内浏览器: FullScreenWebActivity 的普通标题栏版本, 标题栏一直不透明, 标题一直可见.
 * 由 Intent (extras "title", "url") 或 ARouter 路由 "/activity/web" (参数 "url") 打开.
 */
@Route(path = "/activity/web")
public class WebActivity extends FullScreenWebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbarBg.setAlpha(1f);
        shadowLine.setVisibility(View.VISIBLE);
        toolbarTitle.setAlpha(1f);
        toolbarLeftbtn.setImageResource(R.drawable.sel_back);
        toolbarRightbtn.setImageResource(R.drawable.sel_more);
        // 普通网页没有点赞和分享
        llShareBoard.setVisibility(View.GONE);
    }

    /**
     * 标题栏不随网页滚动变化
     */
    @Override
    public void onWebViewScrollChanged(WebView webView, int l, int t, int oldl, int oldt) {
    }
}
