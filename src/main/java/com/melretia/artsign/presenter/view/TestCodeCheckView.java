/*
 * Single callback that delivers the test code info after a check.
 */
package com.melretia.artsign.presenter.view;

import com.melretia.artsign.entry.TestCodeInfoEntry;
import com.melretia.artsign.presenter.BaseView;

public interface TestCodeCheckView extends BaseView {
    void showTestCodeCheck(TestCodeInfoEntry testCodeInfo);
}
