/*
 * Shows toilets on a map around the device's position, around coordinates passed in the host
 * activity's intent, or by a beacon list from that intent, and opens a detail screen when a toilet
 * marker is tapped. The presenter comes from the parent fragment or host in onAttach; onStart
 * starts location updates and the orientation helper, and onStop stops both. The first location
 * fix, or a location error when intent coordinates exist, centres the map and asks the presenter
 * for toilets. Results become marker options in toiletMarkers, and addAllOverly redraws the whole
 * map from the stored overlay lists.
 */
package com.norrolio.l4_bottom_tab.ui.module2.nearby_toilet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.norrolio.arad.base.ToolBarFragment;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.bean.Toilet;
import com.norrolio.l4_bottom_tab.mvp.contract.ToiletContract;
import com.norrolio.l4_bottom_tab.support.MvpHolder;
import com.norrolio.l4_bottom_tab.util.MyOrientationHelper;
import com.zalvania.sdk.ZalvaNia;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.WeakHashMap;

/**
 * 厕所 - 地图模式
 */
public class ToiletMapFragment extends ToolBarFragment implements ToiletContract.View, MyOrientationHelper.OnOrientationListener {
    @BindView(R.id.baidu_map)
    TextureMapView baiduMapView;
    @BindView(R.id.img_spot)
    ImageView imgSpot;
    @BindView(R.id.img_location)
    ImageView imgLocation;
    // 用于存放marker的图片bitmap ，防止重复绘制浪费内存和时间
    private Map<String, BitmapDescriptor> bmpHolder = new WeakHashMap<>();

    /**
     * Latest fix from onReceiveLocation; while it is null, load requests pass null for the device
     * coordinates.
     */
    private BDLocation userLocation;
    /**
     * Coordinates from the intent extras "lat" and "lng"; 0 means not given, and each one then
     * falls back to the device fix on its own.
     */
    private double nearbyLat, nearbyLng;
    /**
     * True until the map has been centred once, by the first fix or by a location error; later
     * fixes only move the location marker.
     */
    private boolean firstLocation = true;

    private BaiduMap baiduMap;

    private ToiletContract.Presenter parentPresenter;
    /**
     * Holds the inflated root weakly, so a later onCreateView can return the same view without
     * binding or initialising the map again, as long as it has not been collected.
     */
    private WeakReference<View> cachedView;

    private MyOrientationHelper orientationHelper;
    /**
     * Last heading from the orientation helper; it is applied only when the next location fix
     * updates the location layer.
     */
    private float direction;
    private InfoWindow infoWindow;
    /**
     * Overlay options that addAllOverly redraws in full each time, markers first and polylines
     * after.
     */
    private List<MarkerOptions> toiletMarkers = new Vector<>();
    private List<PolylineOptions> naviPolyline = new Vector<>();

    /**
     * Reused by the touch handler, which overwrites it on each gesture instead of allocating a new
     * Point.
     */
    private Point needlePoint = new Point(); // 地图定位指针的坐标

    private ArrayList<ZalvaNia> beaconList; // 蓝牙设备的位置信息

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once per fragment instance; getDoubleExtra returns 0 for a missing key, which the
        // rest of the class treats as no coordinate, and a missing beacon list leaves beaconList
        // null.
        Intent intent = getActivity().getIntent();
        nearbyLat = intent.getDoubleExtra("lat", 0);
        nearbyLng = intent.getDoubleExtra("lng", 0);
        beaconList = intent.getParcelableArrayListExtra("btList");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = null;
        // The assignment in the condition reuses a still-live cached view; only a fresh inflation
        // binds views, forwards onCreate to the map view and runs initMap, in that order, because
        // initMap needs the bound map view.
        if (cachedView == null || (rootView = cachedView.get()) == null) {
            rootView = inflater.inflate(R.layout.fragment_nearby_toilet_map, container, false);
            ButterKnife.bind(this, rootView);
            cachedView = new WeakReference<>(rootView);

            baiduMapView.onCreate(getContext(), savedInstanceState);
            initMap();
        }
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent fragment is checked before the host context, and the first MvpHolder whose
        // presenter implements ToiletContract.Presenter is used; attaching fails otherwise, so
        // later lifecycle methods can use parentPresenter without null checks.
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null
                && parentFragment instanceof MvpHolder
                && ((MvpHolder) parentFragment).getMvpPresenter() instanceof ToiletContract.Presenter) {
            this.parentPresenter = (ToiletContract.Presenter) ((MvpHolder) parentFragment).getMvpPresenter();
        } else if (context instanceof MvpHolder && ((MvpHolder) context).getMvpPresenter() instanceof ToiletContract.Presenter) {
            this.parentPresenter = (ToiletContract.Presenter) ((MvpHolder) context).getMvpPresenter();
        } else {
            throw new IllegalStateException("ParentFragment or Context must implements MvpHolder");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        parentPresenter.startLocation();

        // The helper is created once and reused across start and stop cycles, and the listener is
        // set again before every start.
        if (orientationHelper == null) {
            orientationHelper = new MyOrientationHelper(getContext());
        }
        orientationHelper.setOnOrientationListener(this);
        orientationHelper.start();
    }


    @Override
    public void onStop() {
        // Stops the work begun in onStart, before the base class's onStop runs.
        parentPresenter.stopLocation();
        if (orientationHelper != null)
            orientationHelper.stop();
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view's lifecycle calls are forwarded here and in onPause, onSaveInstanceState
        // and onDestroy; the null checks cover calls made when no view is bound.
        if (baiduMapView != null)
            baiduMapView.onResume();
    }

    @Override
    public void onPause() {
        if (baiduMapView != null)
            baiduMapView.onPause();
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (baiduMapView != null) baiduMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        if (baiduMapView != null) baiduMapView.onDestroy();
        super.onDestroy();
    }

    private void initMap() {
        // 关闭地图的放大缩小按钮
        baiduMapView.showZoomControls(false);

        baiduMap = baiduMapView.getMap();
        // 获取地图中心点的位置
        if (beaconList == null) {
            // Registered only when no beacon list was passed, so in beacon mode dragging the map
            // does not start a new search.
            baiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
                @Override
                public void onTouch(MotionEvent motionEvent) {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_UP:
                            // The needle's tip is the bottom centre of imgSpot: left 100, right
                            // 140 and bottom 300 give screen point (120, 300), which is turned
                            // into map coordinates and used as the search centre.
                            needlePoint.set((imgSpot.getLeft() + imgSpot.getRight()) / 2, imgSpot.getBottom());
                            Projection projection = baiduMap.getProjection();
                            if (projection != null) {
                                LatLng latLng = baiduMap.getProjection().fromScreenLocation(needlePoint);

                                // Boxed values stay null without a fix, so the presenter gets the
                                // search centre with no device position.
                                Double myLat = null, myLng = null;
                                if (userLocation != null) {
                                    myLat = userLocation.getLatitude();
                                    myLng = userLocation.getLongitude();
                                }
                                parentPresenter.loadToilet(latLng.latitude, latLng.longitude, myLat, myLng);
                            }
                            break;
                    }
                }
            });
        }

        // 普通地图
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        // 定位功能
        baiduMap.setMyLocationEnabled(true);

        // 地图定位图层的自定义
        MyLocationConfiguration config = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true,
                BitmapDescriptorFactory.fromResource(R.drawable.map_direction));
        baiduMap.setMyLocationConfiguration(config);

        // 点击marker
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Only markers built in loadDataComplete carry extra info; a marker with a bundle
                // consumes the click even when it holds no toilet, while others return false and
                // leave the click to the map.
                Bundle extData = marker.getExtraInfo();
                if (extData != null) {
                    Toilet toilet = extData.getParcelable("toilet");
                    if (toilet != null) {
                        // 去厕所详情
                        Intent intent = new Intent(getContext(), ToiletDetailActivity.class);
                        intent.putExtra("toiletId", toilet.getToiletId());
                        startActivity(intent);
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });

        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A plain map tap drops polylines and the info window, then redraws so only the
                // toilet markers remain.
                naviPolyline.clear();
                infoWindow = null;
                addAllOverly();
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
    }

    @Override
    public void loadDataComplete(List<Toilet> beans) {
        // Replaces all earlier markers; beans are walked from last to first, so toiletMarkers
        // holds them in reverse order, and getMapx is used as latitude and getMapy as longitude.
        toiletMarkers.clear();
        for (int i = beans.size() - 1; i >= 0; i--) {
            Toilet toilet = beans.get(i);

            Bundle extData = new Bundle();
            extData.putParcelable("toilet", toilet);
            LatLng point = new LatLng(toilet.getMapx(), toilet.getMapy());
            // 构建BitmapDescriptor
            BitmapDescriptor bitmap = getBmp(toilet);
            // 构建MarkerOption
            OverlayOptions option = new MarkerOptions()
                    .position(point)
                    .icon(bitmap)
                    .extraInfo(extData);
            toiletMarkers.add((MarkerOptions) option);
        }

        // Redraws at once so the map matches the new result.
        addAllOverly();
    }

    //地图定位
    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        userLocation = bdLocation;

        // The location layer gets the fix's radius as accuracy and the last stored heading as
        // direction.
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(bdLocation.getRadius())
                .direction(direction)
                .latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude())
                .build();
        baiduMap.setMyLocationData(locData);

        // Only the first fix moves the camera and loads toilets; later fixes leave the view where
        // the user put it.
        if (firstLocation) {
            firstLocation = false;
            // Each intent coordinate replaces the fix on its own: lat 0 with lng 116.4 centres on
            // the device's latitude and longitude 116.4, at zoom 18.
            MapStatus mMapStatus = new MapStatus.Builder()
                    .target(new LatLng(nearbyLat == 0 ? bdLocation.getLatitude() : nearbyLat,
                            nearbyLng == 0 ? bdLocation.getLongitude() : nearbyLng))
                    .zoom(18)
                    .build();
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
            baiduMap.animateMapStatus(mMapStatusUpdate);

            Double myLat = null, myLng = null;
            if (userLocation != null) {
                myLat = userLocation.getLatitude();
                myLng = userLocation.getLongitude();
            }
            // A non-empty beacon list takes priority; an empty or missing one falls back to the
            // coordinate search.
            if (beaconList != null && !beaconList.isEmpty()) {
                parentPresenter.loadToiletByBt(beaconList, myLat, myLng);
            } else {
                parentPresenter.loadToilet(nearbyLat == 0 ? bdLocation.getLatitude() : nearbyLat,
                        nearbyLng == 0 ? bdLocation.getLongitude() : nearbyLng, myLat, myLng);
            }
        }
    }

    @Override
    public void onLocationError(BDLocation bdLocation, String msg) {
        // The map is centred here only when both intent coordinates are non-zero and nothing has
        // centred it yet; otherwise firstLocation stays true, so a later fix can still do the
        // first centring.
        if (nearbyLng != 0 && nearbyLat != 0 && firstLocation) {
            firstLocation = false;
            MapStatus mMapStatus = new MapStatus.Builder()
                    .target(new LatLng(nearbyLat, nearbyLng))
                    .zoom(18)
                    .build();
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
            baiduMap.animateMapStatus(mMapStatusUpdate);

            Double myLat = null, myLng = null;
            if (userLocation != null) {
                myLat = userLocation.getLatitude();
                myLng = userLocation.getLongitude();
            }
            if (beaconList != null && !beaconList.isEmpty()) {
                parentPresenter.loadToiletByBt(beaconList, myLat, myLng);
            } else {
                parentPresenter.loadToilet(nearbyLat, nearbyLng, myLat, myLng);
            }
        }
    }


    private void addAllOverly() {
        // Clears the map and re-adds every stored marker and polyline, then the info window if one
        // is set, so what is drawn always follows the lists.
        baiduMap.clear();
        List<OverlayOptions> optionsList = new ArrayList<>();
        optionsList.addAll(toiletMarkers);
        optionsList.addAll(naviPolyline);
        for (OverlayOptions options : optionsList) {
            baiduMap.addOverlay(options);
        }
        if (infoWindow != null)
            baiduMap.showInfoWindow(infoWindow);
    }

    @Override
    public void onOrientationChanged(float x) {
        direction = x;
    }

    private BitmapDescriptor getBmp(@NonNull Toilet item) {
        // Cached by toilet id combined with status; the distance text is fixed when the bitmap is
        // first built for that key.
        String key = item.getToiletId() + item.getStatus();
        BitmapDescriptor bmp = bmpHolder.get(key);
        if (bmp == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.marker_poi, null);
            ((TextView) view.findViewById(R.id.text_distance)).setText("距离:" + item.getDistance() + "km");
            ImageView icon = (ImageView) view.findViewById(R.id.image);
            // Status 0 uses the green icon and 1 the red; any other status keeps the layout's own
            // image.
            if (item.getStatus() == 0) {
                icon.setImageResource(R.drawable.wc_green);
            } else if (item.getStatus() == 1) {
                icon.setImageResource(R.drawable.wc_red);
            }

            // The inflated layout, text and icon together, is rendered into one descriptor used as
            // the marker icon.
            bmp = BitmapDescriptorFactory.fromView(view);
            bmpHolder.put(key, bmp);
        }
        return bmp;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.img_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_location:
                // Does nothing before the first fix; otherwise recentres on it at zoom 18, the
                // same zoom as the first centring.
                if (userLocation != null) {
                    MapStatus mMapStatus = new MapStatus.Builder()
                            .target(new LatLng(userLocation.getLatitude(), userLocation.getLongitude()))
                            .zoom(18)
                            .build();
                    MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                    baiduMap.animateMapStatus(mMapStatusUpdate);
                }
                break;
        }
    }
}
