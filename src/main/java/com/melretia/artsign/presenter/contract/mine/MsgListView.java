/*
 * View contract for a message list: it switches a loading state, receives a page of message
 * entries with a total count, and receives a count on its own.
 */
package com.melretia.artsign.presenter.contract.mine;

import com.melretia.artsign.entry.MsgEntry;
import com.melretia.artsign.presenter.BaseView;

import java.util.List;

public interface MsgListView extends BaseView {
    void setMsgLoading(boolean loading);

    void showMsgList(List<MsgEntry.MsgDataBean> data, int total);

    void showMsgCount(int count);
}
