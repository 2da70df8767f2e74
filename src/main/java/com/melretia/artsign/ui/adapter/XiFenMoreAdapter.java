/*
 * Binds sub-major options in a layout with a number badge: a selected option shows its number on
 * the selected badge background with a highlighted title colour, and an unselected one gets the
 * plain badge and a grey title.
 */
package com.melretia.artsign.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.MajorInfoEntry;

import java.util.List;

public class XiFenMoreAdapter extends BaseQuickAdapter<MajorInfoEntry.MajorInfoBean.MajorWillListBean, BaseViewHolder> {
    public XiFenMoreAdapter(List<MajorInfoEntry.MajorInfoBean.MajorWillListBean> data) {
        super(R.layout.item_xi_fen_more, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, MajorInfoEntry.MajorInfoBean.MajorWillListBean item) {
        TextView textView = helper.getView(R.id.tv_title);
        TextView num = helper.getView(R.id.tv_num);
        textView.setText(item.getMajorWillName());
        if (item.isSelect()) {
            num.setBackgroundResource(R.drawable.xifen_num_selected);
            textView.setTextColor(Color.parseColor("#00897b"));
            num.setText(item.getNum()+"");
        }else {
            textView.setTextColor(Color.parseColor("#474747"));
            num.setBackgroundResource(R.drawable.xifen_num_unselected);
            // Clearing the text matters for reused rows, which would otherwise keep the number of
            // an option selected earlier.
            num.setText("");
        }
    }
}
