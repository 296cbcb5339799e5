package com.obvaria.help;

import app.core.Observable3;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WelrolixNetworkService {

    /**
     * The request is wrapped so the JSON body is {"ticket": {...}}.
     */
    @POST("zendesk/welrolix/v1/tickets")
    Observable3<ResponseBody> createZendeskTicket(@Body ZendeskBaseRequest zendeskBaseRequest);
}
