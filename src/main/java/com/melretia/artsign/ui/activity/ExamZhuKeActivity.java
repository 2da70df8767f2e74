/*
 * Runs the main-subject step of a mock exam. MoNiRecordStore.currentMode picks the audio file, the
 * time limit (180 s in mode 1, 240 s otherwise) and the prompt texts. A Timer thread decrements
 * remainSeconds each second and posts to tickHandler, which updates the countdown on the main
 * thread and stops the timer at zero. Audio completions drive the flow: the first queues a second
 * clip after 2 s, and the next sets musicCompleted, which gates the next button and style changes.
 * Clicking next logs the step through presenter.
 */
package com.melretia.artsign.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melretia.artsign.ImageLoader;
import com.melretia.artsign.R;
import com.melretia.artsign.ui.BaseMoNiMusicActivity;
import com.melretia.artsign.utils.AppUtils;
import com.melretia.artsign.utils.MoNiRecordStore;

import java.util.Timer;
import java.util.TimerTask;

public class ExamZhuKeActivity extends BaseMoNiMusicActivity {
    private TextView tvReadScript, tvStartCue, tvRecordState, tvCountdown, tvInstruction, tvHint;
    private String audioFile;
    /**
     * Seconds left in the exam, set to 180 or 240 by setupExamPrompts. The Timer thread decrements
     * it and tickHandler reads it on the main thread.
     */
    private int remainSeconds;
    @SuppressLint("HandlerLeak")
    private Handler tickHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                tvCountdown.setText(AppUtils.formatMinSec(remainSeconds));
            } else {
                tvCountdown.setText(AppUtils.formatMinSec(0));
                tvRecordState.setText("录像结束");
                stopCountdown();
            }
        }
    };
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Stays false until the first clip has finished and its delayed follow-up starts, so
     * onMusicCompleted can tell the first completion from the last.
     */
    private boolean hasPlayedIntro;

    @Override
    protected boolean isStyleChangeable() {
        // Returns false with a toast until both clips have finished, which lets the base class
        // refuse the change.
        if (!musicCompleted) showToast(getResources().getString(R.string.zhuke_audio_not_finished));
        return musicCompleted;
    }

    @Override
    protected boolean isNextEnabled() {
        return musicCompleted;
    }

    @Override
    protected void initViews() {
        tvHint = findContainerView(R.id.tv_hint);
        tvInstruction = findContainerView(R.id.tv_instruction);
        tvStartCue = findContainerView(R.id.tv_start_cue);
        tvReadScript = findContainerView(R.id.tv_read_script);
        // initCandidateInfo runs before setupExamPrompts, so the timer is scheduled while
        // remainSeconds still holds its default 0. Its first tick comes 1000 ms later, after
        // setupExamPrompts has set 180 or 240 in this same call.
        tvContent.setVisibility(View.GONE);
        initCandidateInfo();
        setupExamPrompts();
        setNextClickListener();
    }

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_exam_zhu_ke;
    }

    @Override
    public void showEmptyState() {
        stopMusic();
        startActivityByVersion(new Intent(this, ExamLeaveActivity.class), Animal_right);
    }

    private void setupExamPrompts() {
        int color = getResources().getColor(R.color.exam_time_highlight);
        // Mode 1 uses the singing script with a 3-minute limit; every other mode uses the
        // performance script with 4 minutes.
        if (MoNiRecordStore.currentMode == 1) {
            audioFile = "sy_zhuke.mp3";
            remainSeconds = 180;
            tvTitle.setText("第七步：开始主科考试");
            tvHint.setText(symbolStr + "请你示意\u2f7c师开始考试。");
            String instruction = symbolStr + "监考员甲按照确定伴奏音量从头开始播放伴奏音乐，（若临场考试因异常情况不能播放，你可以清唱，不影响评分），你开始演唱，系统设置考试开始后3分钟自动停止录制。";
            // highlight the exam duration ("3分钟")
            int startIndex = instruction.indexOf("3");
            // endIndex is one past the last "钟", so the coloured span runs from the first "3" in
            // the string to the end of "3分钟".
            int endIndex = instruction.lastIndexOf("钟") + 1;
            tvInstruction.setText(colorText(instruction, color, startIndex, endIndex));
            // The fixed offsets 29 and 32 bracket positions 29–31 of this literal, which hold
            // "3分钟". Any change to the sentence means recounting them.
            tvReadScript.setText(colorText("监考员甲宣读指导语：“试音结束，现在准备主科考试，考试时间3分钟。可以开始，请举手示意；考试完毕，请举手说明。”", color, 29, 32));
            tvStartCue.setText("监考员乙启动录制程序，宣读指导语：“开始考试。”");
        } else {
            remainSeconds = 240;
            audioFile = "qy_zhuke.mp3";
            tvTitle.setText("第六步：开始主科考试");
            // The offsets 24 and 27 bracket "4分钟" at positions 24–26 of this literal, so they must
            // be recounted if the wording changes.
            tvReadScript.setText(colorText("监考员甲宣读指导语：“现在准备主科考试，考试时间4分钟，可以开始，请举手示意；考试完毕，请举手说明。”", color, 24, 27));
            tvStartCue.setText("监考员乙启动录制程序，宣读指导语：“开始考试。”");
            tvHint.setText(symbolStr + "请你示意\u2f7c师开始考试。");
            String instruction = symbolStr + "你开始演奏，系统设置考试开始后4分钟自动停止。";
            // highlight the exam duration ("4分钟")
            int startIndex = instruction.indexOf("4");
            int endIndex = instruction.indexOf("钟") + 1;
            tvInstruction.setText(colorText(instruction, color, startIndex, endIndex));
        }
        bottomBtn.setTitle("我已确认完成主科考试");
        // Playback starts the audio sequence whose completions onMusicCompleted counts.
        playMusic(audioFile);
    }

    private void setNextClickListener() {
        bottomBtn.getNextBtn().setOnClickListener(v -> {
            showLoading();
            // The log text is the major prefix plus the step title set in setupExamPrompts.
            presenter.addTestLog(getLogMajorTxt() + tvTitle.getText().toString());
        });
    }

    private void initCandidateInfo() {
        TextView tvTime = findContainerView(R.id.tv_main_time_monikaoshi_lb);
        tvTime.setText(getCurrentTime());
        tvCountdown = findContainerView(R.id.tv_countdown);
        tvRecordState = findContainerView(R.id.tv_record_state);
        ImageView ivAvatar1 = findContainerView(R.id.iv_avatar1);
        ImageView ivAvatar2 = findContainerView(R.id.iv_avatar2);
        TextView tvExamSeat = findContainerView(R.id.tv_exam_seat);
        TextView tvName = findContainerView(R.id.tv_name_monikaoshi_lb);
        ImageLoader.withActivity(this).load(getUserTx()).into(ivAvatar1);
        ImageLoader.withActivity(this).load(getUserTx()).into(ivAvatar2);
        tvExamSeat.setText(getUserKsh());
        tvName.setText(getUserXm());
        tvCountdown.setText(AppUtils.formatMinSec(remainSeconds));
        startCountdown();
    }

    // ticks once per second until the remaining time reaches zero
    private void startCountdown() {
        if (timer == null) timer = new Timer();
        if (timerTask == null) {
            // stopCountdown nulls both the timer and the task, so this builds fresh ones on a
            // restart. A cancelled Timer or TimerTask cannot be scheduled again.
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // With 180 seconds, tick 1 leaves 179 and sends what 1; tick 180 leaves 0 and
                    // sends what 0, which ends the countdown.
                    remainSeconds--;
                    if (remainSeconds > 0) tickHandler.sendEmptyMessage(1);
                    else tickHandler.sendEmptyMessage(0);
                }
            };
        }
        // The first run comes after 1000 ms, then every 1000 ms.
        timer.schedule(timerTask, 1000, 1000);
    }

    private void stopCountdown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        // Drops ticks the Timer thread has already queued, so none repaint after the stop.
        tickHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onMusicCompleted() {
        if (!hasPlayedIntro) {
            // 等待2秒后播放 sy_zhuke2.mp3
            new Handler().postDelayed(() -> {
                hasPlayedIntro = true;
                playMusic("sy_zhuke2.mp3");
            }, 2000);
        } else {
            // Only on the second completion do the next button and style change open up.
            musicCompleted = true;
            updateNextButton();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the timer before teardown so no tick posts to this activity's views afterwards.
        stopCountdown();
        super.onDestroy();
    }
}
