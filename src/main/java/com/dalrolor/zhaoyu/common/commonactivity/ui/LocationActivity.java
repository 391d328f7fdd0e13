/*
 * Shows an Amap 2D map with a marker fixed at the screen center, and starts a high-accuracy
 * location client that toasts each address it resolves. The map is set up in init after
 * mapView.onCreate. Once the map has loaded, the marker is pinned at the screen center; each time
 * the camera stops moving, its target is stored as searchLatlonPoint and geoAddress runs. The list
 * below the map uses LocationAdpter with no data, and onDestroy tears down both the map view and
 * the location client.
 */
package com.dalrolor.zhaoyu.common.commonactivity.ui;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.BaseActivity;
import com.dalrolor.zhaoyu.common.commonactivity.adaptere.LocationAdpter;
import com.dalrolor.zhaoyu.common.utils.ToastUtil;
import com.dalrolor.zhaoyu.databinding.ActivityLocationBinding;

public class LocationActivity extends BaseActivity  {
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Inflated and set as the content view in onCreate; every view on this screen is reached
     * through it.
     */
    private ActivityLocationBinding vb;
    private AMap aMap;
    private Marker locationMarker;
    private LatLonPoint searchLatlonPoint;

    /**
     * Only fixes with error code 0 produce a toast; failed fixes are dropped silently. With the
     * 1000 ms interval set below, a toast can appear about once a second.
     */
    AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                ToastUtil.showToast(aMapLocation.getAddress());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vb = ActivityLocationBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        // MapView needs the activity's lifecycle calls passed to it, starting here, before init
        // calls getMap.
        vb.mapView.onCreate(savedInstanceState);// 此方法必须调用
        init();
        initView();
    }


    private void init() {
        // The guard keeps map setup to a single run.
        if (aMap == null) {
            aMap = vb.mapView.getMap();
            setUpMap();
        }
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // The stored point is the camera target, which is also where the screen-center
                // marker sits.
                searchLatlonPoint = new LatLonPoint(cameraPosition.target.latitude,
                        cameraPosition.target.longitude);

                geoAddress();

            }
        });

        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // Waits for the map to load so that the camera target and the projection to screen
                // pixels are valid.
                addMarkerInScreenCenter(null);
            }
        });

    }

    private void initView() {
        vb.titleBar.tvTitle.setText("位置");
        vb.titleBar.tvRight.setVisibility(View.VISIBLE);
        vb.titleBar.tvRight.setText("确定");
        LocationAdpter locationAdpter = new LocationAdpter(R.layout.location_list_item_layout,null);
        vb.listLocation.setLayoutManager(new LinearLayoutManager(this));
        vb.listLocation.setAdapter(locationAdpter);
        
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Locates every 1000 ms with a 20000 ms HTTP timeout, asks for the address text with each
        // fix, and accepts mock locations.
        mLocationOption.setInterval(1000);
//返回地址信息
        mLocationOption.setNeedAddress(true);
//允许模拟位置
mLocationOption.setMockEnable(true);
        mLocationOption.setHttpTimeOut(20000);
        mLocationClient.setLocationOption(mLocationOption);

        // 启动定位
        mLocationClient.startLocation();



    }

    private void setUpMap() {
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);

        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(1);

    }

    /**
     * 在屏幕中心添加一个Marker
     */
    private void addMarkerInScreenCenter(LatLng locationLatLng) {
        // Converts the camera target to pixel coordinates; setPositionByPixels then pins the
        // marker to those pixels, centred on its icon by the 0.5/0.5 anchor, so it stays still
        // while the map pans underneath.
        LatLng latLng = aMap.getCameraPosition().target;
        Point screenPosition = aMap.getProjection().toScreenLocation(latLng);
        locationMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.location_icon)));
        //设置Marker在屏幕上,不跟随地图移动
        locationMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        locationMarker.setZIndex(1.0f);

    }


    /**
     * Multiplies by the screen density and adds 0.5 before truncating, which rounds to the nearest
     * pixel: 10 dp at density 3.0 gives 30.5, so 30, and 1.5 dp at density 1.5 gives 2.75, so 2.
     */
    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * 响应逆地理编码
     */
    public void geoAddress() {
        // Does nothing until the camera first finishes a move; 200 is the search radius and
        // "autonavi" is the coordinate type.
        if (searchLatlonPoint != null) {
            new RegeocodeQuery(searchLatlonPoint, 200, "autonavi");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        vb.mapView.onDestroy();
        // The null check covers the case where onCreate fails before initView creates the client.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }
}
