/*
 * Drives the exam-ticket list and ticket screens under Robolectric against the shared stub server.
 * Each test adds a paid enrollment with enroll, opens the list through ticketList, taps a row with
 * row or firstTicket, and checks the screen that follow returns. Tests set area "1" printType
 * before opening screens, and each setting brings up a different ticket form. Because server is
 * static and shared between tests, the @Before step clears its enrollments and orders and puts
 * printType back to 3.
 */
package com.melretia.artsign.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melretia.artsign.AppTestSupport;
import com.melretia.artsign.R;
import com.melretia.artsign.ui.view.CustomToolBarView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.Model;

/** The tickets of the Mine menu "准考证" (which opens ExamTicketActivity with a plain intent). */
@RunWith(RobolectricTestRunner.class)
public class ExamTicketTest extends AppTestSupport {

    /** Runs what the last taps queued: ButterKnife takes taps again only then. */
    @Before
    public void noEnrollments() {
        // The server is static, so enrollments and orders from an earlier test would otherwise
        // show up as extra rows or tickets here.
        server.enrollments.clear();
        server.orders.clear();
        // Two tests change this value, so it is set back to 3 before every test.
        server.areas.get("1").printType = 3;
    }

    /** A paid enrollment, as the server keeps it. */
    static Model.Enrollment enroll(Model.Account user, int schoolId, int majorId) {
        // The ids are derived from majorId. Major 1001 gives enrollId 10001 and ticketKey
        // "key1001", which the self-print test expects inside the copied address.
        Model.Enrollment e = new Model.Enrollment();
        e.enrollId = 9000 + majorId;
        e.userId = user.userId;
        e.schoolId = schoolId;
        e.majorId = majorId;
        e.ticketKey = "key" + majorId;
        // The same object is added and returned, so a caller that sets a field afterwards (such as
        // txmCode) changes what the server serves.
        server.enrollments.add(e);
        return e;
    }

    /**
     * The list is laid out 5000 px tall so that every row is bound. This returns null while the
     * row is not yet there, so it can be polled inside waitFor.
     */
    static View row(RecyclerView list, int i) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        return holder == null ? null : holder.itemView;
    }

    static ExamTicketActivity ticketList() {
        ExamTicketActivity list = Robolectric.buildActivity(ExamTicketActivity.class).setup().get();
        // Loading is done once either the activity has its ticket data or the first row has been
        // laid out.
        waitFor(() -> list.ticketEntry != null || row(list.findViewById(R.id.rvList), 0) != null);
        return list;
    }

    private static ExamTicketInfoActivity firstTicket() {
        ExamTicketActivity list = ticketList();
        // Needs at least one row; with none, row returns null and the tap throws.
        row(list.findViewById(R.id.rvList), 0).performClick();
        return follow(list, ExamTicketInfoActivity.class);
    }

    @Test
    public void aPictureTicketOpensSecuredAndIsSavedToTheAlbum() throws Exception {
        // area two shows tickets as pictures and forbids screenshots
        enroll(loggedInAs("2", "130102200611110043"), 201, 2001);
        // Storage is granted up front so that saving goes straight to the album; the next test
        // leaves it ungranted to reach the permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ExamTicketInfoActivity info = firstTicket();
        // A nonzero AND with FLAG_SECURE means the window blocks screenshots.
        assertNotEquals(0, info.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        WebView web = info.findViewById(R.id.web_view);
        assertEquals(View.GONE, info.findViewById(R.id.frame_barcode).getVisibility());
        // The download button is a compound view; the tap has to reach its inner btn.
        info.findViewById(R.id.btn_down).findViewById(R.id.btn).performClick();
        assertEquals("javascript:saveImg('ANDROID')", shadowOf(web).getLastEvaluatedJavascript());

        // the page's saveImg hands its picture to the bridge
        String html;
        // The ticket page is fetched from the stub server to find the picture its saveImg script
        // would pass.
        try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The group captures the first single-quoted argument of the page's saveInPhoto call; find
        // fails if the page has none.
        Matcher png = Pattern.compile("saveInPhoto\\('([^']+)'").matcher(html);
        assertTrue(png.find());
        ((ExamTicketInfoActivity) shadowOf(web).getJavascriptInterface("saveInApp")).saveInPhoto(png.group(1));
        waitFor(() -> "已保存到相册".equals(lastToast()));
    }

    @Test
    public void savingFailsWithThePagesErrorOrWithoutStoragePermission() {
        enroll(loggedInAs("2", "130102200611110043"), 201, 2001);
        ExamTicketInfoActivity info = firstTicket();
        // Calls the page's error callback directly, as the script would on failure.
        info.saveInPhotoError();
        waitFor(() -> "生成图片失败".equals(lastToast()));

        info.saveInPhoto("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=");
        // Running the main looper lets the queued permission request be made before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(info).getLastRequestedPermission());
        // Answers the request with a denial, which should end in the refusal toast rather than a
        // save.
        info.onRequestPermissionsResult(2, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("存储权限被拒绝,无法保存准考证", lastToast());
    }

    @Test
    public void unpublishedOrMissingTicketsShowTheServersWord() {
        Model.Account user = loggedInAs("1", "13800000001");
        RecyclerView none = ticketList().findViewById(R.id.rvList);
        // With no enrollment, the list still shows one row that carries the server's empty-state
        // text.
        waitFor(() -> row(none, 0) != null && texts(none).contains("暂无准考证"));

        // The test expects this enrollment's ticket to be unpublished, so a tap shows a message
        // instead of opening the ticket.
        enroll(user, 101, 1002);
        ExamTicketActivity list = ticketList();
        row(list.findViewById(R.id.rvList), 0).performClick();
        // the message comes up as a sheet over the screen
        assertTrue(texts(list.getWindow().getDecorView()).contains("准考证暂未发布，请留意院校通知"));
        // A null here proves that the tap launched no screen.
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void selfPrintCopiesTheDownloadAddress() {
        // With this printType, the download button leads to the self-print dialog instead of
        // saving.
        server.areas.get("1").printType = 4;
        Model.Enrollment e = enroll(loggedInAs("1", "13800000001"), 101, 1001);
        ExamTicketInfoActivity info = firstTicket();
        info.findViewById(R.id.btn_down).findViewById(R.id.btn).performClick();
        waitFor(() -> dialogText().contains("下载准考证，请使用电脑登录"));
        // Confirming the dialog copies the address. The check rebuilds it from baseUrl, enrollId
        // and ticketKey, for example tickets/10001.html?key=key1001.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_next).performClick();
        ClipboardManager clip = info.getSystemService(ClipboardManager.class);
        assertEquals(server.baseUrl() + "tickets/" + e.enrollId + ".html?key=" + e.ticketKey, clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aBarcodeTicketShowsItsCodeAndThePrintPoints() {
        // With this printType, the ticket shows a barcode instead of a picture.
        server.areas.get("1").printType = 2;
        // This works because enroll returns the very object the server holds.
        enroll(loggedInAs("1", "13800000001"), 101, 1001).txmCode = "123456789012";
        ExamTicketInfoActivity info = firstTicket();
        // The digits are shown one by one with spaces between them: twelve digits give eleven
        // spaces.
        assertEquals("1 2 3 4 5 6 7 8 9 0 1 2", ((TextView) info.findViewById(R.id.tv_barcode)).getText().toString());
        assertEquals(View.GONE, info.findViewById(R.id.frame_img).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.btn_down).getVisibility());
        assertNotNull(((ImageView) info.findViewById(R.id.img_barcode)).getDrawable());
        // The print points come from the server's area data, each numbered and ending with a
        // newline.
        assertEquals("准考证打印点：\n1、城东打印点\n2、城西打印点\n", ((TextView) info.findViewById(R.id.tv_barcode_address)).getText().toString());
    }

    @Test
    public void theListLinksToThePrintNoticeAndToTheEnrollmentDetail() {
        enroll(loggedInAs("1", "13800000001"), 101, 1001);
        ExamTicketActivity list = ticketList();
        // The toolbar's right text is the link to the print notice, and it must be visible when
        // there are tickets.
        TextView notice = ((CustomToolBarView) list.findViewById(R.id.toolbar)).getRightTxtView();
        assertEquals(View.VISIBLE, notice.getVisibility());
        notice.performClick();
        TicketExplainActivity explain = follow(list, TicketExplainActivity.class);
        // The notice page is the area's file domain followed by a fixed static path.
        assertEquals(server.fsDomain(server.areas.get("1")) + "/app/static_pages/print_note.html",
                shadowOf((WebView) explain.findViewById(R.id.webView)).getLastLoadedUrl());

        // Each row's tv_manage opens the detail of that row's enrollment rather than the ticket.
        row(list.findViewById(R.id.rvList), 0).findViewById(R.id.tv_manage).performClick();
        XkEnrollDetailActivity detail = follow(list, XkEnrollDetailActivity.class);
        // The scroll view is shown only after the detail has loaded, so the text check waits for
        // it.
        waitFor(() -> detail.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        assertTrue(texts(detail.findViewById(R.id.scrollView)).contains("人物头像写生"));
    }
}
