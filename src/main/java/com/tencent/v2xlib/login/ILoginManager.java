/*
 * Declares the login and user-account operations: synchronous methods read or clear locally cached
 * login state such as the open id and token, while each method returning an RxJava Disposable
 * reports its result through the given LoginListener, and the caller can dispose the returned
 * handle to stop it. checkCode and checkUserInfo type their listener with the login user data
 * result; updateUserInfo takes either a UserInfo or a separate name, nickname and image path, and
 * createUpdateUserParam builds the string parameter for such an update.
 */
package com.tencent.v2xlib.login;

import com.tencent.v2xlib.bean.login.BaseLoginRet;
import com.tencent.v2xlib.bean.login.LoginCacheInfo;
import com.tencent.v2xlib.bean.login.LoginUserData;
import com.tencent.v2xlib.bean.login.UserInfo;
import com.tencent.v2xlib.listener.LoginListener;

import io.reactivex.rxjava3.disposables.Disposable;

public interface ILoginManager {
    /**
     * 是否登录
     */
    boolean isUserLogin();

    /**
     * 获取本地登录用户信息
     */
    LoginCacheInfo getLoginUserInfo();

    /**
     * 获取本地微信登录的openId
     */
    String getLocalLoginOpenId();

    /**
     * 获取本地登录用户的token
     */
    String getLoginUserToken();

    /**
     * 清理本地登录信息
     */
    void cleanLocalLoginInfo();

    /**
     * 提交车票信息
     */
    Disposable submitTicket(String ticketInfoJson, LoginListener callback);

    /**
     * 获取验证码
     */
    Disposable getCode(String phone, LoginListener callback);

    /**
     * 校验验证码
     */
    Disposable checkCode(String phone, String code, LoginListener<BaseLoginRet<LoginUserData>> callback);


    /**
     * 检测 本地持有的token 的合法性
     */
    Disposable checkToken(LoginListener callback);

    /**
     * 校验用户信息
     */
    Disposable checkUserInfo(String phone, String code, LoginListener<BaseLoginRet<LoginUserData>> callback);

    /**
     * 注册用户信息 , 注册成功则表示登录成功
     */
    Disposable registerUserInfo(UserInfo userInfo,LoginListener callback);
    /**
     * 删除用户信息
     */
    Disposable deleteUserInfo(UserInfo userInfo,LoginListener callback);

    /**
     * 更新用户信息
     */
    Disposable updateUserInfo(UserInfo userInfo,LoginListener callback);

    /**
     * 更新用户信息
     */
    Disposable updateUserInfo(String userName, String userNickName, String userImgPath, LoginListener callback);

    /**
     *
     * 更新token
     */
    boolean updateTokenIfNeed(boolean checkCascade);

    /**
     * 组装更新用户信息的参数
     */
    String createUpdateUserParam(String userName, String userNickName, String userImgPath, String secret);
}
