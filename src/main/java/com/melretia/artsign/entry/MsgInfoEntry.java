/*
 * Wraps a single message reply; it reuses MsgListEntry's MsgDataBean, so one message has the same
 * shape as a list row.
 */
package com.melretia.artsign.entry;

/**
 * Reply of appmessage/singleMsg: one message.
 */
public class MsgInfoEntry {

    private int code;
    private MsgListEntry.MsgDataBean msgDetail;

    public int getCode() {
        return code;
    }

    public MsgListEntry.MsgDataBean getMsgDetail() {
        return msgDetail;
    }
}
