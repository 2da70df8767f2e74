/*
 * Tests the first tab of MainActivity for three areas: area 1's school list with an ad row, its
 * filter pop-up and search; area 2's type tabs, whose lists live in child fragments; and area 0's
 * list, which opens with an ad. openTab stores the main screen and the tab's root view in fields
 * that search and searchNothingAndClear read, so each test calls it first. search opens
 * SearchActivity, keeps the for-result request, types, then either taps the first row or presses
 * the keyboard's search key, and feeds the result back to the main screen by hand.
 */
package com.melretia.artsign.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.melretia.artsign.AppTestSupport;
import com.melretia.artsign.MainActivity;
import com.melretia.artsign.R;
import com.melretia.artsign.ui.activity.AllSchoolActivity;
import com.melretia.artsign.ui.activity.OtherWebView;
import com.melretia.artsign.ui.activity.SchoolDetailActivity;
import com.melretia.artsign.ui.activity.SearchActivity;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The school tab of each area kind (ExamFragment, HbExamFragment, EnrollChinaFragment), filter and search. */
@RunWith(RobolectricTestRunner.class)
public class SchoolTabTest extends AppTestSupport {
    /**
     * Set by openTab and read by the search helpers.
     */
    private MainActivity main;
    private View tab;

    /**
     * The list's type is inferred from the caller, and the method returns once the list's text
     * contains the given school name.
     */
    private <T extends View> T openTab(String area, String account, int list, String shows) {
        loggedInAs(area, account);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab = main.getSupportFragmentManager().getFragments().get(0).getView();
        T rv = tab.findViewById(list);
        waitFor(() -> texts(rv).contains(shows));
        return rv;
    }

    /** Taps a row a second after the last tap (the lists drop quicker taps). */
    private static void tapRow(RecyclerView rv, int i) throws InterruptedException {
        // Real sleep, so every tapRow costs a second of test time.
        Thread.sleep(1000);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        rv.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    /** Types into the search screen opened from the tab, then taps its first row or presses search. */
    private void search(String typed, boolean pressSearch) throws Exception {
        tab.findViewById(R.id.rl_search).performClick();
        // Peeking reads the for-result request without taking it out of the started-activity
        // queue, and the search screen is then built from it.
        Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
        SearchActivity search = follow(main, SearchActivity.class);
        EditText box = search.findViewById(R.id.et_text);
        box.setText(typed);
        if (pressSearch) {
            // Simulates the keyboard's search key, which searches for the typed text as it stands.
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        } else {
            // Taps the first row of the search screen's list instead of searching for the typed
            // text.
            tapRow(search.findViewById(R.id.rv_list), 0);
        }
        // Robolectric does not return the result, so the search screen's code and intent go to the
        // main screen by hand.
        shadowOf(main).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    /** A search that finds nothing shows the empty view whose button clears the search. */
    private void searchNothingAndClear(RecyclerView list, String back) throws Exception {
        // "戏剧" is a search that matches no school in these areas.
        search("戏剧", true);
        // the search's own reply, not an empty row shown before it
        waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // Lets the main looper deliver the finished reply before its text is checked.
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> texts(list).contains("没有符合筛选条件的院校"));
        // The empty view's button sits inside the list.
        list.findViewById(R.id.emptyBtn).performClick();
        waitFor(() -> texts(list).contains(back));
        // Clearing also empties the tab's search field.
        assertEquals("", ((EditText) tab.findViewById(R.id.tv_search_name)).getText().toString());
    }

    @Test
    public void areaOneListsTheSchoolsWithTheAdCellAndOpensThem() throws Exception {
        // The second seeded school's enrollment ends today, which makes it show the closing-soon
        // label checked below.
        server.seed.schools.get(1).enrollDateEnd = LocalDate.now().toString();
        RecyclerView list = openTab("1", "13800000001", R.id.rv_list, "南方音乐学院");
        // 101, the ad at its position 1, 102 (enrollment ends today), the footer
        assertEquals(4, list.getAdapter().getItemCount());
        assertTrue(texts(list).endsWith("南方音乐学院\n即将截止\n"));
        tapRow(list, 1);
        // Tapping the ad opens OtherWebView with a page on the server for area 1.
        assertEquals(server.baseUrl() + "fs1/app/ad/list1.html", follow(main, OtherWebView.class).getIntent().getStringExtra("url"));
        tapRow(list, 2);
        assertEquals("102", follow(main, SchoolDetailActivity.class).getIntent().getStringExtra("SchoolId"));

        // The All button opens AllSchoolActivity, whose text is checked once its data has loaded.
        tab.findViewById(R.id.All).performClick();
        AllSchoolActivity all = follow(main, AllSchoolActivity.class);
        waitFor(() -> texts(all.getWindow().getDecorView()).contains("报考交流群"));
    }

    @Test
    public void areaOneFilterNarrowsTheListAndAnEmptyResultOffersToClearIt() throws Exception {
        RecyclerView list = openTab("1", "13800000001", R.id.rv_list, "南方音乐学院");
        // Opens the filter pop-up, which appears asynchronously.
        tab.findViewById(R.id.iv_ui).performClick();
        waitFor(() -> shadowOf(main.getApplication()).getLatestPopupWindow() != null);
        View popup = shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
        ViewGroup sites = popup.findViewById(R.id.searchAddressView);
        // Picks the first and third site entries in the pop-up.
        sites.getChildAt(0).findViewById(R.id.rlAddress).performClick();
        sites.getChildAt(2).findViewById(R.id.rlAddress).performClick();
        // back closes the pop-up, which applies the choice, and does not count towards leaving
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The back key, handled by the main screen, must not show the press-again-to-exit toast.
        assertNotEquals("再按一次退出程序", lastToast());
        waitFor(() -> !texts(list).contains("南方音乐学院"));
        // Two adapter items remain after the site filter drops 南方音乐学院.
        assertEquals(2, list.getAdapter().getItemCount());

        tab.findViewById(R.id.iv_ui).performClick();
        ((ViewGroup) popup.findViewById(R.id.searchMajorView)).getChildAt(3).performClick();
        popup.findViewById(R.id.btn_sure).performClick();
        waitFor(() -> texts(list).contains("没有符合筛选条件的院校"));
        // a second empty result in a row keeps the empty row the list shows
        searchNothingAndClear(list, "东方美术学院");
    }

    @Test
    public void areaOneSearchFindsASchoolAndKeepsTheSearches() throws Exception {
        RecyclerView list = openTab("1", "13800000001", R.id.rv_list, "南方音乐学院");
        // Taps the first suggestion for "音乐" instead of pressing search.
        search("音乐", false);
        waitFor(() -> !texts(list).contains("东方美术学院"));
        assertTrue(texts(list).contains("南方音乐学院"));
        searchNothingAndClear(list, "东方美术学院");

        tab.findViewById(R.id.rl_search).performClick();
        RecyclerView history = follow(main, SearchActivity.class).findViewById(R.id.rv_list);
        // The history keeps the tapped suggestion under the school's full name, not the typed
        // "音乐", with the newest search first below the clear row.
        assertEquals("清除搜索记录\n戏剧\n南方音乐学院\n", texts(history));
        // The clear row's delete button empties the whole history.
        history.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete).performClick();
        waitFor(() -> texts(history).isEmpty());
    }

    @Test
    public void areaTwoListsAndSearchesTheSchoolsOfEachTypeTab() throws Exception {
        openTab("2", "130102200611110043", R.id.content_layout, "北方艺术学院");
        ((ViewGroup) tab.findViewById(R.id.llContainer)).getChildAt(2).performClick();
        HbExamFragment exam = (HbExamFragment) main.getSupportFragmentManager().getFragments().get(0);
        // More than one child fragment means the tapped tab's page exists, and it is taken from
        // index 1.
        waitFor(() -> exam.getChildFragmentManager().getFragments().size() > 1);
        RecyclerView list = exam.getChildFragmentManager().getFragments().get(1).getView().findViewById(R.id.rv_list);
        waitFor(() -> texts(list).contains("燕赵传媒学院"));
        // 其他类: 201, 202, the list ad, the footer
        assertEquals(4, list.getAdapter().getItemCount());
        tapRow(list, 1);
        Intent detail = follow(main, SchoolDetailActivity.class).getIntent();
        // The detail screen gets both the school's id and the type of the tab it came from.
        assertEquals("202", detail.getStringExtra("SchoolId"));
        assertEquals("3", detail.getStringExtra("majorType"));

        // The typed "传媒" is replaced by the tapped suggestion, which leaves 北方艺术学院 out of the
        // list.
        search("传媒", false);
        waitFor(() -> !texts(list).contains("北方艺术学院"));
        searchNothingAndClear(list, "北方艺术学院");
    }

    @Test
    public void areaZeroListsTheSchoolsAfterTheAdCellAndOpensThem() throws Exception {
        // Area 0 uses the rv_enroll list, whose three items are checked next.
        RecyclerView list = openTab("0", "13800000010", R.id.rv_enroll, "华夏设计学院");
        assertEquals(3, list.getAdapter().getItemCount());
        // Position 0 is the ad, and the school 301 follows it.
        tapRow(list, 0);
        assertEquals(server.baseUrl() + "fs0/app/ad/list3.html", follow(main, OtherWebView.class).getIntent().getStringExtra("url"));
        tapRow(list, 1);
        assertEquals("301", follow(main, SchoolDetailActivity.class).getIntent().getStringExtra("SchoolId"));
    }
}
