/*
 * Drives the account screens under Robolectric: each test types into fields and clicks buttons on
 * one activity, then uses follow to reach the activity that was started next. The tests that start
 * from LoginActivity use openLogin(2, …) and accounts in server area "1". Those that start from
 * HbLoginActivity use openLogin(3, …) and accounts in area "2". The codes the test types are the
 * ones the server really issued, read back through smsCode and emailCode. Each test ends by
 * checking the server's stored token, password or e-mail for that account.
 */
package com.melretia.artsign.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.test.platform.app.InstrumentationRegistry;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.view.DeleteEditText;
import com.melretia.artsign.utils.PrefHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Register, reset by SMS, reset by e-mail code or security answers, the initial password. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest extends AccountScreens {
    /**
     * ID number of an existing area "2" account, shared by the e-mailed-code and security-answer
     * resets so both act on the same account.
     */
    private static final String ID = "130102200611110043";

    /** A registered number is refused; "no code?" offers the service phone. */
    @Test
    public void registerWithTheSmsCodeThenAgreeToTheNotice() {
        LoginActivity login = openLogin(2, LoginActivity.class);
        clickLink(login.findViewById(R.id.tv_register));
        RegisterActivity register = follow(login, RegisterActivity.class);
        type(register, R.id.et_phone, "13800000001");
        click(register, R.id.btn_next);
        // This number already has an account in area "1", so Next stays on the screen and shows
        // the refusal popup; the unused number below gets through to the code screen.
        popupSays(register, "该手机号已注册，请直接登录");
        type(register, R.id.et_phone, "13800000077");
        click(register, R.id.btn_next);
        TestCodeActivity code = follow(register, TestCodeActivity.class);
        // the first countdown runs at once: no resend before it ends
        assertFalse(code.findViewById(R.id.tv_send).isEnabled());
        click(code, R.id.tv_no_code);
        NoCodeActivity noCode = follow(code, NoCodeActivity.class);
        // Waits for the loading dialog to close so the service numbers are there before tv_2 is
        // tapped.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(noCode, R.id.tv_2);
        dialogSays("拨打客服电话 010-60000001", R.id.tv_next);
        assertEquals(Intent.ACTION_DIAL, opened(noCode).getAction());
        // The code screen is still alive beneath NoCodeActivity, so the test types into it
        // directly. Typing a complete code moves on without a button click. The third argument is
        // "0" here and "2" in the SMS reset.
        type(code, R.id.et_code, server.smsCode("1", "13800000077", "0"));
        SetPWdActivity setPwd = follow(code, SetPWdActivity.class);
        type(setPwd, R.id.et_pwd, "newpass1");
        click(setPwd, R.id.btn_next);
        HbKnowActivity know = follow(setPwd, HbKnowActivity.class);
        click(know, R.id.ll_check);
        click(know, R.id.btn_next);
        assertEquals(HnBindTittleActivity.class.getName(), openedScreen(know));
        // Registration ends logged in: the cached token equals the one the server holds for the
        // new account.
        assertEquals(server.account("1", "13800000077").token, PrefHelper.getCacheToken());
    }

    /** Checks: unknown number, three digits (not sent), wrong code, short password. */
    @Test
    public void resetBySms() {
        LoginActivity login = openLogin(2, LoginActivity.class);
        click(login, R.id.tv_reset);
        ForgetPwdActivity forget = follow(login, ForgetPwdActivity.class);
        type(forget, R.id.et_phone, "13800000066");
        click(forget, R.id.btn_next);
        // An unknown number is refused with a popup and the screen stays put.
        popupSays(forget, "该手机号未注册");
        type(forget, R.id.et_phone, "13800000002");
        click(forget, R.id.btn_next);
        TestCodeActivity code = follow(forget, TestCodeActivity.class);
        String right = server.smsCode("1", "13800000002", "2");
        // Only the first three characters of the code: nothing is submitted, so no popup is
        // showing.
        type(code, R.id.et_code, right.substring(0, 3));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A wrong code that is sure to differ from the real one: "0000", unless the real code is
        // "0000", then "1111".
        type(code, R.id.et_code, "0000".equals(right) ? "1111" : "0000");
        popupSays(code, "验证码错误或已过期");
        type(code, R.id.et_code, right);
        SetPWdActivity setPwd = follow(code, SetPWdActivity.class);
        // Five characters are refused as a bad format, while the eight-character password below is
        // accepted.
        type(setPwd, R.id.et_pwd, "12345");
        click(setPwd, R.id.btn_next);
        popupSays(setPwd, "密码格式错误");
        type(setPwd, R.id.et_pwd, "changed1");
        click(setPwd, R.id.btn_next);
        waitFor(setPwd::isFinishing);
        // Saving finishes the password screen and also ForgetPwdActivity, where this reset
        // started.
        assertTrue(forget.isFinishing());
        assertEquals("changed1", server.account("1", "13800000002").password);
    }

    /** The login screen fills in the ID when it shows again. */
    @Test
    public void resetByMailedCode() {
        HbLoginActivity login = openLogin(3, HbLoginActivity.class);
        click(login, R.id.tv_forget);
        HbForgetPwdActivity forget = follow(login, HbForgetPwdActivity.class);
        // The contact numbers come from the server for the area and span two lines; trim drops the
        // surrounding whitespace.
        assertEquals("联系考点：0311-60000001\n0311-60000002", texts(forget.findViewById(R.id.tv_phone)).trim());
        type(forget, R.id.et_id_card, ID);
        click(forget, R.id.btn_next);
        HbTestCodeActivity code = follow(forget, HbTestCodeActivity.class);
        type(code, R.id.et_code, server.emailCode("2", ID));
        HbSetPWdActivity setPwd = follow(code, HbSetPWdActivity.class);
        type(setPwd, R.id.et_pwd, "mailed12");
        click(setPwd, R.id.btn_next);
        waitFor(setPwd::isFinishing);
        assertTrue(forget.isFinishing());
        // Calls onResume on the login activity as if it came to the front again; the ID field then
        // holds the ID that was just reset.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(login);
        assertEquals(ID, ((DeleteEditText) login.findViewById(R.id.et_id)).getTxt());
        assertEquals("mailed12", server.account("2", ID).password);
    }

    /** Checks: no ID, wrong answer, short password. */
    @Test
    public void resetBySecurityAnswers() {
        HbLoginActivity login = openLogin(3, HbLoginActivity.class);
        click(login, R.id.tv_forget);
        HbForgetPwdActivity forget = follow(login, HbForgetPwdActivity.class);
        // With no ID typed, the answers button is refused.
        click(forget, R.id.btn_answer);
        popupSays(forget, "请输入正确的身份证号");
        type(forget, R.id.et_id_card, ID);
        click(forget, R.id.btn_answer);
        HbAnswerPwdActivity answer = follow(forget, HbAnswerPwdActivity.class);
        // The first answer is right and the second wrong, so only the second field is typed again
        // below.
        type(answer, R.id.et_father_name, "石家庄");
        type(answer, R.id.et_mother_name, "蓝色");
        click(answer, R.id.btn_next);
        popupSays(answer, "密保答案错误");
        type(answer, R.id.et_mother_name, "红色");
        click(answer, R.id.btn_next);
        HbSetPWdActivity setPwd = follow(answer, HbSetPWdActivity.class);
        type(setPwd, R.id.et_pwd, "12345");
        click(setPwd, R.id.btn_next);
        popupSays(setPwd, "密码格式错误");
        type(setPwd, R.id.et_pwd, "answer12");
        click(setPwd, R.id.btn_next);
        waitFor(setPwd::isFinishing);
        // In this path it is the answer screen that finishes together with the password screen.
        assertTrue(answer.isFinishing());
        assertEquals("answer12", server.account("2", ID).password);
    }

    /** Checks: the initial password (last six of the ID) again, two entries that differ. */
    @Test
    public void firstLoginSetsTheInitialPasswordAndSecurityAnswers() {
        HbLoginActivity login = openLogin(3, HbLoginActivity.class);
        type(login, R.id.et_id, "130102200701010038");
        type(login, R.id.et_pwd, "010038");
        // Logging in with the initial password leads to the forced reset screen rather than the
        // main one.
        click(login, R.id.btn_next);
        HbReSetPwdActivity reset = follow(login, HbReSetPwdActivity.class);
        type(reset, R.id.et_father_name, "保定");
        type(reset, R.id.et_mother_name, "蓝色");
        // Only the part before the @ is typed; the last assertion shows the server storing it with
        // a domain appended.
        type(reset, R.id.et_Email, "12345678");
        type(reset, R.id.et_pwd, "010038");
        type(reset, R.id.et_pwd1, "010038");
        click(reset, R.id.btn_next);
        popupSays(reset, "密码不可与初始密码一致");
        type(reset, R.id.et_pwd, "first123");
        click(reset, R.id.btn_next);
        popupSays(reset, "两次密码输入不一致");
        type(reset, R.id.et_pwd1, "first123");
        click(reset, R.id.btn_next);
        // Two dialogs in turn: the confirmation is accepted with tv_next, then the success note is
        // closed with tv_know.
        dialogSays("是否确认重设密码", R.id.tv_next);
        dialogSays("修改成功，请重新登录", R.id.tv_know);
        // Delivers the reset screen's result back to login, which then clears the password field.
        returnResult(reset, login);
        assertEquals("", ((DeleteEditText) login.findViewById(R.id.et_pwd)).getTxt());
        assertEquals("first123", server.account("2", "130102200701010038").password);
        assertEquals("12345678@qq.com", server.account("2", "130102200701010038").email);
    }
}
