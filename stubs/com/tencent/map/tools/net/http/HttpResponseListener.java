// Stand-in for the Tencent SDKs' HttpResponseListener (closed vendor SDK): the answer of a web
// service call, delivered on the main thread.
package com.tencent.map.tools.net.http;

public interface HttpResponseListener<T> {
    void onSuccess(int statusCode, T result);

    void onFailure(int statusCode, String responseString, Throwable throwable);
}
