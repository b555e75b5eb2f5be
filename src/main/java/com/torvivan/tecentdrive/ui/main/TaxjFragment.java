/*
 * Drives the ride-hailing home screen. It listens for location fixes and reverse-geocodes the
 * first fix into a start title. The user picks a destination from saved-address shortcuts or a
 * search screen, then opens the trip-posting screen. On each resume it reads the saved token and,
 * if one exists, fetches saved addresses, the user's profile and in-progress orders over
 * asynchronous HTTP. The OkHttp callbacks never touch views; they parse JSON with Gson and send
 * message codes to a Handler that updates the layout, while the start and destination live in two
 * MyLocation fields that location fixes, search results and shortcuts all overwrite.
 */
package com.torvivan.tecentdrive.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.torvivan.tecentdrive.MyLoginActivity;
import com.torvivan.tecentdrive.R;
import com.torvivan.tecentdrive.SearchActivity;
import com.torvivan.tecentdrive.TajdMyTripActivity;
import com.torvivan.tecentdrive.TajdPushTripActivity;
import com.torvivan.tecentdrive.TajdSettingActivity;
import com.torvivan.tecentdrive.TajdTripInfoActivity;
import com.torvivan.tecentdrive.TaxiRegisterActivity;
import com.torvivan.tecentdrive.bean.AddressInfo;
import com.torvivan.tecentdrive.bean.CZUserInfo;
import com.torvivan.tecentdrive.bean.CarOrderData;
import com.torvivan.tecentdrive.bean.DuingOrderInfo;
import com.torvivan.tecentdrive.bean.MyLocation;
import com.torvivan.tecentdrive.bean.PassOrderData;
import com.torvivan.tecentdrive.bean.Result;
import com.torvivan.tecentdrive.databinding.FragmentTaxjBinding;
import com.torvivan.tecentdrive.location.TnkLocationAdapter;
import com.torvivan.tecentdrive.util.DateUtil;
import com.torvivan.tecentdrive.util.OkHttpUtil;
import com.torvivan.tecentdrive.util.SharedPreferencesHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.map.tools.net.http.HttpResponseListener;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaxjFragment extends Fragment implements TnkLocationAdapter.IGeoLocationListeners{

    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Factory that attaches the strings as fragment arguments, so the framework restores them when
     * it recreates the fragment instead of relying on a constructor.
     */
    public static TaxjFragment newInstance(String param1, String param2) {
        TaxjFragment fragment = new TaxjFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Subscribing here is paired with unregistering in onDestroy, and it depends on the
        // @Subscribe method declared near the end of the class.
        EventBus.getDefault().register(this);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentTaxjBinding.inflate(inflater, container, false);

        binding.button1.setOnClickListener(v->{
            // Uses the token cached by the last onResume; null means no saved user, so the user is
            // sent to login instead of registration.
            if(token==null){
                Toast.makeText(getContext(),"请先登录",Toast.LENGTH_LONG).show();
                startActivity(new Intent(getContext(),MyLoginActivity.class));
                return;
            }
            startActivity(new Intent(getContext(), TaxiRegisterActivity.class));
        });
        binding.button2.setOnClickListener(v->{
            goToPushTrip();
        });

        // Location listening starts with the view, but the first fix arrives later in
        // onGeoLocationChanged, so myLocation stays null until then.
        enableGps();

        // Each saved-address slot has several clickable views, and all views of one slot map to
        // the same index: 0 home, 1 company, 2 and 3 the first two frequent places.
        binding.settinghome1.setOnClickListener(v->{
            addressClick(0);
        });
        binding.settinghome2.setOnClickListener(v->{
            addressClick(0);
        });
        binding.setting3.setOnClickListener(v->{
            addressClick(0);
        });
        binding.settinggs1.setOnClickListener(v->{
            addressClick(1);
        });
        binding.settinggs2.setOnClickListener(v->{
            addressClick(1);
        });
        binding.setting4.setOnClickListener(v->{
            addressClick(1);
        });
        binding.settingcq11.setOnClickListener(v->{
            addressClick(2);
        });
        binding.settingcq12.setOnClickListener(v->{
            addressClick(2);
        });
        binding.settingcq21.setOnClickListener(v->{
            addressClick(3);
        });
        binding.settingcq22.setOnClickListener(v->{
            addressClick(3);
        });
        binding.setting0.setOnClickListener(v->{
            goToSetting();
        });
        binding.setting1.setOnClickListener(v->{
            goToSetting();
        });

        // The request code tells onActivityResult which point the search result replaces: 101 the
        // destination, 102 the start.
        binding.endPointText.setOnClickListener(v->{
            toSearch(101);
        });
        binding.cuLocation.setOnClickListener(v->{
            toSearch(102);
        });
        return binding.getRoot();
    }
    void goTo(Class c){
        startActivity(new Intent(getContext(),c));
    }
    void toSearch(int requstCode){
        // Login is checked against the preference itself rather than the cached token field.
        if(SharedPreferencesHelper.getStringData(getContext(), "userId",null)==null){
            goTo(MyLoginActivity.class);
            Toast.makeText(getContext(),"请先登录",Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent = new Intent(getContext(),SearchActivity.class);
        // Before the first fix, the search screen receives coordinates 0,0.
        LatLng l = myLocation!=null? new LatLng(myLocation.lat,myLocation.lon):new LatLng(0,0);
        intent.putExtra("lat",l.latitude);
        intent.putExtra("lon",l.longitude);
        startActivityForResult(intent,requstCode);
    }
    void goToSetting(){
        Intent intent = new Intent(getContext(), TajdSettingActivity.class);
        // The location extra is optional, so settings still opens before the first fix.
        if(myLocation!=null)
            intent.putExtra("location",myLocation);
        startActivity(intent);
    }
    /**
     * Picks a saved address as the destination, or opens settings when that slot is empty. For
     * example, with one frequent place, index 2 takes otherList.get(0), while index 3 finds size 1
     * < 2 and opens settings.
     */
    void addressClick(int index){
        if(index==0){
            if(home==null){
                goToSetting();
            }else {
                // createLoction builds the MyLocation that goToPushTrip later sends as the end
                // point; only its title is shown here.
                endLocation = home.createLoction();
                binding.endPointText.setText(endLocation.title);
            }
        }else if(index==1){
            if(companyAddress==null) {
                goToSetting();
            }else{
                endLocation = companyAddress.createLoction();
                binding.endPointText.setText(endLocation.title);
            }
        }else if(index ==2){
            if(otherList.size()<1){
                goToSetting();
            }else{
                endLocation = otherList.get(0).createLoction();
                binding.endPointText.setText(endLocation.title);
            }
        }else if(index==3){
            if(otherList.size()<2){
                goToSetting();
            }else{
                endLocation = otherList.get(1).createLoction();
                binding.endPointText.setText(endLocation.title);
            }
        }
    }
     /**
      * Refreshes the shortcut row from home, companyAddress and otherList; it runs via message 200
      * after getAddress has swapped those fields in.
      */
     void initAddress() {
         // The setting3 and setting4 views show only while the matching address is missing.
         if(home==null){
             binding.setting3.setVisibility(View.VISIBLE);
         }else{
             binding.setting3.setVisibility(View.INVISIBLE);
         }
         if(companyAddress==null){
             binding.setting4.setVisibility(View.VISIBLE);
         }else{
             binding.setting4.setVisibility(View.INVISIBLE);
         }
         // There are two frequent-place slots. With none saved, slot one is an add prompt and slot
         // two is hidden. With one, slot one shows its name and slot two becomes the add prompt.
         // With two or more, both slots show names and any further entries are not displayed.
         if(otherList.size()==0){
             binding.settingcq11.setImageResource(R.drawable.taxijd_s3);
             binding.settingcq12.setText("添加常去地点");
             binding.settingcq21.setVisibility(View.INVISIBLE);
             binding.settingcq22.setVisibility(View.INVISIBLE);
         }else if(otherList.size()==1){
             binding.settingcq11.setImageResource(R.drawable.taxijd_s4);
             binding.settingcq12.setText(otherList.get(0).getPointName());
             binding.settingcq21.setImageResource(R.drawable.taxijd_s3);
             binding.settingcq22.setText("添加常去地点");
             binding.settingcq21.setVisibility(View.VISIBLE);
             binding.settingcq22.setVisibility(View.VISIBLE);
         }else{
             binding.settingcq11.setImageResource(R.drawable.taxijd_s4);
             binding.settingcq12.setText(otherList.get(0).getPointName());
             binding.settingcq21.setImageResource(R.drawable.taxijd_s4);
             binding.settingcq22.setText(otherList.get(1).getPointName());
             binding.settingcq21.setVisibility(View.VISIBLE);
             binding.settingcq22.setVisibility(View.VISIBLE);
         }
    }
    /**
     * These three fields are replaced only through the handler after getAddress; null or empty
     * means the slot has no saved address.
     */
    AddressInfo home;
    AddressInfo companyAddress;
    List<AddressInfo> otherList = new ArrayList<>();
    void getAddress(){
        // The callback runs on OkHttp's thread, so results are built in locals and handed over
        // through the handler.
        OkHttpUtil.getInstance().getDataTokenAsyn("/beatles/api/address/listAllAddress", token, new OkHttpUtil.NetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                try{
                    String json = response.body().string();
                    Log.e("response",json);
                    Type type = new TypeToken<Result<List<AddressInfo>>>() {
                    }.getType();
                    Result<List<AddressInfo>> ret = gson.fromJson(json,type);
                    // Responses with any other code leave the previous addresses and shortcuts
                    // unchanged.
                    if(ret.code==200){
                        AddressInfo newHome = null;
                        AddressInfo newCompany = null;
                        List<AddressInfo> newOther = new ArrayList<>();
                        if(ret.data!=null){
                            // Sorts entries by addType. If several "home" or "com" entries arrive,
                            // the last one wins, and types other than the three are dropped.
                            for(AddressInfo info:ret.data){
                                if("home".equals(info.getAddType())){
                                    newHome = info;
                                }else if("com".equals(info.getAddType())){
                                    newCompany = info;
                                }else if("other".equals(info.getAddType())){
                                    newOther.add(info);
                                }
                            }
                        }
                        final AddressInfo h = newHome;
                        final AddressInfo c = newCompany;
                        // The post and message 200 go to the same handler queue in order, so the
                        // fields are replaced before initAddress reads them.
                        handler.post(() -> {
                            home = h;
                            companyAddress = c;
                            otherList = newOther;
                        });
                        handler.sendEmptyMessage(200);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }
    /**
     * Fetches in-progress orders. A non-empty list triggers message 301 to draw them, an empty or
     * missing list triggers 300 to hide the section, and any other response code leaves the view
     * as it is.
     */
    void getMyOrder(){
        OkHttpUtil.getInstance().getDataTokenAsyn("/beatles/api/order/listDoingOrder", token, new OkHttpUtil.NetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                try{
                    String json = response.body().string();
                    Log.e("response",json);
                    Type type = new TypeToken<Result<List<DuingOrderInfo>>>() {
                    }.getType();
                    Result<List<DuingOrderInfo>> ret = gson.fromJson(json,type);
                    if(ret.code==200){
                        if(ret.data!=null && ret.data.size()>0){
                            duingOrderInfos = ret.data;
                            handler.sendEmptyMessage(301);
                        }else {
                            handler.sendEmptyMessage(300);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void failed(Call call, IOException e) {
            }
        });
    }
    void goToPushTrip(){
        // A start point needs a title, which is set only by reverse geocoding or a search result,
        // so a raw GPS fix is not enough.
        if(myLocation==null || myLocation.title==null){
            Toast.makeText(getContext(),"定位中请稍后",Toast.LENGTH_LONG).show();
            return;
        }
        if(endLocation==null){
            Toast.makeText(getContext(),"请先输入目的地",Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent = new Intent(getContext(),TajdPushTripActivity.class);
        intent.putExtra("start",myLocation);
        intent.putExtra("end",endLocation);
        startActivity(intent);
    }
    FragmentTaxjBinding binding;
    /**
     * Holds the "userId" preference value, which is sent as the auth token with every request and
     * refreshed in onResume.
     */
    String token=null;
    Gson gson = new Gson();
    /**
     * Turns the current fix into a readable start title with Tencent reverse geocoding; message
     * 100 triggers it after the first fix.
     */
    void getCurrentAddress(){
        if(myLocation==null)
            return;
        LatLng cu = new LatLng(myLocation.lat,myLocation.lon);
        TencentSearch tencentSearch = new TencentSearch(getContext());
        Geo2AddressParam param = new Geo2AddressParam(cu);
        tencentSearch.geo2address(param, new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int arg0, BaseObject arg1) {
                if (arg1 == null) {
                    return;
                }
                Geo2AddressResultObject obj = (Geo2AddressResultObject) arg1;
                // If the user picked a start through search (request 102) before this answer
                // arrived, the search title is kept.
                if(myLocation.title!=null) return;
                try{
                    // The city is cached in preferences, and any failure here, such as a missing
                    // address component, is ignored so the title is still set.
                    new SharedPreferencesHelper(getContext()).put("city", obj.result.address_component.city);
                }catch (Exception e){

                }

                // Prefers the street number component and falls back to the full address string.
                if(obj.result.address_component !=null && obj.result.address_component.street_number !=null)
                    myLocation.title= obj.result.address_component.street_number;
                else
                    myLocation.title= obj.result.address;
                binding.cuLocation.setText(myLocation.title);
            }

            @Override
            public void onFailure(int arg0, String arg1, Throwable arg2) {
                Log.e("test", "error code:" + arg0 + ", msg:" + arg1);
            }
        });

    }

    boolean isFlag = true;
    /**
     * Created without an explicit Looper, so it binds to the thread that constructs the fragment.
     * Message codes: 0 and 1 show or hide the certified layout, 100 starts geocoding, 200
     * refreshes addresses, 300 hides orders and 301 lists them.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==0){
                binding.wcwcz.setVisibility(View.GONE);
                binding.ksjdLayout.setVisibility(View.VISIBLE);
            }else if(msg.what==1){
                binding.wcwcz.setVisibility(View.VISIBLE);
                binding.ksjdLayout.setVisibility(View.GONE);
            }else if(msg.what==100){
                getCurrentAddress();
            }else if(msg.what==200){
                initAddress();
            }else if(msg.what==300){
                binding.duingOrder.setVisibility(View.GONE);
            }else if(msg.what==301){
                binding.duingOrder.setVisibility(View.VISIBLE);
                binding.dingdanmum.setText("您有"+duingOrderInfos.size()+"个进行中的订单");
                // Clearing first keeps repeated resumes from stacking duplicate order rows.
                binding.duLayout.removeAllViews();
                for(DuingOrderInfo info:duingOrderInfos){
                    View view = View.inflate(getContext(), R.layout.item_duingorder,null);
                    TextView zt = view.findViewById(R.id.order1Zt);
                    // Only status 2 gets the green in-progress badge; other statuses keep the
                    // layout's default label.
                    if(info.getOrderStatus()==2){
                        zt.setText("进行中");
                        zt.setBackgroundResource(R.drawable.taxi_r_green);
                        // ARGB colour with full alpha, set alongside the green background.
                        zt.setTextColor(0xff18b130);
                    }
                    TextView time = view.findViewById(R.id.oTime);
                    TextView start = view.findViewById(R.id.order1Start);
                    TextView end = view.findViewById(R.id.order1End);
                    time.setText(DateUtil.longDateFormat(info.getStartTime()));
                    start.setText(info.getStartPointName());
                    end.setText(info.getEndPointName());
                    view.setOnClickListener(v->{
                        // Status below 2 opens the trip screen with CarOrderData keyed by orderId.
                        // Status 2 opens trip info with PassOrderData, which carries the same id
                        // as carOrderId plus status 2. Any higher status does nothing on click.
                        if(info.getOrderStatus()<2){
                            Intent intent = new Intent(getContext(), TajdMyTripActivity.class);
                            CarOrderData carOrderData = new CarOrderData();
                            carOrderData.setNum(info.getNum());
                            carOrderData.setEndPointName(info.getEndPointName());
                            carOrderData.setOrderId(info.getOrderId());
                            carOrderData.setStartTime(info.getStartTime());
                            carOrderData.setStartPointName(info.getStartPointName());
                            intent.putExtra("data",carOrderData);
                            startActivity(intent);
                        }else if(info.getOrderStatus()==2){

                                Intent intent = new Intent(getContext(), TajdTripInfoActivity.class);
                                PassOrderData passOrderData = new PassOrderData();
                                passOrderData.setNum(info.getNum());
                                passOrderData.setEndPointName(info.getEndPointName());
                                passOrderData.setCarOrderId(info.getOrderId());
                                passOrderData.setStartTime(info.getStartTime());
                                passOrderData.setStartPointName(info.getStartPointName());
                                intent.putExtra("data",passOrderData);
                                intent.putExtra("status",2);
                                startActivity(intent);
                        }
                    });
                    binding.duLayout.addView(view);
                }
            }
        }
    };
    @Override
    public void onResume() {
        // Re-read on every resume, so logging in or out on another screen takes effect on return.
        token = SharedPreferencesHelper.getStringData(getContext(), "userId",null);
        if(token!=null){
            getAddress();
            getUserInfo(token);
            getMyOrder();
        }else{
            // In the logged-out state the certified layout is hidden and any chosen destination is
            // discarded.
            binding.wcwcz.setVisibility(View.VISIBLE);
            binding.ksjdLayout.setVisibility(View.GONE);
            endLocation = null;
            binding.endPointText.setText("");
        }
        super.onResume();
    }
    void getUserInfo(String token){
        // The profile response decides which layout shows. isCarCertification equal to 1 sends
        // message 0; any other value, a parse error or a network failure sends message 1.
        OkHttpUtil.getInstance().getDataTokenAsyn("/beatles/api/user/loginUserInfo", token, new OkHttpUtil.NetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                try{
                    String json = response.body().string();
                    Log.e("response",json);
                    Type type = new TypeToken<Result<CZUserInfo>>() {
                    }.getType();
                    Result<CZUserInfo> ret = gson.fromJson(json,type);
                    if(ret.code==200){
                        // Only a 200 response passes the user id, as a string, to loginToIm.
                        loginToIm(""+ret.data.userId);
                    }
                    if(ret.data !=null && ret.data.isCarCertification ==1){
                        handler.sendEmptyMessage(0);
                    }else{
                        handler.sendEmptyMessage(1);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    handler.sendEmptyMessage(1);
                }
            }
            @Override
            public void failed(Call call, IOException e) {
                handler.sendEmptyMessage(1);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search leaves both points untouched; missing coordinates default to 0.
        if(resultCode== Activity.RESULT_OK){
            String title = data.getStringExtra("title");
            LatLng latLng = new LatLng();
            latLng.setLongitude(data.getDoubleExtra("lon",0));
            latLng.setLatitude(data.getDoubleExtra("lat",0));
            if(requestCode==101){
                if(endLocation==null)
                    endLocation = new MyLocation();
                // Search results are stored with type 1, while a GPS fix creates the start through
                // MyLocation(0); existing objects are reused and overwritten in place.
                endLocation.type=1;
                endLocation.title = title;
                endLocation.lat = latLng.latitude;
                endLocation.lon = latLng.longitude;
                binding.endPointText.setText(endLocation.title);
            }
            if(requestCode==102){
                if(myLocation ==null)
                    myLocation = new MyLocation();
                myLocation.type = 1;
                myLocation.title = title;
                myLocation.lat = latLng.latitude;
                myLocation.lon = latLng.longitude;
                binding.cuLocation.setText(myLocation.title);
            }
        }
    }


    /**
     * Registers this fragment with the shared location singleton, which later calls
     * onGeoLocationChanged; onDestroy removes the listener. Always returns true.
     */
    private boolean enableGps() {
        TnkLocationAdapter.mTnkLocationSingleton.get().setContext(getContext());
        TnkLocationAdapter.mTnkLocationSingleton.get()
                .addGeoLocationListener(this);
        TnkLocationAdapter.mTnkLocationSingleton.get()
                .startTNKLocationAdapter();
        return true;
    }
    MyLocation myLocation;
    MyLocation endLocation;
    @Override
    public void onGeoLocationChanged(TencentGeoLocation arg0) {
        LatLng cu = new LatLng();
        cu.latitude = arg0.getLocation().getLatitude();
        cu.longitude = arg0.getLocation().getLongitude();
        if(myLocation ==null){
            myLocation = new MyLocation(0);
            myLocation.title = null;
            myLocation.lat = cu.latitude;
            myLocation.lon = cu.longitude;
            handler.sendEmptyMessage(100);
        }
    }
    @Override
    public void onDestroy() {
        // Removing the listener stops the singleton from calling back into a destroyed fragment.
        TnkLocationAdapter.mTnkLocationSingleton.get().removeGeoLocationListener(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageString(String str) {

    }
    /**
     * Set by getMyOrder's callback right before message 301, which reads it to build the order
     * rows.
     */
    List<DuingOrderInfo> duingOrderInfos;
    void loginToIm(String iad){
    }
}
