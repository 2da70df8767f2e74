/*
 * Single callback that delivers the fetched list of nation entries.
 */
package com.melretia.artsign.presenter.view;

import com.melretia.artsign.entry.NationsEntry;
import com.melretia.artsign.presenter.BaseView;

import java.util.List;

public interface NationsView extends BaseView {
    void showNations(List<NationsEntry.NationsBean> data);
}
