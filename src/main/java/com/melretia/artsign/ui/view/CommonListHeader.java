/*
 * Inflates a header layout with a title and a detail text view and fills both through
 * setHeaderTxt; only the one-argument constructor inflates and binds those views.
 */
package com.melretia.artsign.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melretia.artsign.R;

public class CommonListHeader extends LinearLayout {
    private TextView tvTitle;
    private TextView tvContent;

    public CommonListHeader(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.common_list_header,this,true);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.contentTv);
    }

    /**
     * Writes both texts in one call and relies on the views bound in the one-argument constructor.
     */
    public void setHeaderTxt(String title,String detail){
        tvTitle.setText(title);
        tvContent.setText(detail);
    }

    public CommonListHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }
}
