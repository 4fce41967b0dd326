/*
 * Declares the presenter for MyDownloadContract without adding any behaviour of its own.
 */
package com.norrolio.l4_bottom_tab.mvp.presenter;

import com.norrolio.l4_bottom_tab.mvp.contract.MyDownloadContract;

public class MyDownloadPresentImpl extends MyDownloadContract.Presenter {

}
