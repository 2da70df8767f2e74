package com.melretia.artsign.ui.fragment;

import static com.melretia.artsign.ui.fragment.ExamFragmentTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.melretia.artsign.AppTestSupport;
import com.melretia.artsign.MainActivity;
import com.melretia.artsign.R;
import com.melretia.artsign.ui.activity.SchoolDetailActivity;
import com.melretia.artsign.ui.activity.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J9, area two: one school list per major type tab, each with its own search. */
@RunWith(RobolectricTestRunner.class)
public class HbExamFragmentTest extends AppTestSupport {
    private MainActivity main;
    private HbExamFragment exam;

    private RecyclerView openTab(int tab) {
        loggedInAs("2", "130102200611110043");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        exam = (HbExamFragment) main.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> texts(exam.getView()).contains("北方艺术学院"));
        ViewGroup tabs = exam.getView().findViewById(R.id.llContainer);
        tabs.getChildAt(tab).performClick();
        waitFor(() -> exam.getChildFragmentManager().getFragments().size() > 1);
        RecyclerView list = exam.getChildFragmentManager().getFragments().stream().filter(f -> !f.isHidden())
                .findFirst().get().getView().findViewById(R.id.rv_list);
        waitFor(() -> texts(list).contains("北方艺术学院"));
        return list;
    }

    private void search(String typed, boolean pressSearch) throws Exception {
        exam.getView().findViewById(R.id.rl_search).performClick();
        Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
        SearchActivity search = follow(main, SearchActivity.class);
        EditText box = search.findViewById(R.id.et_text);
        box.setText(typed);
        if (pressSearch) {
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        } else {
            tapRow(search.findViewById(R.id.rv_list), 0);
        }
        shadowOf(main).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    @Test
    public void eachTabListsTheSchoolsOfItsTypeWithTheAdCell() throws Exception {
        RecyclerView list = openTab(2);
        // schools 201, 202 (both teach type 3), the list ad, the footer
        assertEquals(4, list.getAdapter().getItemCount());
        assertTrue(texts(list).contains("燕赵传媒学院"));
        tapRow(list, 1);
        Intent detail = follow(main, SchoolDetailActivity.class).getIntent();
        assertEquals("202", detail.getStringExtra("SchoolId"));
        assertEquals("3", detail.getStringExtra("majorType"));
    }

    @Test
    public void aSearchFindsASchoolOfTheTabAndAnEmptyOneOffersToClearIt() throws Exception {
        RecyclerView list = openTab(2);
        search("传媒", false);
        waitFor(() -> !texts(list).contains("北方艺术学院"));
        assertTrue(texts(list).contains("燕赵传媒学院"));

        search("戏剧", true);
        waitFor(() -> texts(list).contains("没有符合筛选条件的院校"));
        list.findViewById(R.id.emptyBtn).performClick();
        waitFor(() -> texts(list).contains("北方艺术学院"));
        assertEquals("", ((EditText) exam.getView().findViewById(R.id.tv_search_name)).getText().toString());
    }
}
