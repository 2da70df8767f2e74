/*
 * Runs the third step of the waiting-room simulation. It shows a notice with three document names
 * in red and four check items, and plays a narration clip. Each check item's listener stores its
 * state in its own flag and calls updateNextButton, and isNextEnabled lets the next button work
 * only when all four flags and musicCompleted are true. Pressing next shows loading and sends the
 * step title to presenter.addTestLog. showEmptyState then stops the audio and opens
 * HkPage4Activity. The static instance is set in initViews and cleared in onDestroy, so
 * HkPage5Activity can finish this page later.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.BaseMoNiMusicActivity;
import com.melretia.artsign.ui.view.BottomBtnView;
import com.melretia.artsign.ui.view.SelectTxtView;

public class HkPage3Activity extends BaseMoNiMusicActivity {
    /**
     * HkPage5Activity.showEmptyState reads this to finish the page. onDestroy sets it back to
     * null, so it is non-null only while this page exists.
     */
    public static HkPage3Activity instance;
    TextView contentText;
    SelectTxtView checkOne;
    SelectTxtView checkTwo;
    SelectTxtView checkThree;
    SelectTxtView checkFour;

    /**
     * The four flags mirror the tick state of checkOne to checkFour. Only the listeners in
     * bindListeners change them.
     */
    private boolean oneChecked = false;
    private boolean twoChecked = false;
    private boolean threeChecked = false;
    private boolean fourChecked = false;

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_hk_page3;
    }

    @Override
    protected boolean isNextEnabled() {
        // Every item must be ticked and the narration finished. For example, three ticks with the
        // audio done still gives false.
        return oneChecked && twoChecked && threeChecked && fourChecked && musicCompleted;
    }

    @Override
    public void showEmptyState() {
        // The narration is stopped first, and then step four is started with the Animal_right
        // transition type.
        stopMusic();
        startActivityByVersion(new Intent(HkPage3Activity.this, HkPage4Activity.class), Animal_right);
    }

    @Override
    protected void initViews() {
        contentText = findContainerView(R.id.notice_text);
        TextView tipText = findContainerView(R.id.tipText);
        checkOne = findContainerView(R.id.select_one);
        checkTwo = findContainerView(R.id.select_two);
        checkThree = findContainerView(R.id.select_three);
        checkFour = findContainerView(R.id.select_four);
        // The static reference is published only after all views in initViews have been looked up.
        instance = this;
        tvContent.setVisibility(View.GONE);
        showWaitingHeader();
        tvTitle.setText("第三步：核验证件");
        // symbolStr comes from the base class and is put in front of the tip sentence.
        tipText.setText(symbolStr + "随后收缴个体测试审核确认单集中保管，考试结束后交考务办公室。");
        initNoticeText();
        bindListeners();
        // Playback starts last, after the listeners are bound, so the check items can already
        // react to musicCompleted when it changes.
        playMusic("moni_hk3.mp3");
    }

    /**
     * Colours the first occurrence of each keyword red. Each keyword is a literal substring of
     * source, so indexOf finds it.
     */
    private void initNoticeText() {
        String source = "监考员丁宣读指导语：“同学们，请把身份证、省统考准考证、个体测试审核确认单准备好，现在开始核验证件。整个候考过程不要摘下口罩。”";
        String redKeyWord = "身份证";
        String redKeyWord2 = "省统考准考证";
        String redKeyWord3 = "个体测试审核确认单";
        SpannableStringBuilder ssb = new SpannableStringBuilder(source);
        int startIndex = source.indexOf(redKeyWord);
        int redColor = getResources().getColor(R.color.destructive);
        // Each range gets its own ForegroundColorSpan. Calling setSpan again with the same span
        // object would move it to the new range instead of adding a second one.
        ForegroundColorSpan span = new ForegroundColorSpan(redColor);
        ssb.setSpan(span, startIndex, startIndex + redKeyWord.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int startIndex2 = source.indexOf(redKeyWord2);
        ForegroundColorSpan span2 = new ForegroundColorSpan(redColor);
        ssb.setSpan(span2, startIndex2, startIndex2 + redKeyWord2.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int startIndex3 = source.indexOf(redKeyWord3);
        ForegroundColorSpan span3 = new ForegroundColorSpan(redColor);
        ssb.setSpan(span3, startIndex3, startIndex3 + redKeyWord3.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentText.setText(ssb);

    }

    private void bindListeners() {
        // The caption above the next button is hidden on this page.
        bottomBtn.setBtnTitleVisible(false);
        checkOne.setCheckClickListener(new BottomBtnView.ICheckClickListener() {
            @Override
            public boolean canChangeStyle() {
                // A tick can be toggled only when checkValid accepts the current musicCompleted
                // value. The same rule applies to all four items.
                return checkValid(musicCompleted);
            }

            @Override
            public void checkClick(boolean isCheck) {
                oneChecked = isCheck;
                updateNextButton();
            }
        });
        checkTwo.setCheckClickListener(new BottomBtnView.ICheckClickListener() {
            @Override
            public boolean canChangeStyle() {
                return checkValid(musicCompleted);
            }

            @Override
            public void checkClick(boolean isCheck) {
                twoChecked = isCheck;
                updateNextButton();
            }
        });
        checkThree.setCheckClickListener(new BottomBtnView.ICheckClickListener() {
            @Override
            public boolean canChangeStyle() {
                return checkValid(musicCompleted);
            }

            @Override
            public void checkClick(boolean isCheck) {
                threeChecked = isCheck;
                updateNextButton();
            }
        });
        checkFour.setCheckClickListener(new BottomBtnView.ICheckClickListener() {
            @Override
            public boolean canChangeStyle() {
                return checkValid(musicCompleted);
            }

            @Override
            public void checkClick(boolean isCheck) {
                fourChecked = isCheck;
                updateNextButton();
            }
        });
        // Clicking next logs the step title, here "第三步：核验证件", through the presenter.
        bottomBtn.getNextBtn().setOnClickListener(
                view -> {
                    showLoading();
                    presenter.addTestLog(tvTitle.getText().toString());
                }
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }
}
