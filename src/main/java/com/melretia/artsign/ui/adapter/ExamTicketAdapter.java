/*
 * Binds admission tickets to rows showing class, subject, exam point, time and status, and decides
 * per row whether a print button appears and what it says. Two adapter-wide options, the ticket
 * type and whether printing is enabled, are set through setTicketOptions and read on every bind.
 * Clicks on the print button and on the manage view go to the host's child click listener.
 */
package com.melretia.artsign.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.ExamTicketEntry;

import java.util.List;

public class ExamTicketAdapter extends BaseQuickAdapter<ExamTicketEntry.TicketsBean, BaseViewHolder> {

    /**
     * Both options start at 0, which hides every print button until setTicketOptions sets printing
     * to 1.
     */
    private int printEnabled;
    private int ticketType;

    public ExamTicketAdapter(@Nullable List<ExamTicketEntry.TicketsBean> data) {
        super(R.layout.list_item_exam_ticket, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamTicketEntry.TicketsBean item) {
        if (item == null) { return; }
        helper.setText(R.id.exam_class_name, item.getFirstName() + "")
              .setText(R.id.exam_ticket_status, item.getStatus())
              .setText(R.id.exam_subject_name, item.getSecondName() + "")
              .setText(R.id.exam_region_name, item.getPointName() + "")
              .addOnClickListener(R.id.exam_bt_print)
              .addOnClickListener(R.id.tv_manage);

        // Sports tickets show the batch before the time in brackets. Batch A with time 9:00 gives
        // "A (9:00)", and a missing batch gives " (9:00)".
        if ("体育".equals(item.getFirstName())) {
            helper.setText(R.id.exam_printTime, "" + (item.getExamBatch() == null ? "" : item.getExamBatch())
                    + " (" + item.getExamTime() + ")");
        }
        else {
            helper.setText(R.id.exam_printTime, item.getExamTime());
        }
        //根据是否可以打印和准考证类型来渲染按钮
        final Button printTicket = helper.getView(R.id.exam_bt_print);

        if (printEnabled == 1) {
            //类型3时体育类不显示打印按钮
            if ((ticketType == 3 && !"体育".equals(item.getFirstName())) || ticketType == 1) {
                printTicket.setVisibility(View.VISIBLE);
                // A null print deal id selects the label 去打印; any id selects 查看打印码.
                if (item.getPrintDealId() == null) {
                    printTicket.setText("去打印");
                }
                else {
                    printTicket.setText("查看打印码");
                }
            }
            else {
                printTicket.setVisibility(View.GONE);
            }
        }
        else {
            printTicket.setVisibility(View.GONE);
        }
        TextView ticket_status_txt = helper.getView(R.id.exam_ticket_status);

        // Only a show flag of 1 uses the main text colour; every other value greys the status
        // text.
        if (item.getShowTicket() == 1) {
            ticket_status_txt.setTextColor(mContext.getResources().getColor(R.color.text_main));
        }
        else {
            ticket_status_txt.setTextColor(mContext.getResources().getColor(R.color.text_no_enabled));
        }
    }

    //控制准考证的样式
    public void setTicketOptions(int ticketType, int printEnabled) {
        this.ticketType = ticketType;
        this.printEnabled = printEnabled;
    }
}
