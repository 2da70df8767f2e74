/*
 * Keeps the user's login info and push setting in the app's private SharedPreferences, behind a
 * lazily created singleton. Auth is read once from JSON stored under user_auth and then cached in
 * memory. setAuthInfo replaces the cache and writes it back, so later reads see the new value
 * without parsing again.
 */
package com.melretia.artsign.provider;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.melretia.artsign.MEApplication;
import com.melretia.artsign.dao.Auth;
import com.melretia.artsign.utils.Api;

import rx.Observable;

public class Personalization {

    private static Personalization _Personalization;
    private static Object _locker = new Object();

    Personalization() {
    }

    /**
     * Double-checked creation takes the lock only while the instance is still null.
     */
    public static Personalization get() {
        if (_Personalization == null) {
            synchronized (_locker) {
                if (_Personalization == null) {
                    _Personalization = new Personalization();
                }
            }
        }
        return _Personalization;
    }
    //USER AUTH
    public static final String SP_KEY_AUTH = "user_auth";

    public boolean isAuthorized() {
        // getAuthInfo never returns null, so this passes whenever token or pwd is non-empty. An
        // Auth holding only a user name counts as not authorized.
        return getAuthInfo() != null && (!TextUtils.isEmpty(getAuthInfo().token) || !TextUtils.isEmpty(getAuthInfo().pwd));
    }

    private Auth userAuthInfo;

    public Auth getAuthInfo() {
        if (userAuthInfo != null) return userAuthInfo;
        SharedPreferences sp = getSharedPreferences();
        String user_auth = sp.getString(SP_KEY_AUTH, null);
        // A missing entry or the text "null" yields an empty Auth rather than null.
        if (user_auth == null || user_auth.equals("null")) {
            userAuthInfo = new Auth();
            return userAuthInfo;
        } else {
            try {
                userAuthInfo = Api.apiGson().fromJson(user_auth, Auth.class);
            } catch (Exception e) {
                e.printStackTrace();
                userAuthInfo = new Auth();
            }
            return userAuthInfo;
        }
    }

    public void setAuthInfo(Auth auth) {
        userAuthInfo = auth;
        SharedPreferences sp = getSharedPreferences();
        // commit writes synchronously before returning.
        sp.edit().putString(SP_KEY_AUTH, Api.apiGson().toJson(auth)).commit();
    }

    public Observable<Auth> syncUserInfo() {
        return null;
    }

    public Observable<Auth> getUserInfo() {
        return null;
    }

    public void setUserInfo(Auth user) {
    }

    //push
    public static final String SP_KEY_PUSH = "push";

    public void setPushState(boolean onOff) {
        SharedPreferences sharedPreferences = getSharedPreferences();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(SP_KEY_PUSH, onOff);
        editor.commit();
    }

    public boolean getPushState() {
        SharedPreferences sharedPreferences = getSharedPreferences();
        // Push counts as on until setPushState stores a value.
        return sharedPreferences.getBoolean(SP_KEY_PUSH, true);
    }

    public static SharedPreferences getSharedPreferences() {
        String pkgName = MEApplication.get().getPackageName();
        SharedPreferences sp = MEApplication.get().getSharedPreferences(pkgName, Context.MODE_PRIVATE);

        return sp;
    }
}
