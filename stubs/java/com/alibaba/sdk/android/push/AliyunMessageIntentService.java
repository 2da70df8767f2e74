// Stand-in for the Aliyun push SDK (com.alibaba.sdk.android.push.AliyunMessageIntentService): only
// the hooks this app's PushReceiver overrides. No Aliyun push channel exists here; instead a push
// is delivered by starting the subclass with an Intent whose action names the event:
//   ACTION_NOTIFICATION         -> onNotification(title, summary, extras map)
//   ACTION_NOTIFICATION_IN_APP  -> onNotificationReceivedInApp(title, summary, extras map,
//                                  openType, openActivity, openUrl)
//   ACTION_NOTIFICATION_OPENED  -> onNotificationOpened(title, summary, extras JSON)
//   ACTION_NOTIFICATION_CLICKED_WITH_NO_ACTION -> onNotificationClickedWithNoAction(title, summary,
//                                  extras JSON)
//   ACTION_NOTIFICATION_REMOVED -> onNotificationRemoved(messageId)
//   ACTION_MESSAGE              -> onMessage(CPushMessage(messageId, title, content))
// String extras: EXTRA_TITLE, EXTRA_SUMMARY, EXTRA_EXTRAS (a JSON object), EXTRA_MESSAGE_ID,
// EXTRA_CONTENT, EXTRA_OPEN_ACTIVITY, EXTRA_OPEN_URL; int extra EXTRA_OPEN_TYPE.
// As in any IntentService, the hooks run on the service's worker thread.
package com.alibaba.sdk.android.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class AliyunMessageIntentService extends IntentService {

    public static final String ACTION_NOTIFICATION = "com.alibaba.sdk.android.push.NOTIFICATION";
    public static final String ACTION_NOTIFICATION_IN_APP = "com.alibaba.sdk.android.push.NOTIFICATION_IN_APP";
    public static final String ACTION_NOTIFICATION_OPENED = "com.alibaba.sdk.android.push.NOTIFICATION_OPENED";
    public static final String ACTION_NOTIFICATION_CLICKED_WITH_NO_ACTION = "com.alibaba.sdk.android.push.NOTIFICATION_CLICKED_WITH_NO_ACTION";
    public static final String ACTION_NOTIFICATION_REMOVED = "com.alibaba.sdk.android.push.NOTIFICATION_REMOVED";
    public static final String ACTION_MESSAGE = "com.alibaba.sdk.android.push.MESSAGE";

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SUMMARY = "summary";
    public static final String EXTRA_EXTRAS = "extras";
    public static final String EXTRA_MESSAGE_ID = "messageId";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_OPEN_TYPE = "openType";
    public static final String EXTRA_OPEN_ACTIVITY = "openActivity";
    public static final String EXTRA_OPEN_URL = "openUrl";

    public AliyunMessageIntentService() {
        super("AliyunMessageIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        String title = intent.getStringExtra(EXTRA_TITLE);
        String summary = intent.getStringExtra(EXTRA_SUMMARY);
        String extras = intent.getStringExtra(EXTRA_EXTRAS);
        switch (intent.getAction()) {
            case ACTION_NOTIFICATION:
                onNotification(this, title, summary, toMap(extras));
                break;
            case ACTION_NOTIFICATION_IN_APP:
                onNotificationReceivedInApp(this, title, summary, toMap(extras),
                        intent.getIntExtra(EXTRA_OPEN_TYPE, 0),
                        intent.getStringExtra(EXTRA_OPEN_ACTIVITY),
                        intent.getStringExtra(EXTRA_OPEN_URL));
                break;
            case ACTION_NOTIFICATION_OPENED:
                onNotificationOpened(this, title, summary, extras);
                break;
            case ACTION_NOTIFICATION_CLICKED_WITH_NO_ACTION:
                onNotificationClickedWithNoAction(this, title, summary, extras);
                break;
            case ACTION_NOTIFICATION_REMOVED:
                onNotificationRemoved(this, intent.getStringExtra(EXTRA_MESSAGE_ID));
                break;
            case ACTION_MESSAGE:
                onMessage(this, new CPushMessage(intent.getStringExtra(EXTRA_MESSAGE_ID), title,
                        intent.getStringExtra(EXTRA_CONTENT)));
                break;
            default:
                break;
        }
    }

    /** The extras JSON object as a map of strings; empty when there are none or they are not JSON. */
    private static Map<String, String> toMap(String extras) {
        Map<String, String> map = new HashMap<>();
        if (extras == null || extras.isEmpty()) {
            return map;
        }
        try {
            JSONObject json = new JSONObject(extras);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, json.optString(key));
            }
        } catch (JSONException e) {
            // Not a JSON object: no extras.
        }
        return map;
    }

    protected abstract void onMessage(Context context, CPushMessage message);

    protected abstract void onNotification(Context context, String title, String summary,
                                           Map<String, String> extraMap);

    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary,
                                                        Map<String, String> extraMap, int openType,
                                                        String openActivity, String openUrl);

    protected abstract void onNotificationOpened(Context context, String title, String summary,
                                                 String extras);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title,
                                                              String summary, String extras);

    protected abstract void onNotificationRemoved(Context context, String messageId);
}
