package com.melretia.artsign.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melretia.artsign.R;

/**
 * One photo requirement in PhotoTitleDialog: an icon beside its text.
 */
public class PhotoDialogItemView extends LinearLayout {
    private ImageView imgIcon;
    private TextView tvTxt;

    public PhotoDialogItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_photo_dialog, this, true);
        imgIcon = findViewById(R.id.img_icon);
        tvTxt = findViewById(R.id.tv_txt);
    }

    /**
     * icon is a drawable resource id.
     */
    public void setData(String text, int icon) {
        tvTxt.setText(text);
        imgIcon.setImageResource(icon);
    }
}
