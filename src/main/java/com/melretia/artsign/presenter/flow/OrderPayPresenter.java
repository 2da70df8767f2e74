/*
 * Drives order payment: loads an order's status, places ticket orders for two payment platforms,
 * and converts a reply's client body into the SDK's PayReq. Every request goes through get2.
 * Transport and envelope failures reach the view through onResult, while business codes are read
 * in onData. The two ticket methods share one endpoint and differ only in payPlatform and the
 * entry class that parses the reply.
 */
package com.melretia.artsign.presenter.flow;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.melretia.artsign.entry.DealDetailEntry;
import com.melretia.artsign.entry.WxPayEntry;
import com.melretia.artsign.entry.ZfbPayEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.PayView;
import com.melretia.artsign.ui.callback.DataCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 下单支付
 */

public class OrderPayPresenter extends BasePresenter<PayView> {


    /**
     * 获取订单信息
     * @param code 订单号
     */
    public void loadOrderDetail(String code){
        Map<String, String> parame = new HashMap<>();
        parame.put("orderNum", code);
        get2("xk/order/getOrderDetail", parame, DealDetailEntry.class, new DataCallback<DealDetailEntry>() {
            @Override
            public void onResult(boolean netCodeRight, boolean dataCodeRight, String code) {
                getView().showPayError(netCodeRight,dataCodeRight,code);
            }

            @Override
            public void onData(DealDetailEntry data) {
                // Only code 1 with an order detail gives showPayCode(orderStatus); any other reply
                // is shown as showPayError(true, true, "0").
                if (data.getCode() ==1 && data.getOrderDetail()!=null){
                    int status = data.getOrderDetail().getOrderStatus();
                    getView().showPayCode(status);
                }else {
                    getView().showPayError(true,true,"0");
                }
            }
        });
    }

    /**
     * 微信支付
     * @param orderIds
     * @param type
     */
    public void printWxTicket(String orderIds,String type){
        Map<String, String> parame = new HashMap<>();
        parame.put("enrollIds",orderIds);
        // This variant sends payPlatform "2"; enrollIds and ticketType pass the caller's strings
        // through unchanged.
        parame.put("payPlatform","2");
        parame.put("ticketType",type);
        get2("ticket/orderPrintTicket", parame, WxPayEntry.class, new DataCallback<WxPayEntry>() {
            @Override
            public void onData(WxPayEntry data) {
                // Code 1 passes the client body to showWxPay and code 2 passes the message to
                // showPayParams; any other code reaches neither the view nor onResult.
                if (data.getCode()==1){
                    getView().showWxPay(data.getClientBody(),data.getOrderNum());
                }else if (data.getCode()==2){
                    getView().showPayParams(data.getMsg(),data.getOrderNum());
                }
            }

            @Override
            public void onResult(boolean netCodeRight, boolean dataCodeRight, String code) {
                // Failures are reduced to one of the three codes from getResultCode.
                getView().showPayStatus(getResultCode(netCodeRight,dataCodeRight));
            }
        });
    }

    /**
     * 微信支付辅助方法
     * @param clientBody
     * @return
     */
    public PayReq toPayReq(WxPayEntry.ClientBodyBean clientBody){
        PayReq request = new PayReq();
        request.appId = clientBody.getAppid();
        request.partnerId = clientBody.getPartnerid();
        request.prepayId = clientBody.getPrepayid();
        request.packageValue = clientBody.getPackageX();
        request.nonceStr = clientBody.getNoncestr();
        // The numeric timestamp becomes its decimal string, e.g. 1700000000 becomes "1700000000".
        request.timeStamp = clientBody.getTimestamp()+"";
        request.sign = clientBody.getSign();
        return  request;
    }

    /**
     * 支付宝门票下单支付
     * @param orderIds
     * @param type
     */
    public void printZfbTicket(String orderIds,String type){
        Map<String, String> parame = new HashMap<>();
        parame.put("enrollIds",orderIds);
        // The request matches printWxTicket except payPlatform "1" and a reply parsed as
        // ZfbPayEntry.
        parame.put("payPlatform","1");
        parame.put("ticketType",type);
        get2("ticket/orderPrintTicket", parame, ZfbPayEntry.class, new DataCallback<ZfbPayEntry>() {
            @Override
            public void onData(ZfbPayEntry data) {
                // Code 1 passes the client body to showPayOrder; code 2 and other codes act as in
                // printWxTicket.
                if (data.getCode()==1){
                    getView().showPayOrder(data.getClientBody(),data.getOrderNum());
                }else if (data.getCode()==2){
                    getView().showPayParams(data.getMsg(),data.getOrderNum());
                }
            }

            @Override
            public void onResult(boolean netCodeRight, boolean dataCodeRight, String code) {
                getView().showPayStatus(getResultCode(netCodeRight,dataCodeRight));
            }
        });

    }
}
