/*
 * Drives PushReceiver by building it as an intent service with an Intent whose action selects the
 * hook; push adds a title and an extras JSON with msgId 3. The first test sends a notification
 * while MainActivity is paused, checks that the dot waits for resume, then clicks the push and has
 * the opened message marked read on the server. The second clears the static screen handles,
 * checks that a click without extras starts nothing and that a click starts the message and then
 * the main screen, and that while the province picker is alive only a hint is shown.
 */
package com.melretia.artsign.ui.service;

import static com.alibaba.sdk.android.push.AliyunMessageIntentService.ACTION_NOTIFICATION;
import static com.alibaba.sdk.android.push.AliyunMessageIntentService.ACTION_NOTIFICATION_CLICKED_WITH_NO_ACTION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.melretia.artsign.AppTestSupport;
import com.melretia.artsign.MainActivity;
import com.melretia.artsign.R;
import com.melretia.artsign.ui.activity.MsgDetailActivity;
import com.melretia.artsign.ui.activity.SelectProvinceActivity;
import com.melretia.artsign.utils.PrefHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

/** A push, handed to the app's receiver by the push SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest extends AppTestSupport {

    private static void push(String action) {
        Intent intent = new Intent(action).putExtra("title", "审核提醒").putExtra("extras", "{\"msgId\":\"3\"}");
        // handleIntent runs the hook right away on the test thread, so its effects are visible on
        // the next line.
        Robolectric.buildIntentService(PushReceiver.class, intent).create().handleIntent();
    }

    private static String opened(ShadowApplication app) {
        // Pops the next started activity and returns its class name; fails with a null pointer
        // when none was started.
        return app.getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aPushShowsTheRedDotAndItsClickOpensTheMessage() {
        loggedInAs("1", "13800000001");
        PrefHelper.payEnabled = false; // the message tab (which loads the unread count) not chosen yet
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View dot = main.get().findViewById(R.id.bottom_second).findViewById(R.id.view_dot);
        // arriving while the main screen is paused, the dot waits for its return
        main.pause();
        push(ACTION_NOTIFICATION);
        // The dot is still hidden while the screen is paused.
        assertEquals(View.GONE, dot.getVisibility());
        main.resume();
        assertEquals(View.VISIBLE, dot.getVisibility());

        push(ACTION_NOTIFICATION_CLICKED_WITH_NO_ACTION);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MsgDetailActivity.class.getName(), open.getComponent().getClassName());
        // Building the message screen is what loads the message, which reports it read.
        Robolectric.buildActivity(MsgDetailActivity.class, open).setup();
        int userId = server.account("1", "13800000001").userId;
        // The server records a read message as the user id, a colon and the message id.
        waitFor(() -> server.readMessages.contains(userId + ":3"));
        main.pause().stop().destroy();
    }

    @Test
    public void aClickWithTheAppClosedOpensMainThenTheMessageAndWhileLoggedOutOnlyHints() {
        loggedInAs("1", "13800000001");
        // no screen alive (these handles outlive other tests' screens)
        MainActivity.instance = null;
        SelectProvinceActivity.instance = null;
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // a notification that carries no extras opens nothing
        Robolectric.buildIntentService(PushReceiver.class, new Intent(ACTION_NOTIFICATION_CLICKED_WITH_NO_ACTION)).create().handleIntent();
        assertNull(app.getNextStartedActivity());
        push(ACTION_NOTIFICATION_CLICKED_WITH_NO_ACTION);
        // The message screen is started first, then the main screen.
        assertEquals(MsgDetailActivity.class.getName(), opened(app));
        assertEquals(MainActivity.class.getName(), opened(app));

        // Builds the province picker, which puts the app in the logged-out state.
        Robolectric.buildActivity(SelectProvinceActivity.class).setup();
        push(ACTION_NOTIFICATION_CLICKED_WITH_NO_ACTION);
        assertEquals("请登录后在消息中查看", lastToast());
        // Only the hint; no screen is started.
        assertNull(app.getNextStartedActivity());
    }
}
