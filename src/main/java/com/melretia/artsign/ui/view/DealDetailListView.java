/*
 * Shows one order line (school, price, major, quantity) and an optional action button. The
 * button's label and visibility depend on the item type, handle flag and payment type passed to
 * setTxt. Clicks tell an IClickListener whether the item is type 1.
 */
package com.melretia.artsign.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melretia.artsign.R;
import com.melretia.artsign.utils.SignUtils;

public class DealDetailListView extends LinearLayout {
    private TextView tvSchoolName, tvMoney;
    private TextView tvMajorName, tvCount;
    private TextView tvHandle;
    /**
     * Item type from the last setTxt call; read when the action button is clicked.
     */
    private int itemTypes;

    public DealDetailListView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_order_detail, this, true);
        tvSchoolName = findViewById(R.id.tv_school_name);
        tvMoney = findViewById(R.id.tv_money);
        tvMajorName = findViewById(R.id.tv_major_name);
        tvCount = findViewById(R.id.tv_count);
        tvHandle = findViewById(R.id.tv_handle);

    }


    public void setHandleClick(IClickListener listener) {
        tvHandle.setOnClickListener(e -> {
            if (itemTypes == 1) {
                listener.onHandleClick(true);
            } else {
                listener.onHandleClick(false);
            }
        });
    }

    public void setTxt(String schoolName, String money, String majorName, String count,
                       int types, int handleType, int payType) {
        itemTypes = types;
        if (schoolName == null) {
            schoolName = "";
        }
        tvSchoolName.setText(schoolName);
        // Prefixes the yuan sign and a space, so money 12.5 shows as ¥ 12.5.
        tvMoney.setText("\u00a5 " + money);
        if (majorName == null) {
            majorName = "";
        } else {
            majorName += "";
        }
        tvMajorName.setText(majorName);
        tvCount.setText("x" + count);

        // The button appears only when handleType is 1 and payType is not 3. Within that case,
        // type 1 shows the ticket label unless SignUtils.isAreaZero() returns true, type 2 shows
        // the instructions label, and any other type hides the button.
        if (payType == 3 || handleType != 1) {
            tvHandle.setVisibility(GONE);
        } else {
            tvHandle.setVisibility(VISIBLE);
            if (itemTypes == 1) {
                if (SignUtils.isAreaZero()) {
                    tvHandle.setVisibility(GONE);
                } else {
                    tvHandle.setText("准考证");
                }
            } else if (itemTypes == 2) {
                tvHandle.setText("使用说明");
            } else {
                tvHandle.setVisibility(GONE);
            }
        }
    }

    public interface IClickListener {
        void onHandleClick(boolean isBook);
    }


}
