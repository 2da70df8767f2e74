/*
 * Handles push-service callbacks. Whenever a notification arrives, it posts an EventBus entry
 * marked pushMsg. When a notification without a configured action is tapped, it opens the message
 * detail screen for the msgId found in the JSON extras. How that screen is launched depends on
 * static instance fields of other activities: a running MainActivity gets a fresh detail screen in
 * place of any open one. With neither MainActivity nor SelectProvinceActivity present, main and
 * detail are launched together. Otherwise only a toast is shown. The remaining callbacks are left
 * empty.
 */
package com.melretia.artsign.ui.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.google.gson.Gson;
import com.melretia.artsign.MainActivity;
import com.melretia.artsign.entry.EventBusEntry;
import com.melretia.artsign.ui.activity.MsgDetailActivity;
import com.melretia.artsign.ui.activity.SelectProvinceActivity;
import com.melretia.artsign.utils.StringUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PushReceiver extends AliyunMessageIntentService {
    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {}

    @Override
    public void onNotification(Context context, String s, String s1, Map<String, String> map) {
        // Subscribers recognise this event only by its msg text, pushMsg; no notification data is
        // attached to it.
        EventBusEntry entry = new EventBusEntry();
        entry.setMsg("pushMsg");
        EventBus.getDefault().post(entry);
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String s, String s1, Map<String, String> map, int i, String s2, String s3) {}

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String s, String s1, String
            extras) {
        // Gson returns null for null extras, which the check below handles, and throws on
        // malformed JSON.
        Map<String, String> result = new Gson().fromJson(extras, Map.class);
        if (result == null) {
            return;
        }
        String msgId = result.get("msgId");
        // s1 from the callback becomes the title extra of the detail screen.
        openMessageDetail(context, msgId,s1);
    }

    private void openMessageDetail(Context context, String msgId,String title) {
        // A non-null MainActivity.instance is treated as the main screen being alive, so only the
        // detail screen needs starting.
        if (MainActivity.instance != null) {
            // An already open detail screen is finished first, so the new message replaces it
            // instead of stacking on top.
            Activity mainAty = MsgDetailActivity.current;
            if (mainAty != null) {
                mainAty.finish();
            }
            Intent intent = new Intent(context, MsgDetailActivity.class);
            // NEW_TASK is required because the context supplied to this service callback may not
            // be an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("title",title);
            intent.putExtra("msgId",msgId);
            context.startActivity(intent);
        }else if(SelectProvinceActivity.instance==null){
            Intent mainItent = new Intent(context, MainActivity.class);
            mainItent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent detailItent = new Intent(context, MsgDetailActivity.class);
            detailItent.putExtra("title",title);
            detailItent.putExtra("msgId",msgId);
            context.startActivities(new Intent[]{mainItent, detailItent});
        }else{
	    	// The toast asks the user to log in and read the message from the message list
	    	// instead.
	    	StringUtils.showToast(this,"请登录后在消息中查看");
		}
    }
    @Override
    protected void onNotificationOpened(Context context, String s, String s1, String extras) {
    }
    @Override
    protected void onNotificationRemoved(Context cxt, String arg1) {}

}
