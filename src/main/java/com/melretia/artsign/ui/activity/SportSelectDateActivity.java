/*
 * Loads the exam dates for one major from "tk/examdate/getExamDateList" and lets the user pick a
 * date that still has places. onCreate builds the list before initParams sets majorId and the
 * refresh listener. onResume requests a load every time the screen comes to the foreground. The
 * presenter replies through showSelectDate or showDateEmpty. Tapping a bookable row enables the
 * bottom button, and clicking it posts a SelectTimeEventEntry on the default EventBus and leaves.
 */
package com.melretia.artsign.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.SelectDateEntry;
import com.melretia.artsign.entry.SelectTimeEventEntry;
import com.melretia.artsign.presenter.flow.SelectDatePresenter;
import com.melretia.artsign.presenter.view.DateView;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.adapter.SelectDateAdapter;
import com.melretia.artsign.ui.view.CustomBottomButton;
import com.melretia.artsign.ui.view.CustomLinearManager;
import com.melretia.artsign.ui.view.CustomToolBarView;
import com.melretia.artsign.ui.view.CommonListHeader;
import com.melretia.artsign.ui.view.MySwipeRefreshView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 体考日期的选择
 */
public class SportSelectDateActivity extends BaseStatusActivity implements DateView, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;
    @BindView(R.id.swipe)
    MySwipeRefreshView swipe;
    @BindView(R.id.bottomBtn)
    CustomBottomButton bottomBtn;

    /**
     * The adapter holds this same list instance, and showSelectDate changes its contents in place
     * without replacing the object.
     */
    private List<SelectDateEntry.ExamDatesBean> examDates;
    private SelectDateAdapter adapter;
    private SelectDatePresenter presenter;
    /**
     * Set only by a tap on a row with reservable places.
     */
    private int selectedPos;
    private String majorId;
    private String requestPath;

    private void initParams() {
        majorId = getIntent().getStringExtra("data");  // 体考的id
        requestPath = "tk/examdate/getExamDateList";

        // Pull-to-refresh repeats the same request with the same majorId. The lambda reads
        // presenter when it runs, and onCreate has assigned it by then.
        swipe.setOnRefreshListener(refreshLayout -> presenter.loadSelectDates(requestPath, majorId));
    }

    private void initList() {
        examDates = new ArrayList<>();
        adapter = new SelectDateAdapter(examDates);
        rvList.setLayoutManager(new CustomLinearManager(this));
        rvList.setHasFixedSize(true);
        rvList.setFocusable(false);
        rvList.setNestedScrollingEnabled(false);
        adapter.bindToRecyclerView(rvList);
        adapter.setOnItemClickListener(this);

        CommonListHeader headerView = new CommonListHeader(this);
        headerView.setHeaderTxt("选择考试批次（日期）", "请选择考试批次（日期）");
        adapter.setHeaderView(headerView);

        // 底部按钮的点击事件
        bottomBtn.setBtnClickListener(() -> {
            // Reads whichever entry sits at selectedPos in the current list. That list is replaced
            // on every successful load, which disables the button until a date is picked again.
            SelectDateEntry.ExamDatesBean examDatesBean = examDates.get(selectedPos);
            SelectTimeEventEntry entry = new SelectTimeEventEntry();
            entry.setExam_id(examDatesBean.getExamId() + "");
            // Integer.parseInt throws NumberFormatException if the "data" extra is null or is not
            // a decimal integer.
            entry.setMajorId(Integer.parseInt(majorId));
            entry.setType("统考");
            // The label puts the batch first and the day in parentheses, so batch "A" and day
            // "Sat" give "A (Sat)".
            entry.setTime(examDatesBean.getExamBatch() + " (" + examDatesBean.getExamDay() + ")");
            // Subscribers receive the choice through EventBus, not through an activity result.
            EventBus.getDefault().post(entry);
            onBackPressed(); // 退出
        });
    }

    @Override
    public void showSelectDate(SelectDateEntry entity) {
        // The refresh indicator is stopped for every response, whatever its code.
        swipe.finishRefresh();
        // The list is cleared only when the code is 1; a non-1 response keeps the current data.
        if (entity.getCode() == 1) {
            examDates.clear();
            bottomBtn.setBtnEnable(false);
            // 加载数据
            if (entity.getExamDates() != null) {
                examDates.addAll(entity.getExamDates());
            }
            adapter.notifyDataSetChanged();
        } else {
            // The server's message is shown as a toast, and the rows and button state stay
            // unchanged.
            showToast(entity.getMsg());
        }
    }

    @Override
    public void showDateEmpty() {
        // Only stops the refresh indicator; rows from an earlier load stay visible.
        swipe.finishRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectdate);
        setAnimalType(Animal_right);
        setStatusBarStyle(true, getResources().getColor(R.color.white2));
        ButterKnife.bind(this);
        toolbar.setCloseListener(this);
        presenter = new SelectDatePresenter();
        presenter.setView(this);
        initList();
        initParams();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows with zero or fewer reservable places ignore taps, so the previous selection and
        // button state stay as they were.
        if (examDates.get(position).getReservableNum() <= 0) {
            return;
        }
        selectedPos = position;
        this.adapter.setSelectedPosition(position);
        bottomBtn.setBtnEnable(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoading(); // 显示加载的中间
        // A load starts on every resume, including the first resume after onCreate, after
        // showLoading is displayed.
        presenter.loadSelectDates(requestPath, majorId);
    }
}
