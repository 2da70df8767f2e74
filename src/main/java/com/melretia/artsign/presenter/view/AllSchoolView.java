/*
 * Callbacks for a screen listing all schools: either the fetched entry or an empty signal.
 */
package com.melretia.artsign.presenter.view;

import com.melretia.artsign.entry.AllSchoolEntry;
import com.melretia.artsign.presenter.BaseView;

public interface AllSchoolView extends BaseView {
    void showAllSchools(AllSchoolEntry entry);

    void showSchoolsEmpty();
}
