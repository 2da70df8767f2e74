/*
 * A stateless helper, reached through its eagerly created singleton, that turns an exam ticket
 * entry into display text, its print price and a filtered list of tickets.
 */
package com.melretia.artsign.utils;

import com.melretia.artsign.entry.ExamTicketEntry;

import java.util.ArrayList;
import java.util.List;

public class PrintTicketHelper {

    public static PrintTicketHelper instance = new PrintTicketHelper();

    private PrintTicketHelper() {

    }

    /*拼接打印点列表文本*/
    public String buildPrintPointsText(ExamTicketEntry entry) {
        List<ExamTicketEntry.PrintPointsBean> printPoints = entry.getPrintPoints();
        StringBuilder builder = new StringBuilder();
        if (printPoints != null && printPoints.size() > 0) {
            for (int i = 0; i < printPoints.size(); i++) {
                String s = printPoints.get(i).getPrintPointName();
                // Numbering starts at 1, so points A and B give "1、A\n2、B\n"; a null or empty list
                // gives an empty string.
                builder.append((i + 1) + "、" + s + "\n");
            }
        }
        return builder.toString();
    }

    /*获取价格*/
    public float getPrintPrice(ExamTicketEntry entry) {
        return entry.getPrintPrice();
    }


    /*获取可选准考证*/
    public List<ExamTicketEntry.TicketsBean> getSelectableTickets(ExamTicketEntry entry) {
        List<ExamTicketEntry.TicketsBean> items = entry.getTickets();
        List<ExamTicketEntry.TicketsBean> list = new ArrayList<>();
        for (ExamTicketEntry.TicketsBean item : items) {
            // Keeps tickets that have no print deal id and whose trimmed first name is not 体育.
            // Each kept item is unchecked in place, so the entry's own objects change. A null
            // ticket list or first name throws.
            if (item.getPrintDealId() == null && !"体育".equals(item.getFirstName().trim())) {
                item.setChecked(false);
                list.add(item);
            }
        }
        return list;
    }
}
