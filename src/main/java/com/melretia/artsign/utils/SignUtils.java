package com.melretia.artsign.utils;

public class SignUtils {
    public static String getSign(String phone, String currentTimeMillis,int template) {
        String path = "phone=" + phone + "template=" + template + "time=" + currentTimeMillis + "SIGN_SALT_PLACEHOLDER";
        return MD5Util.getMD5(path);
    }
}
