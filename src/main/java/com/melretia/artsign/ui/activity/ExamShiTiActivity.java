/*
 * Runs one step of a mock exam walk-through: it fills the title and instruction text for the
 * current mode, highlights the duration in that text, and sizes a top illustration to the screen.
 * Two SelectTxtView checkboxes gate the next button, since each check click asks the base class to
 * update it and isNextEnabled requires both. A next click shows loading and sends a test log
 * through the presenter, and showEmptyState opens ExamMusicStartActivity with a right-side
 * transition.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.BaseMoniActivity;
import com.melretia.artsign.ui.view.BottomBtnView;
import com.melretia.artsign.ui.view.SelectTxtView;
import com.melretia.artsign.utils.AppUtils;
import com.melretia.artsign.utils.MoNiRecordStore;

public class ExamShiTiActivity extends BaseMoniActivity {


    /**
     * Both select views must be checked before isNextEnabled returns true; they are looked up in
     * initViews, so they are null before it runs.
     */
    private SelectTxtView selectFirst;
    private SelectTxtView selectSecond;
    private ImageView topImage;

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_exam_shiti;
    }

    @Override
    public void showEmptyState() {
        startActivityByVersion(new Intent(this, ExamMusicStartActivity.class),Animal_right);
    }

    @Override
    protected boolean isNextEnabled(){
        return selectFirst.getIsChecked() && selectSecond.getIsChecked();
    }

    @Override
    protected void initViews() {
        selectFirst = findContainerView(R.id.select_first);
        selectSecond = findContainerView(R.id.select_second);
        topImage = findContainerView(R.id.ivTopImage);

        setStepContent();
        setTopImage(R.drawable.step3_shiti);
        // Only the bottom button's title is hidden; its next button is still wired in
        // bindNextButton.
        bottomBtn.setBtnTitleVisible(false);

        bindNextButton();
        bindCheckListeners();
    }

    private void setStepContent() {
        String content;
        // Modes 1 and 2 set identical title and text; any other mode value matches no case and
        // leaves tvTitle and tvContent untouched.
        switch (MoNiRecordStore.currentMode) {
            case 1:
                tvTitle.setText("第三步：抽取视唱题");
                content = symbolStr + "你到达指定位置后，监考员甲使用平板电脑扫描考生准考证上的条形码，系统自动抽取试题，将平板电脑交给你，随即使用扫描枪扫描平板电脑上试题的二维码，系统开始自动计时并录制，2分钟后自动停止录制。";
                tvContent.setText(highlightDuration(content));
                break;

            case 2:
                tvTitle.setText("第三步：抽取视唱题");
                content = symbolStr + "你到达指定位置后，监考员甲使用平板电脑扫描考生准考证上的条形码，系统自动抽取试题，将平板电脑交给你，随即使用扫描枪扫描平板电脑上试题的二维码，系统开始自动计时并录制，2分钟后自动停止录制。";
                tvContent.setText(highlightDuration(content));
                break;
        }
    }

    private void bindNextButton() {
        bottomBtn.getNextBtn().setOnClickListener(v -> {
            showLoading();
            // The log text is the major text joined directly to the step title, with no separator
            // between them.
            presenter.addTestLog(getLogMajorTxt() + tvTitle.getText().toString());
        });
    }

    private void bindCheckListeners() {

        selectFirst.setCheckClickListener(new BottomBtnView.ICheckClickListener() {
            @Override
            public void checkClick(boolean isCheck) {
                updateNextButton();
            }

            @Override
            public boolean canChangeStyle() {
                // Returning true lets each checkbox switch its style on every click,
                // unconditionally.
                return true;
            }
        });
        selectSecond.setCheckClickListener(new BottomBtnView.ICheckClickListener() {
            @Override
            public void checkClick(boolean isCheck) {
                updateNextButton();
            }

            @Override
            public boolean canChangeStyle() {
                return true;
            }
        });
    }

    // Colors the text from the first "2" through "钟" (the "2分钟" duration).
    private SpannableStringBuilder highlightDuration(String content) {
        int color = getResources().getColor(R.color.backColor);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        // The end index is the position of "钟" plus one, so that character is included. If "2" or
        // "钟" is absent, indexOf gives -1 and setSpan rejects the range with an exception. Because
        // symbolStr is prepended, a "2" inside it would move the start.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(color), content.indexOf("2"), content.indexOf("钟") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    // Scales the image to the screen width minus 30dp, keeping its aspect ratio.
    public void setTopImage(int id) {
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), id);
        int width = AppUtils.getScreenSize(this).x - AppUtils.dpToPx(this, 30.0F);
        // Computed in float so the ratio is not lost to integer division; for example, a 990px
        // target width and a 500x250 bitmap give a height of 495.
        float height = (width * (float) bmp.getHeight()) / bmp.getWidth();
        ViewGroup.LayoutParams layoutParams = topImage.getLayoutParams();
        layoutParams.width = width;
        // The float height is truncated, not rounded, when stored.
        layoutParams.height = (int) height;
        topImage.setLayoutParams(layoutParams);
        topImage.setImageBitmap(bmp);
    }
}
