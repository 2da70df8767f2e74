/*
 * Retrofit endpoints that request payment data for an exam or a major through two payment
 * channels, each response wrapped in BaseData. The alipay methods return an AliData request
 * string, and the wechat methods return an OrderInfoWx. The exam variants send examid and the _tk
 * variants send majorid, each together with the user token as form fields. The two test methods
 * are plain GETs with no parameters.
 */
package com.melretia.artsign.service;

import com.melretia.artsign.dao.AliData;
import com.melretia.artsign.dao.BaseData;

import org.lanlelio.pay.module.wx.OrderInfoWx;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

public interface PayService {


    @GET("venus/pay/alipay_test.php")
    Observable<BaseData<AliData>> alipay_test();

    @FormUrlEncoded
    @POST("pay/alipay")
    Observable<BaseData<AliData>> alipay(@Field("examid") String examid,
                                  @Field("token") String token);

    @FormUrlEncoded
    @POST("pay/alipay_tk")
    Observable<BaseData<AliData>> alipayTk(@Field("majorid") String majorid,
                                         @Field("token") String token);


    @GET("venus/pay/wechat_test.php")
    Observable<BaseData<OrderInfoWx>> wechat_test();

    @FormUrlEncoded
    @POST("pay/wechat")
    Observable<BaseData<OrderInfoWx>> wechat(@Field("examid") String examid,
                                             @Field("token") String token);

    @FormUrlEncoded
    @POST("pay/wechat_tk")
    Observable<BaseData<OrderInfoWx>> wechatTk(@Field("majorid") String majorid,
                                             @Field("token") String token);
}
