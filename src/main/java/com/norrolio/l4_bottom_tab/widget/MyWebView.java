/*
 * WebView that reports every scroll offset change, together with the previous offsets, to one
 * optional listener.
 */
package com.norrolio.l4_bottom_tab.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 会把滚动位置的变化通知出去的 WebView (用于随页面滚动渐变的标题栏).
 */
public class MyWebView extends WebView {

    public interface OnWebViewScrollChangedListener {

        /**
         * @param l    当前水平滚动位置
         * @param t    当前垂直滚动位置
         * @param oldl 之前的水平滚动位置
         * @param oldt 之前的垂直滚动位置
         */
        void onWebViewScrollChanged(WebView webView, int l, int t, int oldl, int oldt);
    }

    /**
     * Holds one listener at a time: setting another replaces it, and null turns notifications off.
     */
    private OnWebViewScrollChangedListener onWebViewScrollChangedListener;

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnWebViewScrollChangedListener(OnWebViewScrollChangedListener listener) {
        this.onWebViewScrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The WebView's own handling runs first. A scroll from 0 to 120 then reaches the listener
        // as t=120, oldt=0, which the caller can map to something like a title bar's alpha.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onWebViewScrollChangedListener != null) {
            onWebViewScrollChangedListener.onWebViewScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
