package com.norrolio.l4_bottom_tab.mvp.presenter;

import com.norrolio.l4_bottom_tab.mvp.contract.TripMsgContract;

/**
 * Adds nothing; all behaviour comes from TripMsgContract.Presenter.
 */
public class TripMsgPresenterImpl extends TripMsgContract.Presenter {
}
