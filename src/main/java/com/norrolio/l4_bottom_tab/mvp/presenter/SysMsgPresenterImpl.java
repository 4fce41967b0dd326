/*
 * Empty presenter that inherits all its behaviour from SysMsgContract.Presenter.
 */
package com.norrolio.l4_bottom_tab.mvp.presenter;

import com.norrolio.l4_bottom_tab.mvp.contract.SysMsgContract;

public class SysMsgPresenterImpl extends SysMsgContract.Presenter {
}
