/*
 * Fills the item_msg_list row with an item's title and time text, and shows or hides an unread
 * marker from the item's read flag.
 */
package com.melretia.artsign.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.melretia.artsign.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsign.entry.MsgListEntry;

import java.util.List;

public class MsgListAdapter extends BaseQuickAdapter<MsgListEntry.MsgDataBean, BaseViewHolder> {
    public MsgListAdapter(@Nullable List<MsgListEntry.MsgDataBean> data) {
        super(R.layout.item_msg_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgListEntry.MsgDataBean item) {
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.time, item.getUptime());
        View viewById = helper.getView(R.id.view_unRead);
        // A read flag of exactly 2 hides the marker; every other value, such as 0 or 1, shows it.
        if (item.getIsRead()==2){
            viewById.setVisibility(View.GONE);
        }else {
            viewById.setVisibility(View.VISIBLE);
        }
    }
}
