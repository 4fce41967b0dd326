/*
 * Declares the presenter for MyScoreContract without adding any behaviour of its own.
 */
package com.norrolio.l4_bottom_tab.mvp.presenter;

import com.norrolio.l4_bottom_tab.mvp.contract.MyScoreContract;

public class MyScorePresentImpl extends MyScoreContract.Presenter {

}
