/*
 * Callbacks that deliver one message's detail, or a numeric result code.
 */
package com.melretia.artsign.presenter.view;

import com.melretia.artsign.entry.MsgListEntry;
import com.melretia.artsign.presenter.BaseView;

public interface MsgDetailView extends BaseView {
    void showMsgDetailCode(int code);

    void showMsgDetail(MsgListEntry.MsgDataBean msgDetail);
}
