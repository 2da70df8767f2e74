/*
 * Tests the message tab of MainActivity and the screens it leads to. openTab logs in, builds the
 * main screen, taps the second bottom button, and returns the list of the fragment at index 1. The
 * first test follows a school's thread to its message list and one message, then pauses and
 * resumes each screen to check that the unread marker and the total drop. The second removes an
 * area's messages and checks the empty texts and the hidden dot.
 */
package com.melretia.artsign.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.melretia.artsign.AppTestSupport;
import com.melretia.artsign.MainActivity;
import com.melretia.artsign.R;
import com.melretia.artsign.ui.activity.MsgDetailActivity;
import com.melretia.artsign.ui.activity.MsgListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The message tab, a school's messages and one message. */
@RunWith(RobolectricTestRunner.class)
public class MsgFragmentTest extends AppTestSupport {
    private ActivityController<MainActivity> main;

    @After
    public void closeMain() {
        // Pausing, stopping and destroying the screen keeps it from outliving the test.
        main.pause().stop().destroy();
    }

    private RecyclerView openTab(String area, String phone) {
        loggedInAs(area, phone);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.bottom_second).performClick();
        // Relies on the message fragment being second in the fragment manager's list.
        MsgFragment msg = (MsgFragment) main.get().getSupportFragmentManager().getFragments().get(1);
        return msg.getView().findViewById(R.id.rvList);
    }

    private static View row(RecyclerView list, int i) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // Lays the list out on a 4000 tall box first, since an unbound row has no view holder.
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void threadsShowUnreadCountsAndReadingAMessageLowersThem() {
        RecyclerView threads = openTab("1", "13800000001");
        waitFor(() -> texts(threads).contains("南方音乐学院"));
        // newest first; 东方美术学院 has two unread messages
        assertTrue(texts(threads).startsWith("您有4条未读消息\n2\n考试安排\n东方美术学院\n"));
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.bottom_second).findViewById(R.id.view_dot).getVisibility());

        // Position 0 is the header, so position 1 is the first thread.
        row(threads, 1).performClick();
        ActivityController<MsgListActivity> school = Robolectric.buildActivity(MsgListActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup();
        RecyclerView messages = school.get().findViewById(R.id.rv_list);
        waitFor(() -> texts(messages).contains("报名须知"));
        // The message is still marked unread before it is opened.
        assertEquals(View.VISIBLE, row(messages, 0).findViewById(R.id.view_unRead).getVisibility());

        row(messages, 0).performClick();
        MsgDetailActivity detail = follow(school.get(), MsgDetailActivity.class);
        WebView web = detail.findViewById(R.id.webview);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("考试时间为2月15日"));

        // Pausing and resuming the school's list makes it show the read message without its
        // marker.
        school.pause().resume();
        waitFor(() -> row(messages, 0).findViewById(R.id.view_unRead).getVisibility() == View.GONE);
        main.pause().resume();
        // Resuming the main screen brings the total from 4 down to 3 once the message has been
        // read.
        waitFor(() -> texts(threads).startsWith("您有3条未读消息"));
    }

    @Test
    public void withoutMessagesTheTabSaysSo() {
        server.messages.removeIf(m -> m.areaId.equals("2"));
        RecyclerView threads = openTab("2", "13800000023");
        // The header and the list each show their empty text.
        waitFor(() -> texts(threads).equals("暂无未读消息\n暂无消息\n"));
        assertEquals(View.GONE, main.get().findViewById(R.id.bottom_second).findViewById(R.id.view_dot).getVisibility());
    }
}
