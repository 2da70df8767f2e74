package com.melretia.artsign.presenter.flow;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.melretia.artsign.entry.DealDetailEntry;
import com.melretia.artsign.entry.WxPayEntry;
import com.melretia.artsign.entry.ZfbPayEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.PayResultView;
import com.melretia.artsign.ui.callback.DataCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Supports order payment. It formats countdown tips as styled text, fetches an order's status, and
 * requests WeChat or Alipay payment parameters by order number. Both tip builders format the
 * remaining milliseconds through formatRemainTime, then find their span bounds by searching the
 * finished text. toPayReq turns the WeChat parameters into a PayReq for the WeChat SDK.
 */
public class OrderPayPresenter2 extends BasePresenter<PayResultView> {
    /**
     * This is a scratch buffer that formatRemainTime replaces with a new builder on every call, so
     * concurrent calls share it.
     */
    private StringBuilder timeBuilder;

    public SpannableStringBuilder buildCancelOrderTip(String title, Integer count,Integer availableCount,long last) {
        String autoOrderTxt;
        int spanStart;
        // A null count or -1 selects the shorter text, which has no cancellation limit. Example:
        // count 3 and availableCount 1 give the long warning, whose span starts at 2, just after
        // the leading character and its space.
        if (count != null && count != (-1)) {
            autoOrderTxt = "剩 " + formatRemainTime(last) + " 自动取消订单，1天内取消" + count + "次订单（还剩" + availableCount + "次），账号将会被锁定，当天无法报名。";
            spanStart = 2;
        } else {
            if ("打印".equals(title)) {
                autoOrderTxt = "打印准考证，剩 " + formatRemainTime(last) + " 自动取消订单";
            } else {
                autoOrderTxt = "院校审核费，剩 " + formatRemainTime(last) + " 自动取消订单";
            }
            // Here the span starts one past the match and so includes the space before the time.
            // For the print text the match is at 6, so the span starts at 7.
            spanStart = autoOrderTxt.indexOf("剩 ") + 1;
        }
        SpannableStringBuilder spannableString = new SpannableStringBuilder(autoOrderTxt);
        // The span ends where the trailing phrase starts, so the space after the time is coloured
        // too.
        int spanEnd = autoOrderTxt.indexOf("自动取消订单");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FFFE5157"));
        spannableString.setSpan(foregroundColorSpan, spanStart, spanEnd, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Bold is added whenever count is non-null, including -1, while the colour applies in
        // every case.
        if (count != null) {
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(boldSpan, spanStart, spanEnd, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public void loadOrderDetail(String orderNo) {
        Map<String,String> map = new HashMap<>();
        map.put("orderNum",orderNo);
        get2("xk/order/getOrderDetail", map, DealDetailEntry.class, new DataCallback<DealDetailEntry>() {
            @Override
            public void onResult(boolean isError, boolean isRetry, String message) {
                getView().showPayResultError(isError,isRetry,message);
            }

            @Override
            public void onData(DealDetailEntry entry) {
                // Success needs code 1 and a non-null detail. Any other response is reported as a
                // retryable error with the message "0".
                if (entry.getCode() == 1 && entry.getOrderDetail() != null) {
                    int orderStatus = entry.getOrderDetail().getOrderStatus();
                    getView().showPayResultCode(orderStatus);
                } else {
                    getView().showPayResultError(true,true,"0");
                }
            }
        });
    }

    public SpannableStringBuilder buildPayTimeTip(long last) {
        String statusTxt = "解锁账户报名服务，支付剩余时间 " + formatRemainTime(last) + " 超时将自动取消订单";
        // Offset 16 is the first character after the fixed prefix and its space, and end is the
        // space before the trailing phrase. The colour and bold therefore cover exactly the
        // formatted time.
        int start = 16;
        int end = statusTxt.indexOf(" 超时将自动取消");
        SpannableStringBuilder statusStr = new SpannableStringBuilder(statusTxt);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FFFE5157"));
        statusStr.setSpan(colorSpan, start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        statusStr.setSpan(boldSpan, start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        return statusStr;
    }

    public PayReq toPayReq(WxPayEntry.ClientBodyBean clientBody) {
        PayReq req = new PayReq();
        req.appId = clientBody.getAppid();
        req.partnerId = clientBody.getPartnerid();
        req.prepayId = clientBody.getPrepayid();
        req.packageValue = clientBody.getPackageX();
        req.nonceStr = clientBody.getNoncestr();
        req.timeStamp = clientBody.getTimestamp() + "";
        req.sign = clientBody.getSign();
        return req;
    }

    public String formatRemainTime(long msFuture) {
        timeBuilder = new StringBuilder();
        // lastTimeSec holds whole minutes, not seconds. Example: 3,725,000 ms gives 62 minutes, so
        // hour is 1, minute is 2, and sec is (3,725,000 - 3,720,000) / 1000 = 5, producing
        // "1时2分5秒".
        int lastTimeSec = (int) (msFuture / 1000 / 60);
        int hour = lastTimeSec / 60;
        // Zero hours and zero minutes are left out, but seconds are always appended, so 0 ms
        // yields "0秒".
        if (hour > 0) {
            timeBuilder.append(hour + "时");
        }
        int minute = lastTimeSec % 60;
        if (minute > 0) {
            timeBuilder.append(minute + "分");
        }
        int sec = (int) ((msFuture - lastTimeSec * 60 * 1000) / 1000);
        timeBuilder.append(sec + "秒");
        return timeBuilder.toString();
    }

    public void payWithWechat(String orderNum) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNum", orderNum);
        get2("weixinPay/appPay", map, WxPayEntry.class, new DataCallback<WxPayEntry>() {
            @Override
            public void onResult(boolean isError, boolean isRetry, String msg) {
                // Only an error shows the empty state; a non-error result leaves the view as it
                // is. The Alipay call below does the same.
                if (isError) getView().showPayResultEmpty();
            }

            @Override
            public void onData(WxPayEntry wxPayEntry) {
                getView().showWxPayResult(wxPayEntry);
            }
        });
    }

    public void payWithAlipay(String orderNum) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNum", orderNum);
        get2("alipay/appPay", map, ZfbPayEntry.class, new DataCallback<ZfbPayEntry>() {
            @Override
            public void onResult(boolean isError, boolean isRetry, String msg) {
                if (isError) getView().showPayResultEmpty();
            }

            @Override
            public void onData(ZfbPayEntry zfbPayEntry) {
                getView().showZfbPay(zfbPayEntry);
            }
        });
    }
}
