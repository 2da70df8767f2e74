/*
 * Home screen of the mock exam, offering four stages that must be taken in order: notice, waiting,
 * entry and exam. onResume reloads the saved progress record and marks each stage as done or not
 * done. A button click checks that the previous stage is done, stores the chosen stage in
 * pendingType, shows loading and asks TestLogPresenter to log it. showEmptyState then opens the
 * screen for pendingType. The toolbar title switches between music and dance according to
 * MoNiRecordStore.isMusicMode.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melretia.artsign.R;
import com.melretia.artsign.entry.MoNiRecordEntry;
import com.melretia.artsign.presenter.flow.TestLogPresenter;
import com.melretia.artsign.presenter.view.EmptyStateView;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.view.CustomToolBarView;
import com.melretia.artsign.utils.MoNiRecordStore;

public class MoniHomeActivity extends BaseStatusActivity implements EmptyStateView {


    @BindView(R.id.img_know)
    ImageView imgKnow;
    @BindView(R.id.img_hk)
    ImageView imgHouKao;
    @BindView(R.id.img_rc)
    ImageView imgRuChang;
    @BindView(R.id.img_exam)
    ImageView imgExam;
    @BindView(R.id.toolBarView)
    CustomToolBarView toolBarView;
    @BindView(R.id.tv_already_know)
    TextView tvKnowTitle;
    @BindView(R.id.tv_already_hk)
    TextView tvHkTitle;
    @BindView(R.id.tv_already_rc)
    TextView tvRcTitle;
    @BindView(R.id.tv_already_exam)
    TextView tvExamTitle;

    /**
     * Reloaded in onResume, so it is current whenever the screen returns to the front;
     * onViewClicked reads its flags without a null check.
     */
    private MoNiRecordEntry record;

    private TestLogPresenter presenter;
    /**
     * The stage whose log request was last sent; showEmptyState reads it to pick the destination.
     * It is null until the first accepted click.
     */
    private String pendingType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moni_home);
        ButterKnife.bind(this);
        setStatusBarStyle(true, Color.WHITE);
        setAnimalType(Animal_right);
        toolBarView.setCloseListener(this);
        if (MoNiRecordStore.isMusicMode()) {
            toolBarView.setTitleText("音乐类模拟考试");
        } else {
            toolBarView.setTitleText("舞蹈类模拟考试");
        }

        presenter = new TestLogPresenter();
        // Gives the presenter this activity as its view, which is where showEmptyState comes from.
        presenter.setView(this);
    }

    @OnClick({R.id.btnKnow, R.id.btnHouKao, R.id.btnRuChang, R.id.btnExam})
    public void onViewClicked(View view) {
        // Each gated stage needs the one before it: waiting needs notice, entry needs waiting, and
        // exam needs entry. Notice has no gate. A blocked click shows a popup and sends no log.
        switch (view.getId()) {
            case R.id.btnHouKao:
                if (record.isKnow()) {
                    pendingType = "候考";
                    showLoading();
                    presenter.addTestLog(pendingType);
                } else {
                    showOrderWarning();
                }

                break;
            case R.id.btnRuChang:
                if (record.isHk()) {
                    pendingType = "入场";
                    showLoading();
                    presenter.addTestLog(pendingType);
                } else {
                    showOrderWarning();
                }
                break;
            case R.id.btnExam:
                if (record.isRc()) {
                    pendingType = "考试";
                    showLoading();
                    presenter.addTestLog(pendingType);
                } else {
                    showOrderWarning();
                }
                break;
            case R.id.btnKnow:
                pendingType = "约考须知";
                showLoading();
                presenter.addTestLog(pendingType);
                break;
        }
    }

    @Override
    public void showEmptyState() {
        // Does nothing when no stage has been chosen yet.
        if (pendingType == null)
            return;
        switch (pendingType) {
            case "约考须知":
                startActivityByVersion(new Intent(this, MoniKnowActivity.class), Animal_right);
                break;
            case "候考":
                // The three later stages share ExamVideoActivity and differ only in the type
                // extra, which carries the same label that was logged.
                Intent intent = new Intent(this, ExamVideoActivity.class);
                intent.putExtra("type", "候考");
                startActivityByVersion(intent, Animal_right);
                break;
            case "入场":
                Intent intent1 = new Intent(this, ExamVideoActivity.class);
                intent1.putExtra("type", "入场");
                startActivityByVersion(intent1, Animal_right);
                break;
            case "考试":
                Intent intent2 = new Intent(this, ExamVideoActivity.class);
                intent2.putExtra("type", "考试");
                startActivityByVersion(intent2, Animal_right);
                break;
        }
    }

    private void showOrderWarning() {
        showPopupWindow("请按顺序依次进行模拟");
    }

    /**
     * A done stage shows 已模拟 in the theme colour; otherwise it shows 未模拟 in grey.
     */
    private void setStatusText(TextView textView, boolean isCompleted) {
        if (isCompleted) {
            textView.setText("已模拟");
            textView.setTextColor(getResources().getColor(R.color.app_theme));
        } else {
            textView.setText("未模拟");
            textView.setTextColor(Color.parseColor("#858585"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        record = MoNiRecordStore.loadRecord();
        setStatusText(tvKnowTitle, record.isKnow());
        setStatusText(tvHkTitle, record.isHk());
        setStatusText(tvRcTitle, record.isRc());
        // The exam flag is only displayed here; no button on this screen is gated on it.
        setStatusText(tvExamTitle, record.isExam());
    }
}
