/*
 * Shows the first step of a music mock exam, where the candidate hands over documents and confirms
 * their identity. initViews reads the highlight colour and looks up its views. It then picks the
 * step text and an audio track by MoNiRecordStore.currentMode and wires the two confirmation
 * checks. Next is enabled only after the audio has finished and both checks are ticked. Pressing
 * Next shows loading and sends a log entry built from the log prefix and the step title, and
 * showEmptyState then stops the audio and opens the dance or the general exam-area screen.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.BaseMoNiMusicActivity;
import com.melretia.artsign.ui.view.BottomBtnView;
import com.melretia.artsign.ui.view.SelectTxtView;
import com.melretia.artsign.utils.MoNiRecordStore;

public class MoNiSdActivity extends BaseMoNiMusicActivity {

    /**
     * Checkbox confirming the on-screen candidate details; one of the two ticks that isNextEnabled
     * needs.
     */
    private SelectTxtView screenCheck;
    /**
     * Checkbox for handing over documents; its title mentions the USB drive only in modes 1 and 3.
     */
    private SelectTxtView handOverCheck;
    private TextView noticeText;
    private int highlightColor;
    private TextView guideText;
    private ImageView hintIcon;

    @Override
    protected void initViews() {
        // Loaded before setupStepForMode runs below, because the show*Step methods build their
        // highlight spans with this colour.
        highlightColor = this.getResources().getColor(R.color.common_blue_color);
        hintIcon = findContainerView(R.id.iv_hint);
        guideText = findContainerView(R.id.txt_guide_5);
        handOverCheck = findContainerView(R.id.mSelectOne);
        screenCheck = findContainerView(R.id.mSelectTwo);
        noticeText = findContainerView(R.id.tvAudio);
        bottomBtn.setBtnTitleVisible(false);
        // The click only shows loading and logs; moving to the next screen happens in
        // showEmptyState, not here.
        bottomBtn.getNextBtn().setOnClickListener(v -> {
            showLoading();
            presenter.addTestLog(getLogMajorTxt() + tvTitle.getText().toString());
        });

        setupStepForMode();
        bindCheckListeners();
    }

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_sd_moni;
    }

    @Override
    public void showEmptyState() {
        stopMusic();
        // Dance mode goes to the dance exam area and every other mode to the general one, both
        // with the right-slide transition.
        if (MoNiRecordStore.isDanceMode()) {
            Intent intent = new Intent(this, ExamDanceAreaActivity.class);
            startActivityByVersion(intent, Animal_right);
        } else {
            Intent intent = new Intent(this, ExamToAreaActivity.class);
            startActivityByVersion(intent, Animal_right);
        }
    }

    /**
     * Modes 1 and 3 ask for the USB accompaniment drive, while modes 2 and 4 ask only for ID
     * documents. Each mode has its own audio file, which starts after the text has been set.
     */
    private void setupStepForMode() {
        String musicName = "";
        switch (MoNiRecordStore.currentMode) {
            case 1:
                showSyStep();
                musicName = "sy_usb.mp3";
                break;
            case 2:
                showQyStep();
                musicName = "qy_page1.mp3";
                break;
            case 4:
                showInterStep();
                musicName = "inter_page1.mp3";
                break;
            case 3:
                showArtStep();
                musicName = "art_page1.mp3";
                break;
        }
        playMusic(musicName);
    }

    /**
     * Both checks follow the same rule. A tap may change the tick only when checkValid approves it
     * with the current musicCompleted flag, and each accepted tap re-evaluates the Next button
     * through updateNextButton.
     */
    private void bindCheckListeners() {
        handOverCheck.setCheckClickListener(new BottomBtnView.ICheckClickListener() {
            @Override
            public boolean canChangeStyle() {
                return checkValid(musicCompleted);
            }

            @Override
            public void checkClick(boolean isChecked) {
                updateNextButton();
            }
        });

        screenCheck.setCheckClickListener(new BottomBtnView.ICheckClickListener() {
            @Override
            public boolean canChangeStyle() {
                return checkValid(musicCompleted);
            }

            @Override
            public void checkClick(boolean isChecked) {
                updateNextButton();
            }
        });
    }

    @Override
    protected boolean isNextEnabled() {
        // All three must hold. For example, with the audio finished but only the screen check
        // ticked, this returns false and Next stays disabled.
        return musicCompleted && handOverCheck.getIsChecked() && screenCheck.getIsChecked();
    }

    private void showSyStep() {
        // The span offsets below are character indices into this exact string, with the end
        // excluded. 13 to 16 covers the three characters right after 请将, so editing any text
        // before them shifts every highlight.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("监考员甲宣读指导语：“请将身份证、省统考准考证和伴奏U盘送到这里，确认显示器中的考生信息是否为你本人。”");
        // Highlight "身份证"
        spannableStringBuilder.setSpan(new ForegroundColorSpan(highlightColor), 13, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Highlight "省统考准考证"
        spannableStringBuilder.setSpan(new ForegroundColorSpan(highlightColor), 17, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Highlight "伴奏U盘"
        spannableStringBuilder.setSpan(new ForegroundColorSpan(highlightColor), 24, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        noticeText.setText(spannableStringBuilder);

        tvTitle.setText("第一步：收取考生U盘并确认身份");
        // hintIcon stays visible here and in showArtStep; the two modes without a USB drive hide
        // it.
        tvContent.setVisibility(View.GONE);
        guideText.setText(symbolStr + "请你进\u2f0a考场，听到监考员甲宣读完毕指导语后，将你的身份证、省统考准考证和伴奏U盘送到监考员甲这\u2fa5，并确认显示器中的考\u2f63信息是你本\u2f08。");
        screenCheck.setSelectTitle("我已确认显示器中考\u2f63信息是我本\u2f08");
        handOverCheck.setSelectTitle("我已将身份证、省统考准考证、伴奏U盘交于监考员");
    }

    private void showInterStep() {
        // Plain text with no highlights, unlike the other three modes.
        noticeText.setText("监考员甲宣读指导语：“请考生将身份证、省统考准考证送到这里，确认显示器中的考生信息是否为你本人，你选报的舞种是xx舞。”");
        tvTitle.setText("第一步：考生确认身份");
        hintIcon.setVisibility(View.GONE);
        tvContent.setVisibility(View.GONE);
        guideText.setText(symbolStr + "请你进\u2f0a考场，按照监考员甲的指导将需要更换的衣服放置在考场更衣处。听到监考员甲宣读完毕指导语后，将你的身份证、省统考准考证送到监考员甲这\u2fa5，并确认显示器中的考\u2f63信息是你本\u2f08。");
        screenCheck.setSelectTitle("我已确认显示器中考\u2f63信息是我本\u2f08");
        handOverCheck.setSelectTitle("我已将身份证、省统考准考证交于监考员");
    }

    private void showQyStep() {
        // The extra 考生 moves each offset two places later than in showSyStep, so 身份证 starts at 15
        // instead of 13.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("监考员甲宣读指导语：“请考生将身份证、省统考准考证送到这里，确认显示器中的考生信息是否为你本人。”");
        // Highlight "身份证"
        spannableStringBuilder.setSpan(new ForegroundColorSpan(highlightColor), 15, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Highlight "省统考准考证"
        spannableStringBuilder.setSpan(new ForegroundColorSpan(highlightColor), 19, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        noticeText.setText(spannableStringBuilder);

        tvTitle.setText("第一步：考生确认身份");
        hintIcon.setVisibility(View.GONE);
        // Mode 2 puts its instructions in tvContent and hides guideText, the reverse of the other
        // three modes.
        tvContent.setText(symbolStr + "请你进\u2f0a考场，将携带乐器在规定应试区域摆放好，除打击乐器（板鼓、排鼓、小军鼓、架子鼓）外，其他乐器一律不得使用伴奏录音。听到监考员甲宣读完毕指导语后，将你的身份证、省统考准考证送到监考员甲这\u2fa5，并确认显示器中的考\u2f63信息是你本\u2f08。");
        guideText.setVisibility(View.GONE);
        handOverCheck.setSelectTitle("我已将身份证、省统考准考证交于监考员");
        screenCheck.setSelectTitle("我已确认显示器中考\u2f63信息是我本\u2f08");
    }

    private void showArtStep() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("监考员甲宣读指导语：“请考生将身份证、省统考准考证和伴奏U盘送到这里，确认显示器中的考生信息是否为你本人。”");
        // Highlight "身份证"
        spannableStringBuilder.setSpan(new ForegroundColorSpan(highlightColor), 15, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Highlight "省统考准考证和伴奏U盘"
        spannableStringBuilder.setSpan(new ForegroundColorSpan(highlightColor), 19, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        noticeText.setText(spannableStringBuilder);

        tvTitle.setText("第一步：收取考生U盘并确认身份");
        tvContent.setVisibility(View.GONE);
        guideText.setText(symbolStr + "请你进\u2f0a考场，按照监考员甲的指导将需要更换的衣服放置在考场更衣处。听到监考员甲宣读完毕指导语后，将你的身份证、省统考准考证和伴奏U盘送到监考员甲这\u2fa5，并确认显示器中的考\u2f63信息是你本\u2f08。");
        screenCheck.setSelectTitle("我已确认显示器中考\u2f63信息是我本\u2f08");
        handOverCheck.setSelectTitle("我已将身份证、省统考准考证、伴奏U盘交于监考员");
    }
}
