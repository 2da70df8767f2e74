package com.melretia.artsign.presenter.view;

import com.melretia.artsign.entry.TestCodeInfoEntry;
import com.melretia.artsign.presenter.BaseView;

/**
 * Single callback that delivers one test code item to a single-item screen.
 */
public interface TestCodeSingleView extends BaseView {
    void showTestCodeSingle(TestCodeInfoEntry item);
}
