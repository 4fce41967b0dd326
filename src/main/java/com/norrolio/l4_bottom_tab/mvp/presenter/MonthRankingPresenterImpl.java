/*
 * Declares the presenter for MonthRankingContract without adding any behaviour of its own.
 */
package com.norrolio.l4_bottom_tab.mvp.presenter;

import com.norrolio.l4_bottom_tab.mvp.contract.MonthRankingContract;

public class MonthRankingPresenterImpl extends MonthRankingContract.Presenter {

}
