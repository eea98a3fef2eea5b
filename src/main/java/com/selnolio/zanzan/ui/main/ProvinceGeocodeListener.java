/*
 * Receives the geocoder's answers for the fragment, and only reverse lookups have a handler. A
 * province name from the answer is looked up in the fragment's table, and its number becomes the
 * fragment's provinceCode.
 */
package com.selnolio.zanzan.ui.main;

import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

class ProvinceGeocodeListener implements OnGetGeoCoderResultListener {
    ProvinceGeocodeListener(PublishQuestionFragment fragment) {
        this.fragment=fragment;
    }

    final PublishQuestionFragment fragment;
    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // Each level of the answer may be missing. Any null leaves the previous provinceCode in
        // place, which is 0 at start.
        if (result != null && result.getAddressDetail() != null && result.getAddressDetail().province != null) {
            // The name must match a table key exactly. A name not in the table gives null, and the
            // code keeps its old value.
            Integer code = PublishQuestionFragment.provinceCodes.get(result.getAddressDetail().province);
            if (code != null)
                fragment.provinceCode = code;
        }

    }
}
