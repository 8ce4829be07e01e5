/*
 * Declares the HTTP calls that Retrofit turns into RxJava Observables of raw ResponseBody, so
 * callers parse the response themselves. Every method takes its target through @Url, so one
 * interface serves any endpoint.
 */
package com.evneto.tool.api;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

public interface ObserverApi {
    @Multipart
    @POST()
    Observable<ResponseBody> iamge(@Url String url, @Part MultipartBody.Part file);
    @Multipart
    @POST()
    Observable<ResponseBody> postPicture1(@Url String url, @Part List<MultipartBody.Part> file);
    /**
     * The file is sent as a multipart part, while the map entries go into the URL query string
     * rather than the body.
     */
    @Multipart
    @POST()
    Observable<ResponseBody> posts(@Url String url, @Part MultipartBody.Part file, @QueryMap Map<String,Object> map);

    @Multipart
    @POST()
    Observable<ResponseBody> postMorePic(@Url String url, @Part List<MultipartBody.Part> files, @QueryMap Map<String,Object> map);

    /**
     * Same as posts but with PUT and String-only query values.
     */
    @Multipart
    @PUT()
    Observable<ResponseBody> putimage(@Url String url, @Part MultipartBody.Part file, @QueryMap Map<String, String> map);
    /**
     * Map entries are sent as url-encoded form fields in the request body.
     */
    @FormUrlEncoded
    @PUT()
    Observable<ResponseBody> put(@Url String url,@FieldMap Map<String,String> map);
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> poststring(@Url String url, @FieldMap Map<String,String>map);
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> post(@Url String url, @FieldMap Map<String, Object> map);
    /**
     * Each map entry becomes a query parameter on the URL.
     */
    @GET
    Observable<ResponseBody> get(@Url String url, @QueryMap Map<String,Object>map);
    // 传json的请求方法
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Observable<ResponseBody> postJson(@Url String url,@Body RequestBody body);

    /**
     * Plain GET with no parameters beyond the URL itself.
     */
    @GET
    Observable<ResponseBody> getshow(@Url String url);


}
