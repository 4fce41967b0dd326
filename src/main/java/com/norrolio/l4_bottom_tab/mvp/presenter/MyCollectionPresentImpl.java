/*
 * Declares the presenter for MyCollectionContract without adding any behaviour of its own.
 */
package com.norrolio.l4_bottom_tab.mvp.presenter;

import com.norrolio.l4_bottom_tab.mvp.contract.MyCollectionContract;

public class MyCollectionPresentImpl extends MyCollectionContract.Presenter {

}
