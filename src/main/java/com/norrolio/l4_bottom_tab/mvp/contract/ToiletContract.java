/*
 * Declares the roles for a Toilet list that can be loaded from a coordinate pair or from a list of
 * ZalvaNia objects. The presenter also implements ZalvaNiaManagerListener and starts and stops
 * location. Location results reach the view as a BDLocation, either on success or paired with an
 * error message.
 */
package com.norrolio.l4_bottom_tab.mvp.contract;

import android.support.annotation.Nullable;

import com.baidu.location.BDLocation;
import com.norrolio.arad.support.recyclerview.loadmore.ILoadMoreModel;
import com.norrolio.arad.support.recyclerview.loadmore.ILoadMoreView;
import com.norrolio.arad.support.recyclerview.loadmore.LoadMorePresenterImpl;
import com.norrolio.l4_bottom_tab.model.bean.Toilet;
import com.zalvania.sdk.ZalvaNia;
import com.zalvania.sdk.callback.ZalvaNiaManagerListener;

import io.reactivex.Observable;

import java.util.List;

public interface ToiletContract {

    interface Model extends ILoadMoreModel<Toilet> {

        /**
         * Latitude and longitude may be null here, unlike the primitive doubles in loadToilet, so
         * a query by beaconUUID can go out without a position.
         */
        Observable<List<Toilet>> getBtToilet(String beaconUUID, @Nullable Double latitude, @Nullable Double longitude);

    }

    interface View extends ILoadMoreView<Toilet> {

        void onLocationError(BDLocation bdLocation, String msg);

        void onReceiveLocation(BDLocation bdLocation);

    }


    abstract class Presenter extends LoadMorePresenterImpl<Toilet, View, Model> implements ZalvaNiaManagerListener {

        public abstract void loadToilet(double latitude, double longitude, @Nullable Double altitude, @Nullable Double accuracy);

        public abstract void loadToiletByBt(List<ZalvaNia> beaconList, @Nullable Double altitude, @Nullable Double accuracy);

        public abstract void stopLocation();

        public abstract void startLocation();

        public abstract void showToilets(List<ZalvaNia> beaconList);
    }


}
