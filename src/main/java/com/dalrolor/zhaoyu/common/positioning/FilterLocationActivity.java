/*
 * Two sources feed one list: reverse geocoding of a map centre and a keyword POI search in the
 * current city. Geocoding runs on the first location fix, on each finished camera move and when
 * the keyword is cleared. Both callbacks turn results into Place rows and pass them to show, which
 * replaces the list the adapter reads. The fields city and center are shared: a fix or a geocode
 * answer updates city, which later keyword searches use. center is the last point sent for
 * geocoding, so stale answers can be recognised and dropped.
 */
package com.dalrolor.zhaoyu.common.positioning;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.BaseActivity;
import com.dalrolor.zhaoyu.common.utils.ToastUtil;
import com.dalrolor.zhaoyu.databinding.ActivityFilterLocationLayoutBinding;
import com.dalrolor.zhaoyu.databinding.LocationListItemLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Place picker: the map starts at the device's position and lists the places around the map centre
 * (pin in the middle; dragging the map re-lists), or the places matching the typed keyword in the
 * city. Picking a row returns RESULT_OK with String extras latitude, longitude, chooseaddressname
 * (the place), chooseaddressdetail (its address) and chooseaddresscityname.
 */
public class FilterLocationActivity extends BaseActivity<ActivityFilterLocationLayoutBinding> {
    /**
     * One list row, built from the geocoded address or from a POI; the coordinates stay 0 when a
     * POI has no point.
     */
    private static class Place {
        String name, detail, city;
        double latitude, longitude;
    }

    private final List<Place> places = new ArrayList<>();
    private final PlaceAdapter adapter = new PlaceAdapter();
    private AMapLocationClient locationClient;
    private AMap aMap;
    /**
     * City to search in; starts empty and is filled by the location fix or by geocode answers.
     */
    private String city = "";
    /**
     * Last point sent to reverse geocoding; null until the first geocode starts, and compared by
     * identity when an answer arrives.
     */
    private LatLonPoint center;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView needs its own onCreate with the saved state before getMap; its other
        // lifecycle calls are forwarded at the end of the class.
        binding.map.onCreate(savedInstanceState);
        binding.titleBar.tvTitle.setText("选择位置");
        binding.titleBar.rlBack.setOnClickListener(v -> finish());
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerview.setAdapter(adapter);

        aMap = binding.map.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // Once the map is drawn, a marker is pinned to the screen pixel of the camera target, the
        // centre, with the bottom middle of the icon on that point.
        aMap.setOnMapLoadedListener(() -> {
            Point p = aMap.getProjection().toScreenLocation(aMap.getCameraPosition().target);
            aMap.addMarker(new MarkerOptions().anchor(0.5f, 1f)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.location_icon)))
                    .setPositionByPixels(p.x, p.y);
        });
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // While a keyword is typed the list shows search results, so map moves don't
                // replace them.
                if (TextUtils.isEmpty(binding.keyWord.getText().toString().trim())) {
                    regeocode(new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude));
                }
            }
        });

        binding.keyWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString().trim();
                // Clearing the keyword returns to the places around the current map centre, but
                // only once a geocode has run. again=true forces a new lookup even if the centre
                // has not moved, because the list now holds search results.
                if (!keyword.isEmpty()) searchKeyword(keyword);
                else if (center != null) {
                    LatLng target = aMap.getCameraPosition().target;
                    regeocode(new LatLonPoint(target.latitude, target.longitude), true);
                }
            }
        });

        locationClient = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Single fix, with no continuous updates.
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(location -> {
            // On failure the map keeps its default view; the user can still drag it or search.
            if (location == null || location.getErrorCode() != 0) {
                ToastUtil.showToast("定位失败，请拖动地图或搜索地点");
                return;
            }
            if (!TextUtils.isEmpty(location.getCity())) city = location.getCity();
            // Zoom 16 around the fix, which is then geocoded directly. Any repeat of the same
            // point from the camera callback is skipped by the 1e-6 degree check in regeocode.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16));
            regeocode(new LatLonPoint(location.getLatitude(), location.getLongitude()));
        });
        locationClient.startLocation();
    }

    private void regeocode(LatLonPoint point) {
        regeocode(point, false);
    }

    /** Lists the centre's address and the places around it; the same centre again is skipped. */
    private void regeocode(LatLonPoint point, boolean again) {
        // Points within 1e-6 degrees on both axes count as the same centre: 30.1234561 and
        // 30.1234565 differ by 4e-7, so the second is skipped unless again is set.
        if (!again && center != null && Math.abs(center.getLatitude() - point.getLatitude()) < 1e-6
                && Math.abs(center.getLongitude() - point.getLongitude()) < 1e-6) return;
        // Set before the request, so the answer can test point != center and drop results for a
        // centre that has since changed.
        center = point;
        GeocodeSearch search = new GeocodeSearch(this);
        search.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int code) {
                // Any code other than 1000 is ignored, as are answers for an older centre or ones
                // arriving while a keyword is typed.
                if (code != 1000 || result == null || result.getRegeocodeAddress() == null || point != center
                        || !TextUtils.isEmpty(binding.keyWord.getText().toString().trim())) return;
                RegeocodeAddress address = result.getRegeocodeAddress();
                // Municipalities have no city part: the province is the city then.
                String c = TextUtils.isEmpty(address.getCity()) ? address.getProvince() : address.getCity();
                if (!TextUtils.isEmpty(c)) city = c;
                List<Place> list = new ArrayList<>();
                // The formatted address becomes the first row, with name and detail equal so the
                // adapter prints it on one line.
                if (!TextUtils.isEmpty(address.getFormatAddress())) {
                    Place here = new Place();
                    here.name = here.detail = address.getFormatAddress();
                    here.city = city;
                    here.latitude = point.getLatitude();
                    here.longitude = point.getLongitude();
                    list.add(here);
                }
                if (address.getPois() != null) {
                    // Nearby POIs follow; the address's district fills in for POIs that lack their
                    // own.
                    for (PoiItem poi : address.getPois()) list.add(place(poi, address.getDistrict()));
                }
                show(list);
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
            }
        });
        // Radius 1000 around the point, in AMAP coordinates.
        search.getFromLocationAsyn(new RegeocodeQuery(point, 1000, GeocodeSearch.AMAP));
    }

    private void searchKeyword(String keyword) {
        // The empty second argument sets no category filter; city is whatever the last fix or
        // geocode set.
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", city);
        // Only the first page of up to 30 results is fetched.
        query.setPageSize(30);
        query.setPageNum(0);
        // The known centre is passed to the query as a location reference.
        if (center != null) query.setLocation(center);
        PoiSearch search = new PoiSearch(this, query);
        search.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int code) {
                // Answers to earlier keystrokes are dropped.
                if (code != 1000 || result == null || !keyword.equals(binding.keyWord.getText().toString().trim())) return;
                List<Place> list = new ArrayList<>();
                if (result.getPois() != null) {
                    for (PoiItem poi : result.getPois()) list.add(place(poi, null));
                }
                show(list);
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
            }
        });
        search.searchPOIAsyn();
    }

    /**
     * Builds a row from a POI. The city falls back to the current city, the district to the given
     * one (null from keyword search), and the street to the title. City X, adName Y and snippet Z
     * give detail XYZ; a null district adds nothing.
     */
    private Place place(PoiItem poi, String district) {
        Place p = new Place();
        p.name = poi.getTitle();
        p.city = TextUtils.isEmpty(poi.getCityName()) ? city : poi.getCityName();
        String ad = TextUtils.isEmpty(poi.getAdName()) ? district : poi.getAdName();
        String street = TextUtils.isEmpty(poi.getSnippet()) ? poi.getTitle() : poi.getSnippet();
        p.detail = p.city + (ad == null ? "" : ad) + street;
        if (poi.getLatLonPoint() != null) {
            p.latitude = poi.getLatLonPoint().getLatitude();
            p.longitude = poi.getLatLonPoint().getLongitude();
        }
        return p;
    }

    /**
     * Replaces the whole list and redraws; an empty list clears the rows.
     */
    private void show(List<Place> list) {
        places.clear();
        places.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Coordinates are sent as strings, so a POI without a point returns "0.0".
     */
    private void choose(Place p) {
        Intent data = new Intent()
                .putExtra("latitude", String.valueOf(p.latitude))
                .putExtra("longitude", String.valueOf(p.longitude))
                .putExtra("chooseaddressname", p.name)
                .putExtra("chooseaddressdetail", p.detail)
                .putExtra("chooseaddresscityname", p.city);
        setResult(RESULT_OK, data);
        finish();
    }

    private class PlaceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // An anonymous ViewHolder is enough, because rows are rebound through the binding in
            // onBindViewHolder.
            return new RecyclerView.ViewHolder(LocationListItemLayoutBinding.inflate(getLayoutInflater(), parent, false).getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Place p = places.get(position);
            // bind looks the views up again on each bind instead of caching them in the holder.
            LocationListItemLayoutBinding item = LocationListItemLayoutBinding.bind(holder.itemView);
            // Name and detail on two lines, or one line when they are equal, as for the address
            // row.
            item.tvLocation.setText(p.name.equals(p.detail) ? p.name : p.name + "\n" + p.detail);
            // The listener captures p, so a tap returns the place bound to this row at that time.
            holder.itemView.setOnClickListener(v -> choose(p));
        }

        @Override
        public int getItemCount() {
            return places.size();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.map.onPause();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.map.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.map.onDestroy();
        // Stops the location client along with the screen.
        if (locationClient != null) locationClient.onDestroy();
    }
}
