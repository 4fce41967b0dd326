/*
 * Share callback that reports each outcome as a short toast on the app context, placing pm in
 * front of a Chinese success, failure or cancel message. Failures also print the exception's stack
 * trace.
 */
package com.norrolio.l4_bottom_tab.support;

import com.norrolio.arad.Arad;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l4_bottom_tab.ui.common.ShareDialogFragment;

public class DefaultShareResultListener implements ShareDialogFragment.ShareResultListener {
    @Override
    public void onShareSuccess(int index, String pm) {
        MessageUtils.showShortToast(Arad.app, pm + "分享成功");
    }

    @Override
    public void onShareFailure(int index, String pm, Exception exp) {
        exp.printStackTrace();
        MessageUtils.showShortToast(Arad.app, pm + "分享失败");
    }

    @Override
    public void onShareCancel(int index, String pm) {
        MessageUtils.showShortToast(Arad.app, pm + "分享取消");
    }
}
