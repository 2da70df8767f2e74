/*
 * Callbacks for an exam search screen.
 */
package com.melretia.artsign.presenter.view;

import com.melretia.artsign.entry.ExamSearchEntry;
import com.melretia.artsign.entry.XKEntry;
import com.melretia.artsign.presenter.BaseView;

import java.util.List;

public interface ExamSearchView extends BaseView {
    /**
     * The search can end in a result code, a list of schools, the full response, or an error that
     * says whether the network failed, with message text.
     */
    void showExamSearchCode(int code);

    void showExamSearchSchools(List<XKEntry.SchoolsBean> list);

    void showExamSearchError(boolean isNetwork, String message);

    void showExamSearch(ExamSearchEntry response);
}
