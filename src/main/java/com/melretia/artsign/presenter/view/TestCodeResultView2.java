/*
 * View contract that receives a test code status, a bare integer status code, and a test code
 * list; the status and the list both arrive as TestCodeInfoEntry objects.
 */
package com.melretia.artsign.presenter.view;

import com.melretia.artsign.entry.TestCodeInfoEntry;
import com.melretia.artsign.presenter.BaseView;

public interface TestCodeResultView2 extends BaseView {
    void showTestCodeStatus(TestCodeInfoEntry entry);

    void showStatusCode(int statusCode);

    void showTestCodeList(TestCodeInfoEntry entry);

}
