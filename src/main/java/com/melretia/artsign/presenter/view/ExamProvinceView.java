/*
 * Callbacks that deliver a fetched province list, or signal that none came back.
 */
package com.melretia.artsign.presenter.view;

import com.melretia.artsign.entry.ExamProvinceListEntry;
import com.melretia.artsign.presenter.BaseView;

import java.util.List;

public interface ExamProvinceView extends BaseView {
    void showProvinces(List<ExamProvinceListEntry.ProvincesBean> provinces);

    void showProvincesEmpty();
}
