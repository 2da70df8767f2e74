/*
 * Shows the last page of the waiting-room simulation. The submit button logs "候考模拟完成" through
 * TestLogPresenter. When the presenter calls showEmptyState, the page loads the stored record,
 * marks the waiting-room part done, saves it, finishes pages one to four through their static
 * instance fields, and then finishes itself. The back button does nothing here. The presenter is
 * attached in onCreate and detached in onDestroy.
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

public class HkPage5Activity extends BaseStatusActivity implements EmptyStateView {
    /**
     * Created and attached in onCreate, and detached in onDestroy, so it is valid only between
     * those two calls.
     */
    private TestLogPresenter presenter;


    @OnClick({R.id.submit})
    public void onViewClicked() {
        // The loading indicator stays up until the presenter calls back.
        showLoading();
        presenter.addTestLog("候考模拟完成");
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void showEmptyState() {
        // The record is loaded, changed and saved again, so fields other than the waiting-room
        // flag keep their stored values.
        MoNiRecordEntry record = MoNiRecordStore.loadRecord();
        record.setHk(true);
        MoNiRecordStore.saveRecord(record);
        // Each earlier page may already be gone, and pages three and four clear their instance in
        // onDestroy, hence the null checks.
        if (HkPage1Activity.instance != null) {
            HkPage1Activity.instance.finish();
        }
        if (HkPage2Activity.instance != null) {
            HkPage2Activity.instance.finish();
        }
        if (HkPage3Activity.instance != null) {
            HkPage3Activity.instance.finish();
        }
        if (HkPage4Activity.instance != null) {
            HkPage4Activity.instance.finish();
        }
        finishActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hk_page5);
        ButterKnife.bind(this);
        setImmersiveStatusBar(false);
        setAnimalType(Animal_right);
        presenter = new TestLogPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
