/*
 * Declares the presenter for NearbyUserListContract without adding any behaviour of its own.
 */
package com.norrolio.l4_bottom_tab.mvp.presenter;

import com.norrolio.l4_bottom_tab.mvp.contract.NearbyUserListContract;

public class NearbyUserListPresenterImpl extends NearbyUserListContract.Presenter {

}
