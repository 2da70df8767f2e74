/*
 * Application object that keeps a static reference to itself for get(), caches the package info,
 * lazily opens the preference file and reads the stored login record from it, and registers push
 * at startup. onCreate sets the static references, so get() and getPackageInfo() return null
 * before it runs, and getPackageInfo() also stays null if the lookup fails. Push registration
 * happens only in the main process, while the topic unsubscribe and the logger hook run in every
 * process that creates the application.
 */
package com.melretia.artsign;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;
import android.util.Log;

import com.facebook.stetho.Stetho;
import com.google.gson.Gson;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.melretia.artsign.dao.Auth;

import java.util.List;
import java.util.Locale;

public class MEApplication extends Application {

    public static final String TAG = "com.melretia.artsign";
    /**
     * Preference key under which the login record is stored as JSON.
     */
    public static String AUTHKEY = "auth_key";
    public static String SHAREKEY = "share_key";
    private static MEApplication application;
    private static PackageInfo packageInfo;
    private SharedPreferences sp;
    private Auth mAuthInfo;


    public static MEApplication get() {
        return application;
    }

    public String getCountry() {
        Locale locale = Locale.getDefault();
        // With language zh and country CN this gives zh-CN; an empty country leaves a trailing
        // dash, as in en-.
        return String.format("%s-%s", locale.getLanguage(), locale.getCountry());
    }

    public static PackageInfo getPackageInfo() {
        return packageInfo;
    }

    public SharedPreferences getSharePreferences() {
        if (sp == null) {
            sp = getSharedPreferences(SHAREKEY, Context.MODE_PRIVATE);
        }
        return sp;
    }


    /**
     * Returns the cached record if there is one. Otherwise it parses the stored JSON, and caches
     * and returns an empty Auth when nothing is stored, the literal string null is stored, or
     * parsing throws. Because of the cache, this method does not see later changes to the stored
     * string.
     */
    public Auth getAuthInfo() {

        if (mAuthInfo != null) return mAuthInfo;

        SharedPreferences sp = getSharePreferences();
        String authStr = sp.getString(AUTHKEY, null);
        if (authStr == null || authStr.equals("null")) {
           mAuthInfo=new Auth();
           return mAuthInfo;
        }
        try {
            Gson gson = new Gson();
            mAuthInfo = gson.fromJson(authStr, Auth.class);
        } catch (Exception e) {
            e.printStackTrace();
            mAuthInfo=new Auth();
        }
        return mAuthInfo;

    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        if (AppConfig.DEBUG) Stetho.initializeWithDefaults(this);
        PackageManager pckMan = getPackageManager();
        try {
            packageInfo = pckMan.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        regMIPush();
    }

    public void regMIPush() {
        // 注册push服务
        if (shouldInit()) {
            MiPushClient.registerPush(this, AppConfig.MIPUSH_APP_ID, AppConfig.MIPUSH_APP_KEY);
        }
        // This runs on every application start, whatever the process.
        MiPushClient.unsubscribe(this,"artsign",null);
        // 打开Log，用@Override后面代替LoggerInterface的内容，输出到控制台
        LoggerInterface newLogger = new LoggerInterface() {

            @Override
                public void setTag(String tag) {
                    // ignore
                }
                @Override
                public void log(String content, Throwable t) {
                // Push SDK log lines go to logcat at debug level under TAG.
                Log.d(TAG, content, t);
            }
                @Override
                public void log(String content) {
                Log.d(TAG, content);
            }
        };
        Logger.setLogger(this, newLogger);
    }

    public void unregPush(){
        // 注销push服务
        MiPushClient.unregisterPush(this);
    }

    // 判断推送服务是否应该初始化，MiPushClient.registerPush只在主进程运行
    private boolean shouldInit() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            // The main process is the one named exactly like the package. Processes declared with
            // a suffix such as :remote fail this check.
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }
}
