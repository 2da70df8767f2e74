/*
 * Shows each exam area as a one-line row in item_select_province, binding only the area name to
 * the province text view.
 */
package com.melretia.artsign.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.SelectProvinceEntry;

import java.util.List;

public class SelectProvinceAdapter extends BaseQuickAdapter<SelectProvinceEntry.ExamareasBean, BaseViewHolder> {
    public SelectProvinceAdapter(@Nullable List<SelectProvinceEntry.ExamareasBean> datas) {
        super(R.layout.item_select_province, datas);
    }

    /**
     * Each bind sets just that one text, so the row carries no other per-item state.
     */
    @Override
    protected void convert(BaseViewHolder helper, SelectProvinceEntry.ExamareasBean item) {
        helper.setText(R.id.tv_province,item.getAreaName());
    }
}
