/*
 * Runs the online exam of area zero under Robolectric against the stub server, from the main
 * screen's second tab to an uploaded take. Enrollments are added once for the whole class, so test
 * state left on the server is reset by hand where a test depends on it. A test logs in and agrees
 * to the notice, opens an item, and starts the recorder through its confirm dialog. It then hands
 * back a file written to look like the recorder's output, and uploads it. Results are read from
 * the server's item states, keyed by user id and item id.
 */
package com.melretia.artsign.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melretia.artsign.MainActivity;
import com.melretia.artsign.R;
import com.melretia.artsign.ui.TiJianUploadActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;

import javax.imageio.ImageIO;

import stubserver.Model;

/** The online exam of area zero, from the 考试 tab to a completed item. */
@RunWith(RobolectricTestRunner.class)
public class OnlineExamTest extends ExamTestSupport {

    /**
     * Runs once per class, not per test, so both enrollments stay in the shared server for every
     * test.
     */
    @BeforeClass
    public static void enroll() {
        enroll("13800000010", 3001, null);
        // Only the second student has major wills, which sends that student to the direction list
        // before the exam detail.
        enroll("13800000011", 3002, "31,32");
    }

    private static void enroll(String phone, int majorId, String wills) {
        Model.Enrollment e = new Model.Enrollment();
        e.userId = server.account("0", phone).userId;
        e.schoolId = 301;
        e.majorId = majorId;
        e.majorWills = wills;
        server.enrollments.add(e);
    }

    private static Model.ItemState item(String phone, int itemId) {
        // Item states are keyed as "userId:itemId"; a missing key gives null, and the int field
        // read on it then throws.
        return server.itemStates.get(server.account("0", phone).userId + ":" + itemId);
    }

    /** The 考试 tab of the main screen, its first exam opened and its notice agreed to. */
    private static ChinaKnowActivity agreeToNotice(String phone) {
        loggedInAs("0", phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // bottom_second opens the exam tab whose list is rv_china.
        main.findViewById(R.id.bottom_second).performClick();
        clickRow(main.findViewById(R.id.rv_china), 0, 0);
        ChinaKnowActivity know = follow(main, ChinaKnowActivity.class);
        // The notice's next button goes ahead only after the agree control is tapped.
        click(know, R.id.ray_agree);
        click(know, R.id.btn_next);
        return know;
    }

    /** An exam item opened on a phone whose device id the platform gives. */
    private static ChinaUploadActivity openItem(ExamChinaDetailActivity detail, int position) {
        clickRow(detail.findViewById(R.id.recyclerView), position, R.id.bt_examing);
        ChinaUploadActivity upload = follow(detail, ChinaUploadActivity.class);
        // The phone-state permission and device id are set after the screen opens but before
        // recording starts, which is when the test expects them to be read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(upload.getSystemService(TelephonyManager.class)).setDeviceId("860000000000010");
        return upload;
    }

    /** 开始录制 confirmed; the recorder's intent once the exam has started. */
    private static Intent startRecording(ChinaUploadActivity upload) {
        click(upload, R.id.btnStart);
        // Confirms the start dialog; the recorder opens only once the server has started the exam.
        dialogButton(R.id.tv_next);
        Intent[] rec = new Intent[1];
        // Peeking leaves the intent queued while the test keeps it to build the recorder and
        // return its result.
        waitFor(() -> (rec[0] = shadowOf(upload).peekNextStartedActivity()) != null);
        return rec[0];
    }

    /** The camera can't record here: the take is the file the recorder leaves and its result. */
    private static void handInTake(ChinaUploadActivity upload, Intent rec, int size) throws Exception {
        // The file name is the recorder's prefix plus the current millis plus ".mp4", in the app's
        // files directory.
        String name = rec.getStringExtra("videoNamePrefix") + System.currentTimeMillis() + ".mp4";
        // size sets the byte count, so 0 gives the empty take that the upload failure test relies
        // on.
        Files.write(new File(upload.getFilesDir(), name).toPath(), new byte[size]);
        // The result returns the file name under "path", as the upload screen reads it.
        shadowOf(upload).receiveResult(rec, 102, new Intent().putExtra("path", name));
    }

    @Test
    public void enrolledStudentRecordsUploadsAndCompletesAnItem() throws Exception {
        // the exam ends tonight: its detail says it closes soon
        Model.OnlineExam exam = server.seed.schools.stream().filter(sc -> sc.schoolId == 301).findFirst().get()
                .majors.stream().filter(m -> m.majorId == 3001).findFirst().get().exam;
        String end = exam.examTimeEnd;
        // Sets today's 23:59 as the end so the detail shows it closes soon. The old value is put
        // back right after the detail opens, because the seed is shared.
        exam.examTimeEnd = LocalDate.now() + " 23:59";
        ExamChinaDetailActivity detail = follow(agreeToNotice("13800000010"), ExamChinaDetailActivity.class);
        exam.examTimeEnd = end;
        assertTrue(texts(detail.getWindow().getDecorView()).contains("即将截止"));
        ChinaUploadActivity upload = openItem(detail, 0);
        // No take yet: only recording is offered.
        assertEquals(View.GONE, upload.findViewById(R.id.mBottomBtn).getVisibility());

        Intent rec = startRecording(upload);
        ChinaRecordActivity camera = Robolectric.buildActivity(ChinaRecordActivity.class, rec).setup().get();
        // The recorder shows a limit of 00:05:00 for this exam.
        assertTrue(texts(camera.getWindow().getDecorView()).contains("00:05:00"));
        handInTake(upload, rec, 2048);
        assertEquals(View.VISIBLE, upload.findViewById(R.id.mBottomBtn).getVisibility());
        // The row's btnStart plays the take back in ChinaVideoActivity.
        clickRow(upload.findViewById(R.id.mRvList), 0, R.id.btnStart);
        follow(upload, ChinaVideoActivity.class);

        click(upload, R.id.btn);
        // Confirms the upload; the success dialog must appear before tv_know closes the screen.
        dialogButton(R.id.tv_next);
        waitFor(() -> dialogText().contains("视频上传成功，考试结束！"));
        dialogButton(R.id.tv_know);
        assertTrue(upload.isFinishing());
        assertEquals(1, item("13800000010", 30011).examStatus);
        // After the upload, the server records a completed status and two remaining tries for item
        // 30011.
        assertEquals(2, item("13800000010", 30011).remainTimes);
        // No .mp4 file may stay in the files directory once the upload succeeds.
        assertEquals(0, upload.getFilesDir().list((d, n) -> n.endsWith(".mp4")).length);
    }

    @Test
    public void directionAndHealthPhotosComeFirstAndARefusedRealPersonCheckStartsNoRecording() throws Exception {
        ChinaMajorListActivity wills = follow(agreeToNotice("13800000011"), ChinaMajorListActivity.class);
        // Picks the first direction before btn goes on to the health photo step.
        clickRow(wills.findViewById(R.id.rv_list), 0, 0);
        click(wills, R.id.btn);
        TiJianUploadActivity photos = follow(wills, TiJianUploadActivity.class);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        clickRow(photos.findViewById(R.id.mRvList), 0, 0);
        // Taps the first photo slot and picks the gallery option, which starts a gallery request
        // for a result.
        dialogButton(R.id.tv_pic);
        // The gallery's pick: a photo of the health report.
        File png = new File(photos.getCacheDir(), "report.png");
        // A blank 40 by 30 PNG stands in for the report photo picked from the gallery.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        shadowOf(photos).receiveResult(shadowOf(photos).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png)));
        RecyclerView list = photos.findViewById(R.id.mRvList);
        // The list reaches two entries once the picked photo has been added.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        click(photos, R.id.btn);
        dialogButton(R.id.tv_next);
        waitFor(() -> dialogText().contains("体检材料成功"));
        // The server keeps one health image under major 3002.
        assertEquals(1, server.account("0", "13800000011").healthImages.get(3002).size());
        dialogButton(R.id.tv_know);

        ExamChinaDetailActivity detail = follow(photos, ExamChinaDetailActivity.class);
        RecyclerView items = detail.findViewById(R.id.recyclerView);
        waitFor(() -> items.getAdapter().getItemCount() > 0);
        // The general item and the one of the chosen direction 中国舞.
        assertEquals(2, items.getAdapter().getItemCount());

        // This major asks for the real-person check; the check does not pass.
        ChinaUploadActivity upload = openItem(detail, 1);
        click(upload, R.id.btnStart);
        dialogButton(R.id.tv_next);
        waitFor(() -> "认证失败".equals(lastToast()));
        // The failed check leaves item 30022 with status 0 on the server.
        assertEquals(0, item("13800000011", 30022).examStatus);
    }

    @Test
    public void failedUploadLeavesTheItemOpenToTryAgain() throws Exception {
        // Removes the item's server state so this item starts fresh whatever an earlier test did
        // to it.
        server.itemStates.remove(server.account("0", "13800000010").userId + ":30012");
        ExamChinaDetailActivity detail = follow(agreeToNotice("13800000010"), ExamChinaDetailActivity.class);
        ChinaUploadActivity upload = openItem(detail, 1);
        // An empty take: the video host refuses it.
        handInTake(upload, startRecording(upload), 0);
        click(upload, R.id.btn);
        dialogButton(R.id.tv_next);
        waitFor(() -> "上传失败".equals(lastToast()));
        // After the failure the dialog is closed and the upload button stays enabled, so the
        // student can try again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(upload.findViewById(R.id.btn).isEnabled());
        // The server leaves item 30012 at status 2 after the refused upload.
        assertEquals(2, item("13800000010", 30012).examStatus);
    }
}
