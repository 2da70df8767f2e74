package com.melretia.artsign.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.melretia.artsign.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.Model;

/** J10 sign up for a major and pay, J12 unlock a locked account. */
@RunWith(RobolectricTestRunner.class)
public class EnrollTest extends EnrollSteps {

    @Test
    public void majorWithDirectionAndExtraProductReachesPaymentAndStaysUnpaid() {
        loggedInAs("1", "13800000001");
        ActivityController<SchoolDetailActivity> c = school("101");
        SchoolDetailActivity school = c.get();
        tap(school, R.id.btnTestTiaoJIan);
        Intent pdf = nextStarted(school);
        assertEquals(PdfActivity.class.getName(), pdf.getComponent().getClassName());
        assertTrue(pdf.getStringExtra("url").endsWith("101-zsjz.html"));

        pickMajor(c, 2);
        assertTrue(texts(school.getWindow().getDecorView()).contains("¥ 180.0"));
        tap(school, R.id.btnXiFen);
        XiFenActivity wills = follow(school, XiFenActivity.class);
        click(wills.findViewById(R.id.rv_list), 1);
        tap(wills.findViewById(R.id.bottom_btn).findViewById(R.id.btn));
        shadowOf(school).receiveResult(new Intent(school, XiFenActivity.class), 101, shadowOf(wills).getResultIntent());
        tap(school, R.id.enroll);

        XKEnrollInfoActivity info = follow(school, XKEnrollInfoActivity.class);
        String shown = texts(info.getWindow().getDecorView());
        assertTrue(shown, shown.contains("平面设计") && shown.contains("考试意外保险") && shown.contains("¥190.0"));
        tap(info, R.id.submit);
        XkPayActivity pay = follow(info, XkPayActivity.class);
        Model.Order order = server.order(lastOrder());
        assertEquals(19000, order.amount);
        assertEquals("11", order.majorWills);

        tap(pay, R.id.pay_wx);
        tap(pay, R.id.rl_agreement);
        tap(pay.findViewById(R.id.bottom_btn).findViewById(R.id.btn));
        assertEquals("您还未安装微信客户端", lastToast());
        tap(pay, R.id.rl_agreement);
        payByAlipay(pay, R.id.bottom_btn, false);
        DealDetailActivity deal = follow(pay, DealDetailActivity.class);
        waitFor(() -> texts(deal.getWindow().getDecorView()).contains("待支付"));
        assertEquals(0, order.orderStatus);
    }

    @Test
    public void declinedExtraProductIsLeftOutOfThePaidOrder() {
        loggedInAs("1", "13800000001");
        ActivityController<SchoolDetailActivity> c = school("101");
        pickMajor(c, 1);
        tap(c.get(), R.id.enroll);
        XKEnrollInfoActivity info = follow(c.get(), XKEnrollInfoActivity.class);
        click(info.findViewById(R.id.rv_add_value), 0);
        AddValueInfoActivity product = follow(info, AddValueInfoActivity.class);
        tap(product, R.id.linBuy);
        confirm(dialog());
        tap(product, R.id.btnNext);
        shadowOf(info).receiveResult(new Intent(info, AddValueInfoActivity.class), 201, shadowOf(product).getResultIntent());
        assertTrue(texts(info.getWindow().getDecorView()).contains("¥199.0"));

        tap(info, R.id.submit);
        XkPayActivity pay = follow(info, XkPayActivity.class);
        assertEquals(19900, server.order(lastOrder()).amount);
        payByAlipay(pay, R.id.bottom_btn, true);
        XkEnrollSuccessActivity done = follow(pay, XkEnrollSuccessActivity.class);
        assertTrue(texts(done.getWindow().getDecorView()).contains("报名成功"));
    }

    @Test
    public void lockedAccountPaysTheUnlockFeeFirst() {
        Model.Account me = loggedInAs("1", "13800000001");
        me.lockedDay = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        ActivityController<SchoolDetailActivity> c = school("101");
        pickMajor(c, 1);
        tap(c.get(), R.id.enroll);
        confirm(dialog());
        XkPayActivity pay = follow(c.get(), XkPayActivity.class);
        assertTrue(texts(pay.getWindow().getDecorView()).contains("解锁账户"));
        payByAlipay(pay, R.id.bottom_btn, true);
        XkEnrollSuccessActivity done = follow(pay, XkEnrollSuccessActivity.class);
        assertTrue(texts(done.getWindow().getDecorView()).contains("解锁成功"));
        assertNull(me.lockedDay);
    }

    @Test
    public void noEmergencyContactAsksForOneFirst() {
        Model.Account me = loggedInAs("2", "130102200701010038");
        ActivityController<SchoolDetailActivity> c = school("201");
        pickMajor(c, 1);
        tap(c.get(), R.id.enroll);
        HbSosPhoneActivity sos = follow(c.get(), HbSosPhoneActivity.class);
        ((EditText) sos.findViewById(R.id.et_phone).findViewById(R.id.et_text)).setText("13700000001");
        ((EditText) sos.findViewById(R.id.et_sos_phone).findViewById(R.id.et_text)).setText("13900000002");
        ((EditText) sos.findViewById(R.id.et_school_name).findViewById(R.id.et_text)).setText("石家庄第二中学");
        tap(sos, R.id.btn_next);
        waitFor(sos::isFinishing);
        assertEquals("13900000002", me.profile.emergentPhone);
    }

    @Test
    public void openOrderIsShownInsteadOfANewOne() {
        loggedInAs("1", "13800000001");
        toPayment("101", 1);
        String open = lastOrder();
        ActivityController<SchoolDetailActivity> c = school("101");
        pickMajor(c, 1);
        tap(c.get(), R.id.enroll);
        confirm(dialog());
        DealDetailActivity deal = follow(c.get(), DealDetailActivity.class);
        assertEquals(open, deal.getIntent().getStringExtra("orderNum"));
        assertEquals(1, server.orders.size());
    }
}
