/*
 * Shows a destination marker and the user's position on a Baidu map, joins them with a line, and
 * shows the straight-line distance between them. onCreate reads the destination from intent
 * extras, draws its marker and centres the map on it. It then shows the last cached valid
 * location, if any, and requests a fresh one through locate(). Each valid fix goes through
 * showMyLocation, which redraws all overlays. The navigate button hands the coordinates to any app
 * that handles geo: URIs, and the MapView lifecycle calls are forwarded from the activity's own
 * callbacks.
 */
package com.norrolio.l4_bottom_tab.ui.common.navi;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.norrolio.l4_bottom_tab.util.LocationManager;

import java.util.Arrays;
import java.util.Locale;

import io.reactivex.disposables.Disposable;

/**
 * 去某地: 地图上标出目的地(extras destLat, destLng, destIcon, address)和我的位置, 两点间连线,
 * 显示直线距离. "导航"把目的地交给手机上的地图应用.
 */
public class NavigationActivity extends STBaseActivity {

    private MapView mapView;
    private BaiduMap baiduMap;
    private TextView textAddress;
    private TextView textDistance;

    /**
     * Read once in onCreate and shared by the marker, the connecting line, the distance and the
     * geo URI.
     */
    private LatLng dest;
    private String address;
    private int destIcon;
    /**
     * 是否已经在地图上标出过我的位置
     */
    private boolean located;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 地图要响应拖动, 不让滑动返回拦截手势
        disableSlideBack();
        setContentView(R.layout.activity_navigation);

        mapView = (MapView) findViewById(R.id.map_view);
        textAddress = (TextView) findViewById(R.id.text_address);
        textDistance = (TextView) findViewById(R.id.text_distance);
        findViewById(R.id.text_navigate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMapApp();
            }
        });
        findViewById(R.id.img_locate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                locate();
            }
        });

        Intent intent = getIntent();
        // Missing extras fall back to 0, so the destination becomes latitude 0, longitude 0 rather
        // than failing.
        dest = new LatLng(intent.getDoubleExtra("destLat", 0), intent.getDoubleExtra("destLng", 0));
        address = intent.getStringExtra("address");
        destIcon = intent.getIntExtra("destIcon", R.drawable.map_hot_scenic);

        textAddress.setText(TextUtils.isEmpty(address) ? "目的地" : address);
        textDistance.setText("正在定位...");

        baiduMap = mapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        baiduMap.setMyLocationEnabled(true);
        // The marker is drawn before any location arrives, so the destination stays visible even
        // if locating fails.
        addDestMarker();
        moveTo(dest);

        // 先用最近一次有效定位, 再请求一次新的
        BDLocation last = LocationManager.getInstance().getLastValidLocation();
        if (last != null) {
            // The cached fix lets a distance appear at once; locate() below may then replace it.
            showMyLocation(last);
        }
        locate();
    }

    @Override
    public String setupToolBarTitle() {
        return "去这里";
    }

    private void locate() {
        // The subscription is added to mRxManage together with the activity's other subscriptions.
        LocationManager.getInstance().getLocation(1)
                .subscribe(new SimpleObserver<BDLocation>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mRxManage.add(d);
                    }

                    @Override
                    public void onNext(BDLocation bdLocation) {
                        if (LocationManager.verifyLocation(bdLocation)) {
                            showMyLocation(bdLocation);
                        } else if (!located) {
                            textDistance.setText("定位失败");
                        }
                    }
                });
    }

    private void showMyLocation(BDLocation location) {
        LatLng me = new LatLng(location.getLatitude(), location.getLongitude());
        baiduMap.setMyLocationData(new MyLocationData.Builder()
                .latitude(me.latitude)
                .longitude(me.longitude)
                .accuracy(location.getRadius())
                .build());

        // 重画覆盖物: 目的地标记和新的连线
        baiduMap.clear();
        addDestMarker();
        baiduMap.addOverlay(new PolylineOptions()
                .points(Arrays.asList(me, dest))
                .color(Color.parseColor("#3D8BFF"))
                .width(8));

        located = true;
        // DistanceUtil returns metres; for example, 850 becomes "距您850米".
        textDistance.setText("距您" + formatDistance(DistanceUtil.getDistance(me, dest)));
    }

    private void addDestMarker() {
        baiduMap.addOverlay(new MarkerOptions()
                .position(dest)
                .icon(BitmapDescriptorFactory.fromResource(destIcon)));
    }

    /**
     * 1000 米以内显示米, 否则显示一位小数的公里, 例如 850 -> "850米", 12345 -> "12.3公里"
     */
    static String formatDistance(double meters) {
        if (meters < 1000) {
            // The check uses the unrounded value, so 999.4 gives "999米".
            return Math.round(meters) + "米";
        }
        // Locale.CHINA fixes the decimal separator as '.', whatever the device locale; for
        // example, 1000 gives "1.0公里".
        return String.format(Locale.CHINA, "%.1f公里", meters / 1000);
    }

    private void moveTo(LatLng target) {
        MapStatus status = new MapStatus.Builder().target(target).zoom(16).build();
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(status));
    }

    private void openMapApp() {
        String label = TextUtils.isEmpty(address) ? "目的地" : address;
        // The label is URI-encoded so that spaces or brackets in the address cannot break the q=
        // part.
        Uri uri = Uri.parse("geo:" + dest.latitude + "," + dest.longitude
                + "?q=" + dest.latitude + "," + dest.longitude + "(" + Uri.encode(label) + ")");
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            MessageUtils.showShortToast(this, "没有可用的地图应用");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map is paused before the activity, the reverse of the order used in onResume.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }
}
