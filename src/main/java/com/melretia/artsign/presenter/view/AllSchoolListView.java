/*
 * Callbacks a presenter uses to hand a fetched school list to its screen, or to report a failure
 * as message text.
 */
package com.melretia.artsign.presenter.view;

import com.melretia.artsign.entry.AllSchoolEntry;
import com.melretia.artsign.presenter.BaseView;

public interface AllSchoolListView extends BaseView {
    void showSchoolList(AllSchoolEntry entry);

    void showSchoolListError(String orDefaultText, String defaultText);

    void showSchoolError(String defaultText);
}
