/*
 * Fetches the exam major list and shows it with showExamChinaList when the response has code 1 and
 * a non-empty list; otherwise it reports a status code with showExamChinaCode.
 */
package com.melretia.artsign.presenter.school;

import com.melretia.artsign.entry.ExamChinaEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.ExamChinaView;
import com.melretia.artsign.ui.callback.DataCallback;

public class ExamMajorPresenter extends BasePresenter<ExamChinaView> {
    public void loadExamMajors() {
        // A null parameter map is passed, so the request carries no parameters from this method.
        get2("xk/exam/getExamMajorList", null, ExamChinaEntry.class, new DataCallback<ExamChinaEntry>() {

            @Override
            public void onResult(boolean dataFailed, boolean networkFailed, String errorMsg) {
                getView().showExamChinaCode(getResultCode(dataFailed, networkFailed));
            }

            @Override
            public void onData(ExamChinaEntry examChinaEntry) {
                // A code other than 1, a null list and an empty list all end in
                // getResultCode(true, true).
                if (examChinaEntry.getCode() == 1 && examChinaEntry.getExamMajorList() != null && examChinaEntry.getExamMajorList().size() > 0) {
                    getView().showExamChinaList(examChinaEntry.getExamMajorList());
                } else {
                    getView().showExamChinaCode(getResultCode(true, true));
                }
            }
        });
    }
}
