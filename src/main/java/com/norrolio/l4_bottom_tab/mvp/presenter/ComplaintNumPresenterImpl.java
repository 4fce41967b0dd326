/*
 * Declares the presenter for ComplaintNumContract without adding any behaviour of its own.
 */
package com.norrolio.l4_bottom_tab.mvp.presenter;

import com.norrolio.l4_bottom_tab.mvp.contract.ComplaintNumContract;

public class ComplaintNumPresenterImpl extends ComplaintNumContract.Presenter {

}
