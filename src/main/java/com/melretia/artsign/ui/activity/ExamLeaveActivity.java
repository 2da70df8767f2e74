/*
 * Walks the candidate through the leave step of a mock exam. It fills the step texts for the
 * current MoNiRecordStore mode, plays two proctor audio clips one after the other, and only then
 * enables the next button. onMusicCompleted sees the first clip end and schedules the second two
 * seconds later. When the second clip ends it sets musicCompleted, which both isNextEnabled and
 * isStyleChangeable read. The next button only logs the step title, and showEmptyState stops all
 * audio before opening ExamNoticeActivity.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.BaseMoNiMusicActivity;
import com.melretia.artsign.utils.MoNiRecordStore;

public class ExamLeaveActivity extends BaseMoNiMusicActivity {
    /**
     * Used only to delay the second clip; showEmptyState clears it and sets it to null.
     */
    private Handler handler = new Handler();
    private String leaveAudioFile = "moni_leave.mp3";
    private String leaveAudioFileSecond = "moni_leave2.mp3";
    private TextView proctorScriptText;
    private TextView proctorScriptSecondText;
    private TextView proctorNoticeText;
    /**
     * Stays false until the delayed switch to the second clip runs, so onMusicCompleted can tell
     * which clip just ended.
     */
    private boolean leaveScriptPlayed;

    @Override
    protected boolean isStyleChangeable() {
        return checkValid(musicCompleted);
    }

    @Override
    protected void initViews() {
        proctorScriptText = findContainerView(R.id.tv_music_context);
        proctorScriptSecondText = findContainerView(R.id.tv_show_music);
        proctorNoticeText = findContainerView(R.id.tv_show_exam);
        tvContent.setVisibility(View.GONE);
        bottomBtn.getNextBtn().setText("下一步");
        bottomBtn.getNextBtn().setOnClickListener(v -> {
            showLoading();
            presenter.addTestLog(getLogMajorTxt() + tvTitle.getText().toString());
        });
        bindLeaveStepText();
        playMusic(leaveAudioFile);
    }

    @Override
    protected boolean isNextEnabled() {
        return musicCompleted;
    }

    private void bindLeaveStepText() {
        // The mode decides the step number and what the candidate must carry: mode 1 is step
        // eight, mode 2 is step seven, and modes 3 and 4 are step six. Any other mode matches no
        // case and keeps the layout's own texts.
        switch (MoNiRecordStore.currentMode) {
            case 1:
                tvTitle.setText("第八步：考生离场");
                proctorScriptText.setText("监考员乙宣读指导语：“现在对录制视频进行检查。”");
                proctorScriptSecondText.setText("监考员乙宣读指导语：“视频录制正常。请戴上口罩，携带好个人物品离场。”");
                proctorNoticeText.setText(symbolStr + "考试完毕后请你耐⼼等待，监考员乙对所采集的音视频进行完整性、合规性及质量检查。检查无误，听到离场指导语后，请你佩戴口罩，携带好U盘和个⼈证件，离开考场。");
                bottomBtn.setTitle("我已佩戴口罩，携带好U盘和个人证件，并确认离开考场");
                break;
            case 4:
                tvTitle.setText("第六步：考生离场");
                proctorScriptText.setText("监考员乙宣读指导语：“现在对录制视频进行检查。”");
                proctorScriptSecondText.setText("监考员乙宣读指导语：“视频录制正常。请戴上口罩，携带好个人物品离场。”");
                proctorNoticeText.setText(symbolStr + "考试完毕后请你耐⼼等待，监考员乙对所采集的音视频数据进行完整性、合规性及质量检查，检查⽆误后，听到离场指导语后，请你佩戴口罩，携带个人衣物、身份证件，离开考场。");
                bottomBtn.setTitle("我已佩戴口罩，携带个人衣物、身份证件，并确认离开考场");
                break;
            case 2:
                tvTitle.setText("第七步：考生离场");
                proctorScriptText.setText("监考员乙宣读指导语：“现在对录制视频进行检查。”");
                proctorScriptSecondText.setText("监考员乙宣读指导语：“视频录制正常。请戴上口罩，携带好个人物品离场。”");
                proctorNoticeText.setText(symbolStr + "考试完毕后请你耐⼼等待，监考员乙对所采集的音视频数据进行完整性、合规性及质量检查，检查⽆误后，听到离场指导语后，请你佩戴口罩，携带好乐器和个人证件离开考场。");
                bottomBtn.setTitle("我已佩戴口罩，携带乐器和个人身份证件，并确认离开考场");
                break;
            case 3:
                tvTitle.setText("第六步：考生离场");
                proctorScriptText.setText("监考员乙宣读指导语：“现在对录制视频进行检查。”");
                proctorScriptSecondText.setText("监考员乙宣读指导语：“视频录制正常。请戴上口罩，携带好个人物品离场。”");
                proctorNoticeText.setText(symbolStr + "考试完毕后请你耐⼼等待，监考员乙对所采集的音视频数据进行完整性、合规性及质量检查，检查⽆误后，听到离场指导语后，请你佩戴口罩，携带衣物、U盘和个⼈证件，离开考场。");
                bottomBtn.setTitle("我已佩戴口罩，携带衣物、U盘和个人证件，并确认离开考场");
                break;
        }
    }

    @Override
    protected void onMusicCompleted() {
        if (!leaveScriptPlayed) {
            // After the first clip ends, wait 2000 ms, then mark the second clip as started and
            // play it. Returning here keeps musicCompleted false, so the next button stays
            // disabled between the two clips.
            handler.postDelayed(() -> {
                leaveScriptPlayed = true;
                playMusic(leaveAudioFileSecond);
            }, 2000);
            return;
        }
        // Reached only once the second clip has ended.
        musicCompleted = true;
        updateNextButton();
    }

    @Override
    protected Integer getLayoutResId() {
        return R.layout.ac_moni_leave;
    }

    @Override
    public void showEmptyState() {
        // Drops a pending switch to the second clip so it cannot start audio after leaving, then
        // stops whatever is playing.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
        stopMusic();
        // 跳转下一页
        startActivityByVersion(new Intent(this, ExamNoticeActivity.class), Animal_right);
    }
}
