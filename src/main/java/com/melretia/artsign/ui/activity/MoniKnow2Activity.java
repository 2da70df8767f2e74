/*
 * Shows the exam-content notice for the current mode and moves on once the candidate confirms
 * reading it. Next is always enabled, and pressing it shows loading and logs completion.
 * showEmptyState then opens MoNiKnow3Activity and finishes this screen, so Back from the next
 * screen does not return here.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.view.View;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.BaseMoniActivity;
import com.melretia.artsign.utils.MoNiRecordStore;

public class MoniKnow2Activity extends BaseMoniActivity {
    @Override
    protected void initViews() {
        tvHeader.setText("");
        resetHeader();
        tvTitle.setVisibility(View.GONE);
        String content = "";
        // Each of modes 1 to 4 selects its own notice text resource.
        switch (MoNiRecordStore.currentMode) {
            case 3:
                content = getResources().getString(R.string.stem_know_art);
                break;
            case 4:
                content = getResources().getString(R.string.stem_know_internation);
                break;
            case 2:
                content = getResources().getString(R.string.stem_know_qy);
                break;
            case 1:
                content = getResources().getString(R.string.stem_know_sy);
                break;
        }
        tvContent.setText(symbolStr + content);
        bottomBtn.setTitle("我已仔细阅读以上内容");
        bottomBtn.getNextBtn().setText("下一步");
        // Logging comes first; the move to the next screen waits for showEmptyState.
        bottomBtn.getNextBtn().setOnClickListener(v -> {
            showLoading();
            presenter.addTestLog("考试内容，考试内容模拟完成");
        });
    }

    @Override
    protected boolean isNextEnabled() {
        return true;
    }

    @Override
    protected Integer getLayoutResId() {
        return null;
    }

    @Override
    public void showEmptyState() {
        startActivityByVersion(new Intent(this, MoNiKnow3Activity.class), Animal_right);
        finish();
    }
}
