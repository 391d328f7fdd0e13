/*
 * Lets the user pick a place to attach to a news post and returns it to the caller as the extras
 * title, latitude and longitude. On start it asks AMap for one high-accuracy fix, then
 * reverse-geocodes that point to list nearby places; typing in the box replaces that list with
 * keyword POI results. Both async callbacks rebuild the shared data list with the hide-location
 * row first and hand it to the adapter, and a sequence counter lets only the newest request write
 * it. Tapping a row sets RESULT_OK with that row's values and finishes.
 */
package com.dalrolor.zhaoyu.dynamic.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dalrolor.zhaoyu.common.utils.ToastUtil;
import com.dalrolor.zhaoyu.databinding.ActivityNewsLocationLayoutBinding;
import com.dalrolor.zhaoyu.dynamic.ListBean;
import com.dalrolor.zhaoyu.dynamic.adapter.NewsLocationAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewsLocationActivity extends Activity {
    private ActivityNewsLocationLayoutBinding binding;

    private NewsLocationAdapter adapter;
    /**
     * Created in initView and released in onDestroy.
     */
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    public String city;
    public String district;
    public String street;
    /**
     * Coordinates of the last fix, 0.0 until the first successful callback; both searches centre
     * on them.
     */
    private double latitude;
    private double longitude;

    /**
     * Backing rows for the adapter and for click lookup; each reply rebuilds it with the
     * hide-location entry at index 0, so a clicked position indexes straight into it.
     */
    private List<ListBean> data = new ArrayList<>();
    // Incremented for every keyword search; replies from older requests are ignored.
    private int searchSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewsLocationLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Draws content under a translucent status bar on Android 4.4 and later, where this flag
        // exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.
                    FLAG_TRANSLUCENT_STATUS);
        }
        initView();
    }

    private void initView() {
        binding.tvCancal.setOnClickListener(v -> finish());

        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewsLocationAdapter(this);
        binding.recyclerview.setAdapter(adapter);

        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        // Runs once because of setOnceLocation(true); an error code of 0 means success, and the
        // fix then stores the position and place names and starts the nearby list.
        mlocationClient.setLocationListener(aMapLocation -> {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    int locationType = aMapLocation.getLocationType();
                    latitude = aMapLocation.getLatitude();
                    longitude = aMapLocation.getLongitude();
                    city = aMapLocation.getCity();
                    district = aMapLocation.getDistrict();
                    street = aMapLocation.getStreet();

                    // Arguments go longitude first to match poiSearch's signature, which puts them
                    // back into LatLonPoint(latitude, longitude); the 2000 is the reverse-geocode
                    // radius in metres.
                    poiSearch(longitude,latitude,2000);
                } else {
                    //定位失败时，显示错误码和错误信息
                    ToastUtil.showToast("location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
                }
            }
        });
        //设置高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔，单位毫秒
        mLocationOption.setInterval(2000);
        //只定位一次
        mLocationOption.setOnceLocation(true);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();

        binding.etInputNewsContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke starts a new async search. Only the callback of the latest search
                // replaces the whole list; replies to older requests are ignored.
                doSearchQuery(binding.etInputNewsContent.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Row 0 is the hide-location entry: it returns no place, so PostNewsActivity clears an
        // address picked earlier (the cancel button keeps it).
        adapter.setOnItemClickListener((view, position) -> {
            // Returns an empty title and "0" coordinates, the same values PostNewsActivity starts
            // with, so the post goes out without a place.
            if(position == 0){
                setResult(Activity.RESULT_OK, getIntent().putExtra("title", "").putExtra("latitude", "0").putExtra("longitude", "0"));
                finish();
            }else {
                String title = data.get(position).getTitile();
                String content = data.get(position).getContent();

                Intent intentEv = getIntent();
                // Reuses the launching intent as the result and adds this row's values;
                // coordinates travel as strings, so 39.9 becomes "39.9", which PostNewsActivity
                // forwards unchanged.
                intentEv.putExtra("title", data.get(position).getTitile());

                intentEv.putExtra("latitude", String.valueOf(data.get(position).getLatitude()));
                intentEv.putExtra("longitude", String.valueOf(data.get(position).getLongitude()));

                setResult(Activity.RESULT_OK,intentEv);
                finish();

            }
        });

    }

    /**
     * 输入关键字搜索调用，在当前城市内按经纬度周围附近搜
     */
    private void doSearchQuery(String keyWord) {
        // Taking a new number makes every pending reply stale, including the reverse-geocode one:
        // the fix captures 0, the first keystroke raises searchSeq to 1, and the late geocode
        // reply is then dropped.
        final int seq = ++searchSeq;
        PoiSearch.Query query = new PoiSearch.Query(keyWord, "", city);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域
        query.setPageSize(50);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);// 设置查询页码
        // Biases results toward the last fix; before any fix, city is null and the point is 0,0.
        query.setLocation(new LatLonPoint(latitude, longitude));

        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // 1000 is the AMap services success code; any other code, or an outdated seq,
                // leaves the current list untouched.
                if (i == 1000 && seq == searchSeq) {
                    ArrayList<PoiItem> poiItems = poiResult.getPois();
                    // Clearing and refilling the same list keeps the click handler's indexes in
                    // step with the adapter: hide row at 0, POIs from index 1.
                    data.clear();
                    ListBean model = new ListBean();
                    model.setTitile("不显示位置");
                    data.add(model);
                    for (int listI = 0; listI < poiItems.size(); listI++) {
                        ListBean itemModel = new ListBean();
                        itemModel.setTitile(poiItems.get(listI).getTitle());
                        itemModel.setContent(poiItems.get(listI).getSnippet());
                        itemModel.setLatitude(poiItems.get(listI).getLatLonPoint().getLatitude());
                        itemModel.setLongitude(poiItems.get(listI).getLatLonPoint().getLongitude());

                        data.add(itemModel);
                    }

                    adapter.setObjectList(data);
                }

            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        poiSearch.searchPOIAsyn();
    }


    /**
     * Lists places around the fix: the hide row, then a row named after the city, then the POIs
     * the reverse geocoder returns.
     */
    private void poiSearch(double longitude, double latitude, int radius){
        //逆地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、坐标类型。
        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
        // Captures the current number without incrementing, so a keyword search started before
        // this reply arrives wins over it.
        final int seq = searchSeq;
        GeocodeSearch geocoderSearch = new GeocodeSearch(this);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, radius, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
        //逆地理编码查询监听
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                // Same success-code and staleness check as the keyword search.
                if (1000 == i && seq == searchSeq) {
                    data.clear();
                    RegeocodeAddress regeAddress = regeocodeResult.getRegeocodeAddress();
                    List<PoiItem> pois = regeAddress.getPois();
                    ListBean  model = new ListBean();
                    model.setTitile("不显示位置");
                    data.add(model);

                    // Row 1 carries the city name but the fix's own coordinates, so picking it
                    // tags the post with the device position rather than a POI.
                    ListBean itemModelCenter = new ListBean();
                    itemModelCenter.setTitile(city);
                    itemModelCenter.setLongitude(longitude);
                    itemModelCenter.setLatitude(latitude);
                    data.add(itemModelCenter);


                    for (int listI = 0; listI < pois.size(); listI++) {
                        ListBean itemModel = new ListBean();
                        itemModel.setTitile(pois.get(listI).getTitle());
                        itemModel.setContent(pois.get(listI).getSnippet());
                        itemModel.setLatitude(pois.get(listI).getLatLonPoint().getLatitude());
                        itemModel.setLongitude(pois.get(listI).getLatLonPoint().getLongitude());

                        data.add(itemModel);
                    }

                    adapter.setObjectList(data);

                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
    }


    /**
     * 销毁定位
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client created in initView.
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
    }


}
