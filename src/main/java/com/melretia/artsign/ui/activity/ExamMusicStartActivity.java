/*
 * Shows the sight-singing recording step: a hint with the two-minute span tinted, the candidate's
 * photo, number and name, the current time, and a countdown from 120 seconds. A java.util.Timer
 * ticks once a second on its own thread and passes each tick to timerHandler. timerHandler updates
 * the countdown on the main thread, and at zero it shows the end-of-recording text and stops the
 * timer. The next button is enabled at once and only logs the title; showEmptyState opens
 * ExamSendComputerActivity.
 */
package com.melretia.artsign.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.melretia.artsign.ImageLoader;
import com.melretia.artsign.R;
import com.melretia.artsign.ui.BaseMoniActivity;
import com.melretia.artsign.utils.AppUtils;

import java.util.Timer;
import java.util.TimerTask;

public class ExamMusicStartActivity extends BaseMoniActivity {
    private TextView countdownText;
    private TextView recordStatusText;
    private Timer countdownTimer;
    private TimerTask countdownTask;
    /**
     * Seconds left. showRecordingHint sets it to 120, the timer thread counts it down, and
     * timerHandler shows it.
     */
    private int remainingSeconds;

    private void showRecordingHint() {
        // Must run before bindViews, which displays this value and starts the countdown.
        remainingSeconds = 120;
        String content = symbolStr + "2分钟考试录制已开始，请开始视唱考试；考试完毕，请举手说明。";
        SpannableStringBuilder ssb = new SpannableStringBuilder(content);
        // Tints from the first "2" through the last "钟", which in this sentence is "2分钟".
        int start = content.indexOf("2");
        int end = content.lastIndexOf("钟") + 1;
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gray_666)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(ssb);
    }

    private void bindViews() {
        TextView timeText = findContainerView(R.id.tv_time);
        countdownText = findContainerView(R.id.tv_count_down);
        recordStatusText = findContainerView(R.id.tv_record_state);
        ImageView headIcon = findContainerView(R.id.imd);
        ImageView checkIcon = findContainerView(R.id.iv_check);
        TextView kshName = findContainerView(R.id.tv_check_name);
        TextView userName = findContainerView(R.id.tv_check_ksh);

        ImageLoader.withActivity(this).load(getUserTx()).into(headIcon);
        ImageLoader.withActivity(this).load(getUserTx()).into(checkIcon);
        kshName.setText(getUserKsh());
        userName.setText(getUserXm());

        timeText.setText(getCurrentTime());
        // Shows the full 120 seconds at once, because the first tick only comes after one second.
        countdownText.setText(AppUtils.formatMinSec(remainingSeconds));
        startCountdown();
    }

    private void startCountdown() {
        if (countdownTimer == null) {
            countdownTimer = new Timer();
        }
        if (countdownTask == null) {
            countdownTask = new TimerTask() {
                @Override
                public void run() {
                    remainingSeconds--;
                    if (remainingSeconds > 0) {
                        timerHandler.sendEmptyMessage(1);
                    } else {
                        timerHandler.sendEmptyMessage(0);
                    }
                }
            };
        }
        // The first run comes after 1000 ms and then repeats every 1000 ms. Starting from 120, the
        // 119th tick leaves 1 and sends message 1. The 120th tick leaves 0 and sends message 0, so
        // the count ends two minutes in.
        countdownTimer.schedule(countdownTask, 1000, 1000);
    }

    private void stopCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
        // Drops ticks already queued, so no update lands after the timer stops or the activity is
        // destroyed. The null checks let onDestroy call this again after the handler has already
        // stopped the count.
        timerHandler.removeCallbacksAndMessages(null);
    }

    @SuppressLint("HandlerLeak")
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                countdownText.setText(AppUtils.formatMinSec(remainingSeconds));
            } else {
                countdownText.setText(AppUtils.formatMinSec(0));
                recordStatusText.setText("录像结束");
                stopCountdown();
            }
        }
    };

    @Override
    protected void initViews() {
        showRecordingHint();
        tvTitle.setText("第四步：开始视唱考试");
        bottomBtn.setTitle("我已确认完成视唱考试");
        bottomBtn.getNextBtn().setOnClickListener(v -> {
            showLoading();
            presenter.addTestLog(getLogMajorTxt() + tvTitle.getText().toString());
        });
        bindViews();
    }

    @Override
    protected boolean isNextEnabled() {
        return true;
    }

    @Override
    protected Integer getLayoutResId() {
        return R.layout.ac_moni_music;
    }

    @Override
    public void showEmptyState() {
        // 跳转下一页
        startActivityByVersion(new Intent(this, ExamSendComputerActivity.class), Animal_right);
    }

    @Override
    protected void onDestroy() {
        stopCountdown();
        super.onDestroy();
    }
}
