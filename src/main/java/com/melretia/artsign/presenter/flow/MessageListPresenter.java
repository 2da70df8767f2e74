/*
 * Loads the messages of one school for one role and passes the whole reply to MsgListView.
 */
package com.melretia.artsign.presenter.flow;

import com.melretia.artsign.entry.MsgListEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.MsgListView;
import com.melretia.artsign.ui.callback.DataCallback;

import java.util.HashMap;
import java.util.Map;

public class MessageListPresenter extends BasePresenter<MsgListView> {
    public void loadMessages(int schoolId, String role) {
        Map<String, String> map = new HashMap<>();
        // schoolId is sent as its decimal text, so 12 becomes "12".
        map.put("schoolId", "" + schoolId);
        map.put("roleType", role);
        get2("appmessage/getMsgInfo", map, MsgListEntry.class,
                new DataCallback<MsgListEntry>() {
                    @Override
                    public void onResult(boolean networkError, boolean serverError, String rawText) {
                        getView().showMsgListState(false);
                    }

                    @Override
                    public void onData(MsgListEntry data) {
                        // The same state call is made on both paths, here before the list. The
                        // code field is not checked, so the view also receives non-1 replies.
                        getView().showMsgListState(false);
                        getView().showMsgList(data);
                    }
                });
    }

}
