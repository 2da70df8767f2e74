package com.melretia.artsign.utils;

import java.util.Map;
import java.util.TreeMap;

public class SignUtils {
    //请求结果标识: 网络异常 / 数据异常 / 数据正常
    public static final Integer TYPE_ONE = 1;
    public static final Integer TYPE_TWO = 2;
    public static final Integer TYPE_THREE = 3;

    public static String getSign(String phone, String currentTimeMillis,int template) {
        String path = "phone=" + phone + "template=" + template + "time=" + currentTimeMillis + "SIGN_SALT_PLACEHOLDER";
        return MD5Util.getMD5(path);
    }

    /**
     * Signs request params the way getSign does: key=value pairs in key order, then the salt.
     * A null value is not sent (OkGo drops it), so it is not signed either.
     */
    public static String buildSignature(Map<String, String> params) {
        StringBuilder path = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (entry.getValue() == null) continue;
            path.append(entry.getKey()).append("=").append(entry.getValue());
        }
        return MD5Util.getMD5(path + "SIGN_SALT_PLACEHOLDER");
    }

    private static boolean isArea(String areaId) {
        return areaId.equals(PrefHelper.getString("Province_Area_id"));
    }

    public static boolean isAreaZero() {
        return isArea("0");
    }

    public static boolean isAreaOne() {
        return isArea("1");
    }

    public static boolean isAreaTwo() {
        return isArea("2");
    }

    /**
     * The three known areas ask for the student's profile (and its audit) before enrolling.
     */
    public static boolean needsInit() {
        return isAreaZero() || isAreaOne() || isAreaTwo();
    }

    public static void savePhoneNum(String phone) {
        PrefHelper.setString("Save_Phone", phone);
    }

    public static String getSavedPhoneNum() {
        return PrefHelper.getString("Save_Phone");
    }
}
