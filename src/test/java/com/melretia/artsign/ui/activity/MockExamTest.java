package com.melretia.artsign.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.melretia.artsign.R;
import com.melretia.artsign.entry.MoNiRecordEntry;
import com.melretia.artsign.ui.BaseActivity;
import com.melretia.artsign.ui.fragment.MoniFragment;
import com.melretia.artsign.ui.view.BottomBtnView;
import com.melretia.artsign.ui.view.SelectTxtView;
import com.melretia.artsign.ui.view.video.AssertVideoView;
import com.melretia.artsign.utils.MoNiRecordStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;

/** The mock exam, its home screen opened from MoniSubFragment (or started as it starts it), step by step to its end. */
@RunWith(RobolectricTestRunner.class)
public class MockExamTest extends ExamTestSupport {

    @Before
    public void setUp() {
        // The device's player plays every clip for 50 ms; the phone is on Wi-Fi, so videos play without asking.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(50, 0));
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        loggedInAs("0", "13800000010");
    }

    /** Ticks every box the page offers (a box refuses while its audio still plays). */
    private static void tickAll(View v) {
        if (v instanceof SelectTxtView && !((SelectTxtView) v).getIsChecked()) {
            v.performClick();
        } else if (v instanceof BottomBtnView && !((BottomBtnView) v).getIsChecked()) {
            View box = v.findViewById(R.id.ll_btnCheck);
            if (box.getVisibility() == View.VISIBLE) box.performClick();
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) tickAll(((ViewGroup) v).getChildAt(i));
        }
    }

    /** Follows from to the first screen; then on each page: play its video (the device gives the surface), let the
     *  audio end, tick the boxes, tap next, follow to the next screen. */
    @SafeVarargs
    private static Activity walk(Activity from, Class<? extends Activity>... screens) {
        Activity page = follow(from, screens[0]);
        for (int i = 1; i < screens.length; i++) {
            AssertVideoView video = page.findViewById(R.id.videoview);
            if (video != null) {
                video.findViewById(cn.jzvd.R.id.start).performClick();
                video.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 16, 9);
            }
            Activity current = page;
            Button btn = page.findViewById(R.id.btn_next);
            waitFor(() -> {
                tickAll(current.getWindow().getDecorView());
                return btn.isEnabled();
            });
            btn.performClick();
            page = follow(page, screens[i]);
        }
        return page;
    }

    /** The home screen after MoniSubFragment set the mode the student's profile gives. */
    private static ActivityController<MoniHomeActivity> home(int mode) {
        MoNiRecordStore.currentMode = mode;
        return Robolectric.buildActivity(MoniHomeActivity.class).setup();
    }

    /** The home screen as the unified-exam tab of MoniFragment opens it when its music button is tapped. */
    private static ActivityController<MoniHomeActivity> homeFromTab() {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MoniFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        click(host, R.id.btn_music);
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(host).getNextStartedActivity()) != null);
        assertEquals(1, MoNiRecordStore.currentMode);
        return Robolectric.buildActivity(MoniHomeActivity.class, next[0]).setup();
    }

    /** Taps a step on the home screen and walks its chain; the last page's button ends it. */
    @SafeVarargs
    private static void runStep(ActivityController<MoniHomeActivity> ctl, int step, int end, Class<? extends Activity>... screens) {
        click(ctl.get(), step);
        Activity last = walk(ctl.get(), screens);
        click(last, end);
        waitFor(last::isFinishing);
        ctl.pause().resume();
    }

    private static List<String> logs() {
        return server.account("0", "13800000010").simulateLogs;
    }

    @Test
    public void musicMockExamRunsThroughEveryStepInOrder() {
        int before = logs().size();
        ActivityController<MoniHomeActivity> ctl = homeFromTab();
        runStep(ctl, R.id.btnKnow, R.id.btn_next, MoniKnowActivity.class, MoniKnow2Activity.class, MoNiKnow3Activity.class);
        runStep(ctl, R.id.btnHouKao, R.id.submit, ExamVideoActivity.class, HkPage1Activity.class, HkPage2Activity.class,
                HkPage3Activity.class, HkPage4Activity.class, HkPage5Activity.class);
        runStep(ctl, R.id.btnRuChang, R.id.submit, ExamVideoActivity.class, RcPage1Activity.class, RcPage2Activity.class);
        runStep(ctl, R.id.btnExam, R.id.btn_done, ExamVideoActivity.class, MoNiSdActivity.class, ExamToAreaActivity.class,
                ExamShiTiActivity.class, ExamMusicStartActivity.class, ExamSendComputerActivity.class, ExamTestMusicActivity.class,
                ExamZhuKeActivity.class, ExamLeaveActivity.class, ExamNoticeActivity.class, ExamEndActivity.class);

        MoNiRecordEntry record = MoNiRecordStore.loadRecord();
        assertTrue(record.isKnow() && record.isHk() && record.isRc() && record.isExam());
        assertEquals("已模拟\n", texts(ctl.get().findViewById(R.id.tv_already_exam)));
        // The tab's tap, every tap on the home screen and every step of the chains are logged.
        assertEquals(28, logs().size() - before);
        assertTrue(logs().get(logs().size() - 1).endsWith("（声乐/戏曲）考试模拟完成"));
    }

    @Test
    public void danceMockExamTakesTheDanceRoomAndKeepsItsOwnProgress() {
        MoNiRecordStore.currentMode = 3;
        MoNiRecordEntry earlier = new MoNiRecordEntry();
        earlier.setKnow(true);
        earlier.setHk(true);
        earlier.setRc(true);
        MoNiRecordStore.saveRecord(earlier);
        ActivityController<MoniHomeActivity> ctl = home(3);
        click(ctl.get(), R.id.btnExam);
        Activity leave = walk(ctl.get(), ExamVideoActivity.class, MoNiSdActivity.class, ExamDanceAreaActivity.class,
                ExamDanceStartActivity.class, ExamDanceClothActivity.class, ExamDanceJuMuStartActivity.class, ExamLeaveActivity.class);
        // Back from the notice, the leave step's button opens it again.
        Button next = leave.findViewById(R.id.btn_next);
        waitFor(() -> {
            tickAll(leave.getWindow().getDecorView());
            return next.isEnabled();
        });
        click(next);
        follow(leave, ExamNoticeActivity.class);
        click(next);
        Activity last = walk(leave, ExamNoticeActivity.class, ExamEndActivity.class);
        click(last, R.id.btn_done);
        waitFor(last::isFinishing);

        assertTrue(MoNiRecordStore.loadRecord().isExam());
        assertTrue(logs().get(logs().size() - 1).endsWith("（艺术舞蹈）考试模拟完成"));
        MoNiRecordStore.currentMode = 1;
        assertFalse(MoNiRecordStore.loadRecord().isKnow());
    }

    @Test
    public void aLaterStepIsRefusedBeforeTheEarlierOne() {
        int logged = logs().size();
        MoniHomeActivity home = home(1).get();
        click(home, R.id.btnHouKao);
        assertTrue(texts(home.getWindow().getDecorView()).contains("请按顺序依次进行模拟"));
        click(home, R.id.btnExam);
        assertEquals(logged, logs().size());
        assertNull(shadowOf(home).getNextStartedActivity());

        // The notice can be agreed to only once its audio has been heard.
        click(home, R.id.btnKnow);
        MoniKnowActivity know = follow(home, MoniKnowActivity.class);
        know.findViewById(R.id.ll_btnCheck).performClick();
        assertEquals(know.getString(R.string.moni_audio_play_first), lastToast());
        assertFalse(know.findViewById(R.id.btn_next).isEnabled());
    }
}
