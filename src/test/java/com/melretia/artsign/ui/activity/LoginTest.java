/*
 * Logs in through the phone screen and the ID-number screen against the stub server, using the
 * AccountScreens helpers to type, click, follow to the next screen and answer the captcha. A
 * successful login goes through the terms link, then the notice screen HbKnowActivity, and lands
 * on MainActivity. It must leave the server's token in PrefHelper and bind the push account as
 * area and login joined by an underscore. The refusal test checks each input rule in turn, then a
 * server-side wrong password after the captcha.
 */
package com.melretia.artsign.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.melretia.artsign.MainActivity;
import com.melretia.artsign.R;
import com.melretia.artsign.utils.PrefHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Log in by phone (areas zero and one) or by ID number (area two), with the captcha. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AccountScreens {

    @Test
    public void phoneLoginAgreesToTheNoticeAndOpensTheMainScreen() {
        LoginActivity login = openLogin(2, LoginActivity.class);
        // The terms link sits in tv_bottom's text, so it is tapped as a link, not as a view click.
        clickLink(login.findViewById(R.id.tv_bottom));
        Intent terms = opened(login);
        assertEquals(OtherWebView.class.getName(), terms.getComponent().getClassName());
        // The terms page is the area's file domain plus the fixed path kept in PrefHelper.
        assertEquals(server.fsDomain(server.areas.get("1")) + PrefHelper.fwtkPageUrl, terms.getStringExtra("url"));
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_pwd, "pass1234");
        click(login, R.id.btn_next);
        HbKnowActivity know = follow(login, HbKnowActivity.class);
        // The next button of the notice screen works only after its box is ticked.
        click(know, R.id.ll_check);
        click(know, R.id.btn_next);
        assertEquals(MainActivity.class.getName(), openedScreen(know));
        assertEquals(server.account("1", "13800000001").token, PrefHelper.getToken());
        // The push account is the area and the login joined by an underscore.
        assertEquals("1_13800000001", PushServiceFactory.getCloudPushService().getBoundAccount());
    }

    /** After a wrong password the server answers code 6; the retry carries the captcha answer. */
    @Test
    public void idNumberLoginWithTheCaptchaAgreesToTheNoticeAndOpensTheMainScreen() {
        HbLoginActivity login = openLogin(3, HbLoginActivity.class);
        type(login, R.id.et_id, "130102200611110043");
        type(login, R.id.et_pwd, "wrong123");
        click(login, R.id.btn_next);
        // The first, wrong password brings up the captcha screen, which is closed unanswered; the
        // retry below must bring it up again.
        follow(login, LoginVerifyActivity.class).finish();
        type(login, R.id.et_pwd, "hebei1234");
        click(login, R.id.btn_next);
        LoginVerifyActivity verify = follow(login, LoginVerifyActivity.class);
        answerCaptcha(verify, "2", "130102200611110043");
        // Hands the captcha result back to the login screen, which then goes on with the login.
        returnResult(verify, login);
        HbKnowActivity know = follow(login, HbKnowActivity.class);
        click(know, R.id.ll_check);
        click(know, R.id.btn_next);
        assertEquals(MainActivity.class.getName(), openedScreen(know));
        assertEquals(server.account("2", "130102200611110043").token, PrefHelper.getToken());
        assertEquals("2_130102200611110043", PushServiceFactory.getCloudPushService().getBoundAccount());
    }

    /** A wrong password brings the captcha (code 4); the retry with it is refused. */
    @Test
    public void loginScreensCheckTheInputAndTheServerRefusesAWrongPassword() {
        LoginActivity login = openLogin(2, LoginActivity.class);
        // A ten-digit phone keeps the next button disabled.
        type(login, R.id.et_phone, "1380000000");
        type(login, R.id.et_pwd, "pass1234");
        assertFalse(login.findViewById(R.id.btn_next).isEnabled());
        // Eleven digits enable the button, but a number that starts with 2 is still refused with a
        // popup.
        type(login, R.id.et_phone, "23800000001");
        click(login, R.id.btn_next);
        popupSays(login, "请输入正确的手机号");
        type(login, R.id.et_phone, "13800000002");
        // The test expects a five-character password to be refused before anything reaches the
        // server.
        type(login, R.id.et_pwd, "12345");
        click(login, R.id.btn_next);
        popupSays(login, "请输入正确的密码");
        type(login, R.id.et_pwd, "wrong123");
        click(login, R.id.btn_next);
        LoginVerifyActivity verify = follow(login, LoginVerifyActivity.class);
        answerCaptcha(verify, "1", "13800000002");
        // Even with the captcha answered, the server refuses the wrong password.
        returnResult(verify, login);
        popupSays(login, "账号或密码错误");

        HbLoginActivity hb = openLogin(3, HbLoginActivity.class);
        type(hb, R.id.et_id, "130102200611110043");
        // The ID-number screen applies the same password check as the phone screen.
        type(hb, R.id.et_pwd, "12345");
        click(hb, R.id.btn_next);
        popupSays(hb, "请输入正确的密码");
    }
}
