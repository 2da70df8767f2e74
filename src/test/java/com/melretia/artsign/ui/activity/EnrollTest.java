/*
 * Runs the sign-up paths from a school page through the steps in EnrollSteps. These cover choosing
 * the major, the will direction and extra products, the confirmation and payment, the unlock fee,
 * the emergency-contact prompt, an order that is already open, and the school and profile audits.
 * Server state such as the lock day, the audit state or a missing profile is set before a flow. It
 * is read back afterwards from the server's order or account or from the locally stored user.
 * Picker results are handed back with receiveResult, using the request code the calling screen
 * checks.
 */
package com.melretia.artsign.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melretia.artsign.R;
import com.melretia.artsign.utils.DbRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.Model;

/** Sign up for a major and pay, the audit and its fee, unlock a locked account. */
@RunWith(RobolectricTestRunner.class)
public class EnrollTest extends EnrollSteps {

    @Test
    public void majorWithDirectionAndExtraProductReachesPaymentAndStaysUnpaid() {
        loggedInAs("1", "13800000001");
        ActivityController<SchoolDetailActivity> c = school("101");
        SchoolDetailActivity school = c.get();
        // The brochure opens as a PDF whose pages are a RecyclerView inside pdfView. There are two
        // pages, and the first shows a drawable once loading ends.
        click(school, R.id.btnTestTiaoJIan);
        PdfActivity brochure = follow(school, PdfActivity.class);
        waitFor(() -> brochure.findViewById(R.id.progress).getVisibility() == View.GONE);
        RecyclerView pages = (RecyclerView) ((ViewGroup) brochure.findViewById(R.id.pdfView)).getChildAt(0);
        assertEquals(2, pages.getAdapter().getItemCount());
        assertNotNull(((ImageView) pages.getChildAt(0)).getDrawable());
        // Row 2 is a major that needs a will direction, so the school page then asks for one.
        pickMajor(c, 2);
        assertTrue(texts(school.findViewById(R.id.btnXiFen)).contains("请选择志愿方向"));
        click(school, R.id.btnXiFen);
        XiFenActivity wills = follow(school, XiFenActivity.class);
        click(wills.findViewById(R.id.rv_list), 1);
        click(wills.findViewById(R.id.bottom_btn).findViewById(R.id.btn));
        // The chosen direction comes back through receiveResult with the code the school page
        // checks.
        shadowOf(school).receiveResult(new Intent(school, XiFenActivity.class), 101, shadowOf(wills).getResultIntent());
        click(school, R.id.enroll);

        XKEnrollInfoActivity info = follow(school, XKEnrollInfoActivity.class);
        String shown = texts(info.getWindow().getDecorView());
        // The shown text is the assertion message, so a failure prints the screen.
        assertTrue(shown, shown.contains("平面设计") && shown.contains("考试意外保险") && shown.contains("¥190.0"));
        click(info, R.id.submit);
        XkPayActivity pay = follow(info, XkPayActivity.class);
        Model.Order order = server.order(lastOrder());
        // The chosen direction is sent with the order and stored on it as majorWills.
        assertEquals("11", order.majorWills);

        click(pay, R.id.pay_wx);
        click(pay, R.id.rl_agreement);
        click(pay.findViewById(R.id.bottom_btn).findViewById(R.id.btn));
        // Without the WeChat app, paying stops at this toast.
        assertEquals("您还未安装微信客户端", lastToast());
        click(pay, R.id.rl_agreement);
        payByAlipay(pay, R.id.bottom_btn, false);
        DealDetailActivity deal = follow(pay, DealDetailActivity.class);
        waitFor(() -> texts(deal.getWindow().getDecorView()).contains("待支付"));
        // With paid false the order stays at status 0, and the detail shows it awaiting payment.
        assertEquals(0, order.orderStatus);
    }

    @Test
    public void declinedExtraProductIsLeftOutOfThePaidOrder() {
        loggedInAs("1", "13800000001");
        ActivityController<SchoolDetailActivity> c = school("101");
        pickMajor(c, 1);
        click(c.get(), R.id.enroll);
        XKEnrollInfoActivity info = follow(c.get(), XKEnrollInfoActivity.class);
        // Position 0 of the extra products opens its page. linBuy and the dialog then decline the
        // product before it is returned to the confirmation.
        click(info.findViewById(R.id.rv_add_value), 0);
        AddValueInfoActivity product = follow(info, AddValueInfoActivity.class);
        click(product, R.id.linBuy);
        confirmDialog();
        click(product, R.id.btnNext);
        shadowOf(info).receiveResult(new Intent(info, AddValueInfoActivity.class), 201, shadowOf(product).getResultIntent());
        assertTrue(texts(info.getWindow().getDecorView()).contains("¥199.0"));

        click(info, R.id.submit);
        XkPayActivity pay = follow(info, XkPayActivity.class);
        // The lower price shows on screen as ¥199.0 and on the server order as amount 19900.
        assertEquals(19900, server.order(lastOrder()).amount);
        payByAlipay(pay, R.id.bottom_btn, true);
        assertTrue(texts(follow(pay, XkEnrollSuccessActivity.class).getWindow().getDecorView()).contains("报名成功"));
    }

    @Test
    public void lockedAccountPaysTheUnlockFeeFirst() {
        Model.Account me = loggedInAs("1", "13800000001");
        // A lock dated today makes enrolling ask for the unlock fee first, and paying it clears
        // lockedDay on the server.
        me.lockedDay = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        ActivityController<SchoolDetailActivity> c = school("101");
        pickMajor(c, 1);
        click(c.get(), R.id.enroll);
        assertTrue(confirmDialog().contains("账号已锁定"));
        XkPayActivity pay = follow(c.get(), XkPayActivity.class);
        payByAlipay(pay, R.id.bottom_btn, true);
        assertTrue(texts(follow(pay, XkEnrollSuccessActivity.class).getWindow().getDecorView()).contains("解锁成功"));
        assertNull(me.lockedDay);
    }

    @Test
    public void noEmergencyContactAsksForOneFirst() {
        // This area-two account has no emergency contact, so enrolling opens HbSosPhoneActivity
        // first.
        Model.Account me = loggedInAs("2", "130102200701010038");
        ActivityController<SchoolDetailActivity> c = school("201");
        pickMajor(c, 1);
        click(c.get(), R.id.enroll);
        HbSosPhoneActivity sos = follow(c.get(), HbSosPhoneActivity.class);
        int[] fields = {R.id.et_phone, R.id.et_sos_phone, R.id.et_school_name};
        String[] values = {"13700000001", "13900000002", "石家庄第二中学"};
        for (int i = 0; i < 3; i++) {
            ((EditText) sos.findViewById(fields[i]).findViewById(R.id.et_text)).setText(values[i]);
        }
        click(sos, R.id.btn_next);
        waitFor(sos::isFinishing);
        assertEquals("13900000002", me.profile.emergentPhone);
    }

    @Test
    public void openOrderIsShownInsteadOfANewOne() {
        loggedInAs("1", "13800000001");
        // An order is already awaiting payment for the same major. Enrolling again opens its
        // detail, and no second order is made.
        toPayment("101", 1);
        String open = lastOrder();
        ActivityController<SchoolDetailActivity> c = school("101");
        pickMajor(c, 1);
        click(c.get(), R.id.enroll);
        confirmDialog();
        assertEquals(open, follow(c.get(), DealDetailActivity.class).getIntent().getStringExtra("orderNum"));
        assertEquals(1, server.orders.size());
    }

    @Test
    public void areaZeroCopyOfTheSchoolPageReachesTheConfirmation() {
        // The audit state is seeded first. The area-zero school page has its own view ids, so they
        // are passed in explicitly.
        server.setAudit(loggedInAs("0", "13800000010").userId, 0, 3, null);
        ActivityController<ChinaSchoolDetailActivity> c = school(ChinaSchoolDetailActivity.class, "301", R.id.ll_container);
        pickMajor(c, R.id.btn_profession, 1);
        click(c.get(), R.id.btn_enroll);
        assertTrue(texts(follow(c.get(), XKEnrollInfoActivity.class).getWindow().getDecorView()).contains("书法学"));
    }

    @Test
    public void schoolAuditMakesAFeeOrderThatAlipayLeavesUnpaid() {
        server.setAudit(loggedInAs("1", "13800000001").userId, 102, 0, null);
        SchoolDetailActivity school = school("102").get();
        assertEquals("申请审核", ((TextView) school.findViewById(R.id.btnAudit)).getText().toString());
        click(school, R.id.btnAudit);
        AuditPayActivity pay = follow(school, AuditPayActivity.class);
        Model.Order fee = server.order(lastOrder());
        // Left unpaid, the fee screen closes with a failure toast and the fee order stays at
        // status 0.
        payByAlipay(pay, R.id.bottomBtn, false);
        waitFor(pay::isFinishing);
        assertEquals("支付失败", lastToast());
        assertEquals(0, fee.orderStatus);
    }

    @Test
    public void auditButtonFollowsTheSchoolsAuditState() {
        Model.Account me = loggedInAs("1", "13800000001");
        // In state 1 the button shows pending and is disabled; in state 2 it opens
        // MineFixInfoActivity.
        server.setAudit(me.userId, 102, 1, null);
        TextView pending = school("102").get().findViewById(R.id.btnAudit);
        assertEquals("审核中", pending.getText().toString());
        assertFalse(pending.isEnabled());

        server.setAudit(me.userId, 102, 2, null);
        SchoolDetailActivity school = school("102").get();
        click(school, R.id.btnAudit);
        follow(school, MineFixInfoActivity.class);
    }

    @Test
    public void paidProfileAuditAskedForByTheSchoolIsPending() {
        Model.Account me = server.account("0", "13800000010");
        // isInit 0 together with an audit in state 0 makes enrolling send the student to the
        // profile screen first.
        me.profile.isInit = 0;
        server.setAudit(me.userId, 0, 0, null);
        // Logged in after the changes, so the app loads the altered profile.
        loggedInAs("0", "13800000010");
        ActivityController<SchoolDetailActivity> c = school("301");
        pickMajor(c, 1);
        click(c.get(), R.id.enroll);
        confirmDialog();
        MineInfoActivity info = follow(c.get(), MineInfoActivity.class);
        assertEquals("未审核", ((TextView) info.findViewById(R.id.tv_china_audit)).getText().toString());
        click(info, R.id.btn_china_handle);

        AuditPayActivity pay = follow(info, AuditPayActivity.class);
        payByAlipay(pay, R.id.bottomBtn, true);
        AuditPayResultActivity result = follow(pay, AuditPayResultActivity.class);
        click(result, R.id.btnBack);
        waitFor(result::isFinishing);
        // Paying and going back refreshes the stored user, whose audit status is then 1.
        assertEquals(1, DbRepository.getInstance().getUserInfo().getAuditStatus());
    }

    /** A refresh that the server answers without a profile keeps the stored one. */
    @Test
    public void aRefreshAnsweredWithoutAProfileKeepsTheStoredOne() {
        Model.Account me = loggedInAs("1", "13800000001");
        Model.Profile kept = me.profile;
        // The server now answers without a profile; finally restores it for later tests.
        me.profile = null;
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuditPayResultActivity.class).putExtra("flag", "mineInfo");
            AuditPayResultActivity result = Robolectric.buildActivity(AuditPayResultActivity.class, intent).setup().get();
            click(result, R.id.btnBack);
            waitFor(result::isFinishing);
            // The user stored at login is still there after the refresh.
            assertNotNull(DbRepository.getInstance().getUserInfo());
        } finally {
            me.profile = kept;
        }
    }
}
