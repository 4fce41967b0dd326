/*
 * Declares the presenter for MyFriendContract without adding any behaviour of its own.
 */
package com.norrolio.l4_bottom_tab.mvp.presenter;

import com.norrolio.l4_bottom_tab.mvp.contract.MyFriendContract;

public class MyFriendPresentImpl extends MyFriendContract.Presenter {
}
