package com.melretia.artsign;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.melretia.artsign.entry.MineInfoEntry;
import com.melretia.artsign.ui.view.DeleteEditText;
import com.melretia.artsign.utils.AppUtils;
import com.melretia.artsign.utils.DbRepository;
import com.melretia.artsign.utils.PrefHelper;
import com.melretia.artsign.utils.SignUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.Model;
import stubserver.StubServer;

/**
 * Starts the server stand-in for a test class and points the app at it, as the README's settings
 * do; helpers to let the app's requests come back and to follow the screens it opens.
 */
public abstract class AppTestSupport {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("artsign.config_host", server.baseUrl());
        System.setProperty("artsign.baidu_host", server.baseUrl() + "baidu/");
    }

    /**
     * Cancels the requests a test left in flight, runs what it left queued, forgets its last tap
     * (AppUtils.isFastClick keeps it in real time) and the screens still subscribed to EventBus
     * (they are never destroyed here), so that no reply, click or event carries over to the next test.
     */
    @After
    public void finishFrame() throws Exception {
        OkGo.getInstance().getOkHttpClient().dispatcher().cancelAll();
        shadowOf(Looper.getMainLooper()).idle();
        Field lastClick = AppUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs the main looper (and its delayed tasks) until cond holds; replies arrive from OkHttp's threads. */
    protected static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 20000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** A tap; ButterKnife's click listeners take one tap per frame, so the frame is run after it. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Types into one of the app's DeleteEditText fields. */
    protected static void type(Activity activity, int id, String text) {
        ((DeleteEditText) activity.findViewById(id)).setTxt(text);
    }

    /** The texts of the dialog shown last, "" when none was. */
    protected static String dialogText() {
        return ShadowDialog.getLatestDialog() == null ? "" : texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** The screen the activity opened next, started as the host would start it. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull(next[0].getComponent());
        if (!expected.getName().equals(next[0].getComponent().getClassName())) {
            fail("opened " + next[0].getComponent().getClassName() + ", expected " + expected.getName());
        }
        return Robolectric.buildActivity(expected, next[0]).setup().get();
    }

    /** Chooses the area as SelectProvinceActivity stores it. */
    protected static void chooseArea(String areaId) {
        Model.Area area = server.areas.get(areaId);
        PrefHelper.setString("BaseUrl", server.apiDomain(area) + "/");
        PrefHelper.setString("Html_Url", server.fsDomain(area));
        PrefHelper.setString("Province_Area_id", areaId);
    }

    /** The account logged in as the login screens leave it: token, phone and user info stored. */
    protected static Model.Account loggedInAs(String areaId, String phone) {
        chooseArea(areaId);
        Model.Account account = server.account(areaId, phone);
        account.token = "token-" + phone;
        PrefHelper.setToken(account.token);
        SignUtils.savePhoneNum(phone);
        if (account.profile != null) {
            account.profile.userId = account.userId;
            DbRepository.getInstance().saveUserInfo(new Gson().fromJson(new Gson().toJson(account.profile), MineInfoEntry.class));
        }
        return account;
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every visible text of a view tree, for checks on what a screen shows. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
