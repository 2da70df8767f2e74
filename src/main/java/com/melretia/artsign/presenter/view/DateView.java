/*
 * Callbacks that deliver selectable date data, or signal that none came back.
 */
package com.melretia.artsign.presenter.view;

import com.melretia.artsign.entry.SelectDateEntry;
import com.melretia.artsign.presenter.BaseView;

public interface DateView extends BaseView {
    void showDateEmpty();

    void showSelectDate(SelectDateEntry data);
}
