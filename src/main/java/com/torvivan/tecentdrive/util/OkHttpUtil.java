package com.torvivan.tecentdrive.util;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One OkHttp client for the whole app. Paths ("/beatles/...", "/maas/...") are resolved against the
 * backend base URL, and URLs of the sensor service are sent to the same base with their path and
 * query. The base comes from the system property tecentdrive.server. The callbacks run on
 * OkHttp's threads, so callers hop to the UI thread themselves.
 */
public class OkHttpUtil {
    public static final String SERVER_PROPERTY = "tecentdrive.server";
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8090";
    /** The sensor service the code names; its URLs are served by the same backend. */
    public static final String SENSOR_BASE = "https://sensors.example:8443";
    /** The sensor service's stream pages, which MainActivity opens by address. */
    public static final String SENSOR_PAGE_BASE = "https://203.0.113.10:8443";

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final MediaType FILE = MediaType.get("application/octet-stream");

    private static OkHttpUtil instance;
    private final OkHttpClient client = new OkHttpClient();

    public interface NetCall {
        void success(Call call, Response response) throws IOException;

        void failed(Call call, IOException e);
    }

    private OkHttpUtil() {
    }

    public static synchronized OkHttpUtil getInstance() {
        if (instance == null) {
            instance = new OkHttpUtil();
        }
        return instance;
    }

    /** The full URL for a path or an absolute URL, against the tecentdrive.server setting. */
    public static String resolve(String urlOrPath) {
        String base = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        for (String sensorBase : new String[]{SENSOR_BASE, SENSOR_PAGE_BASE}) {
            if (urlOrPath.startsWith(sensorBase)) {
                return base + urlOrPath.substring(sensorBase.length());
            }
        }
        if (urlOrPath.startsWith("http://") || urlOrPath.startsWith("https://")) {
            return urlOrPath;
        }
        return base + (urlOrPath.startsWith("/") ? "" : "/") + urlOrPath;
    }

    public void getDataAsyn(String url, NetCall netCall) {
        enqueue(builder(url, null).get().build(), netCall);
    }

    public void getDataTokenAsyn(String url, String token, NetCall netCall) {
        enqueue(builder(url, token).get().build(), netCall);
    }

    public void postDataAsyn(String url, Map<String, String> params, NetCall netCall) {
        enqueue(builder(url, null).post(form(params)).build(), netCall);
    }

    public void postDataAsynHard(String url, Map<String, String> params, String token, NetCall netCall) {
        enqueue(builder(url, token).post(form(params)).build(), netCall);
    }

    public void postDataRawAsyn(String url, String json, String token, NetCall netCall) {
        enqueue(builder(url, token).post(RequestBody.create(json, JSON)).build(), netCall);
    }

    /** Sends the file as the multipart field "file". */
    public void upload(String url, File file, NetCall netCall) {
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(file, FILE))
                .build();
        enqueue(builder(url, null).post(body).build(), netCall);
    }

    private static Request.Builder builder(String url, String token) {
        Request.Builder builder = new Request.Builder().url(resolve(url));
        // Calls made before login (MyXieyiActivity) pass a null token: no header then.
        if (token != null) {
            builder.header("token", token);
        }
        return builder;
    }

    private static FormBody form(Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            builder.add(e.getKey(), e.getValue());
        }
        return builder.build();
    }

    private void enqueue(Request request, NetCall netCall) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                netCall.failed(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                netCall.success(call, response);
            }
        });
    }
}
