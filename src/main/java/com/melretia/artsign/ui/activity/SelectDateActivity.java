/*
 * Shows the exam dates available for one major and opens the time selection screen for a chosen
 * date. The "type" extra picks one of three request paths. The presenter loads dates on every
 * resume and on pull to refresh, and reports back through showSelectDate or showDateEmpty.
 * examDates is the adapter's backing list, and each response replaces its contents in place. The
 * static instance field points to the live activity from onCreate until onDestroy.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.SelectDateEntry;
import com.melretia.artsign.presenter.flow.SelectDatePresenter;
import com.melretia.artsign.presenter.view.DateView;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.adapter.SelectDateAdapter;
import com.melretia.artsign.ui.view.CustomLinearManager;
import com.melretia.artsign.ui.view.CustomToolBarView;
import com.melretia.artsign.ui.view.CommonListHeader;
import com.melretia.artsign.ui.view.MySwipeRefreshView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectDateActivity extends BaseStatusActivity implements DateView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swipe)
    MySwipeRefreshView swipe;
    /**
     * Set in onCreate and cleared in onDestroy, so it is null while no such activity is alive.
     */
    public static SelectDateActivity instance;
    private List<SelectDateEntry.ExamDatesBean> examDates;
    private SelectDateAdapter dateAdapter;
    private SelectDatePresenter presenter;
    private String majorId;
    private String requestPath;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_date);
        instance = this;
        setAnimalType(Animal_right);
        setStatusBarStyle(true, getResources().getColor(R.color.page_white));
        ButterKnife.bind(this);
        toolbar.setCloseListener(this);

        presenter = new SelectDatePresenter();
        // The view is attached before any load call, so responses have somewhere to go.
        presenter.setView(this);

        initViews();
        // This sets requestPath and majorId, which the first load in onResume then uses.
        readIntentAndSetRefresh();
    }

    private void readIntentAndSetRefresh() {
        Intent intent = getIntent();
        majorId = intent.getStringExtra("data");
        type = intent.getStringExtra("type");

        // each exam type has its own date list endpoint
        if (type.equals("对口")) {
            requestPath = "dk/examdate/getExamDateList";
        } else if (type.equals("统考")) {
            requestPath = "tk/examdate/getExamDateList";
        } else {
            // Any type other than the first two uses this path.
            requestPath = "zsb/examdate/getExamDateList";
        }

        // Pull to refresh repeats the onResume request, using the current path and major id.
        swipe.setOnRefreshListener(refreshLayout -> presenter.loadSelectDates(requestPath, majorId));
    }

    private void initViews() {
        examDates = new ArrayList<>();
        dateAdapter = new SelectDateAdapter(examDates);
        rvList.setLayoutManager(new CustomLinearManager(this));
        rvList.setHasFixedSize(true);
        rvList.setFocusable(false);
        rvList.setNestedScrollingEnabled(false);
        dateAdapter.bindToRecyclerView(rvList);
        dateAdapter.setOnItemClickListener(this);

        CommonListHeader headerView = new CommonListHeader(this);
        headerView.setHeaderTxt("选择日期", "请先选择考试日期，再选择单日考试时段");
        dateAdapter.setHeaderView(headerView);
    }

    @Override
    protected void onDestroy() {
        instance = null;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoading();
        // Loading on every resume refreshes the list when returning from later screens, as well as
        // at first start.
        presenter.loadSelectDates(requestPath, majorId);
    }

    @Override
    public void showSelectDate(SelectDateEntry entry) {
        // Both outcomes of a response end the refresh indicator.
        swipe.finishRefresh(true);
        // The list is cleared before the code is checked, so a response with a code other than 1
        // shows an empty list plus the server message.
        examDates.clear();
        if (entry.getCode() == 1) {
            if (entry.getExamDates() != null) {
                examDates.addAll(entry.getExamDates());
            }
        } else {
            showToast(entry.getMsg());
        }
        dateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDateEmpty() {
        // Only the refresh indicator stops; the list keeps its previous contents.
        swipe.finishRefresh(true);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps on dates with no reservable places (0 or fewer) are ignored.
        if (examDates.get(position).getReservableNum() <= 0) return;
        Intent toTime = new Intent(this, SelectTimeActivity.class);
        Bundle bundle = new Bundle();
        // The whole date list goes along with the tapped index, so the next screen can find the
        // chosen date. The cast works because examDates is an ArrayList, which is Serializable.
        bundle.putSerializable("data", (Serializable) examDates);
        bundle.putInt("pos", position);
        bundle.putString("type", type);
        bundle.putString("major_id", majorId);
        toTime.putExtra("bundle", bundle);
        startActivityByVersion(toTime, Animal_right);
    }

}
