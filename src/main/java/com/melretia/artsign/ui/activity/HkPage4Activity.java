/*
 * Runs the fourth step of the waiting-room simulation, with content chosen from
 * MoNiRecordStore.currentMode. Mode 1 (singing) shows no countdown. Mode 2 (instruments) counts
 * down 180 seconds, and modes 3 and 4 (dance) count down 900 seconds. Any other mode leaves the
 * title and button text empty. setupStep picks the clip, notice, title and button text, and starts
 * the timer where needed. A java.util.Timer thread ticks every second, lowers remainingSeconds and
 * messages tickHandler, which redraws the progress ring and time text on the main thread. The next
 * button needs the confirm item ticked and the audio finished.
 */
package com.melretia.artsign.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.BaseMoNiMusicActivity;
import com.melretia.artsign.ui.view.BottomBtnView;
import com.melretia.artsign.ui.view.CircleProgressBar;
import com.melretia.artsign.ui.view.SelectTxtView;
import com.melretia.artsign.utils.AppUtils;
import com.melretia.artsign.utils.MoNiRecordStore;

import java.util.Timer;
import java.util.TimerTask;

public class HkPage4Activity extends BaseMoNiMusicActivity {
    public static HkPage4Activity instance;
    RelativeLayout noticeLayout;
    TextView timeText;
    CircleProgressBar progressBar;
    SelectTxtView confirmSelect;
    TextView noticeText;
    TextView tipText;

    private boolean buttonChecked;
    private String currentMp3;
    /**
     * showMusicStage(false) or showDressingStage sets this value, and startTimer reads it
     * afterwards, so those methods must run before startTimer.
     */
    private long countdownSeconds;

    private Timer timer;
    private TimerTask timerTask;
    /**
     * The timer thread writes this field in tick, and the handler reads it on the main thread.
     */
    private int remainingSeconds;

    @SuppressLint("HandlerLeak")
    private Handler tickHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                stopTimer();
            }
            // The progress value is the time left, so the ring drains from its maximum down to 0.
            progressBar.setProgress(remainingSeconds);
            timeText.setText(AppUtils.formatMinSec(remainingSeconds));
        }
    };

    /**
     * Can be called more than once. Fields are nulled after cancelling, so a second call does
     * nothing.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_hk_page4;
    }

    @Override
    protected boolean isNextEnabled() {
        return this.musicCompleted && buttonChecked;
    }

    @Override
    protected boolean isStyleChangeable() {
        if (!musicCompleted) {
            showToast(getResources().getString(R.string.music_not_completed));
        }
        return musicCompleted;
    }

    @Override
    public void showEmptyState() {
        stopMusic();
        startActivityByVersion(new Intent(HkPage4Activity.this, HkPage5Activity.class), Animal_right);
    }

    @Override
    protected void initViews() {
        instance = this;
        tipText = findContainerView(R.id.tipText);
        noticeLayout = findContainerView(R.id.rl_notice);
        noticeText = findContainerView(R.id.notice_text);
        timeText = findContainerView(R.id.tv_time);
        progressBar = findContainerView(R.id.pb_progressbar);
        confirmSelect = findContainerView(R.id.select_confirm);
        tvContent.setVisibility(View.GONE);
        setupStep();
        bottomBtn.setBtnTitleVisible(false);
        showWaitingHeader();
        bottomBtn.getNextBtn().setOnClickListener(
                view -> {
                    showLoading();
                    presenter.addTestLog(tvTitle.getText().toString());
                }
        );
        bindConfirmListener();
    }

    private void setupStep() {
        // The mode decides the clip, the notice and whether a countdown runs. The button and title
        // default to the dance wording.
        int mode = MoNiRecordStore.currentMode;
        String btnText = "我已更换形体服", titleText = "第四步:更换形体服";
        switch (mode) {
            case 1:
                //声乐考试
                noticeLayout.setVisibility(View.GONE);
                currentMp3 = "moni_hk4_sy.mp3";
                showMusicStage(true);
                titleText = "第四步:做好考试准备";
                btnText = "我已做好考试准备";
                break;
            case 2:
                //器乐考试
                currentMp3 = "moni_hk4_qy.mp3";
                // Must come before startTimer, because it sets countdownSeconds to 180.
                showMusicStage(false);
                startTimer();
                titleText = "第四步:整理乐器";
                btnText = "我已整理好乐器";
                break;
            case 3:
                //舞蹈考试
            case 4:
                currentMp3 = "moni_hk4_wd.mp3";
                showDressingStage();
                startTimer();
                break;
            default:
                // Unknown modes get empty texts and no timer, and currentMp3 keeps its prior
                // value.
                btnText = "";
                titleText = "";
                break;
        }
        confirmSelect.setSelectTitle(btnText);
        tvTitle.setText(titleText);
        playMusic(currentMp3);
    }

    private void showMusicStage(boolean isSinging) {
        final String tip1 = "声乐考场：“现在请大家做好考试准备。”",
                tip2 = "器乐考场：“需要整理乐器的考生，现在有3分钟调音时间。”";
        if (isSinging) {
            noticeText.setText(tip1);
        } else {
            // 180 seconds matches the three minutes named in tip2.
            countdownSeconds = 180;
            SpannableStringBuilder ssb = new SpannableStringBuilder(tip2);
            int startIndex = tip2.indexOf("3分钟");
            ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.destructive));
            // The span length of 3 covers the three characters of "3分钟".
            ssb.setSpan(span, startIndex, startIndex + 3,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            noticeText.setText(ssb);
            // Takes a value in dp. The instrument notice sits 43 dp below its neighbour, and the
            // dance notice 15 dp.
            setNoticeTopMargin(43);
        }
    }

    private void showDressingStage() {
        // Fifteen minutes gives 15 * 60 = 900 seconds.
        countdownSeconds = 15 * 60L;

        tipText.setVisibility(View.VISIBLE);
        tipText.setText(symbolStr + "请注意，考试结束不再返回候考室（区）。");
        final String tip = "舞蹈考场：“现在可以到更衣室更换形体服，剧目表演时需要在场内更换的服装，注意入场时一并带齐，进入考场后不允许作自我介绍，考试过程不允许离场。现在有15分钟更衣、热身时间，请大家开始准备。”";

        SpannableStringBuilder ssb = new SpannableStringBuilder(tip);
        int startIndex = tip.indexOf("15分钟");
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.destructive));

        // The span length of 4 covers the four characters of "15分钟".
        ssb.setSpan(span, startIndex, startIndex + 4,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        noticeText.setText(ssb);
        setNoticeTopMargin(15);

    }

    private void bindConfirmListener() {
        confirmSelect.setCheckClickListener(new BottomBtnView.ICheckClickListener() {
            @Override
            public boolean canChangeStyle() {
                // The confirm item follows the same gate as page three: it toggles only when
                // checkValid accepts musicCompleted.
                return checkValid(musicCompleted);
            }

            @Override
            public void checkClick(boolean isCheck) {
                buttonChecked = isCheck;
                updateNextButton();
            }
        });
    }

    private void startTimer() {
        // The narrowing cast is lossless for the values used here, 180 and 900. The ring starts
        // full.
        remainingSeconds = (int) countdownSeconds;
        progressBar.setMax(remainingSeconds);
        progressBar.setProgress(remainingSeconds);
        timeText.setText(AppUtils.formatMinSec(remainingSeconds));
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                tick();
            }
        };
        // The first tick comes after one second and then every second. With 180 seconds, the 180th
        // tick reaches 0 and the 181st sends message 0, which stops the timer.
        timer.schedule(timerTask, 1000, 1000);
    }

    private void tick() {
        // tick runs on the Timer thread. Copying the field into a local keeps the handler from
        // becoming null between the check and the send if onDestroy clears it.
        Handler handler = tickHandler;
        if (handler == null) {
            return;
        }
        if (remainingSeconds == 0) {
            handler.sendEmptyMessage(0);
        } else {
            --remainingSeconds;
            handler.sendEmptyMessage(1);
        }
    }

    private void setNoticeTopMargin(int topMargin) {
        // The cast assumes the parent of noticeLayout is a LinearLayout, and the margin is
        // converted from dp to px.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) noticeLayout.getLayoutParams();
        params.topMargin = AppUtils.dpToPx(this, topMargin);
        noticeLayout.setLayoutParams(params);
    }

    @Override
    protected void onDestroy() {
        // Stops the timer first, then drops queued messages and nulls the handler. Any tick still
        // in flight then returns early.
        stopTimer();
        instance = null;
        if (tickHandler != null) {
            tickHandler.removeCallbacksAndMessages(null);
            tickHandler = null;
        }
        super.onDestroy();
    }
}
