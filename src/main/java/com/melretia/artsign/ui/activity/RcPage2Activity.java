/*
 * Final confirmation page of the entry simulation: the back key is swallowed, and the submit
 * button logs completion through TestLogPresenter. When showEmptyState runs it marks the stored
 * record's rc flag, saves it, closes RcPage1Activity if it is still alive and then closes itself.
 */
package com.melretia.artsign.ui.activity;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melretia.artsign.R;
import com.melretia.artsign.entry.MoNiRecordEntry;
import com.melretia.artsign.presenter.flow.TestLogPresenter;
import com.melretia.artsign.presenter.view.EmptyStateView;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.utils.MoNiRecordStore;

public class RcPage2Activity extends BaseStatusActivity implements EmptyStateView {
    private TestLogPresenter presenter;

    @Override
    public void showEmptyState() {
        // Load, modify and save run in sequence so the rc flag is persisted before either page is
        // finished.
        MoNiRecordEntry recordEntry = MoNiRecordStore.loadRecord();
        recordEntry.setRc(true);
        MoNiRecordStore.saveRecord(recordEntry);
        if (RcPage1Activity.instance != null)
            RcPage1Activity.instance.finish();
        finishActivity();
    }

    /**
     * Empty body: the back key does nothing here, so the page is left only through submit.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monirc2);
        ButterKnife.bind(this);
        setImmersiveStatusBar(false);
        setAnimalType(Animal_right);
        presenter = new TestLogPresenter();
        presenter.setView(this);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @OnClick(R.id.submit)
    public void onViewClicked() {
        showLoading();
        presenter.addTestLog("入场模拟完成");
    }
}
