/*
 * Drives the first step of an exam-entry simulation: a narrated page where the user must hear two
 * audio clips and tick three confirmations before moving on. initViews fills the texts, starts the
 * first clip and binds the listeners. onMusicCompleted chains the second clip and then sets
 * musicCompleted, which both gates the checkboxes and feeds isNextEnabled. Pressing next logs the
 * step title through the presenter, and showEmptyState then stops audio and opens RcPage2Activity.
 * The static instance lets that next page finish this one once the flow is saved.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.BaseMoNiMusicActivity;
import com.melretia.artsign.ui.view.BottomBtnView;
import com.melretia.artsign.ui.view.SelectTxtView;

/**
 * 身份认证
 */
public class RcPage1Activity extends BaseMoNiMusicActivity {
    /**
     * Set in initViews and cleared in onDestroy; RcPage2Activity reads it to close this page, so
     * it is null when no live instance exists.
     */
    public static RcPage1Activity instance;

    private TextView tvWarning, tvEntryHint, tvFingerprintHint;
    SelectTxtView firstSelectTxt, thirdSelectTxt, secondSelectTxt;

    private boolean thirdChecked, firstChecked, secondChecked;
    /**
     * False while the first clip plays; onMusicCompleted uses it to tell the end of the first clip
     * from the end of the second.
     */
    public boolean hintShown = false;
    /**
     * Carries the two-second pause between the clips; its pending callbacks are removed in
     * showEmptyState and onDestroy so a queued clip is not started after leaving.
     */
    private Handler handler = new Handler();

    /**
     * 显示警告文字（高亮部分颜色）
     */
    private void showWarning() {
        int color = getResources().getColor(R.color.alpha_red);
        SpannableStringBuilder builder = new SpannableStringBuilder("监考员丙宣读指导语：“请出示身份证、省统考准考证。不要摘下口罩”。");
        // Span indexes are start-inclusive and end-exclusive: 14 to 17 covers the three characters
        // 身份证 and 18 to 24 the six characters 省统考准考证, skipping the enumeration comma at index 17.
        builder.setSpan(new ForegroundColorSpan(color), 14, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(color), 18, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvWarning.setText(builder);
    }

    /**
     * 绑定点击事件与复选框监听
     */
    private void bindListeners() {
        firstSelectTxt.setCheckClickListener(new BottomBtnView.ICheckClickListener() {
            @Override
            public boolean canChangeStyle() {
                // Returns musicCompleted, so until both clips have ended the listener answers
                // false and shows a toast asking the user to play the audio first; the other two
                // boxes use the same rule.
                if (!musicCompleted)
                    showToast(getResources().getString(R.string.play_music_toast));
                return musicCompleted;
            }

            @Override
            public void checkClick(boolean checked) {
                // Each box keeps its own flag, and the next button state is refreshed after every
                // change.
                firstChecked = checked;
                updateNextButton();
            }
        });
        thirdSelectTxt.setCheckClickListener(new BottomBtnView.ICheckClickListener() {
            @Override
            public boolean canChangeStyle() {
                if (!musicCompleted)
                    showToast(getResources().getString(R.string.play_music_toast));
                return musicCompleted;
            }

            @Override
            public void checkClick(boolean checked) {
                thirdChecked = checked;
                updateNextButton();
            }
        });
        secondSelectTxt.setCheckClickListener(new BottomBtnView.ICheckClickListener() {
            @Override
            public boolean canChangeStyle() {
                if (!musicCompleted)
                    showToast(getResources().getString(R.string.play_music_toast));
                return musicCompleted;
            }

            @Override
            public void checkClick(boolean checked) {
                secondChecked = checked;
                updateNextButton();
            }
        });
        bottomBtn.getNextBtn().setOnClickListener(v -> {
            // The current step title is what gets logged, so changing the tvTitle text changes the
            // log entry.
            showLoading();
            presenter.addTestLog(tvTitle.getText().toString());
        });
    }

    @Override
    protected boolean isNextEnabled() {
        // All four must hold: both clips finished and each of the three boxes ticked; unticking
        // any box makes this false again.
        return musicCompleted && thirdChecked && secondChecked && firstChecked;
    }

    @Override
    protected void initViews() {
        instance = RcPage1Activity.this;
        tvEntryHint = findContainerView(R.id.tv_entry_hint);
        tvWarning = findContainerView(R.id.tv_warning);
        firstSelectTxt = findContainerView(R.id.first_select_txt);
        thirdSelectTxt = findContainerView(R.id.third_select_txt);
        secondSelectTxt = findContainerView(R.id.second_select_txt);
        tvFingerprintHint = findContainerView(R.id.tv_fingerprint_hint);

        showEnterHeader();
        tvTitle.setText("第一步：身份验证");
        tvContent.setText(symbolStr + "当你候考完毕，监考员丁按照《个体测试考生名册》，依次点名，点到你时请来到考场门口准备身份验证。");
        tvFingerprintHint.setText(symbolStr + "监考员丙核对证件后，请配合监考员使用喷壶对你的双手喷洒酒精消毒，随后，请等候指纹验证和拍照。当上一位考生结束离开考场后，开始进行你的指纹验证和拍照。（如果你是第一位考生，需等待手指干燥后进行验证）。");
        tvEntryHint.setText(symbolStr + "随后你可以进⼊考场。\n" + symbolStr + "如果指纹验证三次不通过，需要摘下口罩拍照（露眉露耳，摘帽去镜）。");

        bottomBtn.setBtnTitleVisible(false);
        showWarning();
        // Only the first clip starts here; the second is started from onMusicCompleted.
        playMusic("rc_page1_1.mp3");

        bindListeners();
    }

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_monirc1;
    }


    @Override
    public void showEmptyState() {
        // The pending delayed clip is dropped and the handler released before leaving, then audio
        // is stopped so it does not play on over RcPage2Activity.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        handler=null;
        stopMusic();
        Intent intent = new Intent(RcPage1Activity.this, RcPage2Activity.class);
        startActivityByVersion(intent, Animal_right);
    }

    @Override
    protected void onMusicCompleted() {
        if (!hintShown) {
            // Example: when the first clip ends at time t, the second starts at t + 2000 ms and
            // hintShown becomes true just before it plays, so the second clip's completion takes
            // the else branch.
            handler.postDelayed(() -> {
                hintShown = true;
                playMusic("rc_page1_2.mp3");
            }, 2000);
        } else {
            musicCompleted = true;
            updateNextButton();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // instance is cleared so RcPage2Activity does not try to finish an already destroyed page.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        instance = null;
    }
}
