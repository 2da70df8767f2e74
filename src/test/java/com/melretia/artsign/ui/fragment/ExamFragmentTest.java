package com.melretia.artsign.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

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

/** J9, area one: the school tab, its filter pop-up and the search screen. */
@RunWith(RobolectricTestRunner.class)
public class ExamFragmentTest extends AppTestSupport {
    private MainActivity main;
    private ExamFragment exam;
    private RecyclerView list;

    private void openTab() {
        loggedInAs("1", "13800000001");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        exam = (ExamFragment) main.getSupportFragmentManager().getFragments().get(0);
        list = exam.getView().findViewById(R.id.rv_list);
        waitFor(() -> texts(list).contains("南方音乐学院"));
    }

    /** Taps a row a second after the last tap (the list drops quicker taps). */
    static void tapRow(RecyclerView rv, int i) throws InterruptedException {
        Thread.sleep(1000);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        rv.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    /** Types into the search screen, taps its first row and hands its answer back to the tab. */
    private SearchActivity search(String typed, boolean pressSearch) throws Exception {
        exam.getView().findViewById(R.id.rl_search).performClick();
        Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
        SearchActivity search = follow(main, SearchActivity.class);
        if (typed == null) return search;
        EditText box = search.findViewById(R.id.et_text);
        box.setText(typed);
        if (pressSearch) {
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        } else {
            tapRow(search.findViewById(R.id.rv_list), 0);
        }
        assertTrue(search.isFinishing());
        shadowOf(main).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        return search;
    }

    @Test
    public void listsTheSchoolsWithTheAdCellAndOpensThem() throws Exception {
        server.seed.schools.get(1).enrollDateEnd = LocalDate.now().toString();
        openTab();
        // schools 101, 102 with the list ad at its position 1, then the footer
        assertEquals(4, list.getAdapter().getItemCount());
        // enrollment at 102 ends today
        assertTrue(texts(list).endsWith("南方音乐学院\n即将截止\n"));
        tapRow(list, 1);
        assertEquals(server.baseUrl() + "fs1/app/ad/list1.html", follow(main, OtherWebView.class).getIntent().getStringExtra("url"));
        tapRow(list, 2);
        assertEquals("102", follow(main, SchoolDetailActivity.class).getIntent().getStringExtra("SchoolId"));

        exam.getView().findViewById(R.id.All).performClick();
        AllSchoolActivity all = follow(main, AllSchoolActivity.class);
        waitFor(() -> texts(all.getWindow().getDecorView()).contains("报考交流群"));
    }

    @Test
    public void filterNarrowsTheListAndAnEmptyResultOffersToClearIt() throws Exception {
        openTab();
        exam.getView().findViewById(R.id.iv_ui).performClick();
        waitFor(() -> exam.isSearchPopupShowing());
        View popup = shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
        ViewGroup sites = popup.findViewById(R.id.searchAddressView);
        sites.getChildAt(1).findViewById(R.id.rlAddress).performClick();
        popup.findViewById(R.id.btn_sure).performClick();
        waitFor(() -> !texts(list).contains("东方美术学院"));
        assertEquals(2, list.getAdapter().getItemCount());

        exam.getView().findViewById(R.id.iv_ui).performClick();
        ViewGroup types = popup.findViewById(R.id.searchMajorView);
        types.getChildAt(3).performClick();
        popup.findViewById(R.id.btn_sure).performClick();
        waitFor(() -> texts(list).contains("没有符合筛选条件的院校"));
        list.findViewById(R.id.emptyBtn).performClick();
        waitFor(() -> texts(list).contains("东方美术学院"));
    }

    @Test
    public void searchFindsASchoolByNameAndKeepsItInTheHistory() throws Exception {
        openTab();
        search("音乐", false);
        waitFor(() -> !texts(list).contains("东方美术学院"));
        assertTrue(texts(list).contains("南方音乐学院"));

        SearchActivity again = search(null, false);
        RecyclerView history = again.findViewById(R.id.rv_list);
        assertEquals("清除搜索记录\n南方音乐学院\n", texts(history));
        history.measure(0, 0);
        history.layout(0, 0, 1080, 4000);
        history.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete).performClick();
        waitFor(() -> texts(history).isEmpty());
    }

    @Test
    public void aSearchWithoutResultShowsTheEmptyViewThatClearsIt() throws Exception {
        openTab();
        search("戏剧", true);
        waitFor(() -> texts(list).contains("没有符合筛选条件的院校"));
        list.findViewById(R.id.emptyBtn).performClick();
        waitFor(() -> texts(list).contains("东方美术学院"));
        assertEquals("", ((EditText) exam.getView().findViewById(R.id.tv_search_name)).getText().toString());
    }
}
