package com.melretia.artsign.service;

import com.melretia.artsign.dao.Auth;
import com.melretia.artsign.dao.BaseData;
import com.melretia.artsign.dao.UserResultData;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Account endpoints, each wrapped in BaseData. POST calls send form fields, while sendmsg, idexist
 * and checklogin put their arguments in the query string, so phone, user and token appear in the
 * request URL. login yields an Auth, the same type Personalization stores, and score is the only
 * call with a plain String payload.
 */
public interface UserService {

    /**
     * 登录
     *
     * @param user 手机号码
     * @param passwd 密码
     * @param miid push token
     * @param platform 录入平台
     * @param version 版本信息
     *
     * @return {@link Auth}
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<BaseData<Auth>> login(@Field("user") String user,
                                     @Field("passwd") String passwd,
                                     @Field("miid") String miid,
                                     @Field("platform") String platform,
                                     @Field("version") String version);

    /**
     * 注册
     *
     * @param user 手机号码
     * @param msg 验证码
     * @param passwd 密码
     *
     * @return {@link UserResultData}
     */
    @FormUrlEncoded
    @POST("user/register")
    Observable<BaseData<UserResultData>> register(@Field("user") String user,
                                              @Field("msg") String msg,
                                              @Field("passwd") String passwd);

    /**
     * 修改用户密码
     *
     * @param user 手机号码
     * @param passwd 旧密码
     * @param newpasswd 新密码
     * @param msg 验证码
     * @param mode 修改方式
     *
     * @return {@link UserResultData}
     */
    @FormUrlEncoded
    @POST("user/modifypasswd")
    Observable<BaseData<UserResultData>> modifypasswd(@Field("user") String user,
                                               @Field("passwd") String passwd,
                                               @Field("newpasswd") String newpasswd,
                                               @Field("msg") String msg,
                                               @Field("mode") int mode);

    /**
     * 发手机验证码
     *
     * @param phone 手机号码
     * @param template 模板
     * @param time 时间
     * @param fig 签名
     *
     * @return {@link UserResultData}
     */
    @GET("user/sendmsg")
    Observable<BaseData<UserResultData>> sendmsg(@Query("phone") String phone,
                                          @Query("template") int template,
                                          @Query("time") String time,
                                          @Query("fig") String fig);

    /**
     * 信息反馈
     *
     * @param msg 　信息内容
     * @param contect 联系方式
     * @param token 授权
     *
     * @return {@link UserResultData}
     */
    @FormUrlEncoded
    @POST("user/feedback")
    Observable<BaseData<UserResultData>> feedback(@Field("msg") String msg,
                                          @Field("contect") String contect,
                                          @Field("token") String token);
    /**
     * 检查是否已存在某用户
     *
     * @param user 　用户名
     *
     * @return {@link UserResultData}
     */
    @GET("user/idexist")
    Observable<BaseData<UserResultData>> idexist(@Query("user") String user);


    /**
     * 验证登录状态
     *
     * @param token 授权
     * @return {@link UserResultData}
     */
    @GET("user/checklogin")
    Observable<BaseData<UserResultData>> checklogin(@Query("token") String token);

    /**
     * 查询成绩
     *
     * @param schoolid 　学校id
     * @param subjectid 专业id
     *
     * @return BaseData<String> 查询结果
     */
    @FormUrlEncoded
    @POST("user/score")
    Observable<BaseData<String>> score(@Field("schoolid") String schoolid,
                                       @Field("subjectid") String subjectid);
}
