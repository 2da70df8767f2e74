/*
 * Vertical list of rows, one per entry from setWxNum. Each row shows a text and, on the right, a
 * copy button that puts the entry's getWechat value on the clipboard. createRelativeLayout builds
 * a row from createTxtView and CreateButton, and setWxNum appends the rows to whatever the view
 * already holds.
 */
package com.melretia.artsign.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melretia.artsign.R;
import com.melretia.artsign.entry.AllSchoolEntry;
import com.melretia.artsign.utils.AppUtils;

import java.util.List;

/**
 * 复制微信号view
 */
public class WxNumView extends LinearLayout {


    public WxNumView(Context context) {
        this(context, null);
    }

    public WxNumView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WxNumView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Rows stack top to bottom.
        setOrientation(VERTICAL);
    }

    private TextView CreateButton() {
        TextView tvCopy = new TextView(getContext());
        tvCopy.setText("复制");
        tvCopy.setTextColor(getResources().getColor(R.color.theme_red));

        tvCopy.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        // RelativeLayout params because the button goes inside a row RelativeLayout, where it sits
        // at the right edge, vertically centered.
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        tvCopy.setLayoutParams(layoutParams);
        return tvCopy;
    }

    private RelativeLayout createRelativeLayout(String text, String wxNum) {
        RelativeLayout layout = new RelativeLayout(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Spacing between rows comes from the y6 dimension.
        lp.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.y6);
        layout.setLayoutParams(lp);
        TextView tv = createTxtView();
        tv.setText(text);
        layout.addView(tv);

        TextView btnCopy = CreateButton();
        // The copied value is the bare id, without the label shown in front of it.
        btnCopy.setOnClickListener(v -> {
            AppUtils.copyToClipboard(getContext(), wxNum);
        });
        layout.addView(btnCopy);
        return layout;
    }

    private TextView createTxtView() {
        TextView textView = new TextView(getContext());
        textView.setTextColor(getResources().getColor(R.color.light_black));

        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        textView.setLayoutParams(layoutParams);
        return textView;
    }


    public void setWxNum(List<AllSchoolEntry.MonitorWechatsBean> data) {
        // Null or empty input adds nothing and keeps the existing rows.
        if (data == null || data.size() <= 0) return;
        for (AllSchoolEntry.MonitorWechatsBean bean :data){
            String label=bean.getWechatLabel();
            RelativeLayout layout;
            // With no label the row shows only the id; otherwise the label and id are joined with
            // no separator, so label A and id 123 give A123.
            if(label==null||label.isEmpty()){
                layout=createRelativeLayout("" + bean.getWechat(),bean.getWechat());
            }else{
                layout=createRelativeLayout(label + bean.getWechat(),bean.getWechat());
            }
            addView(layout);
        }
    }


}
