/*
 * Callbacks for a schools screen: the list, a count, or an error that says whether the network
 * failed.
 */
package com.melretia.artsign.presenter.view;

import com.melretia.artsign.entry.XKEntry;
import com.melretia.artsign.presenter.BaseView;

import java.util.List;

public interface XkSchoolsView extends BaseView {
    void showSchoolsCount(int num);

    void showSchoolsError(boolean isNetwork, String message);

    void showSchools(List<XKEntry.SchoolsBean> schools);
}
