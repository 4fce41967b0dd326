/*
 * Callback contract for a share attempt that ends in success, in failure with an exception, or in
 * cancellation.
 */
package com.norrolio.l2_shareutil.share;

/**
 * 分享结果，回调在主线程
 */
public interface ShareListener {

    void shareSuccess();

    void shareFailure(Exception e);

    void shareCancel();
}
