/*
 * Loads one message by id and shows it on MsgDetailView. It falls back to a result code when
 * onResult runs or the reply has no detail.
 */
package com.melretia.artsign.presenter.flow;

import com.melretia.artsign.entry.MsgInfoEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.MsgDetailView;
import com.melretia.artsign.ui.callback.DataCallback;

import java.util.HashMap;
import java.util.Map;

public class MessageDetailPresenter extends BasePresenter<MsgDetailView> {
    public void loadMessageDetail(String messageId) {
        Map<String, String> map = new HashMap<>();
        // The caller's messageId is sent under the key msgId.
        map.put("msgId", messageId);
        get2("appmessage/singleMsg", map, MsgInfoEntry.class,
                new DataCallback<MsgInfoEntry>() {
                    @Override
                    public void onResult(boolean networkError, boolean serverError, String rawText) {
                        // The flags are turned into a code by the inherited getResultCode, and
                        // rawText is not used.
                        getView().showMsgDetailCode(getResultCode(networkError, serverError));
                    }

                    @Override
                    public void onData(MsgInfoEntry data) {
                        // Both a non-1 code and a missing detail object take the else branch,
                        // reported as getResultCode(true, true).
                        if (data.getCode() == 1 && data.getMsgDetail() != null) {
                            getView().showMsgDetail(data.getMsgDetail());
                        } else {
                            getView().showMsgDetailCode(getResultCode(true, true));
                        }
                    }
                });
    }

}
