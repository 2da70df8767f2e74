/*
 * Displays selectable exam dates, each with a batch or weekday label and a quota message coloured
 * by remaining places. setSelectedPosition stores an index and rebinds every row; convert compares
 * it with each row's position and lays the theme colour over the quota colours.
 */
package com.melretia.artsign.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.SelectDateEntry;
import com.melretia.artsign.utils.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SelectDateAdapter extends BaseQuickAdapter<SelectDateEntry.ExamDatesBean, BaseViewHolder> {

    private int selectedPosition = -1;

    public SelectDateAdapter(@Nullable List<SelectDateEntry.ExamDatesBean> data) {
        super(R.layout.item_select_date, data);
    }

    private int getColor2(int colorResId) {
        return mContext.getResources().getColor(colorResId);
    }


    /**
     * Dots become slashes only for parsing as yyyy/MM/dd; the result is the original string, with
     * a space and the weekday appended when includeWeek is true and a weekday is found. A parse
     * failure, any other throwable or a null weekday returns the original text.
     */
    private String formatExamDay(String originalDate, boolean includeWeek) {
        String formattedDate = originalDate.replace(".", "/");
        if (!includeWeek) {
            return originalDate;
        }
        String week;
        SimpleDateFormat originFormat = new SimpleDateFormat("yyyy/MM/dd");
        try {
            Date parsedDate = originFormat.parse(formattedDate);
            week = AppUtils.getWeekdayName(parsedDate);
            return week != null ? originalDate + " " + week : originalDate;
        } catch (ParseException e) {
            e.printStackTrace();
            return originalDate;
        } catch (Throwable t) {
            return originalDate;
        }
    }

    private String buildBatchText(SelectDateEntry.ExamDatesBean item) {
        String batch = item.getExamBatch();
        String day = item.getExamDay();
        // A non-empty batch gives "batch ( day )" without a weekday; a null or empty batch gives
        // the day plus its weekday.
        if (batch != null && !batch.isEmpty()) {
            return batch + " ( " + formatExamDay(day, false) + " )";
        } else {
            return formatExamDay(day, true);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectDateEntry.ExamDatesBean item) {
        TextView examDay = helper.getView(R.id.tv_title);
        TextView satusTv = helper.getView(R.id.tv_content);
        examDay.setText(buildBatchText(item));
        int num = item.getReservableNum();
        int textColor;
        int dateColor;
        String satusString;
        // 0 or less marks the date full, 1 to 40 warns in the status, and above 40 shows the plain
        // count; 40 gives the warning, 41 does not.
        if (num <= 0) {
            dateColor = getColor2(R.color.full_text);
            textColor = dateColor;
            satusString = "已约满";
        } else if (num <= 40) {
            textColor = getColor2(R.color.item_text);
            dateColor = getColor2(R.color.warning_text);
            satusString = "仅剩 " + num + " 个名额";
        } else {
            satusString = "可预约 " + num;
            dateColor = getColor2(R.color.item_text);
            textColor = dateColor;
        }
        // The index is compared with position minus one, so setSelectedPosition(2) highlights
        // position 3, even on a full row.
        if (selectedPosition + 1 == helper.getAdapterPosition()) {
            textColor = dateColor = getColor2(R.color.app_theme);
        }
        examDay.setTextColor(textColor);
        satusTv.setTextColor(dateColor);
        satusTv.setText(satusString);
    }

    /**
     * Rebinds all rows so the old and new highlighted rows both redraw.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
