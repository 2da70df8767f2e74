/*
 * Drives the settings screen, opened from the mine tab as an area "2" account, tapping its rows by
 * their shown names. A password change goes through InputPwdActivity, which checks the old
 * password, and then InputSetPwdActivity, which sets the new one, each filled through
 * enterPassword. The other tests cover logout, terms, push notifications and clearing the cache,
 * checking preferences, the local database and the push binding afterwards.
 */
package com.melretia.artsign.ui.activity;

import static com.melretia.artsign.ui.fragment.MineFragmentTest.mineTab;
import static com.melretia.artsign.ui.fragment.MineFragmentTest.openMenu;
import static com.melretia.artsign.ui.fragment.MineFragmentTest.shown;
import static com.melretia.artsign.ui.fragment.MineFragmentTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.melretia.artsign.AppTestSupport;
import com.melretia.artsign.MainActivity;
import com.melretia.artsign.R;
import com.melretia.artsign.ui.view.DeleteEditText;
import com.melretia.artsign.utils.DbRepository;
import com.melretia.artsign.utils.PrefHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Model;

/** The settings of the mine tab, their rows from the server's menu table. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest extends AppTestSupport {

    /**
     * Logs in and opens settings from the mine tab's menu; every test starts from here.
     */
    private static SettingActivity settings() {
        loggedInAs("2", "130102200611110043");
        MainActivity main = mineTab();
        openMenu(main, "设置");
        return follow(main, SettingActivity.class);
    }

    private static void tap(SettingActivity settings, String name) {
        tapRow(settings.findViewById(R.id.rv_list), name);
    }

    private static InputPwdActivity passwordCheck(SettingActivity settings) {
        tap(settings, "修改密码");
        return follow(settings, InputPwdActivity.class);
    }

    /**
     * Sets the DeleteEditText's text directly and clicks Next, then idles the main looper so that
     * work posted by the click runs before the caller checks.
     */
    private static void enterPassword(Activity screen, String password) {
        ((DeleteEditText) screen.findViewById(R.id.et_pwd)).setTxt(password);
        screen.findViewById(R.id.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thePasswordIsCheckedThenChanged() {
        SettingActivity settings = settings();
        assertTrue(shown(settings.findViewById(R.id.rv_list)).contains("版本号(V4.1.3)"));
        InputPwdActivity check = passwordCheck(settings);
        // area two gives the numbers to call for a forgotten password
        assertTrue(texts(check.findViewById(R.id.tv_content)).contains("联系电话：0311-60000001  0311-60000002"));
        // This is the account's current password, so the check passes on to the new-password
        // screen.
        enterPassword(check, "hebei1234");
        InputSetPwdActivity change = follow(check, InputSetPwdActivity.class);
        enterPassword(change, "newpass99");
        waitFor(change::isFinishing);
        assertEquals("密码修改成功", lastToast());
        // A successful change shows the toast and closes both password screens.
        assertTrue(check.isFinishing());
        assertEquals("newpass99", server.account("2", "130102200611110043").password);
    }

    @Test
    public void aShortOrWrongPasswordIsRefused() {
        SettingActivity settings = settings();
        Model.Account user = server.account("2", "130102200611110043");
        InputPwdActivity shortOne = passwordCheck(settings);
        enterPassword(shortOne, "12345");
        // Five characters are refused on the device: the error shows, Next is disabled and the
        // server never records a check, so passwordCheckedAt stays 0.
        waitFor(() -> texts(shortOne.getWindow().getDecorView()).contains("请输入正确的密码"));
        assertFalse(shortOne.findViewById(R.id.btn_next).isEnabled());
        assertEquals(0, user.passwordCheckedAt);

        InputPwdActivity wrong = passwordCheck(settings);
        enterPassword(wrong, "wrong-pass");
        waitFor(() -> texts(wrong.getWindow().getDecorView()).contains("原密码错误"));
        // A wrong password is refused by the server and no further screen is started.
        assertNull(shadowOf(wrong).getNextStartedActivity());
    }

    @Test
    public void logoutReturnsToTheAreaChoiceWithNothingStored() {
        SettingActivity settings = settings();
        // A push account is bound first so that logout can be seen to unbind it.
        PushServiceFactory.getCloudPushService().bindAccount("2_130102200611110043", null);
        tap(settings, "退出登录");
        // Logout asks for confirmation first, and tv_next confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_next).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(SelectProvinceActivity.class.getName(), next.getComponent().getClassName());
        // CLEAR_TASK on the area-choice intent drops every screen behind it.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // After logout, the token, area id, cached user, stored menus and push binding are all
        // emptied.
        assertEquals("", PrefHelper.getToken());
        assertEquals("", PrefHelper.getString("Province_Area_id"));
        assertNull(DbRepository.getInstance().getUserInfo());
        assertTrue(DbRepository.getInstance().getMineMenusByParent(0).isEmpty());
        assertNull(PushServiceFactory.getCloudPushService().getBoundAccount());
    }

    @Test
    public void termsNotificationsAndCache() {
        SettingActivity settings = settings();
        tap(settings, "服务条款");
        Intent terms = shadowOf(settings).getNextStartedActivity();
        assertEquals(OtherWebView.class.getName(), terms.getComponent().getClassName());
        assertEquals(server.fsDomain(server.areas.get("2")) + "/app/static_pages/FWTK.html", terms.getStringExtra("url"));

        tap(settings, "消息推送");
        // While notifications are enabled, the row only shows a toast. Once they are disabled in
        // the NotificationManager shadow, it opens the app's system details page.
        assertEquals("推送已开启", lastToast());
        shadowOf(settings.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        tap(settings, "消息推送");
        Intent system = shadowOf(settings).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", system.getAction());
        assertEquals("package:com.melretia.artsign", system.getDataString());

        tap(settings, "清除缓存");
        // The toast may come later, so it is awaited.
        waitFor(() -> "已清除".equals(lastToast()));
    }
}
