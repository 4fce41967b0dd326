/*
 * Empty presenter that inherits all its behaviour from ToiletDetailContract.Presenter.
 */
package com.norrolio.l4_bottom_tab.mvp.presenter;

import com.norrolio.l4_bottom_tab.mvp.contract.ToiletDetailContract;

public class ToiletDetailPresenterImpl extends ToiletDetailContract.Presenter {
}
