/*
 * Flat, serializable holder for one set of user-record fields: uppercase-named strings and ints,
 * contact and picture strings, audit and status ints, two long stamps and a token. Apart from
 * accessors, the only logic is getKSKLName, which turns the KSKL int into a display label. Three
 * fields are boxed Integers and may be null; the rest are primitives defaulting to 0 or Strings
 * defaulting to null.
 */
package com.melretia.artsign.entry;

import java.io.Serializable;

public class MineInfoEntry implements Serializable {

    /**
     * The capitalized field names match their accessor names, because bean naming leaves a name
     * that starts with two capitals unchanged (getBMXH gives property BMXH). Field-based and
     * accessor-based mapping therefore agree on them.
     */
    private String       BMXH;
    private String       BMXXDM;
    private String       BMXXMC;
    private String       KSH;
    private int          KSKL;
    private int          KSLX;
    private String       SFZH;
    private String       TX;
    private String       TXM;
    /**
     * One of three boxed fields, with YYZK and ZXZL. Null means unset, and unboxing a null into an
     * int throws NullPointerException.
     */
    private Integer           WDZK;
    private int          XBDM;
    private String       XM;
    private String       YSTKKM;
    private String       YSTKKM_STR;
    private Integer      YYZK;
    private Integer      ZXZL;
    private String       auditComments;
    private int          auditStatus;
    private String       emergentPhone;
    private String       holdIdCardUrl;
    private String       idCardFaceUrl;
    /**
     * Both stamps, intime and uptime, are primitive longs that read 0 until set. No unit or
     * conversion is applied here.
     */
    private long         intime;
    private int          isInit;
    private String       phone;
    private String       province;
    private String       provinceName;
    private String       qq;
    private String region;
    private String regionName;
    private String selfPhone;
    private int          status;
    private String       token;
    private String unionCertificateUrl;
    private long         uptime;
    private int          userId;

    public String getAuditComments() {
        return auditComments;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getBMXH() {
        return BMXH;
    }

    public String getBMXXDM() {
        return BMXXDM;
    }

    public String getBMXXMC() {
        return BMXXMC;
    }

    public String getEmergentPhone() {
        return emergentPhone;
    }

    public String getHoldIdCardUrl() {
        return holdIdCardUrl;
    }

    public String getIdCardFaceUrl() {
        return idCardFaceUrl;
    }

    public long getIntime() {
        return intime;
    }

    public int getIsInit() {
        return isInit;
    }

    public String getKSH() {
        return KSH;
    }

    public int getKSKL() {
        return KSKL;
    }
    /**
     * Derived from KSKL on every call rather than stored. 0 gives the Chinese label for combined
     * arts and science, 1 gives arts, 5 gives science, and any other code, say 2 or -1, falls to
     * the default. A new category code needs its own case here, or it will show as the default.
     */
    public String getKSKLName(){
        switch (KSKL){
            case 0:
                return "文理综合";
            case 1:
                return "文科";
            case 5:
                return "理科";
            // Returns an empty string rather than null, so the result can be displayed or
            // concatenated without a null check. Callers that need to know whether a label exists
            // should test isEmpty().
            default:
                return "";
        }
    }

    public int getKSLX() {
        return KSLX;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getQq() {
        return qq;
    }

    public String getRegion() {
        return region;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getSFZH() {
        return SFZH;
    }

    public String getSelfPhone() {
        return selfPhone;
    }

    public int getStatus() {
        return status;
    }

    public String getTX() {
        return TX;
    }

    public String getTXM() {
        return TXM;
    }

    public String getToken() {
        return token;
    }

    public String getUnionCertificateUrl() {
        return unionCertificateUrl;
    }

    public long getUptime() {
        return uptime;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * May return null, unlike the int getters next to it.
     */
    public Integer getWDZK() {
        return WDZK;
    }

    public int getXBDM() {
        return XBDM;
    }

    public String getXM() {
        return XM;
    }

    public String getYSTKKM() {
        return YSTKKM;
    }

    /**
     * YSTKKM_STR is a separate field from YSTKKM. Setting one never updates the other, so both
     * must be set to keep them consistent.
     */
    public String getYSTKKM_STR() {
        return YSTKKM_STR;
    }

    public Integer getYYZK() {
        return YYZK;
    }

    public Integer getZXZL() {
        return ZXZL;
    }

    public void setAuditComments(String auditComments) {
        this.auditComments = auditComments;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setBMXH(String BMXH) {
        this.BMXH = BMXH;
    }

    public void setBMXXDM(String BMXXDM) {
        this.BMXXDM = BMXXDM;
    }

    public void setBMXXMC(String BMXXMC) {
        this.BMXXMC = BMXXMC;
    }

    public void setEmergentPhone(String emergentPhone) {
        this.emergentPhone = emergentPhone;
    }

    public void setHoldIdCardUrl(String holdIdCardUrl) {
        this.holdIdCardUrl = holdIdCardUrl;
    }

    public void setIdCardFaceUrl(String idCardFaceUrl) {
        this.idCardFaceUrl = idCardFaceUrl;
    }

    public void setIntime(long intime) {
        this.intime = intime;
    }

    public void setIsInit(int isInit) {
        this.isInit = isInit;
    }

    public void setKSH(String KSH) {
        this.KSH = KSH;
    }

    public void setKSKL(int KSKL) {
        this.KSKL = KSKL;
    }

    public void setKSLX(int KSLX) {
        this.KSLX = KSLX;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setSFZH(String SFZH) {
        this.SFZH = SFZH;
    }

    public void setSelfPhone(String selfPhone) {
        this.selfPhone = selfPhone;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTX(String TX) {
        this.TX = TX;
    }

    public void setTXM(String TXM) {
        this.TXM = TXM;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUnionCertificateUrl(String unionCertificateUrl) {
        this.unionCertificateUrl = unionCertificateUrl;
    }

    public void setUptime(long uptime) {
        this.uptime = uptime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setWDZK(Integer WDZK) {
        this.WDZK = WDZK;
    }

    public void setXBDM(int XBDM) {
        this.XBDM = XBDM;
    }

    public void setXM(String XM) {
        this.XM = XM;
    }

    public void setYSTKKM(String YSTKKM) {
        this.YSTKKM = YSTKKM;
    }

    public void setYSTKKM_STR(String YSTKKM_STR) {
        this.YSTKKM_STR = YSTKKM_STR;
    }

    public void setYYZK(Integer YYZK) {
        this.YYZK = YYZK;
    }

    public void setZXZL(Integer ZXZL) {
        this.ZXZL = ZXZL;
    }
}
