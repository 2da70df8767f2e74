package com.melretia.artsign.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melretia.artsign.R;

/**
 * Footer of the message list showing a state text (no messages, loading, failure).
 */
public class MsgFooterView extends LinearLayout {
    private TextView tvFooter;

    public MsgFooterView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_msg_footer, this, true);
        tvFooter = findViewById(R.id.tv_footer);
    }

    public void setFooterText(String text) {
        tvFooter.setText(text);
    }
}
