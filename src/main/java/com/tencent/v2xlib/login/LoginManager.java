/*
 * Signs a user in to the V2X control server and keeps the result on the device. Each public call
 * builds a POST with a JSON body, runs it asynchronously through post, and reports the server's
 * BaseLoginRet to a LoginListener. Calls marked as logins also overwrite the cached user, and
 * later requests read that cache to add the token header. updateTokenIfNeed is the one synchronous
 * call and renews the cached token when it is near expiry. All state lives in one
 * SharedPreferences entry that is read afresh on each access.
 */
package com.tencent.v2xlib.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.infelt.ilog.Logger;
import com.tencent.v2xlib.V2XConfig;
import com.tencent.v2xlib.bean.login.BaseLoginRet;
import com.tencent.v2xlib.bean.login.LoginCacheInfo;
import com.tencent.v2xlib.bean.login.LoginUserData;
import com.tencent.v2xlib.bean.login.UserInfo;
import com.tencent.v2xlib.constants.V2xErrorConstants;
import com.tencent.v2xlib.listener.LoginListener;
import com.tencent.v2xlib.util.HandlerUtil;

import java.io.IOException;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * ILoginManager over the control server's JSON calls (POST, paths under /v2x/, the token in the
 * header "token"). The user signed in by check, code check, register or update is kept in
 * SharedPreferences. Call init before anything else.
 */
public class LoginManager implements ILoginManager {
    private static final String TAG = "LoginManager";
    /**
     * One preferences file holds one JSON entry, under KEY_CACHE, with the whole LoginCacheInfo.
     */
    private static final String PREFS = "v2x_login";
    private static final String KEY_CACHE = "login_cache";
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /**
     * updateTokenIfNeed renews a token this long before it runs out.
     */
    private static final long TOKEN_RENEW_MARGIN = 10 * 60 * 1000L;

    /**
     * Created once, on the first getInstance call, when the JVM initialises this holder class.
     */
    private static class InstanceHolder {
        public static LoginManager instance = new LoginManager();
    }

    public static LoginManager getInstance() {
        return InstanceHolder.instance;
    }

    private static Context context;

    /**
     * Keeps the application context, which outlives any activity passed in, because prefs() uses
     * it on every read and write.
     */
    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /**
     * One client and one Gson are shared by every call of this singleton.
     */
    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();

    private LoginManager() {
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public boolean isUserLogin() {
        // Counts any cached token as signed in. It does not compare expireTime with the clock;
        // only updateTokenIfNeed does that.
        return getLoginUserToken() != null;
    }

    @Override
    public LoginCacheInfo getLoginUserInfo() {
        // Read and parsed again on every call, so the result reflects the last saveLogin or clean.
        // Returns null when nothing is cached.
        String json = prefs().getString(KEY_CACHE, null);
        return json == null ? null : gson.fromJson(json, LoginCacheInfo.class);
    }

    @Override
    public String getLocalLoginOpenId() {
        LoginCacheInfo info = getLoginUserInfo();
        return info == null ? null : info.openId;
    }

    @Override
    public String getLoginUserToken() {
        LoginCacheInfo info = getLoginUserInfo();
        return info == null ? null : info.token;
    }

    @Override
    public void cleanLocalLoginInfo() {
        // apply writes to disk in the background, but SharedPreferences updates its in-memory copy
        // at once, so a following getLoginUserInfo already sees null.
        prefs().edit().remove(KEY_CACHE).apply();
    }

    /**
     * Replaces the whole cache. When the answer has no userInfo, the phone, car id, nick name and
     * avatar are left null rather than kept from before.
     */
    private void saveLogin(LoginUserData data) {
        LoginCacheInfo info = new LoginCacheInfo();
        info.token = data.token;
        info.openId = data.openId;
        info.expireTime = data.expireTime;
        if (data.userInfo != null) {
            info.phone = data.userInfo.Phone;
            info.carId = data.userInfo.CarID;
            info.nickName = data.userInfo.NickName;
            info.avatarUrl = data.userInfo.AvatarUrl;
        }
        prefs().edit().putString(KEY_CACHE, gson.toJson(info)).apply();
    }

    @Override
    public Disposable submitTicket(String ticketInfoJson, LoginListener callback) {
        // Sent with the token. The answer's data is not parsed into a typed object and nothing is
        // cached.
        return post("/v2x/ticket", ticketInfoJson, true, Object.class, false, callback);
    }

    @Override
    public Disposable getCode(String phone, LoginListener callback) {
        // No token header is added, since this runs before the user is signed in.
        JsonObject body = new JsonObject();
        body.addProperty("phone", phone);
        return post("/v2x/code/get", body.toString(), false, Object.class, false, callback);
    }

    @Override
    public Disposable checkCode(String phone, String code, LoginListener<BaseLoginRet<LoginUserData>> callback) {
        JsonObject body = new JsonObject();
        body.addProperty("phone", phone);
        body.addProperty("code", code);
        // A success answer signs the user in: post saves its LoginUserData before calling back.
        return post("/v2x/code/check", body.toString(), false, LoginUserData.class, true, callback);
    }

    @Override
    public Disposable checkToken(LoginListener callback) {
        // The body is an empty JSON object; the token travels only in the header.
        return post("/v2x/token/check", "{}", true, Object.class, false, callback);
    }

    /**
     * @param code how the user signs in (UserInfo.TypeID), e.g. "phone"
     */
    @Override
    public Disposable checkUserInfo(String phone, String code, LoginListener<BaseLoginRet<LoginUserData>> callback) {
        JsonObject body = new JsonObject();
        body.addProperty("phone", phone);
        // The sign-in kind is sent under the key type_id.
        body.addProperty("type_id", code);
        return post("/v2x/user/check", body.toString(), false, LoginUserData.class, true, callback);
    }

    @Override
    public Disposable registerUserInfo(UserInfo userInfo, LoginListener callback) {
        // Registration needs no token and signs the new user in on success.
        return post("/v2x/user/register", gson.toJson(userInfo), false, LoginUserData.class, true, callback);
    }

    /**
     * The local sign-in is dropped once the server has deleted the user.
     */
    @Override
    public Disposable deleteUserInfo(UserInfo userInfo, LoginListener callback) {
        // The wrapper clears the cache only on success. On failure the local sign-in stays and the
        // error is passed on unchanged.
        return post("/v2x/user/delete", gson.toJson(userInfo), true, Object.class, false, new LoginListener() {
            @Override
            public void onSuccess(Object o) {
                cleanLocalLoginInfo();
                callback.onSuccess(o);
            }

            @Override
            public void onErrorMsg(int code, String msg) {
                callback.onErrorMsg(code, msg);
            }
        });
    }

    @Override
    public Disposable updateUserInfo(UserInfo userInfo, LoginListener callback) {
        // Sent with the token, and the user the server returns replaces the cached one.
        return post("/v2x/user/update", gson.toJson(userInfo), true, LoginUserData.class, true, callback);
    }

    @Override
    public Disposable updateUserInfo(String userName, String userNickName, String userImgPath, LoginListener callback) {
        // The token is read here and goes both into the body as Secret and into the header.
        String body = createUpdateUserParam(userName, userNickName, userImgPath, getLoginUserToken());
        return post("/v2x/user/update", body, true, LoginUserData.class, true, callback);
    }

    /**
     * Asks the server for a new token when the one held runs out within TOKEN_RENEW_MARGIN, or
     * always with checkCascade. Runs on the calling thread (not the main one).
     *
     * @return whether a valid token is held afterwards
     */
    @Override
    public boolean updateTokenIfNeed(boolean checkCascade) {
        // Example with TOKEN_RENEW_MARGIN of 600000 ms: a token running out in 15 minutes returns
        // true with no request, while one running out in 5 minutes is refreshed. checkCascade
        // refreshes in either case.
        LoginCacheInfo info = getLoginUserInfo();
        if (info == null) {
            return false;
        }
        if (!checkCascade && System.currentTimeMillis() < info.expireTime - TOKEN_RENEW_MARGIN) {
            return true;
        }
        try {
            // Synchronous: execute blocks this thread until the answer or an IOException arrives.
            // An HTTP status outside 200-299 is also raised as an IOException.
            BaseLoginRet<LoginUserData> ret = execute(client.newCall(request("/v2x/token/refresh", "{}", true)), LoginUserData.class);
            if (ret.code != V2xErrorConstants.ERROR_NONE) {
                Logger.error(TAG, "token refresh: " + ret.code + " " + ret.msg);
                return false;
            }
            // Saved only for code 0. On a server error the old cache stays and false is returned.
            saveLogin(ret.data);
            return true;
        } catch (IOException e) {
            Logger.error(TAG, "token refresh: " + e);
            return false;
        }
    }

    /**
     * The JSON of updateUserInfo(String, String, String, ...): the UserInfo keys it changes, and
     * the secret (the token).
     */
    @Override
    public String createUpdateUserParam(String userName, String userNickName, String userImgPath, String secret) {
        JsonObject param = new JsonObject();
        param.addProperty("UserName", userName);
        param.addProperty("NickName", userNickName);
        param.addProperty("AvatarUrl", userImgPath);
        param.addProperty("Secret", secret);
        return param.toString();
    }

    /**
     * The URL is read from V2XConfig on every call, so a changed control server takes effect on
     * the next request. The token header is added only when asked for and a token is cached;
     * otherwise the request goes without it.
     */
    private Request request(String path, String body, boolean withToken) {
        Request.Builder builder = new Request.Builder()
                .url(V2XConfig.getControlServerURL() + path)
                .post(RequestBody.create(body, JSON));
        String token = getLoginUserToken();
        if (withToken && token != null) {
            builder.header("token", token);
        }
        return builder.build();
    }

    private <T> BaseLoginRet<T> execute(Call call, Class<T> dataClass) throws IOException {
        // try-with-resources closes the response, and with it the body, on every path.
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            // TypeToken builds BaseLoginRet<dataClass> at run time so that data is parsed into
            // dataClass. With Object.class it stays Gson's default tree of maps and lists.
            return gson.fromJson(response.body().string(), TypeToken.getParameterized(BaseLoginRet.class, dataClass).getType());
        }
    }

    /**
     * The call runs on an IO thread; the answer comes on the main thread. Disposing cancels the
     * call and its callback. isLogin: a successful answer signs its user in.
     */
    @SuppressWarnings("unchecked")
    private <T> Disposable post(String path, String body, boolean withToken, Class<T> dataClass, boolean isLogin, LoginListener callback) {
        // The request, and so the token, is fixed when post is called, not when the IO thread
        // sends it.
        Request request = request(path, body, withToken);
        return Single.<BaseLoginRet<T>>create(emitter -> {
                    Call call = client.newCall(request);
                    // Disposing the returned Disposable cancels the OkHttp call, which makes
                    // execute throw inside the try below.
                    emitter.setCancellable(call::cancel);
                    try {
                        emitter.onSuccess(execute(call, dataClass));
                    } catch (Exception e) {
                        // tryOnError drops the error quietly when the subscriber is already
                        // disposed, rather than passing it to RxJava's global error handler.
                        emitter.tryOnError(e);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(HandlerUtil::post))
                .subscribe(ret -> {
                    // Runs on the executor built from HandlerUtil::post. A non-zero code is a
                    // refusal by the server and goes to onErrorMsg with the server's code and
                    // message; nothing is cached.
                    if (ret.code != V2xErrorConstants.ERROR_NONE) {
                        callback.onErrorMsg(ret.code, ret.msg);
                        return;
                    }
                    // Saving before onSuccess means the callback already sees the new user through
                    // isUserLogin and getLoginUserToken.
                    if (isLogin) {
                        saveLogin((LoginUserData) ret.data);
                    }
                    // The listener gets the whole BaseLoginRet, not just its data.
                    callback.onSuccess(ret);
                }, e -> {
                    // Network failures, non-2xx statuses and parse errors all arrive here. They
                    // are reported with ERROR_UNKNOWN_EXCEPTION and the exception's message.
                    Logger.error(TAG, path + ": " + e);
                    callback.onErrorMsg(V2xErrorConstants.ERROR_UNKNOWN_EXCEPTION, e.getMessage());
                });
    }
}
