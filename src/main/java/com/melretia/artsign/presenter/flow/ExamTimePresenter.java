/*
 * Formats exam-day labels and loads the time slots for a chosen day. formatExamBatch picks the
 * label shape, and formatExamDay adds a weekday name only when no batch name is present.
 * loadExamTimes sends majorId and examDay to a caller-supplied endpoint and hands the results to
 * the view.
 */
package com.melretia.artsign.presenter.flow;

import com.melretia.artsign.entry.SelectDateEntry;
import com.melretia.artsign.entry.SelectTimeEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.SelectTimeView;
import com.melretia.artsign.ui.callback.DataCallback;
import com.melretia.artsign.utils.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 选择考试时间页接口调度入口。
 */
public class ExamTimePresenter extends BasePresenter<SelectTimeView> {

    public String formatExamBatch(SelectDateEntry.ExamDatesBean datesBean) {
        String examBatch = datesBean.getExamBatch();
        String examDay = datesBean.getExamDay();

        // With a batch name, the label is "batch ( day )" using the day as given. With a null or
        // empty batch, it is the day followed by its weekday name.
        if (examBatch != null && !examBatch.isEmpty()) {
            return examBatch + " ( " + formatExamDay(examDay, false) + " )";
        }
        return formatExamDay(examDay, true);
    }

    /**
     * 按需在日期后追加星期名，返回的日期保持原始格式。
     */
    private String formatExamDay(String examDay, boolean needWeek) {
        // Dots become slashes only so the yyyy/MM/dd pattern can parse the day. A null examDay
        // throws here, before the try block.
        String slashDay = examDay.replace(".", "/");

        if (!needWeek) return examDay;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        String weekName;
        try {
            Date date = sdf.parse(slashDay);
            weekName = AppUtils.getWeekdayName(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return examDay;
        } catch (Throwable e) {
            return examDay;
        }
        return weekName != null ? examDay + " " + weekName : examDay;
    }

    /**
     * 加载指定考试日期下的考试时间段。
     */
    public void loadExamTimes(String url, String majorId, String day) {
        Map<String, String> params = new HashMap<>();
        params.put("majorId", majorId);
        params.put("examDay", day);

        get2(url, params, SelectTimeEntry.class, new DataCallback<SelectTimeEntry>() {
            @Override
            public void onResult(boolean isError, boolean isNoNet, String msg) {
                getView().onSelectTimeDone();
            }

            @Override
            public void onData(SelectTimeEntry data) {
                getView().showSelectTime(data);
            }
        });
    }
}
