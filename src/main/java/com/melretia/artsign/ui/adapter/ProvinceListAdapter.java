package com.melretia.artsign.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsign.entry.ExamProvinceListEntry;

import java.util.List;

/**
 * Shows one province name per row.
 */
public class ProvinceListAdapter extends BaseQuickAdapter<ExamProvinceListEntry.ProvincesBean, BaseViewHolder> {
    public ProvinceListAdapter(@Nullable List<ExamProvinceListEntry.ProvincesBean> data) {
        super(2131427541, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamProvinceListEntry.ProvincesBean item) {
        helper.setText(2131231635, item.getProvinceName());
    }
}
