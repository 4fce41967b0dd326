/*
 * Empty presenter that inherits all its behaviour from ToiletListContract.Presenter.
 */
package com.norrolio.l4_bottom_tab.mvp.presenter;

import com.norrolio.l4_bottom_tab.mvp.contract.ToiletListContract;

public class ToiletListPresenterImpl extends ToiletListContract.Presenter {
}
