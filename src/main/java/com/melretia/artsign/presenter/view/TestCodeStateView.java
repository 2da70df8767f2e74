package com.melretia.artsign.presenter.view;

import com.melretia.artsign.entry.TestCodeInfoEntry;
import com.melretia.artsign.presenter.BaseView;

/**
 * Callbacks that deliver test code info for a state display, or a numeric result code.
 */
public interface TestCodeStateView extends BaseView {
    void showTestCodeState(TestCodeInfoEntry info);

    void showTestCodeStateCode(int code);
}
