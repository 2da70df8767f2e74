/*
 * Checks the exam date and slot pickers. The test registers itself on the default EventBus around
 * each test and collects every SelectTimeEventEntry that is posted, so each pick is verified by
 * what lands in posted. Date screens are started with the major and exam-type extras that their
 * caller passes. Some tests change the stub server's seed in place and restore it afterwards, so
 * later tests see the original data.
 */
package com.melretia.artsign.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.melretia.artsign.R;
import com.melretia.artsign.entry.SelectTimeEventEntry;

import androidx.test.platform.app.InstrumentationRegistry;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.Model;

/** An exam date and slot chosen and posted on EventBus, as the (absent) enrollment form would receive it. */
@RunWith(RobolectricTestRunner.class)
public class BookSlotTest extends ExamTestSupport {
    /**
     * JUnit creates a fresh instance for each test, so this list starts empty every time.
     */
    private final List<SelectTimeEventEntry> posted = new ArrayList<>();

    /**
     * Without a thread mode, EventBus delivers on the posting thread, so the entry is already in
     * posted when the button's click returns.
     */
    @Subscribe
    public void onSlot(SelectTimeEventEntry e) {
        posted.add(e);
    }

    @Before
    public void setUp() {
        loggedInAs("1", "13800000001");
        // Registered after login. It is unregistered in tearDown so the default bus, which
        // outlives the test, stops delivering to this instance.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /** Row 1 (under the header) of a date list started as its caller starts it, for major 1002. */
    private static <T extends Activity> T pickFirstDate(Class<T> screen, String type) {
        // data carries the major id as a string, and type is the exam type; the sport screen is
        // given null.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("data", "1002").putExtra("type", type);
        T dates = Robolectric.buildActivity(screen, intent).setup().get();
        clickRow(dates.findViewById(R.id.rv_list), 1, 0);
        return dates;
    }

    @Test
    public void chosenSlotIsPostedAndBothPickersClose() {
        SelectDateActivity dates = pickFirstDate(SelectDateActivity.class, "统考");
        SelectTimeActivity times = follow(dates, SelectTimeActivity.class);
        // The time screen's current-day label begins with the batch name of the date that was
        // picked.
        assertTrue(texts(times.findViewById(R.id.tv_current_day)).startsWith("第一批"));
        clickRow(times.findViewById(R.id.rv_list), 1, 0);
        times.findViewById(R.id.btn).performClick();

        // posted.get(0) relies on the event having been posted synchronously during the click.
        SelectTimeEventEntry slot = posted.get(0);
        assertEquals("5012", slot.getExam_id());
        assertEquals(1002, slot.getMajorId());
        assertEquals("统考", slot.getType());
        // A slot's time is the dotted date followed by the time range.
        assertEquals("2025.02.16 10:30-12:30", slot.getTime());
        // Confirming closes both the time screen and the date screen beneath it.
        assertTrue(times.isFinishing() && dates.isFinishing());
    }

    @Test
    public void fullSlotAndSlotOfTheOtherSexCannotBeTaken() {
        // The first slot of the first date of the seeded major; with maxNum 0 it has no places
        // left. It is set back to 50 at the end.
        Model.ExamTime full = server.seed.schools.get(0).majors.get(1).examDates.get(0).times.get(0);
        full.maxNum = 0;
        SelectTimeActivity times = follow(pickFirstDate(SelectDateActivity.class, "统考"), SelectTimeActivity.class);
        // Position 0 is the full slot, so confirm stays disabled.
        clickRow(times.findViewById(R.id.rv_list), 0, 0);
        assertFalse(times.findViewById(R.id.btn).isEnabled());

        // The next day has one slot, for girls only; the student is a boy.
        times.findViewById(R.id.tv_after_day).performClick();
        // The first day's time range leaving the list shows that the next day's slots have loaded.
        waitFor(() -> !texts(times.findViewById(R.id.rv_list)).contains("10:30-12:30"));
        clickRow(times.findViewById(R.id.rv_list), 0, 0);
        times.findViewById(R.id.btn).performClick();
        assertTrue(texts(times.getWindow().getDecorView()).contains("该时段仅限女生预约"));
        // The app refuses the slot with a message, and nothing is posted.
        assertTrue(posted.isEmpty());
        full.maxNum = 50;
    }

    @Test
    public void sportDateIsPostedAsAUnifiedExamBatch() {
        SportSelectDateActivity dates = pickFirstDate(SportSelectDateActivity.class, null);
        dates.findViewById(R.id.btn).performClick();
        // The sport screen posts a batch label with the date in brackets instead of a time range,
        // together with its own exam id.
        assertEquals("第一批 (2025.02.16)", posted.get(0).getTime());
        assertEquals("501", posted.get(0).getExam_id());
    }

    /** Back on the page, the reloaded list (the first batch gone) is picked from again. */
    @Test
    public void aSportDateListReloadedOnReturnIsPickedAgain() {
        SportSelectDateActivity dates = pickFirstDate(SportSelectDateActivity.class, null);
        List<Model.ExamDate> list = server.seed.schools.get(0).majors.get(1).examDates;
        // With the first date removed from the seed, the reload no longer returns it; finally puts
        // it back at index 0.
        Model.ExamDate first = list.remove(0);
        try {
            // Pausing and then resuming makes the screen reload its dates, as returning to the
            // page does.
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(dates);
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(dates);
            waitFor(() -> !texts(dates.findViewById(R.id.rv_list)).contains("第一批"));
            // The earlier selection does not survive the reload, so the button is disabled.
            assertFalse(dates.findViewById(R.id.btn).isEnabled());
        } finally {
            list.add(0, first);
        }
    }

    /** A reload that the server refuses empties the list instead of leaving dead rows. */
    @Test
    public void aRefusedReloadLeavesNoDateToTap() {
        SelectDateActivity dates = pickFirstDate(SelectDateActivity.class, "统考");
        Model.Major major = server.seed.schools.get(0).majors.get(1);
        String category = major.examCategory;
        // A category the server refuses for this exam type, so the reload fails with the toast
        // awaited below.
        major.examCategory = "dk";
        try {
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(dates);
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(dates);
            waitFor(() -> "该专业无此类考试".equals(lastToast()));
            // The old rows are cleared rather than left tappable after the failure.
            assertFalse(texts(dates.findViewById(R.id.rv_list)).contains("第一批"));
        } finally {
            major.examCategory = category;
        }
    }
}
