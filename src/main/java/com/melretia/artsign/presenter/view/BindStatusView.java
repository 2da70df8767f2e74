/*
 * Callbacks for a bind status screen: the bind info, the related test code info, or an empty
 * signal.
 */
package com.melretia.artsign.presenter.view;

import com.melretia.artsign.entry.BindInfoEntry;
import com.melretia.artsign.entry.TestCodeInfoEntry;
import com.melretia.artsign.presenter.BaseView;

public interface BindStatusView extends BaseView {
    void showBindStatus(BindInfoEntry data);

    void showBindTestCode(TestCodeInfoEntry info);

    void showBindEmpty();
}
