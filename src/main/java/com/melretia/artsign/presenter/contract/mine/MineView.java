/*
 * View contract through which the mine screen receives bind info, a mine item, and a signal that
 * loading has started.
 */
package com.melretia.artsign.presenter.contract.mine;

import com.melretia.artsign.entry.BindInfoEntry;
import com.melretia.artsign.entry.MineItemEntry;
import com.melretia.artsign.presenter.BaseView;

public interface MineView extends BaseView {
    void showBindInfo(BindInfoEntry bindInfoEntry);

    void showMineItem(MineItemEntry entry);

    void onMineLoadStart();
}
