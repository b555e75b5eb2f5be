/*
 * Manages the user's saved places: one home address, one company address and frequent places. They
 * are fetched from the server and drawn into the settings rows. An empty row opens SearchActivity
 * with a request code naming its slot, while the option icon on a filled row opens a bottom dialog
 * to re-pick or delete that place. Picks come back through onActivityResult and become add or
 * update requests; each successful add, update or delete posts message 110 to handler, which
 * refetches the list, and a successful fetch posts 200 so initAddress redraws the rows. Every
 * request carries the token read from preferences in onCreate.
 */
package com.torvivan.tecentdrive;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.torvivan.tecentdrive.bean.AddressInfo;
import com.torvivan.tecentdrive.bean.MyLocation;
import com.torvivan.tecentdrive.bean.Result;
import com.torvivan.tecentdrive.databinding.ActivityTripSettiongBinding;
import com.torvivan.tecentdrive.util.OkHttpUtil;
import com.torvivan.tecentdrive.util.SharedPreferencesHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

//设置
public class TajdSettingActivity extends BaseNmActivity {
    ActivityTripSettiongBinding binding;
    Dialog dialog;
    /**
     * Position passed in under the "location" extra; it stays null when the extra is absent, and
     * searches are then centred on 0,0.
     */
    MyLocation myLocation;
    AddressInfo home;
    AddressInfo companyAddress;
    String token=null;
    Gson gson=new Gson();
    /**
     * Entries of type "other" from the last fetch, in server order; only the first two are shown
     * and editable.
     */
    List<AddressInfo> otherList=new ArrayList<>();
    /**
     * Entry chosen by the last onOption tap; both the request-201 result and the dialog's delete
     * button act on it.
     */
    AddressInfo addressInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAndroidNativeLightStatusBar(true);
        binding=ActivityTripSettiongBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Serializable location=getIntent().getSerializableExtra("location");
        if(location!=null)myLocation=(MyLocation)location;
        binding.head.title.setText("地点设置");
        binding.head.back.setOnClickListener(v->{finish();});
        // Token sent with every request; it stays null if the "userId" preference was never
        // stored.
        token= SharedPreferencesHelper.getStringData(this,"userId",null);
        // Rows are drawn only after this fetch succeeds, through message 200.
        getAddress();
    }
    public void onHome(View view){
        // A filled slot ignores row taps and is changed through its option icon instead.
        if(home!=null)return;
        toSearch(101);
    }
    public void onOption(View view){
        // initAddress makes an option icon visible only when its entry exists, so the otherList
        // index read for a visible icon is present.
        if(view.getId()==R.id.settinghome4){
            addressInfo=home;
        }else if(view.getId()==R.id.settinggs4){
            addressInfo=companyAddress;
        }else if(view.getId()==R.id.settingfst4){
            addressInfo=otherList.get(0);
        }else if(view.getId()==R.id.settingsed4){
            addressInfo=otherList.get(1);
        }
        // The dialog is built once and reused. Its delete listener reads the addressInfo field at
        // click time, so it acts on the latest selection, not on the one current when the dialog
        // was built.
        if(dialog==null){
            dialog=new Dialog(this,R.style.DialogTheme);
            View dv=View.inflate(this,R.layout.dialog_btn,null);
            dialog.setContentView(dv);
            dialog.findViewById(R.id.cancel).setOnClickListener(view1 -> {dialog.dismiss();});
            dialog.findViewById(R.id.btn1).setOnClickListener(view1 -> {toSearch(201);dialog.dismiss();});
            dialog.findViewById(R.id.btn2).setOnClickListener(view1 -> {delAddress(addressInfo.getId());dialog.dismiss();});
            Window dg = dialog.getWindow();
            dg.setGravity(Gravity.BOTTOM);
            dg.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }
    public void onCom(View view){
        if(companyAddress!=null)return;
        toSearch(102);
    }
    public void onOther1(View view){
        // Opens a search only while no frequent place exists; once one does, the first row is
        // edited through its option icon.
        if(otherList.size()>0)return;
        toSearch(103);
    }
    public void onOther2(View view){
        // The second row takes a new place only while fewer than two are stored.
        if(otherList.size()>1)return;
        toSearch(104);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent){
        super.onActivityResult(requestCode,resultCode,intent);
        // A cancelled search changes nothing.
        if(resultCode== Activity.RESULT_OK){
            String msg=intent.getStringExtra("title");
            // A missing "lon" or "lat" extra reads as 0.
            LatLng p=new LatLng();
            p.setLongitude(intent.getDoubleExtra("lon",0));
            p.setLatitude(intent.getDoubleExtra("lat",0));
            // Code 201 is the re-pick from the dialog: the selected entry is edited in place and
            // sent as an update. The point is stored as "lat,lon", so latitude 31.2 and longitude
            // 121.5 become "31.2,121.5".
            if(requestCode==201){
                addressInfo.setPointLan(p.latitude+","+p.longitude);
                addressInfo.setPointName(msg);
                changeAddress(addressInfo);
            }else{
                // This local variable shadows the field, so a new entry never replaces the current
                // selection.
                AddressInfo addressInfo=new AddressInfo();
                if(requestCode==101){
                    addressInfo.setAddType("home");
                }else if(requestCode==102){
                    addressInfo.setAddType("com");
                }else{
                    addressInfo.setAddType("other");
                }
                addressInfo.setPointLan(p.latitude+","+p.longitude);
                addressInfo.setPointName(msg);
                addAddress(addressInfo);
            }
        }
    }
    /**
     * Redraws every row from the fields. An empty slot shows a grey prompt with its option icon
     * hidden, and a filled one shows the place name in dark text with the icon visible.
     */
    void initAddress(){
        if(home==null){
            binding.settinghome3.setText("点击设置");
            binding.settinghome3.setTextColor(getColor(R.color.color_999999));
            binding.settinghome4.setVisibility(View.INVISIBLE);
        }else{
            binding.settinghome3.setText(home.getPointName());
            binding.settinghome3.setTextColor(getColor(R.color.color_333333));
            binding.settinghome4.setVisibility(View.VISIBLE);
        }
        if(companyAddress==null){
            binding.settinggs3.setText("点击设置");
            binding.settinggs3.setTextColor(getColor(R.color.color_999999));
            binding.settinggs4.setVisibility(View.INVISIBLE);
        }else{
            binding.settinggs3.setText(companyAddress.getPointName());
            binding.settinggs3.setTextColor(getColor(R.color.color_333333));
            binding.settinggs4.setVisibility(View.VISIBLE);
        }
        // The second frequent-place row stays hidden until one place exists. With two or more
        // places, both rows show names, and any third entry is not displayed.
        if(otherList.size()==0){
            binding.cqLayout2.setVisibility(View.GONE);
            binding.settingfst1.setImageResource(R.drawable.taxijd_s3);
            binding.settingfst2.setText("添加常去地点");
            binding.settingfst4.setVisibility(View.INVISIBLE);
        }else if(otherList.size()==1){
            binding.cqLayout2.setVisibility(View.VISIBLE);
            binding.settingfst1.setImageResource(R.drawable.taxijd_s4);
            binding.settingfst2.setText(otherList.get(0).getPointName());
            binding.settingfst4.setVisibility(View.VISIBLE);
            binding.settingsed1.setImageResource(R.drawable.taxijd_s3);
            binding.settingsed2.setText("添加常去地点");
            binding.settingsed4.setVisibility(View.INVISIBLE);
        }else{
            binding.cqLayout2.setVisibility(View.VISIBLE);
            binding.settingfst1.setImageResource(R.drawable.taxijd_s4);
            binding.settingfst2.setText(otherList.get(0).getPointName());
            binding.settingfst4.setVisibility(View.VISIBLE);
            binding.settingsed1.setImageResource(R.drawable.taxijd_s4);
            binding.settingsed2.setText(otherList.get(1).getPointName());
            binding.settingsed4.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Created on the activity's main thread, so messages posted from network callbacks are handled
     * there: 200 redraws from the current fields, and 110 refetches from the server.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==200){
                initAddress();
            }else if(msg.what==110){
                getAddress();
            }
            super.handleMessage(msg);
        }
    };
    /**
     * The request code r tells onActivityResult which slot the picked place fills: 101 home, 102
     * company, 103 and 104 frequent, 201 re-pick.
     */
    void toSearch(int r){
        Intent intent=new Intent(this,SearchActivity.class);
        LatLng p=null;
        if(myLocation!=null){
            p=new LatLng(myLocation.lat,myLocation.lon);
        }else{
            p=new LatLng(0,0);
        }
        intent.putExtra("lat",p.latitude);
        intent.putExtra("lon",p.longitude);
        startActivityForResult(intent, r);

    }
    void addAddress(AddressInfo addressInfo){
        String url="/beatles/api/address/saveOneAddress";
        OkHttpUtil.getInstance().postDataRawAsyn(url, gson.toJson(addressInfo), token, new OkHttpUtil.NetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                try{
                    String msg=response.body().string();
                    Log.e("response",msg);
                    Type t=new TypeToken<Result<AddressInfo>>(){}.getType();
                    Result<AddressInfo> result=gson.fromJson(msg,t);
                    // On success the list is refetched instead of inserted locally, so the rows
                    // show what the server stored. A parse failure is only logged, with no toast.
                    if(result.code==200){
                        handler.sendEmptyMessage(110);
                    }else{
                        runOnUiThread(()->{
                            showToast("新增失败");
                        });
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                runOnUiThread(()->{showToast("新增失败");});
            }
        });
    }
    void delAddress(String addressId){
        // The id is sent both in the path and as the form field "id".
        String url="/beatles/api/address/delete/"+addressId;
        Map<String,String> p=new HashMap<>();
        p.put("id",addressId+"");
        OkHttpUtil.getInstance().postDataAsynHard(url, p, token, new OkHttpUtil.NetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                try{
                    String msg=response.body().string();
                    Log.e("response",msg);
                    Type t=new TypeToken<Result<AddressInfo>>(){}.getType();
                    Result<AddressInfo> result=gson.fromJson(msg,t);
                    if(result.code==200){
                        handler.sendEmptyMessage(110);
                    }else{
                        runOnUiThread(()->{
                            showToast("删除失败");
                        });
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                runOnUiThread(()->{showToast("删除失败");});
            }
        });
    }
    void changeAddress(AddressInfo addressInfo){
        Log.e("changeAddress",gson.toJson(addressInfo));
        String url="/beatles/api/address/updateOneAddress";
        OkHttpUtil.getInstance().postDataRawAsyn(url, gson.toJson(addressInfo), token, new OkHttpUtil.NetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                try{
                    String msg=response.body().string();
                    Log.e("changeAddress",msg);
                    Type t=new TypeToken<Result<AddressInfo>>(){}.getType();
                    Result<AddressInfo> result=gson.fromJson(msg,t);
                    if(result.code==200){
                        handler.sendEmptyMessage(110);
                    }else{
                        runOnUiThread(()->{
                            showToast("修改地址失败");
                        });
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                // Even on failure the list is refetched, which throws away the edit already
                // applied to the selected entry in onActivityResult.
                runOnUiThread(()->{showToast("修改地址失败");});
                handler.sendEmptyMessage(110);
            }
        });
    }
    void getAddress(){
        String url="/beatles/api/address/listAllAddress";
        OkHttpUtil.getInstance().getDataTokenAsyn(url, token, new OkHttpUtil.NetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                try{
                    String msg=response.body().string();
                    Log.e("response",msg);
                    Type t=new TypeToken<Result<List<AddressInfo>>>(){}.getType();
                    Result<List<AddressInfo>> result=gson.fromJson(msg,t);
                    if(result.code==200){
                        // The fields are cleared and refilled on the UI thread, the same thread
                        // the click handlers use. A later "home" or "com" entry overwrites an
                        // earlier one, and entries of other types are dropped. A code other than
                        // 200 leaves the rows unchanged and shows no message.
                        runOnUiThread(()->{
                        home=null;
                        companyAddress=null;
                        otherList.clear();
                        if(result.data!=null){
                            for(AddressInfo ad:result.data){
                                if("home".equals(ad.getAddType())){
                                    home=ad;
                                }else if("com".equals(ad.getAddType())){
                                    companyAddress=ad;
                                }else if("other".equals(ad.getAddType())){
                                    otherList.add(ad);
                                }
                            }
                        }
                        handler.sendEmptyMessage(200);
                        });
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    runOnUiThread(()->{showToast("获取地址失败");});
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                runOnUiThread(()->{showToast("获取地址失败");});
            }
        });
    }
}
