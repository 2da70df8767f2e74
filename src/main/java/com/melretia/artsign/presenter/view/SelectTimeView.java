/*
 * View contract that receives time selection data and is told when the selection is done.
 */
package com.melretia.artsign.presenter.view;

import com.melretia.artsign.entry.SelectTimeEntry;
import com.melretia.artsign.presenter.BaseView;

public interface SelectTimeView extends BaseView {

    void showSelectTime(SelectTimeEntry selectTimeEntry);

    void onSelectTimeDone();
}
