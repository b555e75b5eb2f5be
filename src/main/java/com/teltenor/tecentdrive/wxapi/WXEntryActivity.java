/*
 * Receives the result of a WeChat login request. onCreate hands the launch intent to the shared
 * MyApp.api, passing this activity as the handler for the callbacks. A denied or cancelled login
 * shows a toast. A successful one posts the returned code in a WXEventBean on the default
 * EventBus. Every path through onResp ends by finishing the activity.
 */
package com.teltenor.tecentdrive.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.torvivan.tecentdrive.MyApp;
import com.torvivan.tecentdrive.util.WXEventBean;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信授权
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MyApp.api must be set up before this activity starts, since handleIntent is called on it
        // directly.
        MyApp.api.handleIntent(getIntent(),this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.e("baseResp",baseResp.errCode+" "+baseResp.errStr);
        switch (baseResp.errCode){
            case BaseResp.ErrCode.ERR_AUTH_DENIED:{
                //授权失败
                Toast.makeText(this,"授权出错",Toast.LENGTH_SHORT).show();
                finish();
                break;

            }case BaseResp.ErrCode.ERR_USER_CANCEL:{
                //授权取消
                Toast.makeText(this,"取消登录",Toast.LENGTH_SHORT).show();
                finish();
                break;

            }case BaseResp.ErrCode.ERR_OK:{
                //授权成功
                try {
                    // The cast to SendAuth.Resp sits inside the try, so a response of another type
                    // posts nothing and still reaches finish.
                    String code = ((SendAuth.Resp)baseResp).code;
                    WXEventBean wxEventBean = new WXEventBean();
                    wxEventBean.code = code;
                    // Only subscribers registered on the default EventBus receive the code; this
                    // activity keeps no reference to them.
                    EventBus.getDefault().post(wxEventBean);
                } catch (Exception e) {
                }
                finish();
                break;

            }default:{
                finish();
            }
        }
    }
}
