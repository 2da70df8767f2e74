package com.melretia.artsign.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsign.entry.MajorInfoEntry;

import java.util.List;

/**
 * Lists sub-majors with a numbered badge on the selected ones.
 */
public class XiFenMoreAdapter extends BaseQuickAdapter<MajorInfoEntry.MajorInfoBean.MajorWillListBean, BaseViewHolder> {
    public XiFenMoreAdapter(List<MajorInfoEntry.MajorInfoBean.MajorWillListBean> data) {
        super(2131427579, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, MajorInfoEntry.MajorInfoBean.MajorWillListBean item) {
        TextView textView = helper.getView(2131231655);
        TextView num = helper.getView(2131231618);
        textView.setText(item.getMajorWillName());
        // Only selected rows set the number; both states swap badge background and text color.
        if (item.isSelect()) {
            num.setBackgroundResource(2131165642);
            textView.setTextColor(Color.parseColor("#00897b"));
            num.setText(item.getNum()+"");
        }else {
            textView.setTextColor(Color.parseColor("#474747"));
            num.setBackgroundResource(2131165641);
            num.setText("");
        }
    }
}
