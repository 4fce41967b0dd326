/*
 * Declares the presenter for MyTripContract without adding any behaviour of its own.
 */
package com.norrolio.l4_bottom_tab.mvp.presenter;

import com.norrolio.l4_bottom_tab.mvp.contract.MyTripContract;

public class MyTripPresentImpl extends MyTripContract.Presenter {
}
