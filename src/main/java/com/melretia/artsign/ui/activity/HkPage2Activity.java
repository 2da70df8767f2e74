/*
 * Second step of the walkthrough. It shows a seating hint with its leading time phrase highlighted
 * and plays an audio clip, and isNextEnabled returns musicCompleted. Confirming shows loading and
 * logs the step title through the presenter. showEmptyState stops playback and opens
 * HkPage3Activity, and a static instance refers to the live page between initViews and onDestroy.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.BaseMoNiMusicActivity;

/**
 * 分页面
 */

public class HkPage2Activity extends BaseMoNiMusicActivity {

    public static HkPage2Activity instance;

    private void bindConfirmStep() {
        bottomBtn.setTitle("我已确认按照点名顺序落座");
        bottomBtn.getNextBtn().setOnClickListener(v -> {
            showLoading();
            presenter.addTestLog(tvTitle.getText().toString());
        });
    }

    private void showStartHint() {
        String content = symbolStr + "开考前20分钟，监考员对照该时段的《个体测试考生名册》开始点名，请你按照点名顺序落座。";
        // As in the first step, end is one past the "钟", so the colour covers from the first "开"
        // to that character inclusive.
        int end = content.indexOf("钟") + 1;
        int start = content.indexOf("开");
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        ForegroundColorSpan yellowSpan = new ForegroundColorSpan(getResources().getColor(R.color.yellow));
        builder.setSpan(yellowSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvContent.setText(builder);
    }

    @Override
    protected boolean isStyleChangeable() {
        return checkValid(musicCompleted);
    }

    @Override
    protected boolean isNextEnabled() {
        return musicCompleted;
    }

    @Override
    protected void initViews() {
        instance = this;
        showWaitingHeader();
        tvTitle.setText("第二步：按照点名顺序落座");
        showStartHint();
        bindConfirmStep();
        // Confirmation through isNextEnabled depends on musicCompleted, the field tied to this
        // clip's playback.
        playMusic("moni_hk2.mp3");
    }

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_hk_page2;
    }

    @Override
    public void showEmptyState() {
        // Playback stops before leaving, so the clip does not carry on under the next step.
        stopMusic();
        startActivityByVersion(new Intent(HkPage2Activity.this, HkPage3Activity.class), Animal_right);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }
}
