package com.norrolio.l4_bottom_tab.mvp.presenter;

import com.norrolio.l4_bottom_tab.mvp.contract.ScenicNumContract;

/**
 * ScenicNumContract的实现类
 */

public class ScenicNumPresenterImpl extends ScenicNumContract.Presenter {

}
