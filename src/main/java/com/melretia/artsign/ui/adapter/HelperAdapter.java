/*
 * Shows each menu entry from the database entry type as one row whose title is its menu name; no
 * other field is bound.
 */
package com.melretia.artsign.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.dbentry.DbMineMenu;

import java.util.List;

public class HelperAdapter extends BaseQuickAdapter<DbMineMenu, BaseViewHolder> {


    public HelperAdapter(@Nullable List<DbMineMenu> data) {
        super(R.layout.list_item_helper, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DbMineMenu item) {
        helper.setText(R.id.tv_title, item.getMenuName());
    }
}
