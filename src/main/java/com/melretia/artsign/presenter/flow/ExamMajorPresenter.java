/*
 * Fetches the exam items of one major and shows them on ExamChinaDetailView. It reports a result
 * code instead when onResult runs or nothing usable comes back.
 */
package com.melretia.artsign.presenter.flow;

import com.melretia.artsign.entry.ExamChinaDetailEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.ExamChinaDetailView;
import com.melretia.artsign.ui.callback.DataCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExamMajorPresenter extends BasePresenter<ExamChinaDetailView> {
    public void loadExamMajorItems(String majorId, String majorWillId) {
        Map<String, String> paramsE = new HashMap<>();
        paramsE.put("majorId", majorId);
        // majorWillId is optional and is left out of the request when null.
        if (majorWillId != null) {
            paramsE.put("majorWillId", majorWillId);
        }
        get2("xk/exam/getExamMajorItemByMajorId", paramsE, ExamChinaDetailEntry.class,
                new DataCallback<ExamChinaDetailEntry>() {
                    @Override
                    public void onResult(boolean networkError, boolean serverError, String rawText) {
                        getView().showExamChinaDetailCode(getResultCode(networkError, serverError));
                    }

                    @Override
                    public void onData(ExamChinaDetailEntry data) {
                        if (data.getCode() == 1) {
                            final List<ExamChinaDetailEntry.ExamChinaMajorEntry> majorItems = data.getMajorItems();
                            if (majorItems != null && majorItems.size() > 0) {
                                getView().showExamChinaMajors(majorItems);
                                // This return keeps the fallback code below from being sent after
                                // the items were shown.
                                return;
                            }
                        }
                        // Reached for a non-1 code and for a code-1 reply whose item list is null
                        // or empty. Both are reported as getResultCode(true, true).
                        getView().showExamChinaDetailCode(getResultCode(true, true));
                    }
                });
    }
}
