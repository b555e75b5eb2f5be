/*
 * A place-search screen that returns the chosen place's title, latitude and longitude to the
 * activity that started it. On start it reads an origin from the intent and rebuilds saved search
 * history from a JSON list in SharedPreferences, shown in the same list that later holds live
 * results. Each non-empty edit of the keyword box starts a TencentSearch keyword query, and a
 * sequence number drops replies from superseded queries. Picking an item adds it to the stored
 * history before finishing; tempL mirrors the stored list so it can be extended and saved again.
 */
package com.torvivan.tecentdrive;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvivan.tecentdrive.bean.MyLocation;
import com.torvivan.tecentdrive.databinding.ActivitySearchBinding;
import com.torvivan.tecentdrive.ui.adapter.RecyclerAdapter;
import com.torvivan.tecentdrive.util.SharedPreferencesHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.map.tools.net.http.HttpResponseListener;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

public class SearchActivity extends AppCompatActivity {
    /**
     * The adapter holds this same list, and history loading, search results and clearHistory all
     * change it in place and then notify, so it must not be reassigned.
     */
    ArrayList<SearchResultObject.SearchResultData> mDatas = new ArrayList<>();
    RecyclerAdapter adapter;

    ActivitySearchBinding binding;
    LatLng latLng;
    Gson gson;
    SharedPreferencesHelper sp;
    /**
     * Raised once per request; a reply whose captured number no longer matches is ignored.
     */
    int searchSeq;
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Passing true takes the light-status-bar branch.
        setAndroidNativeLightStatusBar(true);
        binding =      ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.searchList.setLayoutManager(layoutManager);
        adapter = new RecyclerAdapter(this,mDatas);
        binding.searchList.setAdapter(adapter);
        latLng = new LatLng();
        // Missing extras default to 0, and the adapter gets the origin only when longitude is
        // non-zero.
        latLng.setLatitude(getIntent().getDoubleExtra("lat",0));
        latLng.setLongitude(getIntent().getDoubleExtra("lon",0));
        if(latLng.longitude!=0){
            adapter.mylatLng = latLng;
        }
        gson = new Gson();
        sp = new SharedPreferencesHelper(this);
        // History is a JSON string under "searchList"; it is null when nothing was saved or after
        // clearHistory.
        Object obj =  sp.getSharedPreference("searchList",null);
        if(obj!=null){
            try{
                Log.e("history",obj.toString());
                // The TypeToken supplies the generic element type, which Gson cannot recover from
                // ArrayList at runtime.
                ArrayList<MyLocation> l = gson.fromJson((obj.toString()), new TypeToken<ArrayList<MyLocation>>() {}.getType());
                // Keeping the parsed list lets addHistory append to and rewrite the existing
                // entries instead of overwriting them with a single item.
                this.tempL = l;
                for(int i=0;i<l.size();i++){
                    SearchResultObject.SearchResultData data = new SearchResultObject.SearchResultData();
                    data.title = l.get(i).title;
                    data.id = l.get(i).id;
                    data.latLng = new LatLng(l.get(i).lat,l.get(i).lon);
                    data.distance =  l.get(i).distance;
                    data.address = l.get(i).address;
                    mDatas.add(data);
                }
                binding.delLayout.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();

            }catch (Exception e){
                e.printStackTrace();
            }

        }
        binding.keywords.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String str = s.toString();
                        // Every non-empty edit searches, so typing "abc" fires three requests; the
                        // sequence check keeps only the last reply.
                        if(str.length()>0){
                            search();
                        }
                    }
                }
        );

        binding.delLayout.setOnClickListener(l->{
            clearHistory();
        });
    }

    public void onItemClick(SearchResultObject.SearchResultData data){
        // A titleless item clears history instead of returning a place.
        if(data.title==null){
            this.clearHistory();
            return;
        }
        final Intent intent = new Intent();
        Gson gson = new Gson();
        intent.putExtra("title", data.title);
        intent.putExtra("lat", data.latLng.latitude);
        intent.putExtra("lon", data.latLng.longitude);
        // History is saved before finishing so this place appears as history next time.
        this.addHistory(data);
        setResult(RESULT_OK, intent);
        finish();
    }
    ArrayList<MyLocation> tempL;
    /**
     * Entries are de-duplicated by id, so picking the same place twice stores it once; each new
     * entry rewrites the whole JSON list.
     */
    void addHistory(SearchResultObject.SearchResultData data){
        if(tempL==null)tempL = new ArrayList<>();
        for(int i=0;i<tempL.size();i++){
            if(tempL.get(i).id.equals(data.id)){
                return;
            }
        }
        MyLocation  location = new MyLocation();
        location.id = data.id;
        location.title = data.title;
        location.distance  = data.distance;
        location.lat = data.latLng.latitude;
        location.address = data.address;
        location.lon = data.latLng.longitude;
        tempL.add(location);
        sp.put("searchList",gson.toJson(tempL));
    }
    /**
     * Empties the visible list and the in-memory copy, and overwrites the stored value with null
     * so the next start finds no history.
     */
    void clearHistory(){
        mDatas.clear();
        if(tempL!=null)tempL.clear();
        adapter.notifyDataSetChanged();
        sp.put("searchList",null);
    }
    void search(){
        // The keyword is trimmed, so input of only spaces shows the prompt toast and sends
        // nothing.
        String keyword = binding.keywords.getText().toString().trim();
        if (keyword.length() == 0) {
            Toast.makeText(this,"请输入关键词",Toast.LENGTH_LONG).show();
            return;
        }
        // The captured value lets the callback tell whether a newer search started meanwhile.
        final int seq = ++searchSeq;
        TencentSearch tencentSearch = new TencentSearch(this);
        // The city comes from preferences, with a fixed city name as the fallback.
        String city = SharedPreferencesHelper.getStringData(this,"city","成都");
        // The region widens automatically and is centred on the intent's origin, which is 0,0 when
        // no extras were given.
        SearchParam.Region region = new SearchParam.Region(city).autoExtend(true).center(latLng);
        SearchParam param = new SearchParam(keyword,region);
        tencentSearch.search(param, new HttpResponseListener<SearchResultObject>() {
            @Override
            public void onSuccess(int statusCode, SearchResultObject o) {
                // Example: requests 1 and 2 are in flight and searchSeq is 2, so request 1's reply
                // returns here without touching the list.
                if (o == null || seq != searchSeq) {
                    return;
                }
                if( o.data == null){
                    return;
                }
                // Search results replace any shown history, and the clear-history control is
                // hidden.
                mDatas.clear();
                binding.delLayout.setVisibility(View.GONE);
                for (SearchResultObject.SearchResultData data : o.data) {

                    mDatas.add(data);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int statusCode, String responseString, Throwable throwable) {

                // Failures skip the sequence check, so an older request's failure still shows a
                // toast.
                Log.e("error",""+responseString);
                Toast.makeText(getApplicationContext(),responseString,Toast.LENGTH_LONG).show();
            }
        });
    }
    private void setAndroidNativeLightStatusBar(boolean dark) {
        View decor = getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * Finishes without calling setResult, so the caller gets RESULT_CANCELED.
     */
    public void onViewClick(View view){
        finish();
    }


    public void onSearch(View view) {
        search();
    }
}
