/*
 * Retrofit download call in which @Url takes a full address and @Streaming avoids buffering the
 * body in memory.
 */
package com.melretia.artsign.service;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface FileService {

    @Streaming
    @GET
    Observable<ResponseBody> downFile(@Url String url);
}
