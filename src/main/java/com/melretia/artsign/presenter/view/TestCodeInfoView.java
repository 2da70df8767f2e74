/*
 * View contract with one callback that receives test code information as a TestCodeInfoEntry.
 */
package com.melretia.artsign.presenter.view;

import com.melretia.artsign.entry.TestCodeInfoEntry;
import com.melretia.artsign.presenter.BaseView;

public interface TestCodeInfoView extends BaseView {
    void showTestCodeInfo(TestCodeInfoEntry infoEntry);
}
