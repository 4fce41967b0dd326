/*
 * Declares the paged-list roles for a list of MyScore items. No role adds members, so loading,
 * appending and paging are left entirely to the shared load-more types.
 */
package com.norrolio.l4_bottom_tab.mvp.contract;

import com.norrolio.arad.support.recyclerview.loadmore.ILoadMoreModel;
import com.norrolio.arad.support.recyclerview.loadmore.ILoadMoreView;
import com.norrolio.arad.support.recyclerview.loadmore.LoadMorePresenterImpl;
import com.norrolio.l4_bottom_tab.model.bean.MyScore;

public interface MyScoreContract {

    interface Model extends ILoadMoreModel<MyScore> {

    }

    interface View extends ILoadMoreView<MyScore> {

    }

    abstract class Presenter extends LoadMorePresenterImpl<MyScore, View, Model> {

    }

}
