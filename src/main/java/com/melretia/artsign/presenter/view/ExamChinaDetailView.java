/*
 * Callbacks for one exam detail page: its major entries or a numeric result code.
 */
package com.melretia.artsign.presenter.view;

import com.melretia.artsign.entry.ExamChinaDetailEntry;
import com.melretia.artsign.presenter.BaseView;

import java.util.List;

public interface ExamChinaDetailView extends BaseView {
    void showExamChinaDetailCode(int code);

    void showExamChinaMajors(List<ExamChinaDetailEntry.ExamChinaMajorEntry> majors);
}
