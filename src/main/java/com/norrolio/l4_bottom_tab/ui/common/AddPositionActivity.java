/*
 * Lets the user pick a map point under a fixed needle image. Depending on the launch type, it then
 * saves that point as a parking position on the server, hands it to the toilet-adding screen, or
 * returns it to the caller. Device location arrives through an Rx stream that is started in
 * onStart and disposed in onStop. The first accepted fix centres the map at zoom 18 and triggers a
 * reverse geocode. After that, each finger lift converts the needle tip to coordinates and reverse
 * geocodes again. The latest result that has a location is kept in reverseGeoCodeResult, and the
 * save button needs it before it acts.
 */
package com.norrolio.l4_bottom_tab.ui.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.norrolio.arad.Arad;
import com.norrolio.arad.error.AradException;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;
import com.norrolio.l4_bottom_tab.model.EventModel;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.support.ClickAnimation;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.norrolio.l4_bottom_tab.ui.module2.AddToiletActivity;
import com.norrolio.l4_bottom_tab.ui.module2.AddToiletHistoryActivity;
import com.norrolio.l4_bottom_tab.util.AppHolder;
import com.norrolio.l4_bottom_tab.util.LocationManager;
import com.norrolio.l4_bottom_tab.util.LoginUtil;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class AddPositionActivity extends STBaseActivity {
    @BindView(R.id.baidu_map)
    MapView      baiduMapView;
    @BindView(R.id.text_address)
    TextView     textAddress;
    @BindView(R.id.text_address2)
    TextView     textAddress2;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;

    /**
     * Intent extra key holding one of the three TYPE_ values. A missing or other value keeps the
     * layout's save icon and the add-position title, and it leaves a save button that does nothing
     * after the location check.
     */
    public static final String KEY_TYPE         = "show_type";
    public static final String TYPE_GET_POS     = "get_pos";
    public static final String TYPE_ADD_CAR_POS = "add_car_pos";
    public static final String TYPE_ADD_TOILET_POS = "add_toilet_pos";

    @BindView(R.id.img_save_position)
    ImageView imgSavePosition;
    @BindView(R.id.img_needle)
    ImageView imgNeedle;

    private String            type;
    /**
     * Cleared by the first accepted fix, so only that fix recentres the map and geocodes. Later
     * fixes only move the location marker.
     */
    private boolean           firstLocation           = true;
    private BaiduMap          baiduMap;
    private BDLocation        userLocation;

    private Disposable locationDisposable;   //定位回调
    private GeoCoder geoCoder;
    private OnGetGeoCoderResultListener onGetGeoCoderResultListener;
    /**
     * Latest reverse geocode result that had a location. It is null until one arrives, and every
     * save path reads its coordinates and address.
     */
    private ReverseGeoCodeResult reverseGeoCodeResult;
    /**
     * Reused screen point for the needle tip, refilled on each map touch release.
     */
    private Point needlePoint = new Point();


    /**
     * Launches this screen with the given type stored under KEY_TYPE.
     */
    public static void startWithType(Context context, String type) {
        Intent intent = new Intent(context, AddPositionActivity.class);
        intent.putExtra(KEY_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_position);
        ButterKnife.bind(this);
        disableSlideBack();

        type = getIntent().getStringExtra(KEY_TYPE);

        if (TYPE_ADD_CAR_POS.equals(type)) {
            imgSavePosition.setImageResource(R.drawable.baocun);
        } else if (TYPE_ADD_TOILET_POS.equals(type)) {
            imgSavePosition.setImageResource(R.drawable.next);
        }

        imgSavePosition.setOnTouchListener(new ClickAnimation(0.9f));

        // Posting queues the needle bounce animation to run on a later pass of the UI thread,
        // after the view is attached.
        imgNeedle.post(new Runnable() {
            @Override
            public void run() {
                imgNeedle.startAnimation(AnimationUtils.loadAnimation(AddPositionActivity.this, R.anim.anim_map_needle_jump));
            }
        });

        // Runs after ButterKnife.bind because it reads baiduMapView, and its touch listener later
        // reads imgNeedle.
        initBaiduMap();
    }

    @OnClick({R.id.img_save_position})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_save_position:
                // Shared guard for all three actions: none of them runs until a reverse geocode
                // with a location has arrived.
                if(reverseGeoCodeResult == null){
                    MessageUtils.showShortToast(this, "未完成定位, 请稍后重试");
                    return;
                }
                if (TYPE_ADD_CAR_POS.equals(type)) {
                    addCarPos();
                } else if (TYPE_ADD_TOILET_POS.equals(type)) {
                    addToiletPos();
                } else if (TYPE_GET_POS.equals(type)) {
                    getPosition();
                }
                break;
        }
    }

    /**
     * Sends the picked address and coordinates with the current user's id. On success it posts an
     * AddPosEvent on the Arad bus and closes. On failure it stays open and toasts either the
     * AradException message or a generic network message.
     */
    private void addCarPos(){
        // Captured as final so the observer can put it in the event after the request completes.
        final LatLng latlng = new LatLng(reverseGeoCodeResult.getLocation().latitude, reverseGeoCodeResult.getLocation().longitude);

        // When ensureLogin returns false, no request is sent and no progress indicator is shown.
        if(LoginUtil.ensureLogin(this, true)) {
            showProgress();
            APIFactory.getApiInstance().addParkCard(AppHolder.getInstance().user.getUserId(),
                    reverseGeoCodeResult.getAddress(), reverseGeoCodeResult.getLocation().latitude, reverseGeoCodeResult.getLocation().longitude)
                    .compose(RxHelper.<JsonObject>handleJsonResult())
                    .subscribe(new SimpleObserver<JsonObject>() {
                        @Override
                        public void onError(Throwable e) {
                            hideProgress();
                            e.printStackTrace();
                            if (e instanceof AradException) {
                                MessageUtils.showShortToast(AddPositionActivity.this, e.getMessage());
                            } else {
                                MessageUtils.showShortToast(AddPositionActivity.this, "添加位置失败, 请检查网络");
                            }
                        }

                        @Override
                        public void onNext(JsonObject jsonObject) {
                            hideProgress();
                            MessageUtils.showShortToast(AddPositionActivity.this, "添加位置成功");
                            Arad.bus.post(new EventModel.AddPosEvent(TYPE_ADD_CAR_POS, latlng));
                            AddPositionActivity.this.finish();
                        }
                    });
        }
    }

    /**
     * Passes coordinates and address on to AddToiletActivity. This screen stays open underneath.
     */
    private void addToiletPos(){
        Intent intent = new Intent(this, AddToiletActivity.class);
        intent.putExtra("lat", reverseGeoCodeResult.getLocation().latitude);
        intent.putExtra("lng", reverseGeoCodeResult.getLocation().longitude);
        intent.putExtra("address", reverseGeoCodeResult.getAddress());
        intent.putExtra("fshuujfisajd", true);
        startActivity(intent);
    }

    /**
     * Hands lat, lng and address back with RESULT_OK, then closes.
     */
    private void getPosition() {
        Intent intent = new Intent();
        intent.putExtra("lat", reverseGeoCodeResult.getLocation().latitude);
        intent.putExtra("lng", reverseGeoCodeResult.getLocation().longitude);
        intent.putExtra("address", reverseGeoCodeResult.getAddress());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public String setupToolBarTitle() {
        return TYPE_GET_POS.equals(type) ? "定位" : "添加位置";
    }

    /**
     * The text and click handler are set for every type, but the return value is true only for
     * TYPE_ADD_TOILET_POS.
     */
    @Override
    public boolean setupToolBarRightButton(View rightButton) {
        TextView textView = (TextView) rightButton.findViewById(R.id.text);
        textView.setText("上传纪录");
        textView.setVisibility(View.VISIBLE);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddPositionActivity.this.startActivity(AddToiletHistoryActivity.class);
            }
        });

        return TYPE_ADD_TOILET_POS.equals(type);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Location updates run only while the screen is started. Repeated onStart calls do not
        // stack subscriptions, because startLocation checks for a live one.
        startLocation();
    }

    @Override
    protected void onStop() {
        // Disposing before super.onStop ends the stream while the activity is still valid.
        stopLocation();
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mMapView. onResume ()
        baiduMapView.onResume();
    }

    @Override
    protected void onPause() {
        //在activity执行onPause时必须调用mMapView. onPause ()
        baiduMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        //在activity执行onDestroy时必须调用mMapView.onDestroy()
        baiduMapView.onDestroy();
        // geoCoder is created lazily in getBdLocation, so it is still null if no geocode was ever
        // requested.
        if (geoCoder != null) {
            geoCoder.destroy();
            geoCoder = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView. onSaveInstanceState (outState)
        baiduMapView.onSaveInstanceState(outState);
    }

    private void initBaiduMap(){
        baiduMap = baiduMapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        baiduMap.setMyLocationEnabled(true);

        // Registers the touch handling that re-geocodes the point under the needle after every pan
        // or zoom gesture.
        baiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                // Acting only on ACTION_UP means one geocode per gesture rather than one per move
                // event.
                if(motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // The needle tip is the horizontal centre of its bottom edge. For example,
                    // left 500, right 560 and bottom 900 give the point (530, 900).
                    needlePoint.set((imgNeedle.getLeft() + imgNeedle.getRight())/2, imgNeedle.getBottom());
                    Projection projection = baiduMap.getProjection();
                    // While the projection is null, the touch is ignored and the stored result
                    // stays unchanged.
                    if(projection != null) {
                        LatLng latLng = baiduMap.getProjection().fromScreenLocation(needlePoint);
                        getBdLocation(latLng);
                    }
                }
            }
        });
    }


    private void startLocation() {
        // Subscribes only when there is no subscription or the last one was disposed.
        if (locationDisposable == null || locationDisposable.isDisposed()) {
            LocationManager.getInstance().getLocation()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleObserver<BDLocation>() {
                        @Override
                        public void onNext(final BDLocation bdLocation) {
                            // Fixes that verify rejects are dropped silently. The error text is
                            // not shown, and the map keeps waiting for a usable fix.
                            String error = verify(bdLocation);

                            if (error != null) {
                                return;
                            }

                            onReceiveLocation(bdLocation);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            // Kept so that stopLocation can end the stream and startLocation can
                            // detect a live one.
                            locationDisposable = d;
                        }
                    });
        }
    }

    /**
     * Updates the location marker on every fix, but centres the map and geocodes only for the
     * first one.
     */
    private void onReceiveLocation(BDLocation bdLocation) {
        userLocation = bdLocation;

        // The fix's radius sets the accuracy circle drawn around the marker.
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(bdLocation.getRadius())
                .latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude())
                .build();
        baiduMap.setMyLocationData(locData);

        if (firstLocation) {
            firstLocation = false;

            LatLng ll = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            MapStatus mMapStatus = new MapStatus.Builder()
                    .target(ll).zoom(18).build();
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
            // Animating the status moves the map under the needle, so the point geocoded on the
            // next line is also where the needle appears to sit.
            baiduMap.animateMapStatus(mMapStatusUpdate);

            getBdLocation(ll);
        }
    }

    private void stopLocation() {
        if (locationDisposable != null && !locationDisposable.isDisposed()) {
            locationDisposable.dispose();
        }
    }


    /**
     * Returns a message for three failure location types and null for every other type. Callers
     * treat null as a usable fix.
     */
    private String verify(BDLocation bdLocation) {
        if (bdLocation.getLocType() == BDLocation.TypeServerError) {
            return "服务端网络定位失败";
        } else if (bdLocation.getLocType() == BDLocation.TypeNetWorkException) {
            return "网络不同导致定位失败，请检查网络是否通畅";
        } else if (bdLocation.getLocType() == BDLocation.TypeCriteriaException) {
            return "无法获取有效定位依据导致定位失败";
        }
        return null;
    }


    /**
     * 获取反地理信息
     *
     * @param latLng
     */
    private void getBdLocation(LatLng latLng) {
        // One GeoCoder and one listener are created on first use and reused for every request.
        // Each call re-registers the same listener before asking.
        if (geoCoder == null) {
            geoCoder = GeoCoder.newInstance();//初始化搜索模块，注册搜索事件监听
        }

        if (onGetGeoCoderResultListener == null) {
            onGetGeoCoderResultListener = new OnGetGeoCoderResultListener() {

                @Override
                public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                }

                @Override
                public void onGetReverseGeoCodeResult(final ReverseGeoCodeResult reverseGeoCodeResult) {
                    // Moved to the UI thread because the handler updates TextViews and the field
                    // that the save button reads.
                    AddPositionActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onGetReverseGeoResult(reverseGeoCodeResult);
                        }
                    });
                }
            };
        }

        geoCoder.setOnGetGeoCodeResultListener(onGetGeoCoderResultListener);
        // The answer arrives asynchronously through the listener, not as a return value.
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
    }

    /**
     * Stores a result that has a location for the save button to read, then shows the address and
     * its description. Results without a location are ignored.
     */
    private void onGetReverseGeoResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.getLocation() == null) {
            return;
        }
        this.reverseGeoCodeResult = reverseGeoCodeResult;
        textAddress.setText(reverseGeoCodeResult.getAddress());
        textAddress2.setText(reverseGeoCodeResult.getSematicDescription());
    }

}
