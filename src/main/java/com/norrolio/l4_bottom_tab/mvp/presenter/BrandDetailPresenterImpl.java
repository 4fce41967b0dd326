/*
 * Declares the presenter for BrandDetailContract without adding any behaviour of its own.
 */
package com.norrolio.l4_bottom_tab.mvp.presenter;

import com.norrolio.l4_bottom_tab.mvp.contract.BrandDetailContract;

public class BrandDetailPresenterImpl extends BrandDetailContract.Presenter {

}
