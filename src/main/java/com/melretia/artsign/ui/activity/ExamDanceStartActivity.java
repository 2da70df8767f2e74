/*
 * Runs the basic-skills step of the mock dance exam. It sets the title, button label and tip text
 * for the current mode, shows the candidate's photo, exam number and name, and starts one
 * accompaniment track and a 180-second countdown. A Timer thread decrements countdownSeconds each
 * second and posts to handler, which updates the display on the main thread and cancels the timer
 * at zero. Next and style changes stay blocked until musicCompleted is true. The Next button logs
 * the page title, and showEmptyState moves on to ExamDanceClothActivity.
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
import com.melretia.artsign.ui.BaseMoNiMusicActivity;
import com.melretia.artsign.utils.MoNiRecordStore;
import com.melretia.artsign.utils.AppUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 舞蹈表演-基本功考试
 */
public class ExamDanceStartActivity extends BaseMoNiMusicActivity {

    /**
     * Remaining seconds; initViews sets it to 180 before bindViews shows it and starts the
     * countdown.
     */
    private int countdownSeconds;
    private Timer timer;
    private TextView tvCountdown;
    private TextView tvRecordStatus;
    /**
     * Created alongside timer and nulled with it in stopCountdown.
     */
    private TimerTask timerTask;
    private TextView tvTip;

    @Override
    protected boolean isStyleChangeable() {
        // Returns false and shows a toast until musicCompleted is set.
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

        TextView tvCommand = findContainerView(R.id.tvInstruction);
        tvCommand.setText("监考员乙启动录制程序，宣读指导语：“开始考试。”");
        // Mode 3 reads the art_music_instruction2 string resource and other modes read
        // art_music_instruction3; both highlight a "3…钟" range.
        if (MoNiRecordStore.currentMode == 3) {
            showTimedRuleText();
        } else {
            showRandomRuleText();
        }

        // This must be set before bindViews, which prints this value and counts down from it.
        countdownSeconds = 180;

        playMusic("art_start.mp3");


        // Shows the loading state, then logs the major prefix followed by the current title.
        bottomBtn.getNextBtn().setOnClickListener(v -> {
            showLoading();
            presenter.addTestLog(getLogMajorTxt() + tvTitle.getText().toString());
        });

        bindViews();
    }

    private void showTimedRuleText() {
        tvTitle.setText("第三步：开始基本功考试");
        bottomBtn.setTitle("我已确认完成基本功考试");
        tvContent.setText(symbolStr + "请你站在红色“十”字标识中心位置上，举手示意老师开始考试。");

        String ruleText3 = getResources().getString(R.string.art_music_instruction2);
        String ruleSymbol3 = symbolStr + ruleText3;
        SpannableStringBuilder ruleSpannableStringBuilder3 = new SpannableStringBuilder(ruleSymbol3);
        // The span runs from the first "3" to the first "钟" plus one, which makes the end
        // exclusive. Both characters must occur in the resource text.
        int ruleStartIndexSay3 = ruleSymbol3.indexOf("3");
        int ruleEndIndexSay3 = 1 + ruleSymbol3.indexOf("钟");
        ruleSpannableStringBuilder3.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow_color)), ruleStartIndexSay3, ruleEndIndexSay3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTip.setText(ruleSpannableStringBuilder3);
    }

    private void showRandomRuleText() {
        tvTitle.setText("第三步：开始基本功考试");
        bottomBtn.setTitle("我已确认完成基本功考试");
        tvContent.setText(symbolStr+"请你站在红色“十”字标识中心位置上，举手示意老师开始考试。");

        String ruleText3 = getResources().getString(R.string.art_music_instruction3);
        String ruleSymbol3 = symbolStr + ruleText3;
        SpannableStringBuilder ruleSpannableStringBuilder3 = new SpannableStringBuilder(ruleSymbol3);
        // The same span rule is applied to the art_music_instruction3 text.
        int ruleStartIndexSay3 = ruleSymbol3.indexOf("3");
        int ruleEndIndexSay3 = 1 +ruleSymbol3.indexOf("钟");
        ruleSpannableStringBuilder3.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow_color)), ruleStartIndexSay3, ruleEndIndexSay3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTip.setText(ruleSpannableStringBuilder3);
    }
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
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
     * Fills the candidate header, shows the starting countdown and starts it, then sets the clock
     * text.
     */
    private void bindViews() {
        tvCountdown = findContainerView(R.id.tv_countdown);
        tvRecordStatus = findContainerView(R.id.tv_record_status);
        TextView timeTv = findContainerView(R.id.time);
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
        timeTv.setText(getCurrentTime());
    }

    /**
     * Reuses any existing timer or task. This must not run twice without stopCountdown in between,
     * because scheduling an already scheduled TimerTask throws IllegalStateException.
     */
    private void startCountdown(){

        if(timer==null){
            timer = new Timer();
        }

        if(timerTask==null){
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Executes on the Timer thread, and only messages cross to the UI. From 180,
                    // the 180th tick reaches 0 and sends what 0.
                    countdownSeconds--;
                    if(countdownSeconds>0){
                        handler.sendEmptyMessage(1);
                    }else {
                        handler.sendEmptyMessage(0);
                    }
                }
            };
        }
        // Waits one second, then repeats with a one-second period.
        timer.schedule(timerTask,1000,1000);
    }

    /**
     * Null checks let this run from the zero tick and again from onDestroy. Clearing queued
     * messages stops a late tick from updating the views.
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
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_exam_dance_start;
    }
    @Override
    public void showEmptyState() {
        // Stops the track before opening the next step with the Animal_right transition.
        stopMusic();
        startActivityByVersion(new Intent(this, ExamDanceClothActivity.class), Animal_right);
    }

    @Override
    protected void onDestroy() {
        // Stops the timer before teardown so no tick posts to handler afterwards.
        stopCountdown();
        super.onDestroy();
    }
}
