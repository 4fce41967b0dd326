/*
 * Shows nearby users as avatar markers on a Baidu map around the device's own position, and opens
 * a user's trip page when a marker is tapped. Two separate subscriptions to LocationManager's
 * location stream drive it: one moves the own-location dot on every fix, the other takes every
 * fifth fix, asks the server for nearby users and redraws all markers. Each marker is added only
 * after its avatar image has loaded, so marker creation is asynchronous and out of order.
 * shouldShownUser holds the ids from the latest result, and avatar callbacks check it so a late
 * image from an older batch adds no marker. The orientation helper feeds the heading that the next
 * location fix will draw.
 */
package com.norrolio.l4_bottom_tab.ui.module3.nearby_user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.norrolio.arad.Arad;
import com.norrolio.arad.base.ToolBarFragment;
import com.norrolio.arad.error.AradException;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.PageModel;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.NearbyUser;
import com.norrolio.l4_bottom_tab.support.CircleTransformation;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.norrolio.l4_bottom_tab.ui.module5.child.trip.OtherTripActivity;
import com.norrolio.l4_bottom_tab.util.LocationManager;
import com.norrolio.l4_bottom_tab.util.MyOrientationHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("MissingPermission")
public class NearbyUserMapFragment extends ToolBarFragment implements MyOrientationHelper.OnOrientationListener {
    /**
     * Key under which each marker's extra Bundle stores the user id; createShowUser writes it and
     * the marker click listener reads it back.
     */
    private final String KEY_USER_ID = "userid";
    @BindView(R.id.baidu_map_view)
    MapView baiduMapView;
    private BaiduMap baiduMap;
    /**
     * Latest heading from onOrientationChanged; it only reaches the map when the next location fix
     * is drawn in onReceiveUserLoc.
     */
    private float direction;
    Unbinder unbinder;
    private BDLocation userLocation;
    /**
     * Cleared on the first fix so only that fix moves the camera.
     */
    private boolean firstLocation = true;

    //拿到的不一定是最新的用户位置，用来保存最新的用户位置
    private List<String> shouldShownUser = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Kept separately from the onCreateView parameter of the same name; createShowUser uses it to
     * build marker views.
     */
    private LayoutInflater inflater;
    private MyOrientationHelper orientationHelper;
    private CircleTransformation cirtrans;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance from its context and reused for every marker built in
        // createShowUser.
        if (inflater == null) {
            inflater = LayoutInflater.from(getContext());
        }
        if (cirtrans == null) {
            cirtrans = new CircleTransformation(getContext());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nearby_user_map, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initMap has to run first because onReceiveUserLoc writes to baiduMap, which initMap
        // assigns.
        initMap();
        getUserLocation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding, which sets baiduMapView back to null.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The helper is created on the first start and reused; it is started here and stopped in
        // onStop, so headings only arrive while the fragment is started.
        if (orientationHelper == null) {
            orientationHelper = new MyOrientationHelper(getContext());
        }
        orientationHelper.setOnOrientationListener(this);
        orientationHelper.start();
    }

    @Override
    public void onStop() {
        if (orientationHelper != null) {
            orientationHelper.stop();
        }
        super.onStop();
    }

    private void initMap() {
        baiduMap = baiduMapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        baiduMap.setMyLocationEnabled(true);

        // NORMAL mode keeps the camera still on location updates, true turns on the direction
        // arrow, and map_direction replaces the default location icon.
        MyLocationConfiguration locationConfiguration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, BitmapDescriptorFactory
                .fromResource(R.drawable.map_direction));
        baiduMap.setMyLocationConfiguration(locationConfiguration);
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Only markers built in createShowUser carry a user id; a marker without one opens
                // nothing.
                Bundle bundle = marker.getExtraInfo();
                if (bundle != null) {
                    String userId = bundle.getString(KEY_USER_ID);
                    if (!TextUtils.isEmpty(userId)) {
                        Intent i = new Intent(getContext(), OtherTripActivity.class);
                        i.putExtra("userId", userId);
                        i.putExtra("fshuujfisajd",true);
                        NearbyUserMapFragment.this.startActivity(i);
                    }
                }
                // True consumes the click for every marker, whether or not a page was opened.
                return true;
            }
        });

        // Location fixes are thinned by the filter, each remaining fix becomes one nearby-user
        // request, and every successful page replaces all markers.
        LocationManager.getInstance().getLocation()
                .filter(new Predicate<BDLocation>() {
                    // The counter lives in this one filter instance and counts every fix: ticks 0
                    // to 9 pass only at 0 and 5, so the first fix and every fifth after it trigger
                    // a request.
                    int tick = 0;

                    @Override
                    public boolean test(@NonNull BDLocation bdLocation) throws Exception {
                        return tick++ % 5 == 0;//过滤掉4个
                    }
                })
                .flatMap(new Function<BDLocation, ObservableSource<PageModel<NearbyUser>>>() {
                    @Override
                    public ObservableSource<PageModel<NearbyUser>> apply(@NonNull BDLocation bdLocation) throws Exception {
                        Map<String, Object> params = new HashMap<>();
                        // Latitude is sent as mapx and longitude as mapy; createShowUser reads
                        // them back in that same order into LatLng.
                        params.put("mapx", bdLocation.getLatitude());
                        params.put("mapy", bdLocation.getLongitude());
                        // A failed request is reported and skipped, so the next fifth fix asks again.
                        return APIFactory.getApiInstance().getTourPalList(params, 1, 200).compose(RxHelper.<PageModel<NearbyUser>>handleResult())
                                .onErrorResumeNext(new Function<Throwable, ObservableSource<PageModel<NearbyUser>>>() {
                                    @Override
                                    public ObservableSource<PageModel<NearbyUser>> apply(@NonNull Throwable e) throws Exception {
                                        onLoadDataError(e);
                                        return Observable.empty();
                                    }
                                });
                    }
                }).subscribe(new SimpleObserver<PageModel<NearbyUser>>() {
            @Override
            public void onError(Throwable e) {
                onLoadDataError(e);
            }

            @Override
            public void onNext(PageModel<NearbyUser> spotSignItemPageModel) {
                onLoadDataComplete(spotSignItemPageModel.getDataList());
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Registered with mRxManage from the base fragment together with the location
                // subscription below.
                mRxManage.add(d);
            }
        });

    }

    private void getUserLocation() {
        // Unlike the request stream in initMap, this one handles every fix, so the own-location
        // dot follows each update.
        LocationManager.getInstance().getLocation()
                .subscribe(new SimpleObserver<BDLocation>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mRxManage.add(d);
                    }

                    @Override
                    public void onNext(BDLocation bdLocation) {
                        onReceiveUserLoc(bdLocation);
                    }
                });
    }

    private void onLoadDataComplete(List<NearbyUser> beans) {
        // Removes every overlay before the new batch is drawn, and resetting shouldShownUser stops
        // avatars still loading for users left out of this batch from adding markers.
        baiduMap.clear();
        shouldShownUser.clear();
        for (NearbyUser bean : beans) {
            shouldShownUser.add(bean.getUserId());
            createShowUser(bean);
        }
    }

    private void onLoadDataError(Throwable e) {
        e.printStackTrace();
        // An AradException's own message is shown; any other error gets a fixed network-check
        // message.
        MessageUtils.showShortToast(Arad.app, e instanceof AradException ? e.getMessage() : "请检查网络");
    }

    private void onReceiveUserLoc(BDLocation location) {
        userLocation = location;
        // Accuracy comes from the fix's radius and direction from the last stored heading.
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                        // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(direction).latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        baiduMap.setMyLocationData(locData);
        // Only the first fix centres the camera at zoom 18; later fixes move just the dot, so the
        // camera stays wherever the user has panned.
        if (firstLocation) {
            firstLocation = false;
            MapStatus mMapStatus = new MapStatus.Builder()
                    .target(new LatLng(location.getLatitude(), location.getLongitude()))
                    .zoom(18).build();
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
            baiduMap.animateMapStatus(mMapStatusUpdate);
        }
    }

    private void createShowUser(final NearbyUser item) {
        // Inflated without a parent because the view is never shown on screen; it is only rendered
        // into the marker icon.
        final View showView = inflater.inflate(R.layout.layout_make_friend, null);
        ImageView imgLoc = (ImageView) showView.findViewById(R.id.img_loc);
        // Sex 0 picks the boy pin and any other value the girl pin.
        imgLoc.setImageResource(item.getSex() == 0 ? R.drawable.loc_boy : R.drawable.loc_girl);
        Glide.with(getContext())
                .load(item.getHeadPortrait())
                .asBitmap()
                .transform(cirtrans)
                .into(new BitmapImageViewTarget((ImageView) showView.findViewById(R.id.img_avatar)) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Checked when the avatar arrives, not when the load starts, because a
                        // newer result may have cleared the map in between.
                        if (shouldShownUser.contains(item.getUserId())) {
                            // The avatar is set into the view before fromView renders it, so the
                            // marker icon includes the picture.
                            super.setResource(resource);
                            LatLng latLng = new LatLng(item.getMapx(), item.getMapy());
                            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(showView);
                            Bundle bundle = new Bundle();
                            bundle.putString(KEY_USER_ID, item.getUserId());
                            OverlayOptions option = new MarkerOptions()
                                    .position(latLng)
                                    .icon(bitmap)
                                    .extraInfo(bundle);
                            baiduMap.addOverlay(option);
                        }
                    }
                });
    }

    @Override
    public void onOrientationChanged(float x) {
        // Only stored; the heading is applied on the next location fix.
        direction = x;
    }
}
