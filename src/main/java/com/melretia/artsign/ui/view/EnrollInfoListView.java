/*
 * A title-and-value row that switches between a plain content text and a buy section, with an
 * optional bottom divider. Its child views exist only when it is built from XML through the
 * two-argument constructor; the one-argument constructor inflates nothing, so the setters need the
 * XML-built form.
 */
package com.melretia.artsign.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melretia.artsign.R;

public class EnrollInfoListView extends RelativeLayout {

    private RelativeLayout llBuy;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvBuyTitle;
    private View line;

    public EnrollInfoListView(Context context) {
        super(context);
    }

    public EnrollInfoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.enroll_info_list_item_view, this, true);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        llBuy = findViewById(R.id.ll_buy);
        tvBuyTitle = findViewById(R.id.tv_buy_title);
        line = findViewById(R.id.view_line);
    }

    public void setLineVisible(boolean show) {
        line.setVisibility(show ? VISIBLE : GONE);
    }


    public void setTvBuyTitleSize(int size) {
        // The size is taken in scaled pixels, so it follows the user's font-size setting.
        tvBuyTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setTvBuyTitleTxt(String str) {
        // The concatenation turns a null argument into the text "null" rather than passing null to
        // setText.
        tvBuyTitle.setText("" + str);
    }

    public void setTvContentColor(int color) {
        tvContent.setTextColor(color);
    }

    public void setTvContentTxt(String str) {
        tvContent.setText("" + str);
    }

    public void setTvTitleTxt(String str) {
        tvTitle.setText("" + str);
    }


    /**
     * Exactly one of the content text and the buy section is visible after each call.
     */
    public void showBuyStyle(boolean isShow) {
        if (isShow) {
            tvContent.setVisibility(GONE);
            llBuy.setVisibility(VISIBLE);
        } else {
            tvContent.setVisibility(VISIBLE);
            llBuy.setVisibility(GONE);
        }

    }



}
