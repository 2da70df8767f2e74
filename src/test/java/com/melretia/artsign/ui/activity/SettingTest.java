package com.melretia.artsign.ui.activity;

import static com.melretia.artsign.ui.fragment.MineFragmentTest.menuRow;
import static com.melretia.artsign.ui.fragment.MineFragmentTest.mineTab;
import static com.melretia.artsign.ui.fragment.MineFragmentTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.melretia.artsign.AppTestSupport;
import com.melretia.artsign.R;
import com.melretia.artsign.ui.view.DeleteEditText;
import com.melretia.artsign.utils.DbRepository;
import com.melretia.artsign.utils.PrefHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Model;

/** J20: the settings of the mine tab (rows from the server's menu table). */
@RunWith(RobolectricTestRunner.class)
public class SettingTest extends AppTestSupport {

    /** Runs what the last taps left queued (ButterKnife takes taps again only then). */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SettingActivity settings() {
        return follow(clickRow(mineTab(), "设置"), SettingActivity.class);
    }

    private static com.melretia.artsign.MainActivity clickRow(com.melretia.artsign.MainActivity main, String name) {
        menuRow(main, name).performClick();
        return main;
    }

    private static void tapSetting(SettingActivity settings, String name) {
        RecyclerView rows = settings.findViewById(R.id.rv_list);
        shown(rows);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            if (texts(row).startsWith(name)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no setting " + name);
    }

    private static void enterPassword(android.app.Activity screen, String password) {
        ((DeleteEditText) screen.findViewById(R.id.et_pwd)).setTxt(password);
        screen.findViewById(R.id.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static InputPwdActivity passwordCheck(SettingActivity settings) {
        tapSetting(settings, "修改密码");
        return follow(settings, InputPwdActivity.class);
    }

    @Test
    public void thePasswordIsCheckedThenChanged() {
        Model.Account user = loggedInAs("2", "130102200611110043");
        SettingActivity settings = settings();
        assertTrue(shown(settings.findViewById(R.id.rv_list)).contains("版本号(V4.1.3)"));
        // area two shows the numbers to call for a forgotten password
        InputPwdActivity check = passwordCheck(settings);
        assertTrue(texts(check.findViewById(R.id.tv_content)).contains("联系电话：0311-60000001  0311-60000002"));
        enterPassword(check, "hebei1234");
        InputSetPwdActivity change = follow(check, InputSetPwdActivity.class);
        enterPassword(change, "newpass99");
        waitFor(change::isFinishing);
        assertEquals("密码修改成功", lastToast());
        assertTrue(check.isFinishing());
        assertEquals("newpass99", user.password);
    }

    @Test
    public void aShortOrWrongPasswordIsRefused() {
        Model.Account user = loggedInAs("2", "130102200611110043");
        SettingActivity settings = settings();
        InputPwdActivity shortOne = passwordCheck(settings);
        enterPassword(shortOne, "12345");
        waitFor(() -> texts(shortOne.getWindow().getDecorView()).contains("请输入正确的密码"));
        assertFalse(shortOne.findViewById(R.id.btn_next).isEnabled());
        assertEquals(0, user.passwordCheckedAt);

        InputPwdActivity wrong = passwordCheck(settings);
        enterPassword(wrong, "wrong-pass");
        waitFor(() -> texts(wrong.getWindow().getDecorView()).contains("原密码错误"));
        assertNull(shadowOf(wrong).getNextStartedActivity());
    }

    @Test
    public void logoutReturnsToTheAreaChoiceWithNothingStored() {
        loggedInAs("2", "130102200611110043");
        PushServiceFactory.getCloudPushService().bindAccount("2_130102200611110043", null);
        SettingActivity settings = settings();
        tapSetting(settings, "退出登录");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_next).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(SelectProvinceActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", PrefHelper.getToken());
        assertEquals("", PrefHelper.getString("Province_Area_id"));
        assertNull(DbRepository.getInstance().getUserInfo());
        assertTrue(DbRepository.getInstance().getMineMenusByParent(0).isEmpty());
        assertNull(PushServiceFactory.getCloudPushService().getBoundAccount());
    }

    @Test
    public void termsNotificationsAndCache() {
        loggedInAs("2", "130102200611110043");
        SettingActivity settings = settings();
        tapSetting(settings, "服务条款");
        Intent terms = shadowOf(settings).getNextStartedActivity();
        assertEquals(OtherWebView.class.getName(), terms.getComponent().getClassName());
        assertEquals(server.fsDomain(server.areas.get("2")) + "/app/static_pages/FWTK.html", terms.getStringExtra("url"));

        tapSetting(settings, "消息推送");
        assertEquals("推送已开启", lastToast());
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(false);
        tapSetting(settings, "消息推送");
        Intent system = shadowOf(settings).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", system.getAction());
        assertEquals("package:com.melretia.artsign", system.getDataString());

        tapSetting(settings, "清除缓存");
        waitFor(() -> "已清除".equals(lastToast()));
    }
}
