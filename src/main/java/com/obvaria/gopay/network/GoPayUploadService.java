/*
 * Declares one Retrofit PUT that sends a file body to a URL the caller gives. Wrapping the result
 * in Response exposes the status code instead of failing on non-2xx replies.
 */
package com.obvaria.gopay.network;

import rx.Observable;

import app.core.FileRequestBody;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Url;

public interface GoPayUploadService {
    @PUT
    Observable<Response<ResponseBody>> uploadFile(@Url String str, @Body FileRequestBody fileRequestBody);
}
