/*
 * Decides where a URL is opened and reports through a one-value Observable whether the app took it
 * (true) or left it to the WebView (false). A URL without a scheme is first prefixed with the
 * app's web base address. Links to the app's own host are tried against ARouter routes, other
 * http/https/lvyou links go to the web page route or the given WebView, and any other scheme goes
 * to the system through an ACTION_VIEW intent. Errors inside the decision are turned into false.
 */
package com.norrolio.l4_bottom_tab.util;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norrolio.arad.Arad;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public class UrlDistributer {


    /**
     * With no WebView, web URLs that aren't routed are opened in the in-app web page instead.
     */
    public static Observable<Boolean> distribute(String url) {
        return distribute(null, url);
    }

    /**
     * 分发url
     *
     * @param url
     * @return 如果是被application分发处理的url,则为true；如果是被webView处理了的url,则为false
     */
    public static Observable<Boolean> distribute(final WebView webView, String url) {

        //没有scheme的相对url,补全为完整地址
        if (isUrlUsable(url)) {
            // Example: "/news/1" has no scheme, so the leading slash is dropped and it becomes
            // Constants.APP_WEB_URL + "news/1".
            Uri uri = Uri.parse(url);
            if (TextUtils.isEmpty(uri.getScheme())) {
                url = Constants.APP_WEB_URL + (url.startsWith("/") ? url.substring(1) : url);
            }
        }


        // The rewritten URL must be effectively final to be captured by the subscribe callback.
        final String finalUrl = url;
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> e) throws Exception {
                // Null, empty or a lone "/" emit false without opening anything.
                if (!isUrlUsable(finalUrl)) {
                    e.onNext(false);
                    e.onComplete();
                } else {
                    final Uri finalUri = Uri.parse(finalUrl);
                    String scheme = finalUri.getScheme();
                    // If the scheme is still null, equals throws and onErrorReturn below turns
                    // that into false.
                    if (scheme.equals("http") || scheme.equals("https") || scheme.equals("lvyou")) {
                        // Only URLs whose host is the app's own host are tried against ARouter
                        // routes. Other web URLs skip routing.
                        if ("www.travel-app.example".equalsIgnoreCase(finalUri.getHost())) { //如果是app自己的url
                            // Without a WebView the application context is used for navigation.
                            ARouter.getInstance()
                                    .build(finalUri)
                                    .navigation(webView == null ? Arad.app : webView.getContext(), new NavigationCallback() {
                                        @Override
                                        public void onFound(Postcard postcard) { //如果分发url成功
                                            e.onNext(true);
                                            e.onComplete();
                                        }

                                        @Override
                                        public void onLost(Postcard postcard) { //如果分发url失败

                                            // No route matched: the URL falls back to the web page
                                            // route, or to the given WebView, which yields false.
                                            if (webView == null) {
                                                ARouter.getInstance().build("/activity/web").withString("url", finalUrl).navigation();
                                                e.onNext(true);
                                                e.onComplete();
                                            } else {
                                                useWebView(webView, finalUrl);
                                                e.onNext(false);
                                                e.onComplete();
                                            }

                                        }

                                        // These two callbacks emit nothing; only onFound and
                                        // onLost produce the result.
                                        @Override
                                        public void onArrival(Postcard postcard) {

                                        }

                                        @Override
                                        public void onInterrupt(Postcard postcard) {

                                        }
                                    });

                        } else {
                            // Web URLs on other hosts skip routing and follow the same fallback as
                            // a lost route.
                            if (webView == null) {
                                ARouter.getInstance().build("/activity/web").withString("url", finalUrl).navigation();
                                e.onNext(true);
                                e.onComplete();
                            } else {
                                useWebView(webView, finalUrl);
                                e.onNext(false);
                                e.onComplete();
                            }

                        }
                    } else {
                        // NEW_TASK is needed because the activity is started from the application
                        // context, not an Activity.
                        Intent i = new Intent(Intent.ACTION_VIEW, finalUri);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Arad.app.startActivity(i);
                        e.onNext(true);
                        e.onComplete();
                    }
                }
            }
        }).onErrorReturn(new Function<Throwable, Boolean>() {
            @Override
            public Boolean apply(@NonNull Throwable throwable) throws Exception {
                return false;
            }
        });
    }

    /**
     * Example: "/" is rejected, but "/a" and "a" pass.
     */
    private static boolean isUrlUsable(String url) {

        return !TextUtils.isEmpty(url) && !(url.startsWith("/") && url.length() < 2);
    }

    private static void useWebView(@android.support.annotation.NonNull WebView webView, String url) {
        webView.loadUrl(url);
    }

}
