/*
 * Shows the step of returning the tablet. The proctor script and audio clip depend on whether
 * MoNiRecordStore.currentMode is 1, and the next button stays disabled until the clip finishes.
 * showEmptyState stops playback, then sends mode 1 on to ExamTestMusicActivity and every other
 * mode to ExamZhuKeActivity.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.BaseMoNiMusicActivity;
import com.melretia.artsign.utils.MoNiRecordStore;

public class ExamSendComputerActivity extends BaseMoNiMusicActivity {
    private TextView proctorScriptText;
    @Override
    protected boolean isStyleChangeable() {
        // Shown only while the clip is still playing, to remind the candidate to wait.
        if (!musicCompleted){
            showToast(getResources().getString(R.string.tips_music));
        }
        return musicCompleted;
    }

    @Override
    protected boolean isNextEnabled() {
        return musicCompleted;
    }

    @Override
    protected void initViews() {
        TextView proctorNoticeText = findContainerView(R.id.tv_show_exam);
        proctorScriptText = findContainerView(R.id.tv_music_context);
        tvContent.setVisibility(View.GONE);
        tvTitle.setText("第五步：送回平板电脑");
        proctorNoticeText.setText(symbolStr + "请你送回平板电脑，回到考试区域。");
        bottomBtn.setTitle("我已送回平板电脑,并准备主科考试");
        bottomBtn.getNextBtn().setOnClickListener(v -> {
            showLoading();
            presenter.addTestLog(getLogMajorTxt() + tvTitle.getText().toString());
        });
        // Mode 1 gets the script to continue the major exam, with sy_send.mp3. Other modes get the
        // script to prepare for it, with qy_send.mp3.
        String mediaKey;
        if (MoNiRecordStore.currentMode == 1) {
            proctorScriptText.setText("监考员甲宣读指导语：“请送回平板电脑，回到考试区域，继续进行主科考试。”");
            mediaKey = "sy_send.mp3";
        } else {
            proctorScriptText.setText("监考员甲宣读指导语：“请送回平板电脑，回到考试区域，准备主科考试。”");
            mediaKey = "qy_send.mp3";
        }
        playMusic(mediaKey);
    }

    @Override
    protected Integer getLayoutResId() {
        return R.layout.ac_moni_send_computer;
    }

    @Override
    public void showEmptyState() {
        // Stopped first so the clip does not keep playing over the next screen, since this
        // activity is not finished.
        stopMusic();
        if (MoNiRecordStore.currentMode == 1) {
            startActivityByVersion(new Intent(this, ExamTestMusicActivity.class), Animal_right);
        } else {
            startActivityByVersion(new Intent(this, ExamZhuKeActivity.class), Animal_right);
        }
    }
}
