/*
 * Shows items of one province in a pull-to-refresh multi-column list whose header holds a Baidu
 * map. onViewCreated builds the list and map header, starts the location client and loads area 0.
 * A location fix, a map tap or the locate button can lead through a reverse geocode,
 * GeoCodeListener and provinceCodes to selectProvince, and the random button calls it directly;
 * selectProvince records the province, loads its first 20 items and moves the map to the stored
 * center. Helper listeners in this package read and write the package-private fields directly, and
 * the result listeners end the loading state.
 */
package com.selnolio.zanzan.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.handmark.pulltorefresh.library.PullToRefreshMultiColumnListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.huewu.pla.lib.MultiColumnListView;
import com.selnolio.zanzan.R;
import com.selnolio.zanzan.api.RequestApi;
import com.selnolio.zanzan.event.PublishStateEvent;
import com.selnolio.zanzan.ui.activity.BaseFragment;

import java.util.HashMap;

public class NearbyFragment extends BaseFragment {

    /**
     * Maps province names, as found in reverse geocode address details, to codes 1 to 34 for
     * GeoCodeListener. Keys carry their full suffix, so a name must match exactly.
     */
    static HashMap<String, Integer> provinceCodes = new HashMap<String, Integer>();
    /**
     * Map center for each province code, keyed by the same codes as provinceCodes; selectProvince
     * uses it to move the map.
     */
    private static HashMap<Integer,LatLng> provinceCenters = new HashMap<Integer, LatLng>();
    FeedAdapter adapter;
    BaiduMap baiduMap;
    GeoCoder geoCoder = null;
    /**
     * Area code sent with list requests; 0 until a province is selected, and the value reused by
     * refresh, paging and onHiddenChanged.
     */
    int currentProvince = 0;
    PullToRefreshMultiColumnListView refreshList;
    LocationClient locationClient;
    MapView mapView;
    private MultiColumnListView listView;
    private UiSettings uiSettings;
    /**
     * Set to false by BaiduLocationListener on the first fix, at which point it also stops the
     * location client.
     */
    boolean firstLocate = true;
    /**
     * Most recent fix stored by BaiduLocationListener; null until one arrives, which
     * LocateClickListener checks.
     */
    BDLocation lastLocation = null;
    private ImageView locateButton;
    private ImageView randomButton;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1011) {
            if(resultCode == Activity.RESULT_OK) {
                de.greenrobot.event.EventBus.getDefault().post(new PublishStateEvent(4));
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_feed_nearby, null);
        return rootView;
    }

    static {
        provinceCodes.put("北京市",1);
        provinceCodes.put("天津市",2);
        provinceCodes.put("河北省",3);
        provinceCodes.put("山西省",4);
        provinceCodes.put("内蒙古自治区",5);
        provinceCodes.put("辽宁省",6);
        provinceCodes.put("吉林省",7);
        provinceCodes.put("黑龙江省",8);
        provinceCodes.put("上海市",9);
        provinceCodes.put("江苏省",10);
        provinceCodes.put("浙江省",11);
        provinceCodes.put("安徽省",12);
        provinceCodes.put("福建省",13);
        provinceCodes.put("江西省",14);
        provinceCodes.put("山东省",15);
        provinceCodes.put("河南省",16);
        provinceCodes.put("湖北省",17);
        provinceCodes.put("湖南省",18);
        provinceCodes.put("广东省",19);
        provinceCodes.put("广西壮族自治区",20);
        provinceCodes.put("海南省",21);
        provinceCodes.put("重庆市",22);
        provinceCodes.put("四川省",23);
        provinceCodes.put("贵州省",24);
        provinceCodes.put("云南省",25);
        provinceCodes.put("西藏自治区",26);
        provinceCodes.put("陕西省",27);
        provinceCodes.put("甘肃省",28);
        provinceCodes.put("青海省",29);
        provinceCodes.put("宁夏回族自治区",30);
        provinceCodes.put("新疆维吾尔自治区",31);
        provinceCodes.put("香港特别行政区",32);
        provinceCodes.put("澳门特别行政区",33);
        provinceCodes.put("台湾省",34);

        provinceCenters.put(1, new LatLng(39.8,116.3));
        provinceCenters.put(2, new LatLng(39.1,117.4));
        provinceCenters.put(3, new LatLng(38.0,114.6));
        provinceCenters.put(4, new LatLng(37.8,112.7));
        provinceCenters.put(5, new LatLng(40.7,111.8));
        provinceCenters.put(6, new LatLng(41.7,123.6));
        provinceCenters.put(7, new LatLng(43.8,125.5));
        provinceCenters.put(8, new LatLng(45.7,126.8));
        provinceCenters.put(9, new LatLng(31.2,121.4));
        provinceCenters.put(10, new LatLng(31.9,118.9));
        provinceCenters.put(11, new LatLng(30.2, 120.2));
        provinceCenters.put(12, new LatLng(31.9, 117.4));
        provinceCenters.put(13, new LatLng(25.9,119.4));
        provinceCenters.put(14, new LatLng(28.6,116.0));
        provinceCenters.put(15, new LatLng(36.6,117.1));
        provinceCenters.put(16, new LatLng(34.7,113.7));
        provinceCenters.put(17, new LatLng(30.6,114.4));
        provinceCenters.put(18, new LatLng(28.2,113.0));
        provinceCenters.put(19, new LatLng(23.2,113.4));
        provinceCenters.put(20, new LatLng(22.7,108.4));
        provinceCenters.put(21, new LatLng(20.0,110.5));
        provinceCenters.put(22, new LatLng(29.5,106.7));
        provinceCenters.put(23, new LatLng(30.6,104.2));
        provinceCenters.put(24, new LatLng(26.7,106.8));
        provinceCenters.put(25, new LatLng(25.0,102.8));
        provinceCenters.put(26, new LatLng(29.7,91.2));
        provinceCenters.put(27, new LatLng(34.4,109.0));
        provinceCenters.put(28, new LatLng(36.0,104.0));
        provinceCenters.put(29, new LatLng(36.6,101.8));
        provinceCenters.put(30, new LatLng(38.5,106.4));
        provinceCenters.put(31, new LatLng(43.8,87.8));
        provinceCenters.put(32, new LatLng(22.3,114.0));
        provinceCenters.put(33, new LatLng(22.3,113.5));
        provinceCenters.put(34, new LatLng(25.0,121.6));
    }

    /**
     * Records the code first so later refresh and paging stay in that province, then loads its
     * first page of 20. With a known center, the map jumps there and the location marker is placed
     * on that center, so the marker shows the chosen province rather than the device. An unknown
     * code such as 0 loads without moving the map.
     */
    void selectProvince(int code) {
        currentProvince = code;
        loadNearby(20, code, 0L);
        LatLng center = provinceCenters.get(code);
        if(center != null) {
            MapStatusUpdate mapStatusUpdate =  MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(center).build());
            baiduMap.setMapStatus(mapStatusUpdate);
            MyLocationData locationData = new MyLocationData.Builder().direction(100f).latitude(center.latitude).longitude(center.longitude).build();
            baiduMap.setMyLocationData(locationData);
        }
    }

    /**
     * Offset 0 asks for the first page and makes NearbyLoadListener replace the items; a positive
     * offset, the last item id, makes it append.
     */
    void loadNearby(int pageSize,int area, long offset) {
        RequestApi.fetchProductsByArea(pageSize, area, offset, new NearbyLoadListener(this, offset), new NearbyErrorListener(this));
    }

    private void initViews() {
        initListView();
    }

    private void initListView()
    {
        refreshList = (PullToRefreshMultiColumnListView)rootView.findViewById(R.id.refresh_list);
        listView = refreshList.getRefreshableView();
        refreshList.setMode(Mode.BOTH);
        refreshList.setOnRefreshListener(new NearbyRefreshListener(this));
        listView.setOnItemClickListener(new NearbyItemClickListener(this));
        adapter = new FeedAdapter(this);
        listView.setAdapter(adapter);
        // Must come after the adapter exists, since initMapView reattaches it around the header.
        initMapView();
    }

    private void initMapView() {
        // The adapter is detached while the map header is added and attached again afterwards, so
        // the list is set up with the header in place.
        listView.setAdapter(null);
        View mapHeader = LayoutInflater.from(activity).inflate(R.layout.fragment_feed_nearby_header, null);
        listView.addHeaderView(mapHeader);
        listView.setAdapter(adapter);
        mapView = (MapView) mapHeader.findViewById(R.id.pf_map);
        baiduMap = mapView.getMap();
        // Equal min and max fix the zoom at level 6; with zoom gestures and controls off, the user
        // can only pan and tilt.
        baiduMap.setMaxAndMinZoomLevel(6f,6f);
        baiduMap.setMyLocationEnabled(true);
        mapView.showZoomControls(false);
        uiSettings = baiduMap.getUiSettings();
        uiSettings.setCompassEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setZoomGesturesEnabled(false);
        uiSettings.setScrollGesturesEnabled(true);
        uiSettings.setOverlookingGesturesEnabled(true);
        //创建地理编码检索实例
        geoCoder = GeoCoder.newInstance();
        //设置地理编码检索监听者
        geoCoder.setOnGetGeoCodeResultListener(new GeoCodeListener(this));
        //设置地图点击监听者
        baiduMap.setOnMapClickListener(new MapClickListener(this));
        // Lets MapTouchListener tell touches on the map header apart from touches on the rest of
        // the list.
        listView.setOnTouchRefreshableViewListener(new MapTouchListener(this));
        listView.setItemsCanFocus(true);
        locateButton = (ImageView)mapHeader.findViewById(R.id.map_locate_button);
        randomButton = (ImageView)mapHeader.findViewById(R.id.map_random_button);
        locateButton.setOnClickListener(new LocateClickListener(this));
        randomButton.setOnClickListener(new RandomProvinceClickListener(this));
        // Each fix reaches BaiduLocationListener, which stops the client after the first one and
        // geocodes the fix.
        locationClient = new LocationClient(activity);
        locationClient.registerLocationListener(new BaiduLocationListener(this));
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // bd09ll asks for coordinates in the Baidu lat/lng system the map uses; with a 1000 ms
        // scan span, fixes repeat every second until the first one stops the client.
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    private void loadInitialData() {
        reloadData();
    }

    /**
     * setRefreshing shows the pull indicator before the request, and the result listeners close
     * it; area 0 is the starting area before any province is chosen.
     */
    private void reloadData() {
        refreshList.setRefreshing();
        loadNearby(20,0,0L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The location layer is turned off and the map destroyed before mapView is nulled; that
        // null is what makes BaiduLocationListener drop later fixes.
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        this.mapView = null;
        locationClient.stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again reloads the first page of the current province, replacing the
        // items.
        if(!hidden) {
            loadNearby(20,currentProvince,0L);
        }
    }

    @Override
    public void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(activity, attrs, savedInstanceState);
    }

    @Override
    public void onPause() {
        // The map view needs the fragment's pause and resume forwarded to it.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views come first, because loadInitialData uses refreshList, which initViews assigns.
        this.initViews();
        this.loadInitialData();
    }
}
