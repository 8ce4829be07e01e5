/*
 * Turns calls to the ObserverApi service into callback-style HTTP requests. The constructor builds
 * that service on Retrofit, over an OkHttp client with 30-second timeouts and basic logging. Each
 * request method first shapes its input into a parameter map, a JSON body or multipart file parts.
 * It then calls the matching ObserverApi method, runs the call on the RxJava io scheduler and
 * delivers the result on the Android main thread. A shared observer reads the response body as a
 * string and passes it to Callback.onSuccess, or passes the error message to onFail.
 */
package com.evneto.tool.RetrofitHttp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evneto.tool.api.ObserverApi;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RetrofitHttp
{
    /**
     * The server's address: the "server.url" system property where one is set, else the app's own.
     */
    public static String BaseUrl=System.getProperty("server.url", "https://203.0.113.10:8083/");
    /**
     * Returns false when the context is null or there is no active network, and otherwise returns
     * whether the active network reports itself available; with Wi-Fi connected, for example, the
     * result is that network's isAvailable value.
     */
    public static boolean isNet(Context context)
    {
        if (context!=null)
        {
            ConnectivityManager manager= (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activityNetWork=manager.getActiveNetworkInfo();
            if(activityNetWork!=null)
            {
                return activityNetWork.isAvailable();
            }else
            {
                return false;
            }
        }else {
            return false;
        }
    }

    /**
     * Both methods run on the Android main thread, because every request observes on
     * AndroidSchedulers.mainThread; the error string passed to onFail is a Throwable message and
     * may be null.
     */
    public interface Callback
    {
        void onSuccess(String data);

        void onFail(String error);
    }

    /**
     * Created lazily by getInstance and then reused, so all callers of getInstance share one
     * client and one connection pool.
     */
    private static RetrofitHttp retrofitHttp;
    private final ObserverApi observerApi;

    public static RetrofitHttp getInstance()
    {
        if(retrofitHttp==null)
        {
            retrofitHttp=new RetrofitHttp();
        }
        return retrofitHttp;
    }
    /**
     * BaseUrl is read only here, so changing it after an instance exists does not affect that
     * instance; Retrofit rejects a base URL that does not end in a slash.
     */
    public RetrofitHttp()
    {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Interceptors run in the order added, so the logging interceptor sees the request before
        // the rebuilding one below passes it on.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30,TimeUnit.SECONDS)
                .readTimeout(30,TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request original = chain.request();
                        // Rebuilds the request with the same method and body
                        Request.Builder requestBuilder = original.newBuilder();
                        requestBuilder.method(original.method(), original.body());
                        // build produces a new Request, and proceed hands it to the remaining
                        // interceptors and then the network.
                        Request request = requestBuilder.build();
                        return chain.proceed(request);
                    }
                })
                .build();
        // The RxJava call adapter lets ObserverApi methods return Observables, which every request
        // method below subscribes to.
        Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(BaseUrl)
                .client(okHttpClient)
                .build();
        observerApi = retrofit.create(ObserverApi.class);
    }

    /**
     * A null params map is replaced by an empty one, so the service always receives a map; the
     * response reaches the callback through observer.
     */
    public void Get(String url, Map<String, Object> params, final Callback callback) {
        if (params == null) {
            params = new HashMap<>();
        }
        observerApi.get(url, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer(callback));
    }

    /**
     * Sends the URL alone with no parameters, and handles the response inline exactly as the
     * shared observer does.
     */
    public void getshow( String url, final Callback callback){
        observerApi.getshow(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onFail(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();
                            if (callback != null) {
                                callback.onSuccess(json);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (callback != null) {
                                callback.onFail(e.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Same flow as Get, but through the service's post method with Object-valued parameters.
     */
    public void post(String url, Map<String, Object> params, final Callback callback) {
        if (params == null) {
            params = new HashMap<>();
        }
        observerApi.post(url, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer(callback));
    }

    /**
     * Like post, but the values must already be Strings.
     */
    public void PostString(String url, Map<String, String> params, final Callback callback) {
        if (params == null) {
            params = new HashMap<>();
        }
        observerApi.poststring(url, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer(callback));
    }

    /**
     * The JSON text is sent unchanged as the request body, encoded as UTF-8 per the declared
     * charset.
     */
    public void postJson(String url, String json, final Callback callback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        observerApi.postJson(url, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer(callback));
    }

    /**
     * The file becomes a form-data part named "file" whose filename is the file's own name; OkHttp
     * reads its bytes when the request is written, not here.
     */
    public void Image(String url, File file, final Callback callback) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        observerApi.iamge(url, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer(callback));
    }

    /**
     * Sends one image part together with the parameter map, which is empty when params is null.
     */
    public void postsimage(String url, File file, Map<String, Object> params, final Callback callback) {
        if (params == null) {
            params = new HashMap<>();
        }
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        observerApi.posts(url, body, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer(callback));
    }

    /**
     * Every file becomes its own part, all under the same field name "file"; fileList must not be
     * null, and an empty list sends no parts.
     */
    public void postMoreImage(String url, List<File> fileList, Map<String, Object> params, final Callback callback) {
        if (params == null) {
            params = new HashMap<>();
        }
        List<MultipartBody.Part> partList = new ArrayList<>();
        for (File file : fileList) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            partList.add(part);
        }
        observerApi.postMorePic(url, partList, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer(callback));
    }

    /**
     * Same part building as postMoreImage, but with no parameter map.
     */
    public void postPicture(String url, List<File> fileList, final Callback callback){
        List<MultipartBody.Part> partList = new ArrayList<>();
        for (File file : fileList) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),requestFile);
            partList.add(part);
        }
        observerApi.postPicture1(url, partList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer(callback));
    }

    /**
     * Sends String-valued parameters through the service's put method; null becomes an empty map.
     */
    public void put(String url,Map<String,String> params,final Callback callback){
        if (params == null) {
            params = new HashMap<>();
        }

        observerApi.put(url,params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer(callback));
    }

    /**
     * Combines one image part with String parameters through the service's putimage method.
     */
    public void putimage(String url, File file, Map<String,String> params, final Callback callback){
        if (params == null) {
            params = new HashMap<>();
        }
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        observerApi.putimage(url, body,params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer(callback));
    }
    /**
     * Shared by all request methods except getshow; onCompleted adds nothing, since success and
     * failure are both reported from onNext and onError.
     */
    private Observer observer(final Callback callback) {
        return new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (callback != null) {
                    callback.onFail(e.getMessage());
                }
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // string() reads the whole body into memory and closes it. Any exception
                    // thrown here, or thrown by onSuccess itself, is routed to onFail, so a
                    // callback whose onSuccess throws also receives onFail.
                    String json = responseBody.string();
                    if (callback != null) {
                        callback.onSuccess(json);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onFail(e.getMessage());
                    }
                }
            }
        };
    }
}
