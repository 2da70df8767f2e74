/*
 * Runs the repertoire performance step of the mock dance exam. It fills the rule texts for the
 * current mode and shows the candidate's photo, number and name. It then starts a 180-second
 * on-screen countdown and plays a first accompaniment track, followed two seconds after it ends by
 * a second one. A Timer thread decrements countdownSeconds each second and posts messages to
 * timerHandler, which updates the countdown text on the main thread and stops the timer at zero.
 * The Next button stays disabled until music is marked complete; pressing it logs the step title,
 * and showEmptyState leaves for ExamLeaveActivity.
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
import com.melretia.artsign.utils.AudioPlayer;
import com.melretia.artsign.utils.MoNiRecordStore;
import com.melretia.artsign.utils.AppUtils;

import java.util.Timer;
import java.util.TimerTask;

public class ExamDanceJuMuStartActivity extends BaseMoNiMusicActivity {
    /**
     * Remaining seconds, set to 180 in initViews before bindViews displays it; the Timer thread
     * decrements it and timerHandler reads it.
     */
    private int countdownSeconds;
    private Timer timer;
    private TextView tvCountdown;
    private TextView tvRecordStatus;
    /**
     * Created and nulled together with timer, so startCountdown can build a fresh pair after
     * stopCountdown.
     */
    private TimerTask timerTask;
    private TextView tvTip;
    private TextView tvCommand;
    private TextView tvRule;
    private TextView tvInstruction;
    /**
     * Stays false until the second track has been started; onMusicCompleted uses it to tell the
     * first completion from a later one.
     */
    private boolean musicPlayed = false;
    /**
     * Runs the delayed start of the second track; showEmptyState clears and nulls it.
     */
    private Handler handler = new Handler();


    @Override
    protected boolean isStyleChangeable() {
        // Blocks style changes until music has finished, with a toast explaining why.
        boolean flag = true;
        if (!musicCompleted) {
            flag =false;
            showToast(getResources().getString(R.string.tip1));
        }
        return flag;
    }

    @Override
    protected boolean isNextEnabled() {
        return musicCompleted;
    }

    @Override
    protected void initViews() {
        tvTip = findContainerView(R.id.tvTip);
        tvCommand = findContainerView(R.id.tvCommand);
        tvRule = findContainerView(R.id.tvRule);
        tvInstruction = findContainerView(R.id.tvInstruction);

        tvContent.setVisibility(View.GONE);

        // Mode 3 selects the wording about the accompaniment played from the U盘, and every other
        // mode gets the random dance-music wording.
        if (MoNiRecordStore.currentMode == 3) {
            showTimedRuleText();
        } else {
            showRandomDanceRuleText();
        }

        // This must be set before bindViews, which prints this value and starts counting down from
        // it; 180 one-second ticks reach zero after three minutes.
        countdownSeconds = 180;
        bottomBtn.setTitle("我已确认完成剧目表演考试");

        bindViews();

        playMusic("moni_jumu.mp3");

        // Shows a loading state, then asks the presenter to log the major prefix followed by the
        // current page title.
        bottomBtn.getNextBtn().setOnClickListener(v -> {
            showLoading();
            presenter.addTestLog(getLogMajorTxt() + tvTitle.getText().toString());
        });
    }
    private void showTimedRuleText() {
        int colorYellow = getResources().getColor(R.color.yellow_color);

        tvTitle.setText("第五步：开始剧目表演考试");

        String computeGreetings = "监考员甲宣读指导语：“现在准备剧目表演考试，请在黄色应试区域内进行展示。考试时间共3分钟。可以开始，请举手示意；考试完毕，请举手说明。”";
        // The 41 to 44 span is a fixed character range into this literal, so any edit before or
        // inside it moves the highlight.
        tvInstruction.setText(colorText(computeGreetings,colorYellow, 41, 44));

        String command1 = "请站在黄色应试区域，举手示意老师可以开始。";
        tvTip.setText(symbolStr + command1);

        String command2 = "监考员乙启动录制程序，宣读指导语：“开始考试。”";
        tvCommand.setText(command2);

        String rule = "监考员甲使用你入场时提供的U盘播放剧目表演伴奏音乐（若临场考试因异常情况不能播放，你可以直接展示，不影响评分），你开始展示剧目片段。系统设置考试开始后3分钟自动停止。";
        String firstStr2 = symbolStr + rule;

        // Highlights from the first "3" through the last "钟" inclusive, because lastIndexOf plus
        // one gives the exclusive end. Both characters must be present, or indexOf yields -1.
        int firstStartIndex = firstStr2.indexOf("3");
        int firstEndIndex = 1 + firstStr2.lastIndexOf("钟");
        CharSequence rule1SpannableStringBuilder = colorText(firstStr2, colorYellow, firstStartIndex, firstEndIndex);
        tvRule.setText(rule1SpannableStringBuilder);
    }

    private void showRandomDanceRuleText() {
        int colorYellow = getResources().getColor(R.color.yellow_color);

        tvTitle.setText("第五步：开始剧目表演考试");

        String computeGreetings = "监考员甲宣读指导语：“现在准备剧目表演考试，请在黄色应试区域内进行展示。考试时间共3分钟。可以开始，请举手示意；考试完毕，请举手说明。”";
        // The same fixed 41 to 44 range applies to this identical literal.
        tvInstruction.setText(colorText(computeGreetings,colorYellow, 41, 44));

        String command1 = "请站在黄色应试区域，举手示意老师可以开始。";
        tvTip.setText(symbolStr + command1);

        String command2 = "监考员乙启动录制程序，宣读指导语：“开始考试。”";
        tvCommand.setText(command2);

        String rule = "监考员甲点击“随机播放舞曲”，系统按你的选报舞种随机播放对应舞曲，你开始展示自选舞。系统设置考试开始后3分钟自动停止。";
        String firstStr2 = symbolStr + rule;

        // This uses the same highlight rule: for example, the span covers "3分钟" when no earlier
        // "3" appears in symbolStr.
        int firstStartIndex = firstStr2.indexOf("3");
        int firstEndIndex = 1 + firstStr2.lastIndexOf("钟");
        CharSequence rule1SpannableStringBuilder = colorText(firstStr2, colorYellow, firstStartIndex, firstEndIndex);
        tvRule.setText(rule1SpannableStringBuilder);
    }

    /**
     * Built on the thread that creates the activity. A message with what 1 is a normal tick that
     * shows the current seconds. Any other value means the count hit zero: it shows 0, marks the
     * recording as ended and stops the timer.
     */
    @SuppressLint("HandlerLeak")
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int type = msg.what;
            if(type==1){
                tvCountdown.setText(AppUtils.formatMinSec(countdownSeconds));
            } else {
                tvCountdown.setText(AppUtils.formatMinSec(0));
                tvRecordStatus.setText("录像结束");
                stopCountdown();
            }
        }
    };
    /**
     * Fills the header with the current time, two copies of the user photo, the exam number and
     * the name, then shows the starting countdown and starts it.
     */
    private void bindViews(){
        TextView tvTime = findContainerView(R.id.time);
        tvTime.setText(getCurrentTime());
        tvCountdown = findContainerView(R.id.tv_countdown);
        tvRecordStatus = findContainerView(R.id.tv_record_status);
        ImageView userTx1 =  findContainerView(R.id.user_tx1);
        ImageView userTx2 =  findContainerView(R.id.user_tx2);
        TextView kshTv = findContainerView(R.id.tv_ksh);
        TextView userNameTv = findContainerView(R.id.tv_user_name);

        ImageLoader.withActivity(this).load(getUserTx()).into(userTx1);
        ImageLoader.withActivity(this).load(getUserTx()).into(userTx2);
        kshTv.setText(getUserKsh());
        userNameTv.setText(getUserXm());
        tvCountdown.setText(AppUtils.formatMinSec(countdownSeconds));
        startCountdown();
    }
    /**
     * Reuses any existing timer or task. Calling this again without stopCountdown in between would
     * schedule the same TimerTask twice, which Timer rejects with IllegalStateException.
     */
    private void startCountdown(){
        if(timer==null){
            timer = new Timer();
        }
        if(timerTask==null){
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer thread, so it only posts messages and timerHandler touches
                    // the views. From 180, tick 179 leaves 1 and sends 1, and tick 180 leaves 0
                    // and sends 0.
                    countdownSeconds--;
                    if(countdownSeconds>0){
                        timerHandler.sendEmptyMessage(1);
                    }else {
                        timerHandler.sendEmptyMessage(0);
                    }
                }
            };
        }
        // The first tick comes after one second, then one comes every second.
        timer.schedule(timerTask,1000,1000);
    }

    /**
     * Null checks let this run from timerHandler at zero and again from onDestroy. Removing queued
     * messages keeps a late tick from rewriting the countdown after stopping.
     */
    private void stopCountdown(){
        if(timer!=null){
            timer.cancel();
            timer = null;
        }

        if(timerTask!=null){
            timerTask.cancel();
            timerTask=null;
        }
        timerHandler.removeCallbacksAndMessages(null);
    }
    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_exam_dance_jumu_start;
    }
    @Override
    public void showEmptyState() {
        // Drops the pending delayed start of the second track before navigating away, so it cannot
        // begin after the page is left.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
        stopMusic();
        startActivityByVersion(new Intent(this, ExamLeaveActivity.class), Animal_right);
    }

    @Override
    protected void onMusicCompleted() {
        // The first completion schedules the second track two seconds later through AudioPlayer. A
        // later completion callback marks music complete and refreshes the Next button, which
        // isNextEnabled then allows.
        if (!musicPlayed) {
            handler.postDelayed(() -> {
                AudioPlayer.getInstance().play("moni_jumu2.mp3");
                musicPlayed = true;
            }, 2000);
        } else {
            musicCompleted = true;
            updateNextButton();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer before teardown so no ticks are posted to the handler afterwards.
        stopCountdown();
        super.onDestroy();
    }
}
