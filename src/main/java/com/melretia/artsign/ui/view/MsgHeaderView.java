package com.melretia.artsign.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melretia.artsign.R;

/**
 * Header of the message list telling how many messages are unread.
 */
public class MsgHeaderView extends LinearLayout {
    private TextView tvMsg;

    public MsgHeaderView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_msg_header, this, true);
        tvMsg = findViewById(R.id.tv_msg);
    }

    /**
     * A null or 0 count shows that nothing is unread.
     */
    public void setMsgText(Integer count) {
        if (count != null && count > 0) {
            tvMsg.setText("您有" + count + "条未读消息");
        } else {
            tvMsg.setText("暂无未读消息");
        }
    }
}
