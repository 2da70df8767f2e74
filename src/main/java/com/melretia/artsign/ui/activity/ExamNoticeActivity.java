/*
 * Shows a single notice that a real exam can be taken only once. The next button is enabled at
 * once and logs the title, and showEmptyState moves on to ExamEndActivity.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;

import com.melretia.artsign.ui.BaseMoniActivity;

public class ExamNoticeActivity extends BaseMoniActivity {
    @Override
    protected void initViews() {
        tvTitle.setText("特别注意");
        tvContent.setText(symbolStr + "在正式考试时，所有考生只能考试一次，不得重复考试。");
        bottomBtn.setBtnTitleVisible(false);
        bottomBtn.getNextBtn().setEnabled(true);
        bottomBtn.getNextBtn().setText("我知道了");
        bottomBtn.getNextBtn().setOnClickListener(v -> {
            showLoading();
            presenter.addTestLog(getLogMajorTxt() + " " + tvTitle.getText().toString());
        });
    }

    @Override
    protected boolean isNextEnabled() {
        return true;
    }

    @Override
    public void showEmptyState() {
        // 跳转下一页
        startActivityByVersion(new Intent(this, ExamEndActivity.class), Animal_right);
    }

    @Override
    protected Integer getLayoutResId() {
        // Returns null, where each of the other steps names an ac_moni layout.
        return null;
    }
}
