/*
 * Selectable row that shows one exam site name with a check icon; tapping the row flips isSelect
 * and swaps the icon. setTxt fills in the name and tags it with the site id. getTxt and
 * getSelected read the row back, and clearState lets a caller reset it.
 */
package com.melretia.artsign.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melretia.artsign.R;
import com.melretia.artsign.entry.ExamSearchEntry;

public class searchAddressItem extends RelativeLayout implements View.OnClickListener{

    private TextView tvAddress;
    private ImageView imgCheck;
    private RelativeLayout rlAddress;
    private boolean isSelect = false;

    public boolean getSelected() {
        return isSelect;
    }

    /**
     * 获取地址文字
     */
    public String getTxt() {
        return tvAddress.getText().toString();
    }

    public searchAddressItem(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_search_address, this, true);

        tvAddress = findViewById(R.id.tvAddress);
        imgCheck = findViewById(R.id.imgCheck);
        rlAddress = findViewById(R.id.rlAddress);
        imgCheck.setBackgroundResource(R.drawable.icon_no_select);
        // Tapping anywhere on the row, not just the icon, toggles the selection.
        rlAddress.setOnClickListener(this);
    }

    /**
     * 清除选择状态
     */
    public void clearState() {
        if (isSelect) {
            imgCheck.setBackgroundResource(R.drawable.icon_no_select);
            // Only reached when the row is selected, so this always sets isSelect to false.
            isSelect = !isSelect;
        }
    }

    /**
     * 设置文字
     */
    public void setTxt(ExamSearchEntry.SiteListBean data) {
        tvAddress.setText(data.getSite_name());
        // The site id is stored as an Integer tag on the name view; getTxt returns only the text.
        tvAddress.setTag(Integer.valueOf(data.getSite_id()));

    }

    @Override
    public void onClick(View v) {
        // The icon and the flag change together, so getSelected matches what is shown.
        if (isSelect) {
            imgCheck.setBackgroundResource(R.drawable.icon_no_select);
        } else {
            imgCheck.setBackgroundResource(R.drawable.icon_select);
        }
        isSelect = !isSelect;
    }


}
