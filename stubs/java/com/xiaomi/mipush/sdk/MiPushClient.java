// Stand-in for Xiaomi MiPush (com.xiaomi.mipush.sdk.MiPushClient): only the members this app calls.
// There is no Xiaomi push service here: registering makes a local registration id, and aliases and
// user accounts are only kept in memory (getAllAlias returns them). Nothing is sent anywhere.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class MiPushClient {

    private static String regId;
    private static final Set<String> aliases = new LinkedHashSet<>();
    private static final Set<String> accounts = new LinkedHashSet<>();

    public static synchronized void registerPush(Context context, String appId, String appKey) {
        if (regId == null) {
            regId = UUID.randomUUID().toString();
        }
        Logger.log("registerPush: local registration " + regId + " (no MiPush service here)");
    }

    public static synchronized void unregisterPush(Context context) {
        regId = null;
        aliases.clear();
        accounts.clear();
        Logger.log("unregisterPush");
    }

    /** The registration id made by registerPush, or null when not registered. */
    public static synchronized String getRegId(Context context) {
        return regId;
    }

    public static synchronized void setAlias(Context context, String alias, String category) {
        aliases.add(alias);
    }

    public static synchronized void unsetAlias(Context context, String alias, String category) {
        aliases.remove(alias);
    }

    public static synchronized List<String> getAllAlias(Context context) {
        return new ArrayList<>(aliases);
    }

    public static synchronized void setUserAccount(Context context, String account, String category) {
        accounts.add(account);
    }

    public static synchronized void unsetUserAccount(Context context, String account, String category) {
        accounts.remove(account);
    }

    public static synchronized List<String> getAllUserAccount(Context context) {
        return new ArrayList<>(accounts);
    }

    /** No topics are subscribed here, so there is nothing to undo. */
    public static void unsubscribe(Context context, String topic, String category) {
    }
}
