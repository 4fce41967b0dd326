/*
 * Empty presenter that inherits all its behaviour from StrategyContract.Presenter.
 */
package com.norrolio.l4_bottom_tab.mvp.presenter;

import com.norrolio.l4_bottom_tab.mvp.contract.StrategyContract;

public class StrategyPresenterImpl extends StrategyContract.Presenter {
}
