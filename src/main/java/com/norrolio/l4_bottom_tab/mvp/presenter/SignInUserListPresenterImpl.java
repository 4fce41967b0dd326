/*
 * Presenter for a sign-in user list that adds nothing to its contract's base.
 */
package com.norrolio.l4_bottom_tab.mvp.presenter;

import com.norrolio.l4_bottom_tab.mvp.contract.SignInUserListContract;

public class SignInUserListPresenterImpl extends SignInUserListContract.Presenter {

}
