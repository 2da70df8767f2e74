/*
 * Shows each exam province as a single text row in item_province_list, bound from the province
 * name only.
 */
package com.melretia.artsign.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.ExamProvinceListEntry;

import java.util.List;

public class ProvinceListAdapter extends BaseQuickAdapter<ExamProvinceListEntry.ProvincesBean, BaseViewHolder> {
    public ProvinceListAdapter(@Nullable List<ExamProvinceListEntry.ProvincesBean> data) {
        super(R.layout.item_province_list, data);
    }

    /**
     * Each bind rewrites only the province text, the sole per-item value this row carries.
     */
    @Override
    protected void convert(BaseViewHolder helper, ExamProvinceListEntry.ProvincesBean item) {
        helper.setText(R.id.tv_province, item.getProvinceName());
    }
}
