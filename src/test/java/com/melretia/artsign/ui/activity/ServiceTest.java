/*
 * Drives the help, customer-service, no-code, other-services and score screens against the server.
 * It reuses mineTab, openMenu, shown and tapRow from MineFragmentTest and row from ExamTicketTest.
 * Each test picks an area through loggedInAs or chooseArea, and the expected URLs and phone
 * numbers come from that area's server data. Started activities and dial intents are read from
 * Robolectric's shadow records.
 */
package com.melretia.artsign.ui.activity;

import static com.melretia.artsign.ui.activity.ExamTicketTest.row;
import static com.melretia.artsign.ui.fragment.MineFragmentTest.mineTab;
import static com.melretia.artsign.ui.fragment.MineFragmentTest.openMenu;
import static com.melretia.artsign.ui.fragment.MineFragmentTest.shown;
import static com.melretia.artsign.ui.fragment.MineFragmentTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.melretia.artsign.AppTestSupport;
import com.melretia.artsign.MainActivity;
import com.melretia.artsign.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Model;

/** Help and customer service, other services, scores. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest extends AppTestSupport {

    /** Customer service as the school pages open it (a plain intent). */
    private static KeFuActivity customerService() {
        // Builds KeFuActivity on its own and waits until its list shows something, so callers can
        // read its rows at once.
        KeFuActivity kefu = Robolectric.buildActivity(KeFuActivity.class).setup().get();
        waitFor(() -> !shown(kefu.findViewById(R.id.rv_list)).isEmpty());
        return kefu;
    }

    @Test
    public void helpPagesAndTheServicePhoneFromTheMineTab() {
        loggedInAs("2", "130102200611110043");
        MainActivity main = mineTab();
        openMenu(main, "帮助与支持");
        HelperActivity help = follow(main, HelperActivity.class);
        RecyclerView rows = help.findViewById(R.id.rv_list);
        // Static pages are served under the fsDomain of the logged-in area.
        String fs = server.fsDomain(server.areas.get("2"));
        tapRow(rows, "使用说明");
        // The first help row starts a screen with the page URL as the "url" extra; the intent is
        // read without following it.
        assertEquals(fs + "/app/static_pages/SYSM.html", shadowOf(help).getNextStartedActivity().getStringExtra("url"));
        tapRow(rows, "常见问题");
        OtherWebView page = follow(help, OtherWebView.class);
        // The second row opens OtherWebView, whose WebView last loaded the FAQ page of the same
        // domain.
        assertEquals(fs + "/app/static_pages/CJWT.html", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        tapRow(rows, "联系客服");
        KeFuActivity kefu = follow(help, KeFuActivity.class);
        RecyclerView list = kefu.findViewById(R.id.rv_list);
        waitFor(() -> shown(list).contains("工作日 9:00-17:00"));
        assertTrue(texts(list).contains("客服电话\n0311-60000001\n呼叫"));
        // The call button of row 0 first asks in a dialog, and only tv_next there starts the
        // ACTION_DIAL intent with a tel: URI.
        row(list, 0).findViewById(R.id.menu_text_switch_open).performClick();
        assertTrue(dialogText().contains("拨打客服电话 0311-60000001"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_next).performClick();
        Intent dial = shadowOf(kefu).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0311-60000001", dial.getDataString());
    }

    @Test
    public void theWeChatServiceIsCopiedAndItsQrCodeSharedAndSaved() {
        chooseArea("1");
        // Storage permissions are granted before the QR screen opens, because it saves an image at
        // the end of this test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        KeFuActivity kefu = customerService();
        View weChat = row(kefu.findViewById(R.id.rv_list), 1);
        assertTrue(texts(weChat).contains("微信号：artsign_jj"));
        // Row 1 is the WeChat entry; tapping this view puts the bare WeChat ID on the clipboard.
        weChat.findViewById(R.id.um_new_wechart_qmf).performClick();
        assertEquals("artsign_jj", kefu.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());

        weChat.findViewById(R.id.menu_text_switch_open).performClick();
        WxQRActivity qr = follow(kefu, WxQRActivity.class);
        // The QR image URL is built on the server's base URL.
        assertEquals(server.baseUrl() + "img/kefu-jj.png", qr.getIntent().getStringExtra("url"));
        qr.findViewById(R.id.img_share).performClick();
        // With no WeChat client installed, sharing only shows a toast.
        assertEquals("您还未安装微信客户端", lastToast());
        // Runs the main looper's pending tasks so the share tap's work is done before the close
        // tap.
        shadowOf(Looper.getMainLooper()).idle();
        qr.findViewById(R.id.img_close).performClick();
        // Closing the QR screen saves the image, and the toast may come later, so it is awaited.
        waitFor(() -> "已保存到相册".equals(lastToast()));
    }

    @Test
    public void noCodeCallsTheFirstServicePhoneOrSaysThereIsNone() {
        chooseArea("0");
        NoCodeActivity noCode = Robolectric.buildActivity(NoCodeActivity.class).setup().get();
        // the loading sheet goes once the numbers came back
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        noCode.findViewById(R.id.tv_2).performClick();
        // Area "0" has service phones, and the first of them is offered for dialling.
        assertTrue(dialogText().contains("拨打客服电话 0371-60000001"));

        // an area with no customer service and no service phones
        chooseArea("3");
        // Area "3" has no customer-service data, so the list shows a failure row.
        assertTrue(texts(customerService().findViewById(R.id.rv_list)).contains("信息获取失败"));
        NoCodeActivity none = Robolectric.buildActivity(NoCodeActivity.class).setup().get();
        // With no phones, the toast appears as soon as loading ends, before any tap.
        waitFor(() -> "电话获取失败，返回请重试".equals(lastToast()));
        shadowOf(Looper.getMainLooper()).idle();
        none.findViewById(R.id.tv_2).performClick();
        // After the tap, the same message is in the screen's own views.
        assertTrue(texts(none.getWindow().getDecorView()).contains("电话获取失败，返回请重试"));
    }

    @Test
    public void otherServicesListTheBoughtProductsWithTheirDetail() {
        Model.Account user = loggedInAs("1", "13800000001");
        OtherServiceActivity none = Robolectric.buildActivity(OtherServiceActivity.class).setup().get();
        // Before any order exists, the list shows only the empty-state text.
        waitFor(() -> shown(none.findViewById(R.id.rv_list)).contains("暂无其他服务"));

        // a paid enrollment in 美术学 with the tutoring course
        Model.Order order = new Model.Order();
        order.orderNum = "202501010000001";
        order.userId = user.userId;
        order.areaId = "1";
        // These kind, itemType and productId values match the product the list is expected to name
        // below.
        order.kind = 1;
        order.majorId = 1001;
        // The expiry is at Long.MAX_VALUE, so any current time falls before it.
        order.expireAt = Long.MAX_VALUE;
        Model.OrderItem course = new Model.OrderItem();
        course.itemType = 2;
        course.productId = 1;
        order.items.add(course);
        server.orders.add(order);
        // The order is added and paid before the activity is built, so its first load already sees
        // it.
        server.markPaid(order.orderNum);

        OtherServiceActivity services = Robolectric.buildActivity(OtherServiceActivity.class).setup().get();
        RecyclerView list = services.findViewById(R.id.rv_list);
        waitFor(() -> shown(list).contains("美术学 名师在线辅导30课时"));
        row(list, 0).performClick();
        OtherServiceInfoActivity info = follow(services, OtherServiceInfoActivity.class);
        WebView page = info.findViewById(R.id.webView);
        // The detail page is loaded as HTML through loadDataWithBaseURL; the license tap replaces
        // it with the agreement text.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("考前辅导课程，含30课时直播课。"));
        info.findViewById(R.id.tv_license).performClick();
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("辅导课程服务协议"));
    }

    @Test
    public void theScorePageCloses() {
        // Built with no login or server data; the close button alone finishes it.
        GradeActivity grade = Robolectric.buildActivity(GradeActivity.class).setup().get();
        grade.findViewById(R.id.btn_close).performClick();
        assertTrue(grade.isFinishing());
    }
}
