/*
 * Single callback that delivers one test code item to a list screen.
 */
package com.melretia.artsign.presenter.view;

import com.melretia.artsign.entry.TestCodeInfoEntry;
import com.melretia.artsign.presenter.BaseView;

public interface TestCodeListView extends BaseView {
    void showTestCodeItem(TestCodeInfoEntry item);
}
