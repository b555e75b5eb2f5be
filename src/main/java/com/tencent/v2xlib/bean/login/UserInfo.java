package com.tencent.v2xlib.bean.login;

/**
 * A user of the V2X service with the car. The field names are the JSON keys.
 */
public class UserInfo {
    public String IDNumber;
    public String OpenID;
    public String Phone;
    /**
     * How the user signs in, e.g. "phone".
     */
    public String TypeID;
    public String OS;
    public String OSVersion;
    public String AppType;
    /**
     * The plate number.
     */
    public String CarID;
    public String NickName;
    public String AvatarUrl;
    public String Gender;
    public String Country;
    public String Province;
    public String City;
    public String Language;
    public String CarType;
    public String CarBrand;
    public String CarModel;
    public String CarKind;
    public String CarFacePhotoUrl;
    public String CarColour;
    public String VehicleIdNum;
    public String EngineSerialNum;
}
