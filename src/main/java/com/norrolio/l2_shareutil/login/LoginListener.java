/*
 * Callback contract for a third-party login that ends in success with a result, in failure with an
 * exception, or in cancellation.
 */
package com.norrolio.l2_shareutil.login;

/**
 * 第三方登录结果，回调在主线程
 */
public interface LoginListener {

    void loginSuccess(LoginResult result);

    void loginFailure(Exception e);

    void loginCancel();
}
