/*
 * A full-size placeholder for empty lists that inflates its own layout, shows a message set by the
 * caller, and reveals its button only once a click listener is attached.
 */
package com.melretia.artsign.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melretia.artsign.R;

public class EmptyListView extends LinearLayout {
    private TextView tvTitle;
    private Button button;

    public EmptyListView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_empty_list, this, true);
        tvTitle = findViewById(R.id.tv_title);
        button = findViewById(R.id.btn_click);
        // Fills the parent in both directions, whatever container it is added to.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }


    /**
     * The button keeps its layout visibility until this runs; a null listener still shows the
     * button, but its clicks then do nothing.
     */
    public void setBtnClick(IBtnClickListener l) {
        button.setVisibility(VISIBLE);
        button.setOnClickListener(view->{
            if (l!=null){
                l.btnTicketClick();
            }
        });

    }

    public void setTxt(String str) {
        tvTitle.setText(str);
    }

    public interface IBtnClickListener {
        void btnTicketClick();
    }

}
