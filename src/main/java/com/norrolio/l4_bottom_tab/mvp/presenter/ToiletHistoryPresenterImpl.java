/*
 * Empty presenter that inherits all its behaviour from ToiletHistoryContract.Presenter.
 */
package com.norrolio.l4_bottom_tab.mvp.presenter;

import com.norrolio.l4_bottom_tab.mvp.contract.ToiletHistoryContract;

public class ToiletHistoryPresenterImpl extends ToiletHistoryContract.Presenter {
}
