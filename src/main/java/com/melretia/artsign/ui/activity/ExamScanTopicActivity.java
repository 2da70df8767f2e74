/*
 * Shows the step where a proctor scans the QR code on the sight-singing question. It tints part of
 * the proctor script, plays moni_scan.mp3, and keeps the next button disabled until that audio
 * finishes. The next button logs the title; showEmptyState opens ExamToAreaActivity and closes
 * this screen.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.BaseMoNiMusicActivity;
import com.melretia.artsign.utils.MoNiRecordStore;

public class ExamScanTopicActivity extends BaseMoNiMusicActivity {
    private void highlightDurationText() {
        TextView scriptText = findContainerView(R.id.tv_music_context);
        String content = scriptText.getText().toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder(content);
        // Relies on the layout text containing a "2" and a later "钟". If indexOf returns -1,
        // setSpan throws.
        int start = content.indexOf("2");
        int end = content.lastIndexOf("钟") + 1;
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gray_666)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        scriptText.setText(ssb);
    }

    @Override
    protected boolean isNextEnabled() {
        return musicCompleted;
    }

    @Override
    protected boolean isStyleChangeable() {
        // Tells the candidate to wait for the audio if it has not finished yet.
        if (!musicCompleted){
            showToast(getResources().getString(R.string.tips_music));
        }
        return musicCompleted;
    }

    @Override
    protected void initViews() {
        highlightDurationText();
        playMusic("moni_scan.mp3");
        // 第三步：扫描视唱题二维码
        if (MoNiRecordStore.currentMode == 1) {
            tvTitle.setText("第三步：扫描视唱题二维码");
        } else {
            tvTitle.setText("第二步：扫描视唱题二维码");
        }
        tvContent.setText("请让监考员扫描平板电脑抽取视唱题上的二维码。");
        bottomBtn.setTitle("我已让监考员扫描了视唱题上的二维码");
        bottomBtn.getNextBtn().setOnClickListener(v -> {
            showLoading();
            presenter.addTestLog(getLogMajorTxt() + tvTitle.getText().toString());
        });
    }

    @Override
    protected Integer getLayoutResId() {
        return R.layout.ac_moni_scan_topic;
    }

    @Override
    public void showEmptyState() {
        startActivityByVersion(new Intent(this, ExamToAreaActivity.class), Animal_right);
        // Finishing here means going back from the next step does not return to this screen.
        finish();
    }
}
