/*
 * Builds two highlighted prompt texts from string resources and requests an exam ticket link. The
 * text methods read the view's context, so a view must be attached when they run. requestTicketUrl
 * sends the link data to showExamTicketUrl. It maps the callback's error and no-network flags with
 * getResultCode and sends the code to showExamTicketCode.
 */
package com.melretia.artsign.presenter.flow;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.melretia.artsign.R;
import com.melretia.artsign.entry.ExamTicketUrlEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.ExamTicketUrlView;
import com.melretia.artsign.ui.callback.DataCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 准考证链接接口调度入口。
 */
public class ExamTicketPresenter extends BasePresenter<ExamTicketUrlView> {

    /**
     * 生成红色高亮的提示语富文本
     */
    public SpannableStringBuilder getImageTitle() {
        String sourceString = getView().getContext().getResources().getString(R.string.ticket_image_title);
        // The span runs from the first 自 through the first 效, both included; for example, markers
        // at 3 and 8 give setSpan(3, 9). If either character is missing, indexOf returns -1 and
        // setSpan throws.
        int sIndex = sourceString.indexOf("自");
        int eIndex = sourceString.indexOf("效");
        SpannableStringBuilder styledText = new SpannableStringBuilder(sourceString);
        styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFE5157")), sIndex, eIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styledText;
    }


    /**
     * 生成带红色高亮的提示富文本
     */
    public SpannableStringBuilder getBarcodeTitle() {
        String sourceString = getView().getContext().getResources().getString(R.string.ticket_barcode_title);
        // Unlike the image title, neither marker is colored: with 请 at 0 and the full-width comma
        // at 5, the span is 1 to 5, which colors characters 1 through 4.
        int sIndex = sourceString.indexOf("请");
        int eIndex = sourceString.indexOf("，");
        SpannableStringBuilder styledText = new SpannableStringBuilder(sourceString);
        styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFE5157")), sIndex + 1, eIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styledText;
    }

    /**
     * 请求准考证链接。
     */
    public void requestTicketUrl(String enrollId, String ticketType) {
        Map<String, String> params = new HashMap<>();
        params.put("enrollId", enrollId);
        params.put("ticketType", ticketType);

        get2("ticket/genTicketUrl", params, ExamTicketUrlEntry.class, new DataCallback<ExamTicketUrlEntry>() {
            @Override
            public void onData(ExamTicketUrlEntry data) {
                getView().showExamTicketUrl(data);
            }

            @Override
            public void onResult(boolean isError, boolean isNoNet, String msg) {
                getView().showExamTicketCode(getResultCode(isError, isNoNet));
            }
        });
    }
}
