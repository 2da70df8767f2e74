/*
 * Callbacks through which presenters feed a user's detail page.
 */
package com.melretia.artsign.presenter.view;

import com.melretia.artsign.entry.AddValueEntry;
import com.melretia.artsign.entry.MineInfoEntry;
import com.melretia.artsign.entry.SchoolDetailEntry;
import com.melretia.artsign.entry.SubmitAuditEntry;
import com.melretia.artsign.entry.TestCodeInfoEntry;
import com.melretia.artsign.entry.XkEnrollOrderEntry;
import com.melretia.artsign.presenter.BaseView;

public interface MineDetailView extends BaseView {
    /**
     * The detail page receives profile info, an order, test code and audit results, school detail
     * and add-on data. It also receives signals to show an empty state or to refresh.
     */
    void showMineDetail(MineInfoEntry queryInfo);

    void showMineEmpty();

    void showMineXkOrder(XkEnrollOrderEntry data);

    void showMineTestCode(TestCodeInfoEntry response);

    void showMineAudit(SubmitAuditEntry data);

    void showSchoolDetail(SchoolDetailEntry data);

    void showMineRefresh();

    void showAddValue(AddValueEntry data);
}
