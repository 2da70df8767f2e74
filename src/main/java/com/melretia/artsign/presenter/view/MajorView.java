/*
 * Single callback that delivers a list of major choice entries.
 */
package com.melretia.artsign.presenter.view;

import com.melretia.artsign.entry.ChinaMajorEntry;
import com.melretia.artsign.presenter.BaseView;

import java.util.List;

public interface MajorView extends BaseView {
    void showMajors(List<ChinaMajorEntry.MajorWillListBean> majorWillList);
}
