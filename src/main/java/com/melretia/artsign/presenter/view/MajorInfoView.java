/*
 * Callbacks that deliver one major's info, or an error as warning text.
 */
package com.melretia.artsign.presenter.view;

import com.melretia.artsign.entry.MajorInfoEntry;
import com.melretia.artsign.presenter.BaseView;

public interface MajorInfoView extends BaseView {
    void showMajorInfo(MajorInfoEntry.MajorInfoBean data);

    void showMajorError(String warning);
}
