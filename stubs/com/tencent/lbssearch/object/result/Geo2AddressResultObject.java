// Stand-in for the Tencent place-search SDK's Geo2AddressResultObject (closed web service): the
// address found for a point.
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class Geo2AddressResultObject extends BaseObject {
    public ReverseAddressResult result;

    public static class ReverseAddressResult {
        public LatLng location;
        public String address;
        public AddressComponent address_component;
    }

    public static class AddressComponent {
        public String city;
        public String street_number;
    }
}
