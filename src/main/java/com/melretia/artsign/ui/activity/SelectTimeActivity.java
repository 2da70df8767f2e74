/*
 * Lets the user pick an exam time slot on one of a list of exam days passed in through the intent,
 * then posts the choice on the EventBus and closes. onCreate binds the views, creates the
 * ExamTimePresenter and reads the bundle, which sets the day index and calls loadExamTimes. The
 * presenter answers through showSelectTime, which refills the shared examTimes list that the
 * adapter draws from. The previous-day and next-day buttons move dayPos through examDates and
 * reload. Tapping a row records the single selection in pos, and the bottom button is enabled only
 * while a slot is selected. Before posting, checkGenderLimit compares the slot's required sex with
 * the stored user's.
 */
package com.melretia.artsign.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.MineInfoEntry;
import com.melretia.artsign.entry.SelectDateEntry;
import com.melretia.artsign.entry.SelectTimeEntry;
import com.melretia.artsign.entry.SelectTimeEventEntry;
import com.melretia.artsign.presenter.flow.ExamTimePresenter;
import com.melretia.artsign.presenter.view.SelectTimeView;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.adapter.SelectTimeAdapter;
import com.melretia.artsign.ui.view.CustomBottomButton;
import com.melretia.artsign.ui.view.CustomLinearManager;
import com.melretia.artsign.ui.view.CustomRecyclerView;
import com.melretia.artsign.ui.view.CustomToolBarView;
import com.melretia.artsign.ui.view.MySwipeRefreshView;
import com.melretia.artsign.utils.DbRepository;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectTimeActivity extends BaseStatusActivity implements SelectTimeView, BaseQuickAdapter.OnItemClickListener, CustomBottomButton.BottomBtnClickListener {


    @BindView(R.id.rv_list)
    CustomRecyclerView rvList;
    @BindView(R.id.tv_before_day)
    TextView tvBeforeDay;
    @BindView(R.id.tv_current_day)
    TextView tvCurrentDay;
    @BindView(R.id.tv_after_day)
    TextView tvAfterDay;
    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;
    @BindView(R.id.swipe)
    MySwipeRefreshView swipe;
    @BindView(R.id.bottom_btn)
    CustomBottomButton bottomBtn;
    private ExamTimePresenter presenter;
    /**
     * Backing list of timeAdapter; it is cleared and refilled in place, so the adapter keeps the
     * same reference.
     */
    private List<SelectTimeEntry.ExamTimesBean> examTimes;
    private SelectTimeAdapter timeAdapter;
    private String examType;
    /**
     * pos is the index of the selected slot in examTimes, or -1 for none; dayPos is the index of
     * the shown day in examDates.
     */
    private int pos = -1, dayPos = -1;
    private List<SelectDateEntry.ExamDatesBean> examDates;
    private String majorId;
    /**
     * Day string of the current day; it is sent to the presenter and put in front of the slot time
     * in the posted event.
     */
    private String examDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_time);
        setAnimalType(Animal_right);
        setStatusBarStyle(true, getResources().getColor(R.color.white));
        ButterKnife.bind(this);
        toolbar.setCloseListener(this);
        bottomBtn.setBtnClickListener(this);
        presenter = new ExamTimePresenter();
        presenter.setView(this);
        // Must run before readArguments: readArguments ends in loadExamTimes, and the reply clears
        // examTimes, which initRecyclerView creates.
        initRecyclerView();
        readArguments();

    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SelectTimeEntry.ExamTimesBean bean = examTimes.get(position);
        // Tapping the row that is already selected, or a slot with zero or fewer reservable
        // places, changes nothing.
        if (bean.isSelect() || bean.getReservableNum() <= 0) {
            return;
        }
        bottomBtn.setBtnEnable(true);
        bean.setSelect(true);
        timeAdapter.notifyItemChanged(position);
        // Unmarks the earlier selection so at most one bean is selected; moving from row 2 to row
        // 5 marks 5, unmarks 2 and sets pos to 5.
        if (pos != -1) {
            SelectTimeEntry.ExamTimesBean bean1 = examTimes.get(pos);
            bean1.setSelect(false);
            timeAdapter.notifyItemChanged(pos);
        }
        pos = position;
    }

    @OnClick({R.id.tv_before_day, R.id.tv_after_day})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_before_day:
                // Disabled before switching day because the new day's list starts with no
                // selection.
                bottomBtn.setBtnEnable(false);
                showPreviousDay();
                break;
            case R.id.tv_after_day:
                bottomBtn.setBtnEnable(false);
                showNextDay();
                break;
        }
    }

    @Override
    public void showSelectTime(SelectTimeEntry entry) {
        // Ends the pull-to-refresh spinner whether or not the response succeeded.
        swipe.finishRefresh(true);
        examTimes.clear();
        // Resetting pos together with the list keeps onBottomBtnClick from indexing a slot of the
        // old list.
        pos = -1;
        bottomBtn.setBtnEnable(false);
        // Only code 1 fills the list; any other code, or a null list, leaves it empty, so the
        // adapter shows no rows.
        if (entry.getCode() == 1) {
            List<SelectTimeEntry.ExamTimesBean> examTimes1 = entry.getExamTimes();
            if (examTimes1 != null) {
                examTimes.addAll(examTimes1);
            }

        }
        timeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSelectTimeDone() {
        swipe.finishRefresh(true);
    }

    @Override
    public void onBottomBtnClick() {
        // The button is enabled only after a row tap, so pos points at a selected slot here.
        if (!checkGenderLimit()) {
            return;
        }
        // Also closes the date-picking screen, so going back skips past both pickers.
        if (SelectDateActivity.instance != null) {
            SelectDateActivity.instance.finish();
        }
        SelectTimeEventEntry entry = new SelectTimeEventEntry();
        entry.setExam_id(examTimes.get(pos).getExamId() + "");
        // majorId arrives as a string in the bundle; parseInt throws if it is not numeric.
        entry.setMajorId(Integer.parseInt(majorId));
        entry.setType(examType);
        // Joins the day and the slot time with a space: day D and slot T give "D T".
        entry.setTime(examDay + " " + examTimes.get(pos).getExamTime());
        EventBus.getDefault().post(entry);
        onBackPressed();
    }

    /**
     * Advances one day; past the last index the increment is undone and nothing reloads. With 3
     * dates and dayPos 1, dayPos becomes 2, next is disabled, previous is enabled and day 2 loads.
     */
    private void showNextDay() {
        pos = -1;
        dayPos++;
        if (dayPos > examDates.size() - 1) {
            dayPos = examDates.size() - 1;
            return;
        } else if (dayPos == examDates.size() - 1 && dayPos > 0) {
            tvAfterDay.setEnabled(false);
            tvBeforeDay.setEnabled(true);
        } else {
            tvAfterDay.setEnabled(true);
            if (dayPos > 0) {
                tvBeforeDay.setEnabled(true);
            }
        }
        examDay = examDates.get(dayPos).getExamDay();
        String date = presenter.formatExamBatch(examDates.get(dayPos));
        tvCurrentDay.setText(date);
        loadExamTimes();
    }

    /**
     * Steps back one day; below 0 the index is clamped and nothing reloads. With dayPos 1 it
     * becomes 0, previous is disabled, next is enabled and day 0 loads.
     */
    private void showPreviousDay() {
        pos = -1;
        dayPos--;
        if (dayPos < 0) {
            dayPos = 0;
            return;
        } else if (dayPos == 0) {
            tvBeforeDay.setEnabled(false);
            tvAfterDay.setEnabled(true);
        } else {
            tvBeforeDay.setEnabled(true);
            if (dayPos < examDates.size() && !tvAfterDay.isEnabled()) {
                tvAfterDay.setEnabled(true);
            }
        }
        examTimes.clear();
        examDay = examDates.get(dayPos).getExamDay();
        String date = presenter.formatExamBatch(examDates.get(dayPos));
        tvCurrentDay.setText(date);
        loadExamTimes();
    }



    /**
     * Picks the endpoint prefix from examType: "对口" uses dk, "统考" uses tk, and any other value
     * uses zsb.
     */
    private void loadExamTimes() {
        showLoading();
        String pathUrl;
        if (examType.equals("对口")) {
            pathUrl = "dk/examdate/getExamTimeList";
        } else if(examType.equals("统考")){
            pathUrl = "tk/examdate/getExamTimeList";
        } else {
            pathUrl = "zsb/examdate/getExamTimeList";
        }
        presenter.loadExamTimes(pathUrl,majorId, examDay);
        // Replaces the refresh listener on each load; the lambda reads the examDay field when a
        // refresh happens, so it refreshes the day shown at that time.
        swipe.setOnRefreshListener(refreshLayout -> presenter.loadExamTimes(pathUrl,majorId, examDay));
    }

    /**
     * Reads the "bundle" extra: "type", "data" (the serialized list of exam dates), "major_id" and
     * the starting index "pos".
     */
    private void readArguments() {
        Bundle arguments0 = getIntent().getBundleExtra("bundle");
        examType = arguments0.getString("type");
        if (arguments0 == null) {
            return;
        }
        examDates = (List<SelectDateEntry.ExamDatesBean>) arguments0.getSerializable("data");
        majorId = arguments0.getString("major_id");
        // Starting day index; it must lie within examDates for the get calls below.
        dayPos = arguments0.getInt("pos");
        updateDayButtons();
        examDay = examDates.get(dayPos).getExamDay();
        String date = presenter.formatExamBatch(examDates.get(dayPos));
        tvCurrentDay.setText(date);
        loadExamTimes();
    }

    /**
     * Sets the first enabled state of the day arrows. A single date disables both; the first index
     * disables previous only; the last index disables next only; a middle index enables both.
     */
    private void updateDayButtons() {
        if (examDates.size() == 1) {
            tvBeforeDay.setEnabled(false);
            tvAfterDay.setEnabled(false);
        } else if (dayPos == 0) {
            tvBeforeDay.setEnabled(false);
        } else if (dayPos == examDates.size() - 1) {
            tvAfterDay.setEnabled(false);
        } else {
            tvBeforeDay.setEnabled(true);
            tvAfterDay.setEnabled(true);
        }
    }


    private void initRecyclerView() {
        examTimes = new ArrayList<>();
        timeAdapter = new SelectTimeAdapter(examTimes);
        rvList.setLayoutManager(new CustomLinearManager(this));
        timeAdapter.bindToRecyclerView(rvList);
        timeAdapter.setOnItemClickListener(this);
    }

    /**
     * Returns true when the slot has no sex requirement (0), or when no user info is stored;
     * otherwise a mismatch shows a red popup and returns false, which stops the event from being
     * posted.
     */
    private boolean checkGenderLimit() {
        int requiredGender = examTimes.get(pos).getReqSex(); // 时段要求的性别: 1男 2女
        if (requiredGender == 0) return true;
        DbRepository db = DbRepository.getInstance();
        if (!db.hasUserInfo()) return true;
        MineInfoEntry info = db.getUserInfo();
        if (info == null) return true;
        // XBDM: 0男 1女 → (XBDM + 1): 1男 2女
        int actualGender = info.getXBDM() + 1;
        // A slot requiring 2 and a user with XBDM 0 give actual 1, a mismatch, so the message for
        // a requirement of 2 is shown.
        if (requiredGender != actualGender) {
            String msg = requiredGender == 1 ? "该时段仅限男生预约" : "该时段仅限女生预约";
            showPopupWindow(msg)
                    .setBgColor(R.color.red)
                    .setTitleColor(R.color.white)
                    .setContentColor(R.color.white)
                    .setImgRes(R.drawable.ic_red)
                    .show();
            return false;
        }
        return true;
    }

}
