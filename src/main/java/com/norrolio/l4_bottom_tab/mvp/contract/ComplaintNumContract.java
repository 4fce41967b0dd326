/*
 * Declares the paged-list roles for a screen of ComplaintNum items. None of the three roles adds
 * members to the shared load-more types, so loading and paging come entirely from them.
 */
package com.norrolio.l4_bottom_tab.mvp.contract;

import com.norrolio.arad.support.recyclerview.loadmore.ILoadMoreModel;
import com.norrolio.arad.support.recyclerview.loadmore.ILoadMoreView;
import com.norrolio.arad.support.recyclerview.loadmore.LoadMorePresenterImpl;
import com.norrolio.l4_bottom_tab.model.bean.ComplaintNum;

public interface ComplaintNumContract {

    interface Model extends ILoadMoreModel<ComplaintNum> {

    }

    interface View extends ILoadMoreView<ComplaintNum> {

    }

    abstract class Presenter extends LoadMorePresenterImpl<ComplaintNum, View, Model> {

    }
}
