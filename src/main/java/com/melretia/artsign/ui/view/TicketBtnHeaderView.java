/*
 * Header row inflated from a layout holding a title text and a button; callers set the title
 * through setTxtTitle and reach the button through getHeaderViewBtn to attach their own click
 * handling.
 */
package com.melretia.artsign.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melretia.artsign.R;

public class TicketBtnHeaderView extends RelativeLayout {

    private TextView tvTitle;
    private Button btnFind;


    public Button getHeaderViewBtn() {
        return btnFind;
    }

    public TicketBtnHeaderView(Context context) {
        super(context);
        // Both views are looked up right after inflation, so the getter and setter work as soon as
        // the constructor returns.
        LayoutInflater.from(context).inflate(R.layout.view_small_btn_header, this, true);
        tvTitle = findViewById(R.id.tvTitle);
        btnFind = findViewById(R.id.btnFind);
    }

    public void setTxtTitle(String title) {
        tvTitle.setText(title);
    }
}
