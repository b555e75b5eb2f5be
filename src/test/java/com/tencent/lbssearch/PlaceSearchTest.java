package com.tencent.lbssearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.map.tools.net.http.HttpResponseListener;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlaceSearchTest {
    private final TencentSearch search = new TencentSearch(RuntimeEnvironment.getApplication());

    private <T> T answer(List<T> box) {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, box.size());
        return box.get(0);
    }

    private <T> HttpResponseListener<T> into(List<T> box) {
        return new HttpResponseListener<T>() {
            @Override
            public void onSuccess(int statusCode, T result) {
                box.add(result);
            }

            @Override
            public void onFailure(int statusCode, String responseString, Throwable throwable) {
                throw new AssertionError(responseString, throwable);
            }
        };
    }

    private List<SearchResultObject.SearchResultData> find(String keyword, LatLng center) {
        List<SearchResultObject> box = new ArrayList<>();
        SearchParam.Region region = new SearchParam.Region("成都").autoExtend(false).center(center);
        search.search(new SearchParam(keyword, region), into(box));
        return answer(box).data;
    }

    @Test
    public void keywordGivesTheCitysListedPlacesNearestFirstAndUnknownOnesNothing() {
        List<SearchResultObject.SearchResultData> stations = find("站", new LatLng(30.6290, 104.1400));
        assertEquals("成都东站", stations.get(0).title);
        assertTrue(stations.get(0).distance < 200);
        assertEquals(4, stations.size()); // 北京站 and 上海虹桥站 lie outside the region's city
        for (int i = 1; i < stations.size(); i++) {
            assertTrue(stations.get(i - 1).distance <= stations.get(i).distance);
        }

        assertEquals(0, find("没有这个地方", new LatLng(30.6290, 104.1400)).size());
    }

    @Test
    public void addressOfAPointIsTheNearestPlaces() {
        List<BaseObject> box = new ArrayList<>();
        search.geo2address(new Geo2AddressParam(new LatLng(30.6559, 104.0810)), into(box));
        Geo2AddressResultObject result = (Geo2AddressResultObject) answer(box);
        assertEquals("成都市", result.result.address_component.city);
        assertEquals("春熙路", result.result.address_component.street_number);
    }
}
