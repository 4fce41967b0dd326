/*
 * Loads the friend list one page at a time through getFriendList, forwarding the caller's params
 * and page index with a fixed size of 20 and applying RxHelper.handleResult; the request is the
 * same one the follow and fan model uses.
 */
package com.norrolio.l4_bottom_tab.mvp.model;

import com.norrolio.arad.http.IPageModel;
import com.norrolio.l4_bottom_tab.model.PageModel;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.MyFriend;
import com.norrolio.l4_bottom_tab.mvp.contract.MyFriendContract;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 我的好友界面 Model实现层
 */
public class MyFriendModelImpl implements MyFriendContract.Model{

    @Override
    public Observable<? extends IPageModel<MyFriend>> loadData(Map<String, Object> params, int pageIndex) {
        return APIFactory.getApiInstance()
                .getFriendList(params, pageIndex, 20)
                .compose(RxHelper.<PageModel<MyFriend>>handleResult());
    }
}
