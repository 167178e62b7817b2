/*
 * Retrofit declarations for the server; every call yields the raw reply body as a String. Methods
 * with @Url take the path at call time, either relative to the base URL or absolute, which is how
 * Life369Service paths are used. BasePresenter calls stateSurface for JSON requests and
 * stateSurfacefile for file uploads.
 */
package com.game.sdk.http.pad;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface Life369API {
    /**
     * BasePresenter does not use this constant; its base URL comes from AppConfig.URL.
     */
    final static String URL = "http://203.0.113.1/369GPM/";
    final static String imgUrl = "http://192.168.0.143:8086/369FileManager/view/";

    @Multipart
    @POST("APC/01002")
    Call<String> uploadFile(@Part("myfile\"; filename=\"image.png") RequestBody file);

    @Multipart
    @POST
    Call<String> uploadFile(@Url String methodName,
                            @Header("deviceID") String deviceID,
                            @Header("cellNumber") String cellNumber,
                            @Header("secretCode") String secretCode,
                            @Header("filename") String filename,
                            @Part("params") RequestBody file);

    @Multipart
    @POST("APC/01002")
    Call<String> uploadFile(@PartMap Map<String, RequestBody> stringRequestBodyMap);

    @POST
    Call<String> stateSurface(@Url String methodName, @Body RequestBody requestBody);

    @Multipart
    @POST
    Call<String> stateSurfacefile(@Url String methodName,
                                  @Header("deviceID") String deviceID,
                                  @Header("cellNumber") String cellNumber,
                                  @Header("secretCode") String secretCode,
                                  @Header("filename") String filename,
                                  @Part("params") RequestBody file);

    @Streaming //设置大文件流
    @POST
    Call<String> downLoad(@Url String methodName, @Body RequestBody requestBody);
}
