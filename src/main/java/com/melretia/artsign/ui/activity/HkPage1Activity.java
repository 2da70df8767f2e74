/*
 * First step of a walkthrough built on BaseMoniActivity. It shows a title and a hint whose leading
 * time phrase is highlighted, and it needs three check boxes ticked to continue. Each box's
 * listener stores its state and calls updateNextButton, and isNextEnabled returns true only when
 * all three are ticked. The next button shows loading and logs the step title through
 * presenter.addTestLog, and showEmptyState opens HkPage2Activity.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.BaseMoniActivity;
import com.melretia.artsign.ui.view.BottomBtnView;
import com.melretia.artsign.ui.view.SelectTxtView;

/**
 * 分页面
 */

public class HkPage1Activity extends BaseMoniActivity {
    /**
     * Points to the live page from initViews until onDestroy, where it is nulled after the base
     * teardown.
     */
    public static HkPage1Activity instance;

    private boolean firstChecked;
    private boolean secondChecked;
    private boolean thirdChecked;

    private void showExamHint() {
        String content = symbolStr + "开考前30分钟，请你到达考点，体温测量合格、佩戴口罩方可进入考点，按指示引导到达相应的考前等待区及考场候考室（区）。";
        // The span runs from the first "开" through the first "钟" inclusive. If these sit at 3 and
        // 9, start is 3 and end is 10, colouring seven characters.
        int start = content.indexOf("开");
        int end = content.indexOf("钟") + 1;
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        ForegroundColorSpan yellowSpan = new ForegroundColorSpan(getResources().getColor(R.color.yellow));
        // EXCLUSIVE_INCLUSIVE lets text inserted at the span's end take the colour, but not text
        // inserted at its start.
        builder.setSpan(yellowSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvContent.setText(builder);
    }

    private void bindCheckBoxes() {
        SelectTxtView cb1 = findContainerView(R.id.m_selectView1);
        SelectTxtView cb2 = findContainerView(R.id.m_selectView2);
        SelectTxtView cb3 = findContainerView(R.id.m_checkbox3);

        // All three boxes follow one pattern: record the new state, then recompute the next
        // button.
        cb1.setCheckClickListener(new BottomBtnView.ICheckClickListener() {
            @Override
            public void checkClick(boolean checked) {
                firstChecked = checked;
                updateNextButton();
            }

            @Override
            public boolean canChangeStyle() {
                return true;
            }
        });
        cb2.setCheckClickListener(new BottomBtnView.ICheckClickListener() {
            @Override
            public void checkClick(boolean checked) {
                secondChecked = checked;
                updateNextButton();
            }

            @Override
            public boolean canChangeStyle() {
                return true;
            }
        });
        cb3.setCheckClickListener(new BottomBtnView.ICheckClickListener() {
            @Override
            public void checkClick(boolean checked) {
                thirdChecked = checked;
                updateNextButton();
            }

            @Override
            public boolean canChangeStyle() {
                return true;
            }
        });
    }

    @Override
    protected boolean isNextEnabled() {
        // All three boxes must be ticked; unticking any one makes this false again.
        return firstChecked && secondChecked && thirdChecked;
    }

    @Override
    protected void initViews() {
        instance = this;
        showWaitingHeader();
        tvTitle.setText("第一步：等候考试");
        bottomBtn.setBtnTitleVisible(false);
        showExamHint();
        bottomBtn.getNextBtn().setOnClickListener(v -> {
            showLoading();
            // The current title text is what gets logged, so it names the step being completed.
            presenter.addTestLog(tvTitle.getText().toString());
        });
        bindCheckBoxes();
    }

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_hk_page1;
    }

    @Override
    public void showEmptyState() {
        startActivityByVersion(new Intent(this, HkPage2Activity.class), Animal_right);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }
}
