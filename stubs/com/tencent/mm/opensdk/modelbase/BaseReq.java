// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), a closed sign-in/share service:
// a request the app hands to IWXAPI.sendReq.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
