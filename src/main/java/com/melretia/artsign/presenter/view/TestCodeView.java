package com.melretia.artsign.presenter.view;

import com.melretia.artsign.entry.TestCodeInfoEntry;
import com.melretia.artsign.presenter.BaseView;

/**
 * Callbacks that deliver the test code info returned from three separate code requests: SMS,
 * registration and password change.
 */
public interface TestCodeView extends BaseView {
    void showSmsCodeResult(TestCodeInfoEntry info);

    void showRegisterCodeResult(TestCodeInfoEntry info);

    void showModifyPasswordCodeResult(TestCodeInfoEntry info);
}
