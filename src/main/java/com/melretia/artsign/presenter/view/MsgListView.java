/*
 * Callbacks that deliver a message list response and a boolean state for that load.
 */
package com.melretia.artsign.presenter.view;

import com.melretia.artsign.entry.MsgListEntry;
import com.melretia.artsign.presenter.BaseView;

public interface MsgListView extends BaseView {
    void showMsgList(MsgListEntry response);

    void showMsgListState(boolean isOk);
}
