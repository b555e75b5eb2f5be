// Stand-in for the Tencent place-search SDK's TencentSearch (a closed web service): a small
// working replacement over the place list places.json beside it on the class path (title,
// address, GCJ-02 position, city, street number). search: places whose title or address holds the
// keyword, within the region's city unless autoExtend, nearest first from the region centre with
// their distance; an unknown keyword gives an empty list. geo2address: the address, city and
// street number of the place nearest to the point. Answers arrive on the main thread.
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.map.tools.net.http.HttpResponseListener;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import navsdk.internal.core.util.DistanceUtil;

public class TencentSearch {
    private static final String PLACES = "places.json";
    private static final int HTTP_OK = 200;
    private static final double EARTH_RADIUS = 6371008.8;
    private static List<Place> places;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public TencentSearch(Context context) {
    }

    private static final class Place {
        String id;
        String title;
        String address;
        String city;
        String streetNumber;
        LatLng latLng;
    }

    public void search(SearchParam param, HttpResponseListener<? super SearchResultObject> listener) {
        List<Place> all;
        try {
            all = places();
        } catch (Exception e) {
            fail(listener, e);
            return;
        }
        String keyword = param.getKeyword() == null ? "" : param.getKeyword().trim().toLowerCase(Locale.ROOT);
        SearchParam.Region region = param.getRegion();
        LatLng center = region == null ? null : region.getCenter();
        List<SearchResultObject.SearchResultData> found = new ArrayList<>();
        for (Place place : all) {
            boolean matches = !keyword.isEmpty() && (place.title.toLowerCase(Locale.ROOT).contains(keyword)
                    || place.address.toLowerCase(Locale.ROOT).contains(keyword));
            // With autoExtend the city test is skipped for every place, so matches from other
            // cities come back even when the region's own city has some. The web service widens a
            // search past the city only when the city itself gives nothing.
            if (!matches || (region != null && !region.isAutoExtend() && !sameCity(place.city, region.getCity()))) {
                continue;
            }
            SearchResultObject.SearchResultData data = new SearchResultObject.SearchResultData();
            data.id = place.id;
            data.title = place.title;
            data.address = place.address;
            data.latLng = new LatLng(place.latLng.latitude, place.latLng.longitude);
            data.distance = center == null ? 0 : Math.round(distance(center, place.latLng));
            found.add(data);
        }
        found.sort(Comparator.comparingDouble(d -> d.distance));
        SearchResultObject result = new SearchResultObject();
        result.message = "query ok";
        result.count = found.size();
        result.data = found;
        mainHandler.post(() -> listener.onSuccess(HTTP_OK, result));
    }

    public void geo2address(Geo2AddressParam param, HttpResponseListener<? super Geo2AddressResultObject> listener) {
        List<Place> all;
        try {
            all = places();
        } catch (Exception e) {
            fail(listener, e);
            return;
        }
        LatLng point = param.getLocation();
        Place nearest = null;
        // The address, city and street number returned are those of the nearest listed place,
        // however far away it is. The web service instead works out the address of the point
        // itself.
        for (Place place : all) {
            if (nearest == null || distance(point, place.latLng) < distance(point, nearest.latLng)) {
                nearest = place;
            }
        }
        Geo2AddressResultObject result = new Geo2AddressResultObject();
        result.message = "query ok";
        result.result = new Geo2AddressResultObject.ReverseAddressResult();
        result.result.location = new LatLng(point.latitude, point.longitude);
        result.result.address = nearest.address;
        result.result.address_component = new Geo2AddressResultObject.AddressComponent();
        result.result.address_component.city = nearest.city;
        result.result.address_component.street_number = nearest.streetNumber;
        mainHandler.post(() -> listener.onSuccess(HTTP_OK, result));
    }

    private void fail(HttpResponseListener<?> listener, Exception e) {
        mainHandler.post(() -> listener.onFailure(-1, "place list unreadable: " + e.getMessage(), e));
    }

    /** "成都" and "成都市" name the same city. */
    private static boolean sameCity(String placeCity, String regionCity) {
        return regionCity == null || placeCity.startsWith(regionCity) || regionCity.startsWith(placeCity);
    }

    private static double distance(LatLng a, LatLng b) {
        return DistanceUtil.distance(a.latitude, a.longitude, b.latitude, b.longitude, EARTH_RADIUS);
    }

    private static synchronized List<Place> places() throws IOException, org.json.JSONException {
        if (places == null) {
            InputStream in = TencentSearch.class.getResourceAsStream(PLACES);
            if (in == null) {
                throw new IOException(PLACES + " not on the class path");
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream stream = in) {
                byte[] buffer = new byte[8192];
                for (int n; (n = stream.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
            }
            JSONArray array = new JSONObject(bytes.toString(StandardCharsets.UTF_8.name())).getJSONArray("places");
            List<Place> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                Place place = new Place();
                place.id = o.getString("id");
                place.title = o.getString("title");
                place.address = o.getString("address");
                place.city = o.getString("city");
                place.streetNumber = o.getString("street_number");
                place.latLng = new LatLng(o.getDouble("lat"), o.getDouble("lng"));
                list.add(place);
            }
            places = list;
        }
        return places;
    }
}
