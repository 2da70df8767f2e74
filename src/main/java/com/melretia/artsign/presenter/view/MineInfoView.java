/*
 * Callbacks that deliver the user's info, or an error as warning text.
 */
package com.melretia.artsign.presenter.view;

import com.melretia.artsign.entry.MineInfoEntry;
import com.melretia.artsign.presenter.BaseView;

public interface MineInfoView extends BaseView {
    void showMineInfo(MineInfoEntry data);

    void showMineInfoError(String warning);
}
