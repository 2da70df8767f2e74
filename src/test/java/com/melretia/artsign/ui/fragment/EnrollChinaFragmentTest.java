package com.melretia.artsign.ui.fragment;

import static com.melretia.artsign.ui.fragment.ExamFragmentTest.tapRow;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.melretia.artsign.AppTestSupport;
import com.melretia.artsign.MainActivity;
import com.melretia.artsign.R;
import com.melretia.artsign.ui.activity.OtherWebView;
import com.melretia.artsign.ui.activity.SchoolDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J9, area zero: the enrollment tab lists the schools with the ad cell first. */
@RunWith(RobolectricTestRunner.class)
public class EnrollChinaFragmentTest extends AppTestSupport {

    @Test
    public void listsTheSchoolsAfterTheAdCellAndOpensThem() throws Exception {
        loggedInAs("0", "13800000010");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EnrollChinaFragment enroll = (EnrollChinaFragment) main.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = enroll.getView().findViewById(R.id.rv_enroll);
        waitFor(() -> texts(list).contains("华夏设计学院"));
        assertEquals(3, list.getAdapter().getItemCount());
        tapRow(list, 0);
        assertEquals(server.baseUrl() + "fs0/app/ad/list3.html", follow(main, OtherWebView.class).getIntent().getStringExtra("url"));
        tapRow(list, 1);
        assertEquals("301", follow(main, SchoolDetailActivity.class).getIntent().getStringExtra("SchoolId"));
    }
}
