package com.melretia.artsign.presenter.view;

import com.melretia.artsign.entry.TestCodeInfoEntry;
import com.melretia.artsign.presenter.BaseView;

/**
 * Single callback that delivers the test code info returned as a result.
 */
public interface TestCodeResultView extends BaseView {
    void showTestCodeResult(TestCodeInfoEntry info);
}
