package com.melretia.artsign.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.melretia.artsign.MainActivity;
import com.melretia.artsign.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.Model;

/** J11: the pre-enrollment audit and its fee. */
@RunWith(RobolectricTestRunner.class)
public class AuditTest extends EnrollSteps {

    @Test
    public void schoolAuditMakesAFeeOrderThatAlipayLeavesUnpaid() {
        loggedInAs("1", "13800000001");
        SchoolDetailActivity school = school("102").get();
        assertEquals("申请审核", ((TextView) school.findViewById(R.id.btnAudit)).getText().toString());
        tap(school, R.id.btnAudit);
        AuditPayActivity pay = follow(school, AuditPayActivity.class);
        assertTrue(texts(pay.getWindow().getDecorView()).contains("¥20.0"));
        Model.Order fee = server.order(lastOrder());
        payByAlipay(pay, R.id.bottomBtn, false);
        waitFor(pay::isFinishing);
        assertEquals("支付失败", lastToast());
        assertEquals(8, fee.kind);
        assertEquals(0, fee.orderStatus);
    }

    @Test
    public void auditButtonFollowsTheSchoolsAuditState() {
        Model.Account me = loggedInAs("1", "13800000001");
        server.setAudit(me.userId, 102, 1, null);
        TextView pending = school("102").get().findViewById(R.id.btnAudit);
        assertEquals("审核中", pending.getText().toString());
        assertFalse(pending.isEnabled());

        server.setAudit(me.userId, 102, 2, null);
        SchoolDetailActivity school = school("102").get();
        tap(school, R.id.btnAudit);
        follow(school, MineFixInfoActivity.class);
    }

    @Test
    public void paidProfileAuditFromMineInfoIsPending() {
        Model.Account me = server.account("0", "13800000010");
        me.profile.isInit = 0;
        server.setAudit(me.userId, 0, 0, null);
        loggedInAs("0", "13800000010");
        ActivityController<SchoolDetailActivity> c = school("301");
        pickMajor(c, 1);
        tap(c.get(), R.id.enroll);
        confirm(dialog());
        ActivityController<MineInfoActivity> mine = open(c.get(), MineInfoActivity.class);
        MineInfoActivity info = mine.get();
        TextView state = info.findViewById(R.id.tv_china_audit);
        assertEquals("未审核", state.getText().toString());
        tap(info, R.id.btn_china_handle);

        AuditPayActivity pay = follow(info, AuditPayActivity.class);
        assertTrue(texts(pay.getWindow().getDecorView()).contains("¥30.0"));
        payByAlipay(pay, R.id.bottomBtn, true);
        AuditPayResultActivity result = follow(pay, AuditPayResultActivity.class);
        tap(result, R.id.btnBack);
        waitFor(result::isFinishing);
        mine.pause().resume();
        assertEquals("审核中", state.getText().toString());
    }

    @Test
    public void auditAfterBindingReturnsToTheMainScreen() {
        loggedInAs("0", "13800000010");
        server.setAudit(server.account("0", "13800000010").userId, 0, 0, null);
        ChinaAuditActivity audit = Robolectric.buildActivity(ChinaAuditActivity.class).setup().get();
        tap(audit, R.id.bt_remit);
        AuditPayActivity pay = follow(audit, AuditPayActivity.class);
        payByAlipay(pay, R.id.bottomBtn, true);
        AuditPayResultActivity result = follow(pay, AuditPayResultActivity.class);
        tap(result, R.id.btnBack);
        assertEquals(MainActivity.class.getName(), nextStarted(result).getComponent().getClassName());
    }
}
