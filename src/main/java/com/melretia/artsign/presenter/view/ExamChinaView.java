/*
 * Callbacks for an exam list: the fetched list entries or a numeric result code.
 */
package com.melretia.artsign.presenter.view;

import com.melretia.artsign.entry.ExamChinaEntry;
import com.melretia.artsign.presenter.BaseView;

import java.util.List;

public interface ExamChinaView extends BaseView {
    void showExamChinaList(List<ExamChinaEntry.ExamChinaListEntry> list);

    void showExamChinaCode(int code);
}
