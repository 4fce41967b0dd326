/*
 * Full-screen web detail screen for one food item, handed over through the "detail" parcelable
 * extra. It overrides the base class's like and share button hooks. Liking toggles the item's like
 * state through addZan, in the same way as MustEatActivity. Sharing opens a share dialog that uses
 * the inherited url field. Both actions do nothing when no item was passed.
 */
package com.norrolio.l4_bottom_tab.ui.module1.top_ten;

import android.os.Bundle;

import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.FoodItem;
import com.norrolio.l4_bottom_tab.support.DefaultShareResultListener;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.norrolio.l4_bottom_tab.ui.common.FullScreenWebActivity;
import com.norrolio.l4_bottom_tab.ui.common.ShareDialogFragment;
import com.norrolio.l4_bottom_tab.util.AppHolder;
import com.google.gson.JsonObject;

import io.reactivex.disposables.Disposable;

public class MustEatDetailActivity extends FullScreenWebActivity {

    private FoodItem detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Null when the intent has no "detail" extra. Both button handlers return early in that
        // case.
        detail = getIntent().getParcelableExtra("detail");
    }

    @Override
    protected void onDianZanBtnClick() {

        if (detail == null) {
            return;
        }

        showProgress();
        // The type argument is isZambia + 1: 0 (not liked) sends 1 and 1 (liked) sends 2.
        APIFactory.getApiInstance()
                .addZan(AppHolder.getInstance().user.getUserId(),
                        detail.getSnackId(),
                        detail.getIsZambia() + 1,
                        //type 1:点赞;2:取消点赞  如果原先没有赞，传1，如果原先有赞，传2
                        "5"
                )
                .compose(RxHelper.<JsonObject>handleJsonResult())
                .subscribe(new SimpleObserver<JsonObject>() {
                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        // Hides the spinner before delegating to the default error handling.
                        super.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mRxManage.add(d);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        hideProgress();
                        // Flips the local 0/1 state only after the server succeeds.
                        if (detail != null) {
                            detail.setIsZambia(1 - detail.getIsZambia());
                        }
                    }
                });
    }

    @Override
    protected void onShareBtnClick() {
        if (detail == null) {
            return;
        }

        new ShareDialogFragment.Builder()
                .setTitle(detail.getTitle())
                .setSummer("点击查看详情")
                .setUrl(url)
                .setListener(new DefaultShareResultListener())
                .build().show(getSupportFragmentManager(), "share");
    }
}
