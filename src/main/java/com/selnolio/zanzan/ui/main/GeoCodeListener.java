/*
 * Turns reverse geocode results from NearbyFragment's geoCoder into a province selection on that
 * fragment; forward geocode results are ignored.
 */
package com.selnolio.zanzan.ui.main;

import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

class GeoCodeListener implements
        OnGetGeoCoderResultListener {

    final NearbyFragment owner;
    GeoCodeListener( NearbyFragment fragment) {
            owner = fragment;
            }
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        if ( reverseGeoCodeResult != null && reverseGeoCodeResult.getAddressDetail() != null && reverseGeoCodeResult.getAddressDetail().province != null) {
            // The province name must match a key of provinceCodes exactly; a name not in that
            // table yields null and nothing changes.
            Integer provinceCode = NearbyFragment.provinceCodes.get(reverseGeoCodeResult.getAddressDetail().province);
            if ( provinceCode != null) {
                owner.selectProvince(provinceCode);
            }
        }
    }
}
