/*
 * Lists tickets to be printed; each row shows class, subject, time and point with a select or
 * unselect icon. The icon comes from the item's own checked flag, and print button taps reach the
 * host's child click listener.
 */
package com.melretia.artsign.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.ExamTicketEntry;

import java.util.List;

public class ExamTicketPrintAdapter extends BaseQuickAdapter<ExamTicketEntry.TicketsBean, BaseViewHolder> {


    public ExamTicketPrintAdapter(@Nullable List<ExamTicketEntry.TicketsBean> data) {
        super(R.layout.list_item_ticket_print, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamTicketEntry.TicketsBean item) {
        if (item == null) { return; }
        helper.setText(R.id.exam_class_name, item.getFirstName() + "")
                .setText(R.id.exam_subject_name, item.getSecondName() + "")
                .setText(R.id.exam_printTime, item.getExamTime())
                .setText(R.id.exam_region_name, item.getPointName() + "")
                .addOnClickListener(R.id.exam_bt_print);

        // The checked state is read from the item, so a toggle only shows once the item's flag is
        // changed and the row is bound again.
        boolean choose = item.isChecked();
        ImageView cb = helper.getView(R.id.img);
        if(choose){
            cb.setBackgroundResource(R.drawable.select);
        }else{
            cb.setBackgroundResource(R.drawable.unselect);
        }
    }
}
