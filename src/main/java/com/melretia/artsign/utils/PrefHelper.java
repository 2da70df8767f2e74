/*
 * Holds app-wide static values such as page paths, a pay flag, pending strings, ad ids and a menu
 * icon lookup, plus thin accessors over three SharedPreferences files: a main one for strings,
 * tokens and flags, a mock one reachable only inside the package, and a splash one. Every accessor
 * reopens its file from the application object on each call. Writes use apply, so they are queued
 * to disk rather than finished before the method returns. Missing strings read as empty, missing
 * flags as false and missing splash flags as true.
 */
package com.melretia.artsign.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.melretia.artsign.MyApp;
import com.melretia.artsign.R;

import java.util.HashMap;
import java.util.Map;

public class PrefHelper {

    public static String zxxzPageUrl = "/app/static_pages/ZXXZ.html";
    public static String sysmPageUrl = "/app/static_pages/SYSM.html";
    public static String fwtkPageUrl = "/app/static_pages/FWTK.html";

    public static String cjwtPageUrl = "/app/static_pages/CJWT.html";

    public static String bmxzPageUrl = "/app/static_pages/BMXZ.html";

    public static String printNotePageUrl = "/app/static_pages/print_note.html";

    public static String flagPayBarCode="flagPayBarCode";

    public static boolean payEnabled;


    public static String phoneErrorMessage = "电话获取失败，返回请重试";
    public static String pendingValueB;
    public static String pendingValueC;
    public static String pendingValueD;
    // Ad ids from the last ad replies, sent back with the next ad request once set.
    public static String provinceAdId;
    public static String groupAdId;

    /**
     * Empty until getMenuIconMap runs for the first time.
     */
    public static Map<String, Integer> menuIconMap = new HashMap<>();
    /**
     * Names and icons are paired by index, so both arrays must keep the same length and order. The
     * last two names are the parent menus DbRepository looks up by name.
     */
    private static String[] menuNames = new String[]{"准考证", "打印码", "我的订单", "成绩单", "其他服务", "设置", "帮助与支持"};
    private static Integer[] menuIcons = new Integer[]{R.drawable.menu_icon_ticket, R.drawable.menu_icon_print_code, R.drawable.menu_icon_order, R.drawable.menu_icon_grade,
            R.drawable.menu_icon_other_service, R.drawable.menu_icon_setting, R.drawable.menu_icon_help};

    public static void clearStringValue(String key) {
        // Writes an empty string instead of removing the key; getString and isLoggedIn treat that
        // the same as a missing key.
        setString(key, "");
    }

    /**
     * Clears only the main file; the mock and splash files keep their values.
     */
    public static void clearAllValues() {
        SharedPreferences share = MyApp.getInstance().getSharedPreferences("Artlets", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.clear().apply();
    }

    public static String getCacheToken() {
        return getString("Save_Cache_Token");
    }

    public static Map<String, Integer> getMenuIconMap() {
        // Refills the shared map on every call; repeated calls overwrite the same keys. Callers
        // get the live static map, so any change they make to it stays.
        for (int i = 0; i < menuNames.length; i++) {
            menuIconMap.put(menuNames[i], menuIcons[i]);
        }
        return menuIconMap;
    }

    static String getMockString(String key) {
        SharedPreferences share = MyApp.getInstance().getSharedPreferences("MoNi", Context.MODE_PRIVATE);
        return share.getString(key, "");
    }

    public static boolean getFlag(String key){
        SharedPreferences share = MyApp.getInstance().getSharedPreferences("Artlets", Context.MODE_PRIVATE);
        return share.getBoolean(key, false);
    }

    public static String getString(String key) {
        SharedPreferences share = MyApp.getInstance().getSharedPreferences("Artlets", Context.MODE_PRIVATE);
        return share.getString(key, "");
    }

    public static String getString2(String key) {
        return getString(key);
    }

    public static boolean getSplashFlag(String key) {
        SharedPreferences share = MyApp.getInstance().getSharedPreferences("splash", Context.MODE_PRIVATE);
        // The default is true, so a key that was never written reads as set.
        return share.getBoolean(key, true);
    }

    public static String getToken() {
        return getString("Save_Token");
    }

    public static boolean isLoggedIn() {
        // Login depends only on a non-empty token, so clearStringValue on this key counts as
        // logged out.
        return !getString("Save_Token").isEmpty();
    }

    public static void setCacheToken(String token) {
        setString("Save_Cache_Token", token);
    }

    static void setMockString(String key, String content) {
        SharedPreferences share = MyApp.getInstance().getSharedPreferences("MoNi", Context.MODE_PRIVATE);
        share.edit().putString(key, content).apply();
    }

    public static void setFlag(String key, boolean flag){
        SharedPreferences share = MyApp.getInstance().getSharedPreferences("Artlets", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putBoolean(key, flag).apply();
    }

    public static void setString(String key, String content) {
        SharedPreferences share = MyApp.getInstance().getSharedPreferences("Artlets", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString(key, content).apply();
    }

    public static void setSplashFlag(String key, boolean flag) {
        SharedPreferences share = MyApp.getInstance().getSharedPreferences("splash", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putBoolean(key, flag).apply();
    }

    public static void setToken(String content) {
        setString("Save_Token", content);
    }
}
