package com.baidu.mapapi.search.geocode;

// Stand-in for the Baidu geocoder's reverse result: the province and city of a point.

/**
 * A reverse geocoding result; the address detail is null when the request had no point.
 */
public class ReverseGeoCodeResult {

    /**
     * The administrative names of a point.
     */
    public static class AddressComponent {
        /**
         * Only province and city are kept here, while the SDK's AddressComponent also has
         * district, street and more.
         */
        public final String province;
        public final String city;

        AddressComponent(String province, String city) {
            this.province = province;
            this.city = city;
        }
    }

    private final AddressComponent addressDetail;

    ReverseGeoCodeResult(AddressComponent addressDetail) {
        this.addressDetail = addressDetail;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }
}
