/*
 * View contract with one callback that receives a TestCodeInfoEntry holding a test code result.
 */
package com.melretia.artsign.presenter.view;

import com.melretia.artsign.entry.TestCodeInfoEntry;
import com.melretia.artsign.presenter.BaseView;

public interface TestCodeDetailView2 extends BaseView {

    void showTestCodeResult(TestCodeInfoEntry entry);
}
