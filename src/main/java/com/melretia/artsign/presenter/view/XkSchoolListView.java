/*
 * Callbacks for a school list: the schools, a numeric code, or an error that says whether the
 * network failed.
 */
package com.melretia.artsign.presenter.view;

import com.melretia.artsign.entry.XKEntry;
import com.melretia.artsign.presenter.BaseView;

import java.util.List;

public interface XkSchoolListView extends BaseView {
    void showXkSchoolCode(int code);

    void showXkSchools(List<XKEntry.SchoolsBean> schools);

    void showXkSchoolsError(boolean isNetwork, String message);
}
