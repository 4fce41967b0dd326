/*
 * Declares the model, view and presenter roles for a screen that shows one Scenic record alongside
 * a ScenicComment list, built on the shared load-more base.
 */
package com.norrolio.l4_bottom_tab.mvp.contract;

import com.norrolio.arad.support.recyclerview.loadmore.ILoadMoreModel;
import com.norrolio.arad.support.recyclerview.loadmore.ILoadMoreView;
import com.norrolio.arad.support.recyclerview.loadmore.LoadMorePresenterImpl;
import com.norrolio.l4_bottom_tab.model.bean.Scenic;
import com.norrolio.l4_bottom_tab.model.bean.ScenicComment;

import io.reactivex.Observable;

public interface ScenicDetailContract {

    interface Model extends ILoadMoreModel<ScenicComment>{

        Observable<Scenic> getScenicData(String userId, String scenicId);
    }

    interface View extends ILoadMoreView<ScenicComment>{

        void onLoadScenicDataComplete(Scenic scenic);

        void onLoadScenicDataError(String msg);
    }

    abstract class Presenter extends LoadMorePresenterImpl<ScenicComment,View,Model>{


        /**
         * Takes only the scenic ID, while Model.getScenicData also needs a user ID, so that value
         * has to come from somewhere other than this argument.
         */
        public abstract void loadScenicData(String scenicID);
    }
}
