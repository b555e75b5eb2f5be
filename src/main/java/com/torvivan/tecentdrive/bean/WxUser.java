/*
 * Carries one user's profile and account values as a mutable bean: each private field is read and
 * written only through its own getter and setter, which store and return the value unchanged, with
 * no validation or conversion. Nothing is computed from other fields and no state is shared
 * between instances. Related values such as the freeze flag, the frozen amount and the freeze time
 * therefore stay consistent only if whoever fills the object sets each of them.
 */
package com.torvivan.tecentdrive.bean;

/**
 * Only the implicit no-argument constructor exists, so a new instance has every int field at 0 and
 * every String field at null until its setter is called. A zero id or money therefore cannot be
 * told apart from an unset one.
 */
public class WxUser {
    private String authority;
    private int referrerid;
    private String openId;
    private String head;
    private int pretan;
    private int isfreeze;
    private int freezemoney;
    private int fronzenTime;
    private String sign;
    private String phone;
    private String nickname;
    private String username;
    private String realname;
    private String cardid;
    private int isCertification;
    private int isCarCertification;
    private String sex;
    private String email;
    private int regtime;
    private String regip;
    private int lasttime;
    private String lastip;
    private String unionId;
    private int money;
    private int currency;
    private int tan;
    private int userGrade;
    private int id;
    private int isDel;
    private int isFocusOnMp;

    /**
     * Accessor names follow the field names letter for letter, so JavaBeans introspection sees
     * properties such as isDel, isfreeze and isCertification with their mixed casing kept.
     * Renaming a field or an accessor changes the property name that introspection reports.
     */
    public int getIsDel() {
        return isDel;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public int getIsCarCertification() {
        return isCarCertification;
    }

    public void setIsCarCertification(int isCarCertification) {
        this.isCarCertification = isCarCertification;
    }

    public int getIsFocusOnMp() {
        return isFocusOnMp;
    }

    public void setIsFocusOnMp(int isFocusOnMp) {
        this.isFocusOnMp = isFocusOnMp;
    }

    public void setReferrerid(int referrerid){
        this.referrerid = referrerid;
    }
    public int getReferrerid(){
        return this.referrerid;
    }
    public void setOpenId(String openId){
        this.openId = openId;
    }
    public String getOpenId(){
        return this.openId;
    }
    public void setPretan(int pretan){
        this.pretan = pretan;
    }
    public int getPretan(){
        return this.pretan;
    }
    /**
     * Each freeze-related setter writes only its own field; setting isfreeze neither clears nor
     * fills freezemoney or fronzenTime.
     */
    public void setFronzenTime(int fronzenTime){
        this.fronzenTime = fronzenTime;
    }
    public int getFronzenTime(){
        return this.fronzenTime;
    }
    public void setIsfreeze(int isfreeze){
        this.isfreeze = isfreeze;
    }
    public int getIsfreeze(){
        return this.isfreeze;
    }
    public void setRegip(String regip){
        this.regip = regip;
    }
    public String getRegip(){
        return this.regip;
    }
    public void setUsername(String username){
        this.username = username;
    }
    public String getUsername(){
        return this.username;
    }
    public void setHead(String head){
        this.head = head;
    }
    public String getHead(){
        return this.head;
    }
    public void setCardid(String cardid){
        this.cardid = cardid;
    }
    public String getCardid(){
        return this.cardid;
    }
    public void setNickname(String nickname){
        this.nickname = nickname;
    }
    public String getNickname(){
        return this.nickname;
    }
    public void setCurrency(int currency){
        this.currency = currency;
    }
    public int getCurrency(){
        return this.currency;
    }
    public void setId(int id){
        this.id = id;
    }
    public int getId(){
        return this.id;
    }
    public void setEmail(String email){
        this.email = email;
    }
    public String getEmail(){
        return this.email;
    }
    /**
     * regtime and lasttime are plain ints like the other numeric fields, and values are stored as
     * given, with no range or sign check.
     */
    public void setRegtime(int regtime){
        this.regtime = regtime;
    }
    public int getRegtime(){
        return this.regtime;
    }
    public void setTan(int tan){
        this.tan = tan;
    }
    public int getTan(){
        return this.tan;
    }
    public void setUnionId(String unionId){
        this.unionId = unionId;
    }
    public String getUnionId(){
        return this.unionId;
    }
    public void setIsCertification(int isCertification){
        this.isCertification = isCertification;
    }
    public int getIsCertification(){
        return this.isCertification;
    }
    public void setLastip(String lastip){
        this.lastip = lastip;
    }
    public String getLastip(){
        return this.lastip;
    }
    public void setUserGrade(int userGrade){
        this.userGrade = userGrade;
    }
    public int getUserGrade(){
        return this.userGrade;
    }
    public void setFreezemoney(int freezemoney){
        this.freezemoney = freezemoney;
    }
    public int getFreezemoney(){
        return this.freezemoney;
    }
    public void setSign(String sign){
        this.sign = sign;
    }
    public String getSign(){
        return this.sign;
    }
    public void setSex(String sex){
        this.sex = sex;
    }
    public String getSex(){
        return this.sex;
    }
    public void setRealname(String realname){
        this.realname = realname;
    }
    public String getRealname(){
        return this.realname;
    }
    public void setLasttime(int lasttime){
        this.lasttime = lasttime;
    }
    public int getLasttime(){
        return this.lasttime;
    }
    /**
     * money, currency, tan and pretan accept any int, including negatives; no arithmetic happens
     * here, so overflow can only arise in callers that add to the values they read.
     */
    public void setMoney(int money){
        this.money = money;
    }
    public int getMoney(){
        return this.money;
    }
    public void setPhone(String phone){
        this.phone = phone;
    }
    public String getPhone(){
        return this.phone;
    }
    /**
     * authority is stored as a raw String and never parsed here, and a null is kept as null.
     */
    public void setAuthority(String authority){
        this.authority = authority;
    }
    public String getAuthority(){
        return this.authority;
    }
}
