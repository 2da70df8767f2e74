/*
 * Single callback that delivers one test code item for a detail view.
 */
package com.melretia.artsign.presenter.view;

import com.melretia.artsign.entry.TestCodeInfoEntry;
import com.melretia.artsign.presenter.BaseView;

public interface TestCodeDetailView extends BaseView {
    void showTestCodeDetail(TestCodeInfoEntry item);
}
