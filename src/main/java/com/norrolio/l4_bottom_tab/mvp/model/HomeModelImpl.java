/*
 * Provides the home screen's data: getHomeData forwards the map coordinates to getHomePage, while
 * getScenicByBtMac builds a Scenic locally from a comma-separated list of Bluetooth tokens with no
 * network call. The second Observable is cold and synchronous and repeats its mapping on every
 * subscription.
 */
package com.norrolio.l4_bottom_tab.mvp.model;

import android.text.TextUtils;

import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.HomeData;
import com.norrolio.l4_bottom_tab.model.bean.Scenic;
import com.norrolio.l4_bottom_tab.mvp.contract.HomeContract;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class HomeModelImpl implements HomeContract.Model{

    @Override
    public Observable<HomeData> getHomeData(Double mapx, Double mapy) {
        return APIFactory.getApiInstance()
                .getHomePage(mapx, mapy)
                .compose(RxHelper.<HomeData>handleResult());
    }

    @Override
    public Observable<Scenic> getScenicByBtMac(final String mac) {
        return Observable.create(new ObservableOnSubscribe<Scenic>() {
            @Override
            public void subscribe(ObservableEmitter<Scenic> e) throws Exception {
                Scenic scenic = new Scenic();
                // 将已知的蓝牙标识映射为景区ID
                if (!TextUtils.isEmpty(mac)) {
                    // Tokens are compared exactly, without trimming, so " 514" matches nothing;
                    // the loop never stops at a match, so for "514,1028" the id set for 1028
                    // overwrites the one set for 514.
                    String[] macArr = mac.split(",");
                    for (String scenicId : macArr) {
                        if (TextUtils.equals("1028", scenicId)) {
                            scenic.setScenicId("1f53dc9bee224e9caca8c85c8747e4a2");
                        }else if(TextUtils.equals("514", scenicId)){
                            scenic.setScenicId("d8918683c3d64013b40704b176bd6197");
                        }
                    }
                }
                // One Scenic is emitted even when mac is null, empty or has no known token; its
                // scenicId is then left as the Scenic constructor set it.
                e.onNext(scenic);
                e.onComplete();
            }
        });
    }
}
