/*
 * Binds each sub-major option into a row showing its name, with a visible check mark and
 * theme-coloured title when selected, and a hidden check with the normal item colour otherwise.
 */
package com.melretia.artsign.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.MajorInfoEntry;

import java.util.List;

public class XiFenAdapter extends BaseQuickAdapter<MajorInfoEntry.MajorInfoBean.MajorWillListBean, BaseViewHolder> {
    public XiFenAdapter(List<MajorInfoEntry.MajorInfoBean.MajorWillListBean> data) {
        super(R.layout.item_xi_fen, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MajorInfoEntry.MajorInfoBean.MajorWillListBean item) {
        TextView textView = helper.getView(R.id.tv_title);
        textView.setText(item.getMajorWillName());
        ImageView check = helper.getView(R.id.img_select);
        // Both states are set explicitly so recycled rows do not carry over another option's check
        // or colour.
        if (item.isSelect()){
            check.setVisibility(View.VISIBLE);
            textView.setTextColor(mContext.getResources().getColor(R.color.app_theme));
        }else {
            check.setVisibility(View.GONE);
            textView.setTextColor(mContext.getResources().getColor(R.color.item_text));
        }
    }
}
