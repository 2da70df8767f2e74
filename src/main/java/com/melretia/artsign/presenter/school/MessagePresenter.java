/*
 * Fetches the message list and reports it to a MsgListView. A reply with code 1 and a non-empty
 * list goes to showMsgList together with the message count. Every other outcome goes to
 * showMsgCount with a result code. Both callbacks first switch the loading state off.
 */
package com.melretia.artsign.presenter.school;

import com.melretia.artsign.entry.MsgEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.contract.mine.MsgListView;
import com.melretia.artsign.ui.callback.DataCallback;

import java.util.List;

public class MessagePresenter extends BasePresenter<MsgListView> {
    public void loadMessages() {
        // For failed requests, onResult builds the code from getResultCode with the real network
        // and success flags. onData always passes true, true instead, so an empty list or a code
        // other than 1 reports the same code as a successful empty reply.
        get2("appmessage/getMsgList", null, MsgEntry.class, new DataCallback<MsgEntry>() {
                    @Override
                    public void onResult(boolean isNetwork, boolean isSuccess, String message) {
                        getView().setMsgLoading(false);
                        getView().showMsgCount(getResultCode(isNetwork, isSuccess));
                    }

                    @Override
                    public void onData(MsgEntry data) {
                        getView().setMsgLoading(false);
                        if (data.getCode() == 1) {
                            List<MsgEntry.MsgDataBean> msgList = data.getMsg_data();
                            if (msgList == null || msgList.size() <= 0) {
                                getView().showMsgCount(getResultCode(true, true));
                            } else {
                                getView().showMsgList(msgList, data.getMsg_count());
                            }
                        } else {
                            getView().showMsgCount(getResultCode(true, true));
                        }
                    }
                }
        );
    }
}
