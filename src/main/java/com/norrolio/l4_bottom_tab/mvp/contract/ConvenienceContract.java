/*
 * Defines the roles for a screen that loads a service list. The presenter's loadServiceList has no
 * arguments, and the view gets the whole ServiceResponse from the model's stream in a single
 * completion callback.
 */
package com.norrolio.l4_bottom_tab.mvp.contract;

import com.norrolio.arad.base.BaseModel;
import com.norrolio.arad.base.BasePresenter;
import com.norrolio.arad.base.BaseView;
import com.norrolio.l4_bottom_tab.model.bean.ServiceResponse;

import io.reactivex.Observable;

public interface ConvenienceContract {

    interface Model extends BaseModel {
        Observable<ServiceResponse> getServiceList();
    }

    interface View extends BaseView {
        void onLoadServiceListComplete(ServiceResponse response);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void loadServiceList();
    }

}
