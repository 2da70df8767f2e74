/*
 * Walks the orders screen of a logged-in account. Orders are made through the payment path in
 * EnrollSteps and are then listed, opened, cancelled, deleted or paid, with each change checked on
 * the server's order. DealActivity is kept in an ActivityController so a test can pause and resume
 * it to reload the list and switch its tabs. detail opens the list's first row.
 */
package com.melretia.artsign.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melretia.artsign.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.Model;

/** My orders, their detail, pay, cancel and delete; paid items lead to the ticket and the service. */
@RunWith(RobolectricTestRunner.class)
public class DealTest extends EnrollSteps {

    @Test
    public void unpaidOrderIsListedThenCancelledThenDeleted() {
        loggedInAs("1", "13800000001");
        // Makes one unpaid order and leaves its payment screen; lastOrder reads its number from
        // the server.
        toPayment("101", 1);
        Model.Order order = server.order(lastOrder());
        ActivityController<DealActivity> c = Robolectric.buildActivity(DealActivity.class).setup();
        RecyclerView list = c.get().findViewById(R.id.rv_list);
        waitFor(() -> texts(list).contains("待支付"));
        DealDetailActivity toPay = detail(c);
        click(toPay, R.id.btn_pay);
        XkPayActivity pay = follow(toPay, XkPayActivity.class);
        // Paying from the detail opens the payment screen with the order's amount.
        assertTrue(texts(pay.getWindow().getDecorView()).contains("¥298.0"));

        // A second detail is opened from the same list, because the first one went on to payment.
        DealDetailActivity unpaid = detail(c);
        click(unpaid, R.id.btn_cancel);
        // confirmDialog accepts the cancel dialog and returns its text, which states how many
        // cancellations remain.
        assertTrue(confirmDialog().contains("还剩3次"));
        waitFor(unpaid::isFinishing);
        // The server order's status becomes 3. After the reload the list shows it as cancelled.
        assertEquals(3, order.orderStatus);
        c.pause().resume();
        waitFor(() -> texts(list).contains("已取消"));
        // Neither tab 1 nor tab 2 holds the cancelled order, and it is found again on tab 3.
        tab(c, 1);
        assertTrue(texts(list).contains("暂无订单"));
        tab(c, 2);
        assertTrue(texts(list).contains("暂无订单"));

        tab(c, 3);
        DealDetailActivity cancelled = detail(c);
        click(cancelled, R.id.btn_delete);
        confirmDialog();
        waitFor(cancelled::isFinishing);
        // Deleting sets the server's deleted flag, and the reloaded list then shows no orders.
        assertTrue(order.deleted);
        c.pause().resume();
        waitFor(() -> texts(list).contains("暂无订单"));
    }

    @Test
    public void paidOrderItemsOpenTheTicketsAndTheServiceDetail() {
        loggedInAs("1", "13800000001");
        XkPayActivity pay = toPayment("101", 1);
        // With paid set, the order is marked paid on the server between the pay request and the
        // app's status query.
        payByAlipay(pay, R.id.bottom_btn, true);
        XkEnrollSuccessActivity done = follow(pay, XkEnrollSuccessActivity.class);
        click(done, R.id.btn_order);
        DealDetailActivity detail = follow(done, DealDetailActivity.class);
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("已完成"));

        ViewGroup items = detail.findViewById(R.id.list_container);
        // The detail's first item opens the exam ticket, and its second opens the bought service.
        click(items.getChildAt(0).findViewById(R.id.tv_handle));
        follow(detail, ExamTicketActivity.class);
        click(items.getChildAt(1).findViewById(R.id.tv_handle));
        OtherServiceInfoActivity service = follow(detail, OtherServiceInfoActivity.class);
        assertTrue(texts(service.getWindow().getDecorView()).contains("考前辅导课程"));
    }

    private static DealDetailActivity detail(ActivityController<DealActivity> c) {
        // noOrders clears the server before each test and each test makes one order, so position 0
        // is that order.
        click(c.get().findViewById(R.id.rv_list), 0);
        DealDetailActivity detail = follow(c.get(), DealDetailActivity.class);
        // Waits for the detail's content to show before the caller reads or taps inside it.
        waitFor(() -> detail.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        return detail;
    }

    private static void tab(ActivityController<DealActivity> c, int index) {
        // Tab index i is the i-th child of the strip's container.
        click(((ViewGroup) c.get().findViewById(R.id.tab_strip).findViewById(R.id.llContainer)).getChildAt(index));
    }
}
