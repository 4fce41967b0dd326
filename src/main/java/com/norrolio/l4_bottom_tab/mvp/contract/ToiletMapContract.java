/*
 * Declares the roles for a map of Toilet items. The presenter starts and stops location, takes a
 * setNearby value with a latitude, and implements ZalvaNiaManagerListener. The view receives
 * BDLocation results or errors.
 */
package com.norrolio.l4_bottom_tab.mvp.contract;

import com.baidu.location.BDLocation;
import com.norrolio.arad.support.recyclerview.loadmore.ILoadMoreModel;
import com.norrolio.arad.support.recyclerview.loadmore.ILoadMoreView;
import com.norrolio.arad.support.recyclerview.loadmore.LoadMorePresenterImpl;
import com.norrolio.l4_bottom_tab.model.bean.Toilet;
import com.zalvania.sdk.ZalvaNia;
import com.zalvania.sdk.callback.ZalvaNiaManagerListener;

import java.util.List;

public interface ToiletMapContract {

    interface Model extends ILoadMoreModel<Toilet> {


    }

    interface View extends ILoadMoreView<Toilet> {

        void onLocationError(BDLocation bdLocation, String msg);

        void onReceiveLocation(BDLocation bdLocation);


    }


    /**
     * Binds to ToiletContract.Model rather than the Model declared above, which gives it access to
     * getBtToilet.
     */
    abstract class Presenter extends LoadMorePresenterImpl<Toilet, View, ToiletContract.Model> implements ZalvaNiaManagerListener {

        public abstract void setNearby(double nearby, double latitude);

        public abstract void stopLocation();

        public abstract void startLocation();


        public abstract void showToilets(List<ZalvaNia> beaconList);
    }


}
