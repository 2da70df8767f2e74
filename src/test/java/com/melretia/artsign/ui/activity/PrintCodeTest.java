/*
 * Drives buying a print code from the exam ticket list, reusing enroll, row and ticketList from
 * ExamTicketTest, then the print-code and print-point screens. The private pay() walks the list,
 * the ticket choice and the payment screen, and returns once Pay has been pressed, leaving the
 * caller to follow to whichever screen opens.
 */
package com.melretia.artsign.ui.activity;

import static com.melretia.artsign.ui.activity.ExamTicketTest.enroll;
import static com.melretia.artsign.ui.activity.ExamTicketTest.row;
import static com.melretia.artsign.ui.activity.ExamTicketTest.ticketList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.melretia.artsign.AppTestSupport;
import com.melretia.artsign.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Model;

/** A print code bought from the ticket list, then the print codes and the print points. */
@RunWith(RobolectricTestRunner.class)
public class PrintCodeTest extends AppTestSupport {

    /**
     * Empties the server's enrollments and orders before every test, so server.orders.get(0) and
     * size() count only orders made by that test.
     */
    @Before
    public void noEnrollments() {
        server.enrollments.clear();
        server.orders.clear();
    }

    /** Through the list's print button and the choice of tickets to paying with Alipay. */
    private static TicketPayActivity pay() {
        ExamTicketActivity list = ticketList();
        row(list.findViewById(R.id.rvList), 0).findViewById(R.id.exam_bt_print).performClick();
        TicketSelectActivity select = follow(list, TicketSelectActivity.class);
        row(select.findViewById(R.id.rv_list), 0).performClick();
        // btn_next is a container; the inner btn view takes the click.
        select.findViewById(R.id.btn_next).findViewById(R.id.btn).performClick();
        TicketPayActivity pay = follow(select, TicketPayActivity.class);
        pay.findViewById(R.id.pay_ali).performClick();
        // paying needs both a payment method and the agreement
        assertFalse(pay.findViewById(R.id.bottomBtn).findViewById(R.id.btn).isEnabled());
        pay.findViewById(R.id.rl_agreement).performClick();
        pay.findViewById(R.id.bottomBtn).findViewById(R.id.btn).performClick();
        return pay;
    }

    @Test
    public void aPrintCodeIsBoughtUnpaidThenListedWithThePrintPointsOncePaid() {
        Model.Enrollment e = enroll(loggedInAs("1", "13800000001"), 101, 1001);
        // the billing stand-in never pays: the order query leads to the unpaid order
        DealDetailActivity deal = follow(pay(), DealDetailActivity.class);
        // The only order, since the list was cleared; the detail screen received its number
        // through the orderNum extra.
        Model.Order order = server.orders.get(0);
        assertEquals(order.orderNum, deal.getIntent().getStringExtra("orderNum"));
        assertEquals(0, order.orderStatus);
        // The order carries the enrollment created above as its first enrollId.
        assertEquals(e.enrollId, (int) order.enrollIds.get(0));

        // Marks the order paid in the server, then builds the barcode list fresh so that it loads
        // the paid state.
        server.markPaid(order.orderNum);
        TicketBarcodeActivity codes = Robolectric.buildActivity(TicketBarcodeActivity.class).setup().get();
        RecyclerView rv = codes.findViewById(R.id.rv_list);
        // Waits for a second row: row 1 names the major, and row 0 holds the button that finds
        // print points.
        waitFor(() -> rv.getAdapter().getItemCount() > 1);
        assertTrue(texts(row(rv, 1)).contains("美术学"));
        row(rv, 0).findViewById(R.id.btnFind).performClick();
        PrintAddressActivity points = follow(codes, PrintAddressActivity.class);
        RecyclerView prv = points.findViewById(R.id.rv_list);
        assertTrue(texts(row(prv, 1)).contains("城东打印点"));
        // Row 2 of the print points opens its picture; the URL passed on ends in that point's
        // image file.
        row(prv, 2).findViewById(R.id.tv_print_img).performClick();
        ShowPrintImgActivity picture = follow(points, ShowPrintImgActivity.class);
        assertTrue(picture.getIntent().getStringExtra("imgUrl").endsWith("print-point-2.png"));
    }

    @Test
    public void anOpenPrintOrderIsOfferedInsteadOfANewOne() {
        enroll(loggedInAs("1", "13800000001"), 101, 1001);
        // The first purchase leaves an unpaid order. A second pay() then shows the open-order
        // message instead of creating another order, so the count stays at 1.
        follow(pay(), DealDetailActivity.class);
        pay();
        waitFor(() -> {
            // Any dialog that is still showing and has the message counts, whichever one was shown
            // last.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && texts(d.getWindow().getDecorView()).contains("您有未支付的打印订单，请先处理")) return true;
            }
            return false;
        });
        assertEquals(1, server.orders.size());
    }

    @Test
    public void withoutPrintCodesTheListLeadsToTheTickets() {
        loggedInAs("1", "13800000001");
        TicketBarcodeActivity codes = Robolectric.buildActivity(TicketBarcodeActivity.class).setup().get();
        RecyclerView rv = codes.findViewById(R.id.rv_list);
        // An empty list still has a row, holding the no-codes text and the button that opens the
        // ticket list.
        waitFor(() -> row(rv, 0) != null && texts(rv).contains("暂无打印码"));
        rv.findViewById(R.id.btn_click).performClick();
        follow(codes, ExamTicketActivity.class);
    }
}
