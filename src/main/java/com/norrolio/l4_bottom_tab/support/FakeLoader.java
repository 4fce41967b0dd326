/*
 * getTPageData emits a single PageModel that holds up to rowCountPerPage new instances of tClass,
 * then completes. The work runs on an io thread with a two-second pause, and the result is
 * delivered on the main thread.
 */
package com.norrolio.l4_bottom_tab.support;

import com.norrolio.l4_bottom_tab.model.PageModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * <p/>
 * Describe: 假数据加载器
 */
public class FakeLoader {

    public static <T> Observable<PageModel<T>> getTPageData(
            final Class<T> tClass,
            final int pageIndex,
            final int rowCountPerPage) {

        return Observable.create(new ObservableOnSubscribe<PageModel<T>>() {
            @Override
            public void subscribe(ObservableEmitter<PageModel<T>> e) throws Exception {

                PageModel<T> model = new PageModel<>();
                model.currentPage = pageIndex;
                // totalPage is fixed at 10 whatever pageIndex is passed.
                model.totalPage = 10;

                model.dataList = new ArrayList<>();
                for (int i = 0; i < rowCountPerPage; i++) {
                    T t = null;
                    try {
                        // newInstance needs an accessible no-argument constructor. Any instance
                        // that fails to construct is skipped, so the list can be shorter than
                        // rowCountPerPage, even empty.
                        t = tClass.newInstance();
                        model.dataList.add(t);
                    } catch (Exception ignored) {
                    }
                }

                try {
                    // The pause runs on Schedulers.io, so it delays the emission without blocking
                    // the UI thread.
                    Thread.sleep(2000);
                } catch (Exception ignored) {
                }

                e.onNext(model);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

}
