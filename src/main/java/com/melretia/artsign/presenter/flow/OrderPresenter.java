/*
 * Handles one order's server calls and the text shown for it. It cancels and deletes orders, loads
 * the order detail and the product deal of an order item, and builds a styled countdown string.
 * Network replies go to DealView mostly unfiltered. buildCountdownText and its helper
 * formatRemaining only format text and make no request.
 */
package com.melretia.artsign.presenter.flow;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.melretia.artsign.entry.DealDetailEntry;
import com.melretia.artsign.entry.OtherServiceEntry;
import com.melretia.artsign.entry.ProductItemEntry;
import com.melretia.artsign.entry.TestCodeInfoEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.DealView;
import com.melretia.artsign.ui.callback.DataCallback;

import java.util.HashMap;
import java.util.Map;

public class OrderPresenter extends BasePresenter<DealView> {

    /**
     * A scratch buffer that formatRemaining rebuilds on every call. It holds only the last result.
     */
    private StringBuilder timeSeconds;

    // 将毫秒转换为小时+分+秒
    private String formatRemaining(long remaining) {
        timeSeconds = new StringBuilder();
        // Despite the name, this holds whole minutes: remaining is divided by 60000 and the
        // fraction is dropped. Example: 3,725,000 ms gives 62, which yields 1 hour and 2 minutes.
        // The seconds part is then (3,725,000 − 3,720,000) / 1000 = 5, so the result is 1时2分5秒.
        int seconds = (int) (remaining / 1000 / 60);   // to minutes
        int timeHour = seconds / 60;
        // A zero hour or minute count is omitted, but seconds are always appended. So 59,000 ms
        // gives only 59秒, and 3,600,000 ms gives 1时0秒.
        if (timeHour > 0) {
            timeSeconds.append(timeHour + "时");
        }
        //分
        int timeMinute = seconds % 60;
        if (timeMinute > 0) {
            timeSeconds.append(timeMinute + "分");
        }
        //秒
        int timeSecond = (int) ((remaining - (seconds * 60 * 1000)) / 1000);
        timeSeconds.append(timeSecond + "秒");
        return timeSeconds.toString();
    }

    /**
     * Copies six fields from the reply's deal object into a new DealProductsBean. data.getDeal()
     * is read for each field and must be non-null.
     */
    private OtherServiceEntry.DealProductsBean toDealProductsBean(ProductItemEntry data) {
        OtherServiceEntry.DealProductsBean dealProductsBean = new OtherServiceEntry.DealProductsBean();
        dealProductsBean.setLicense(data.getDeal().getLicense());
        dealProductsBean.setNeedLicense(data.getDeal().getNeedLicense());
        dealProductsBean.setPastPeriod(data.getDeal().getPastPeriod());
        dealProductsBean.setProductDetail(data.getDeal().getProductDetail());
        dealProductsBean.setProductId(data.getDeal().getProductId());
        dealProductsBean.setProductName(data.getDeal().getProductName());
        return dealProductsBean;
    }

    //订单取消
    public void cancelOrder(String orid) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNum", orid);
        get2("xk/order/cancelOrder", map, TestCodeInfoEntry.class,
                new DataCallback<TestCodeInfoEntry>() {
                    @Override
                    public void onResult(boolean networkError, boolean serverError, String rawText) {
                        getView().showDealEmpty();
                    }

                    @Override
                    public void onData(TestCodeInfoEntry data) {
                        // The code is not checked; the whole entry goes to showDealTestCode
                        // whatever its value.
                        getView().showDealTestCode(data);
                    }
                });
    }

    //删除订单
    public void deleteOrder(String orid) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNum", orid);
        get2("xk/order/deleteOrder", map, TestCodeInfoEntry.class,
                new DataCallback<TestCodeInfoEntry>() {
                    @Override
                    public void onResult(boolean networkError, boolean serverError, String rawText) {
                        // Same pattern as cancelOrder, but through the Alt callback.
                        getView().showDealEmpty();
                    }

                    @Override
                    public void onData(TestCodeInfoEntry data) {
                        // The delete reply goes to showDealTestCodeAlt and is kept apart from the
                        // cancel reply, which goes to showDealTestCode.
                        getView().showDealTestCodeAlt(data);
                    }
                });
    }

    public void loadOrderDetail(String orid) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNum", orid);
        get2("xk/order/getOrderDetail", map, DealDetailEntry.class,
                new DataCallback<DealDetailEntry>() {
                    @Override
                    public void onResult(boolean networkError, boolean serverError, String rawText) {
                        // The view receives the raw flags and text rather than a getResultCode
                        // value. onData passes the detail on without checking its code.
                        getView().showDealError(networkError, serverError, rawText);
                    }

                    @Override
                    public void onData(DealDetailEntry data) {
                        getView().showDealDetail(data);
                    }
                });
    }

    //倒计时
    public SpannableStringBuilder buildCountdownText(long remainingTime) {
        //文本
        final String text = "剩 " + formatRemaining(remainingTime) + " 自动取消订单";
        // The styled range starts at index 2, just after the one-character prefix and its space.
        // It ends where the trailing phrase starts, so only the formatted duration is colored and
        // bold. Example: for 1时2分5秒 the range is [2, 8).
        final int subStart = 2;
        final int end = text.indexOf(" 自动取消订单");

        SpannableStringBuilder spannableStrBuilder = new SpannableStringBuilder(text);
        final int colorReS = Color.parseColor("#FFFE5157");
        final ForegroundColorSpan colorSpan = new ForegroundColorSpan(colorReS);
        // Exclusive-exclusive spans do not grow to cover text inserted at either boundary.
        spannableStrBuilder.setSpan(colorSpan, subStart, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        final StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spannableStrBuilder.setSpan(styleSpan, subStart, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStrBuilder;
    }


    public void loadProductDeal(String orderItemId) {
        Map<String, String> map = new HashMap<>();
        map.put("orderItemId", orderItemId);
        get2("xk/product/getProductDeal", map, ProductItemEntry.class,
                new DataCallback<ProductItemEntry>() {
                    @Override
                    public void onResult(boolean networkError, boolean serverError, String rawText) {
                        // This path passes networkError straight through, while a non-1 code below
                        // always passes true.
                        getView().showDealState(networkError);
                    }

                    @Override
                    public void onData(ProductItemEntry data) {
                        if (data.getCode() == 1) {
                            getView().showDealProduct(toDealProductsBean(data));
                        } else {
                            getView().showDealState(true);
                        }
                    }
                });
    }
}
