package com.torvivan.tecentdrive.bean;

/**
 * All flags start at 0, which means not certified and not whitelisted until set.
 */
public class CZUserInfo {
    public int isCarCertification = 0;//=0 未认证 =1 已认证
    public int userId = 0;
    public int isAddWhite = 0;//  0-未加入白名单  1-已加入白名单
}
