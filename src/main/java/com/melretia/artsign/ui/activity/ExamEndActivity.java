/*
 * Shows the final screen of the mock exam flow, with a completion title chosen by the user's KSLX
 * value and a practice tip. Its done button logs completion through a TestLogPresenter. When the
 * presenter calls showEmptyState, the page removes the exam step activities from ActivityStack,
 * sets the exam flag on the stored record, saves it and finishes. Back presses are ignored on this
 * screen.
 */
package com.melretia.artsign.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melretia.artsign.ActivityStack;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.MoNiRecordEntry;
import com.melretia.artsign.presenter.flow.TestLogPresenter;
import com.melretia.artsign.presenter.view.EmptyStateView;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.utils.DbRepository;
import com.melretia.artsign.utils.MoNiRecordStore;

public class ExamEndActivity extends BaseStatusActivity implements EmptyStateView {
    /**
     * Created in onCreate, with this activity as its view, and detached in onDestroy.
     */
    private TestLogPresenter presenter;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public void showEmptyState() {
        // Removes each listed step page from the stack before this page finishes.
        ActivityStack activityStack = ActivityStack.getInstance();
        activityStack.removeActivityOfClass(MoNiSdActivity.class);
        activityStack.removeActivityOfClass(ExamShiTiActivity.class);
        activityStack.removeActivityOfClass(ExamToAreaActivity.class);
        activityStack.removeActivityOfClass(ExamMusicStartActivity.class);
        activityStack.removeActivityOfClass(ExamSendComputerActivity.class);
        activityStack.removeActivityOfClass(ExamTestMusicActivity.class);
        activityStack.removeActivityOfClass(ExamZhuKeActivity.class);
        activityStack.removeActivityOfClass(ExamLeaveActivity.class);
        activityStack.removeActivityOfClass(ExamNoticeActivity.class);
        activityStack.removeActivityOfClass(ExamDanceJuMuStartActivity.class);
        activityStack.removeActivityOfClass(ExamDanceClothActivity.class);
        activityStack.removeActivityOfClass(ExamDanceAreaActivity.class);
        activityStack.removeActivityOfClass(ExamDanceStartActivity.class);

        // Load, set, then save: the flag persists only once saveRecord receives the modified
        // record.
        MoNiRecordEntry record = MoNiRecordStore.loadRecord();
        record.setExam(true);
        MoNiRecordStore.saveRecord(record);

        finishActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_end);
        ButterKnife.bind(this);

        setImmersiveStatusBar(false);
        setAnimalType(Animal_right);

        TextView tvContent = findViewById(R.id.tv_content);
        String str1 = symbolStr+"请不断模拟练习，熟练整个考试流程。";
        tvContent.setText(str1);

        presenter = new TestLogPresenter();
        presenter.setView(this);
        // This default text is also the KSLX 1 text, and values other than 3, 1 and 9 keep it.
        String examSessionType2Str = "你已完成河南省省统考模拟考试的全部流程！";
        int kslx = DbRepository.getInstance().getUserInfo().getKSLX();
        switch (kslx){
            case 3:
                examSessionType2Str = "你已完成河南省专升本模拟考试的全部流程！";
                break;
            case 1:
                examSessionType2Str = "你已完成河南省省统考模拟考试的全部流程！";
                break;
            case 9:
                examSessionType2Str = "你已完成河南省对口招生模拟考试的全部流程！";
                break;
        }
        tvTitle.setText(examSessionType2Str);
    }

    @Override
    protected void onDestroy() {
        // Detaches so presenter callbacks no longer reach this destroyed page.
        presenter.detachView();
        super.onDestroy();
    }

    @OnClick(R.id.btn_done)
    public void onViewClicked() {
        // Shows loading, then asks the presenter to log completion with the major prefix.
        showLoading();
        presenter.addTestLog(getLogMajorTxt()+"考试模拟完成");
    }

    /**
     * The empty body swallows the back key, so pressing back does nothing here.
     */
    @Override
    public void onBackPressed() {

    }
}
