/*
 * Empty presenter that inherits all its behaviour from SpotSignContract.Presenter.
 */
package com.norrolio.l4_bottom_tab.mvp.presenter;

import com.norrolio.l4_bottom_tab.mvp.contract.SpotSignContract;

public class SpotSignPresenterImpl extends SpotSignContract.Presenter {
}
