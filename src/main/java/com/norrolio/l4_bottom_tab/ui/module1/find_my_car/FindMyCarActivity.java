/*
 * Parking helper screen with three image buttons: save the car's position, navigate to the saved
 * car, and open the parking history list. The same press animation is attached to all three
 * buttons. Finding the car requires a logged-in user; it fetches that user's parking list and
 * starts navigation to the first entry. An empty list instead leads to a prompt that opens the
 * same add-position screen as the save button. A progress indicator covers the request and is
 * hidden on both success and failure.
 */
package com.norrolio.l4_bottom_tab.ui.module1.find_my_car;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.arad.error.AradException;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.ParkingPosition;
import com.norrolio.l4_bottom_tab.support.ClickAnimation;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.norrolio.l4_bottom_tab.ui.common.AddPositionActivity;
import com.norrolio.l4_bottom_tab.ui.common.navi.NavigationActivity;
import com.norrolio.l4_bottom_tab.util.AppHolder;
import com.norrolio.l4_bottom_tab.util.LoginUtil;

import java.util.List;

public class FindMyCarActivity extends STBaseActivity {

    @BindView(R.id.img_save_position)
    ImageView imgSavePosition;

    @BindView(R.id.img_find_my_car)
    ImageView imgFindMyCar;

    @BindView(R.id.img_stop_history)
    ImageView imgStopHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_my_car);
        ButterKnife.bind(this);

        // A single ClickAnimation instance serves as the touch listener for all three buttons, so
        // they share the same press effect.
        ClickAnimation clickAnimation = new ClickAnimation(0.98f);
        imgSavePosition.setOnTouchListener(clickAnimation);
        imgFindMyCar.setOnTouchListener(clickAnimation);
        imgStopHistory.setOnTouchListener(clickAnimation);
    }

    @OnClick({R.id.img_save_position, R.id.img_find_my_car, R.id.img_stop_history})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_save_position:
                // The "add_car_pos" type string is passed to AddPositionActivity; the empty-list
                // prompt below passes the same string.
                AddPositionActivity.startWithType(this, "add_car_pos");
                break;
            case R.id.img_find_my_car:
                getFirstCarPos();
                break;
            case R.id.img_stop_history:
                startActivity(ParkingListActivity.class);
                break;
        }
    }

    private void getFirstCarPos() {
        // Without a logged-in user nothing is requested and no progress is shown. The user id read
        // from AppHolder below relies on this check.
        if (!LoginUtil.ensureLogin(this, true)) {
            return;
        }
        showProgress();
        APIFactory.getApiInstance()
                .getParkingList(AppHolder.getInstance().user.getUserId())
                .compose(RxHelper.handleResult())
                .subscribe(new SimpleObserver<List<ParkingPosition>>() {
                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        e.printStackTrace();
                        // AradException messages are shown as they are. Any other failure, such as
                        // a network error, gets a generic toast asking the user to retry.
                        if (e instanceof AradException) {
                            MessageUtils.showShortToast(FindMyCarActivity.this, e.getMessage());
                        } else {
                            MessageUtils.showShortToast(FindMyCarActivity.this, "获取车辆列表失败, 请重试");
                        }
                    }

                    @Override
                    public void onNext(List<ParkingPosition> list) {
                        hideProgress();
                        // An empty list means no position has been saved, so the user is offered
                        // the add-position screen instead of navigation.
                        if (list.isEmpty()) {
                            showAlertGotoParking();
                        } else {
                            // 跳转到地图页导航
                            ParkingPosition parkingPosition = list.get(0);

                            // Only the first entry, list.get(0), becomes the destination. Its mapx
                            // goes in as destLat and its mapy as destLng, with the car drawable as
                            // the destination icon and the address passed along.
                            Intent intent = new Intent(FindMyCarActivity.this, NavigationActivity.class);
                            intent.putExtra("destLat", parkingPosition.getMapx());
                            intent.putExtra("destLng", parkingPosition.getMapy());
                            intent.putExtra("destIcon", R.drawable.my_car);
                            intent.putExtra("address", parkingPosition.getAddress());
                            startActivity(intent);
                        }
                    }
                });
    }

    private void showAlertGotoParking() {
        // The negative button has no listener, so it only closes the dialog. The positive button
        // opens AddPositionActivity with the car-position type.
        new AlertDialog.Builder(this)
                .setTitle(R.string.alert_title)
                .setMessage("你还没有添加停车位置, 请添加停车位置")
                .setNegativeButton(R.string.alert_cancel, null)
                .setPositiveButton(R.string.alert_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AddPositionActivity.startWithType(FindMyCarActivity.this, "add_car_pos");
                    }
                })
                .create()
                .show();
    }
}
