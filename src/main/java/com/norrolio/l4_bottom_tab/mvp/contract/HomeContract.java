/*
 * Defines the roles for the home screen. It loads home data for a latitude and longitude, reports
 * a location fix, and scans Bluetooth to look up a scenic spot by device MAC address. Scan results
 * reach the view either as the found MAC address or as a failure message.
 */
package com.norrolio.l4_bottom_tab.mvp.contract;

import com.baidu.location.BDLocation;
import com.norrolio.arad.base.BaseModel;
import com.norrolio.arad.base.BasePresenter;
import com.norrolio.arad.base.BaseView;
import com.norrolio.l4_bottom_tab.model.bean.HomeData;
import com.norrolio.l4_bottom_tab.model.bean.Scenic;

import io.reactivex.Observable;

public interface HomeContract {

    interface Model extends BaseModel {
        Observable<HomeData> getHomeData(Double lat, Double lon);

        Observable<Scenic> getScenicByBtMac(String macAddress);
    }

    interface View extends BaseView {
        void onLoadDataComplete(HomeData homeData);

        void onLocationComplete(BDLocation location);

        void onScanSuccess(String macAddress);

        void onScanFail(String returnMsg);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        //是否手机和蓝牙可用
        public abstract boolean isOk();

        //开始扫描蓝牙
        public abstract void startScanBt();

        //结束蓝牙扫描
        public abstract void stopScanBt();

        //加载首页数据
        public abstract void loadHomeData();

        /**
         * Public flag for whether a scan is in progress. Nothing in this class updates it, so
         * subclasses have to keep it in step with startScanBt and stopScanBt.
         */
        public boolean isScanning;
    }
}
