/*
 * Lists saved search records with two row types chosen by each record's getItemType: type 1 uses a
 * clear-history row and type 0 a record row.
 */
package com.melretia.artsign.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.dbentry.DbSearchRecord;

import java.util.List;

public class SearchRecordAdapter extends BaseMultiItemQuickAdapter<DbSearchRecord, BaseViewHolder> {

    public SearchRecordAdapter(List<DbSearchRecord> data) {
        super(data);
        // Types are registered in the constructor because the base adapter looks up each row's
        // layout by item type when rows are created.
        addItemType(1, R.layout.item_search_record_clear);
        addItemType(0, R.layout.item_search_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, DbSearchRecord item) {
        if (item.getItemType()==1) {
            // The delete view reports taps through the child-click listener with the row position.
            helper.addOnClickListener(R.id.tv_delete);
        } else {
            View line = helper.getView(R.id.line);
            helper.setText(R.id.tv_title, item.getRecord());
            // Only the last item in mData hides its divider; with five items, position 4 hides it.
            if (helper.getAdapterPosition() == mData.size() - 1) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
        }
    }
}
