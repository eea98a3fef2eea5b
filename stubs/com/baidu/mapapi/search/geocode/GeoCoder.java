package com.baidu.mapapi.search.geocode;

// Stand-in for the Baidu geocoder: reverse geocoding answers from a small table of Chinese cities,
// the nearest one wins.

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

/**
 * Answers reverse geocoding on the main thread, as the SDK does, from a table of a dozen cities.
 */
public class GeoCoder {

    /** Province, city, latitude, longitude. */
    private static final Object[][] PLACES = {
            {"北京市", "北京市", 39.90, 116.40},
            {"上海市", "上海市", 31.23, 121.47},
            {"天津市", "天津市", 39.13, 117.20},
            {"重庆市", "重庆市", 29.56, 106.55},
            {"广东省", "广州市", 23.13, 113.26},
            {"广东省", "深圳市", 22.54, 114.06},
            {"浙江省", "杭州市", 30.27, 120.15},
            {"江苏省", "南京市", 32.06, 118.80},
            {"湖北省", "武汉市", 30.59, 114.31},
            {"四川省", "成都市", 30.66, 104.07},
            {"陕西省", "西安市", 34.34, 108.94},
            {"山东省", "济南市", 36.65, 117.12},
            {"辽宁省", "沈阳市", 41.80, 123.43},
            {"福建省", "福州市", 26.08, 119.30},
    };

    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * Posts the province and city nearest to the option's point to the listener.
     *
     * @return false when the option is null
     */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null) {
            return false;
        }
        final LatLng point = option.location;
        // The answer comes from the table above without any network request, while the Baidu SDK
        // asks its online service; a request with no point gets a null address detail.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(
                            point == null ? null : nearest(point.latitude, point.longitude)));
                }
            }
        });
        return true;
    }

    /**
     * Returns the city of the table nearest to the point (used for the location fix's city too).
     */
    public static String cityAt(double latitude, double longitude) {
        return nearest(latitude, longitude).city;
    }

    private static ReverseGeoCodeResult.AddressComponent nearest(double latitude, double longitude) {
        Object[] best = PLACES[0];
        double bestDistance = Double.MAX_VALUE;
        for (Object[] place : PLACES) {
            double dLat = (Double) place[2] - latitude;
            // Longitude gaps are scaled by the cosine of the latitude and squared distances are
            // compared, so one of these fourteen cities is always reported, even for a point far
            // outside China.
            double dLng = ((Double) place[3] - longitude) * Math.cos(Math.toRadians(latitude));
            double distance = dLat * dLat + dLng * dLng;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = place;
            }
        }
        return new ReverseGeoCodeResult.AddressComponent((String) best[0], (String) best[1]);
    }
}
