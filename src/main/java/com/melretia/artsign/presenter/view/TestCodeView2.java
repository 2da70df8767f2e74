/*
 * View contract that receives a test code, a signal that none exists, and test code detail, with
 * both data calls carrying a TestCodeInfoEntry.
 */
package com.melretia.artsign.presenter.view;

import com.melretia.artsign.entry.TestCodeInfoEntry;
import com.melretia.artsign.presenter.BaseView;

public interface TestCodeView2 extends BaseView {
    void showTestCode(TestCodeInfoEntry entry);

    void onTestCodeEmpty();

    void showTestCodeDetail(TestCodeInfoEntry entry);
}
