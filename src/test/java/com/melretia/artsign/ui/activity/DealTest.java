package com.melretia.artsign.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.view.EnrollDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.Model;

/** J13: my orders, their detail, cancel and delete; paid items lead to the ticket and the service. */
@RunWith(RobolectricTestRunner.class)
public class DealTest extends EnrollSteps {

    @Test
    public void unpaidOrderIsListedThenCancelledThenDeleted() {
        loggedInAs("1", "13800000001");
        toPayment("101", 1);
        Model.Order order = server.order(lastOrder());
        ActivityController<DealActivity> c = Robolectric.buildActivity(DealActivity.class).setup();
        RecyclerView list = c.get().findViewById(R.id.rv_list);
        waitFor(() -> texts(list).contains("待支付"));

        click(list, 0);
        DealDetailActivity unpaid = follow(c.get(), DealDetailActivity.class);
        waitFor(() -> unpaid.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        tap(unpaid, R.id.btn_pay);
        XkPayActivity pay = follow(unpaid, XkPayActivity.class);
        assertTrue(texts(pay.getWindow().getDecorView()).contains("¥298.0"));

        click(list, 0);
        DealDetailActivity detail = follow(c.get(), DealDetailActivity.class);
        waitFor(() -> detail.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        tap(detail, R.id.btn_cancel);
        EnrollDialog ask = dialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("还剩3次"));
        confirm(ask);
        waitFor(detail::isFinishing);
        assertEquals(3, order.orderStatus);
        c.pause().resume();
        waitFor(() -> texts(list).contains("已取消"));
        tap(((ViewGroup) c.get().findViewById(R.id.tab_strip).findViewById(R.id.llContainer)).getChildAt(1));
        assertTrue(texts(list).contains("暂无订单"));

        tap(((ViewGroup) c.get().findViewById(R.id.tab_strip).findViewById(R.id.llContainer)).getChildAt(3));
        click(list, 0);
        DealDetailActivity cancelled = follow(c.get(), DealDetailActivity.class);
        waitFor(() -> cancelled.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        tap(cancelled, R.id.btn_delete);
        confirm(dialog());
        waitFor(cancelled::isFinishing);
        assertTrue(order.deleted);
        c.pause().resume();
        waitFor(() -> texts(list).contains("暂无订单"));
    }

    @Test
    public void paidOrderItemsOpenTheTicketsAndTheServiceDetail() {
        loggedInAs("1", "13800000001");
        XkPayActivity pay = toPayment("101", 1);
        payByAlipay(pay, R.id.bottom_btn, true);
        XkEnrollSuccessActivity done = follow(pay, XkEnrollSuccessActivity.class);
        tap(done, R.id.btn_order);
        DealDetailActivity detail = follow(done, DealDetailActivity.class);
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("已完成"));

        ViewGroup items = detail.findViewById(R.id.list_container);
        tap(items.getChildAt(0).findViewById(R.id.tv_handle));
        follow(detail, ExamTicketActivity.class);
        tap(items.getChildAt(1).findViewById(R.id.tv_handle));
        OtherServiceInfoActivity service = follow(detail, OtherServiceInfoActivity.class);
        assertTrue(texts(service.getWindow().getDecorView()).contains("考前辅导课程"));
    }
}
