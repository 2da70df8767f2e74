/*
 * Runs one step of a mock dance exam: it shows a written instruction with a highlighted span,
 * plays the spoken guide, and asks the user to tick three check items. Ticking works only once
 * checkValid accepts musicCompleted, and Next is enabled only when all three items are ticked.
 * Next writes a test log through the presenter, and showEmptyState then stops the audio and opens
 * ExamDanceStartActivity.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.BaseMoNiMusicActivity;
import com.melretia.artsign.ui.view.BottomBtnView;
import com.melretia.artsign.ui.view.SelectTxtView;
import com.melretia.artsign.utils.AudioPlayer;

public class ExamDanceAreaActivity extends BaseMoNiMusicActivity {

    private SelectTxtView firstCheckItem;
    private SelectTxtView secondCheckItem;
    private SelectTxtView thirdCheckItem;
    private TextView instructionText;

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_exam_dance_area;
    }

    /**
     * 设置考官甲宣读指示语文本，并高亮显示特定文字
     */
    private void setInstructionSpan() {
        String instruction = "监考员甲宣读指导语：“现在准备基本功考试，请在地面红色“十”字标识中心位置展示原地技巧，请在黄色应试区域内展示移动技巧。基本功考试时间共3分钟。可以开始，请举手示意；考试完毕，请举手说明。根据表演需要可临时摘下口罩。”";
        SpannableStringBuilder spannable = new SpannableStringBuilder(instruction);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.main_blue));
        // With SPAN_EXCLUSIVE_EXCLUSIVE, 68 to 71 colours the characters at indices 68, 69 and 70;
        // the offsets are fixed against the string above, so editing the text moves the highlight.
        spannable.setSpan(colorSpan, 68, 71, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        instructionText.setText(spannable);
    }

    /**
     * 播放指导语音频
     */
    private void playAudioGuide() {
        AudioPlayer.getInstance().play("moni_dance_area.mp3");
        // The completion callback sets musicCompleted, which both gates ticking through checkValid
        // and triggers updateNextButton.
        AudioPlayer.getInstance().setOnCompleteListener(() -> {
            musicCompleted = true;
            updateNextButton();
        });
    }

    /**
     * 绑定复选框点击监听器
     */
    private void bindCheckListeners() {
        // One listener is shared by all three items: canChangeStyle blocks the toggle until
        // checkValid passes, and each toggle refreshes the Next button.
        BottomBtnView.ICheckClickListener checkListener = new BottomBtnView.ICheckClickListener() {
            @Override
            public boolean canChangeStyle() {
                return checkValid(musicCompleted);
            }

            @Override
            public void checkClick(boolean isChecked) {
                updateNextButton();
            }
        };

        firstCheckItem.setCheckClickListener(checkListener);
        secondCheckItem.setCheckClickListener(checkListener);
        thirdCheckItem.setCheckClickListener(checkListener);
    }

    @Override
    protected boolean isNextEnabled() {
        // Next needs all three items ticked; any unticked item keeps it disabled.
        return firstCheckItem.getIsChecked() &&
                secondCheckItem.getIsChecked() &&
                thirdCheckItem.getIsChecked();
    }

    @Override
    protected void initViews() {
        firstCheckItem = findContainerView(R.id.firstCheckItem);
        secondCheckItem = findContainerView(R.id.secondCheckItem);
        thirdCheckItem = findContainerView(R.id.thirdCheckItem);
        instructionText = findContainerView(R.id.instructionText);
        ImageView closeImg = findContainerView(R.id.closeImg);

        // Listeners are bound before the audio starts, so ticks are already gated while the guide
        // plays.
        bindCheckListeners();
        setSquareBackground(closeImg, R.drawable.icon_cancel_dialog);
        tvTitle.setText("第二步：请站在地⾯红⾊“⼗”字标识中⼼位置");
        tvContent.setText(symbolStr + "请站在考场地⾯红⾊”⼗“字标识中⼼位置。");
        bottomBtn.setBtnTitleVisible(false);

        bottomBtn.getNextBtn().setOnClickListener(view -> {
            showLoading();
            // The log line is the major text followed directly by the step title, with no
            // separator.
            presenter.addTestLog(getLogMajorTxt() + tvTitle.getText().toString());
        });

        setInstructionSpan();
        playAudioGuide();
    }

    @Override
    public void showEmptyState() {
        AudioPlayer.getInstance().stop();
        Intent intent = new Intent(this, ExamDanceStartActivity.class);
        startActivityByVersion(intent, Animal_right);
    }

    @Override
    protected void onDestroy() {
        // Stops the guide before teardown so audio does not continue after the screen closes.
        AudioPlayer.getInstance().stop();
        super.onDestroy();
    }
}
