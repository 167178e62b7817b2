/*
 * Sends POST requests through Retrofit to a server path given as methodName and routes each reply
 * to subclass hooks. A request is either a JSON body built from a string map, or a multipart
 * upload of one file whose header values come from the map. Every request passes through an OkHttp
 * client that adds time, login token, member id and app id headers. ParseResult checks each
 * reply's result code. On "01" the "data" part is decoded with the caller's TypeToken and sent to
 * onResponse and onResponseForParameters with REQUEST_SUCCESS; otherwise they get null and
 * REQUEST_FAILURE, then onFailure runs.
 */
package com.game.sdk.http.pad;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.game.sdk.SdkConstant;
import com.game.sdk.model.BaseReceivedModel;
import com.game.sdk.util.AppConfig;
import com.game.sdk.util.AppTools;
import com.game.sdk.util.DateUtil;
import com.game.sdk.util.Utils;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public abstract class BasePresenter {

    /**
     * Result codes handed to onResponseForParameters, not the server's own "01"/"02"/"03" codes.
     */
    public static final int REQUEST_SUCCESS = 1;
    public static final int REQUEST_FAILURE = 0;

    /**
     * Shared instance that ParseResult uses to decode replies. It writes nulls, keeps field names
     * unchanged and formats dates as year-month-day hour:minute:second.
     */
    public static Gson gson = new GsonBuilder()
            .serializeNulls()//配置Gson序列化null
            .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
            .setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    public boolean isShowProgressDialog = true;

    public Retrofit retrofit;
    public Life369API service;
    /**
     * Passed to the network check before each request. It is set only in the constructor, and only
     * when an ImmerseActivity is already in the activity list; otherwise it stays null.
     */
    private Context context;
    private Handler handler = new Handler();
    private boolean isShowFlag;

    public BasePresenter() {
        // Each presenter builds its own Retrofit and OkHttp client. Relative methodName paths
        // resolve against AppConfig.URL, and the converter must yield String bodies because every
        // API method returns Call<String>.
        retrofit = new Retrofit.Builder()
                .baseUrl(AppConfig.URL)
                .client(client())//网络基础配置
                .addConverterFactory(ToStringConverterFactory.create())//编码工厂
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//可使用RxJava和Observable
                .build();
        service = retrofit.create(Life369API.class);
        if (ImmerseActivity.activityList.size() > 0) {
            context = AileApplication.getContext();
        }
    }

    /**
     * 网络基础配置
     *
     * @return
     */
    public OkHttpClient client() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Added first, so it is the outermost application interceptor and receives the request
        // before the header interceptor below has added its headers.
        httpClient.interceptors().add(new LoggingInterceptor());
        //添加请求头
        httpClient.interceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Headers are computed again for every request, so a token or member id that
                // changes after login is sent on the next call without rebuilding the client.
                Request request = chain.request()
                        .newBuilder()
                        .addHeader("requestTime", DateUtil.getTime(DateUtil.yyyy_MM_dd_HH_mm_ss))//请求时间
                        .addHeader("userToken", AppLoginControl.getLoginToken())//用户登录token
                        .addHeader("memid", AppLoginControl.getMemId())//用户id
                        .addHeader("appid", SdkConstant.HS_APPID)//游戏appid
                        .addHeader("sign", DateUtil.getTime(DateUtil.yyyy_MM_dd_HH_mm_ss))//签名
                        .build();
                return chain.proceed(request);
            }
        });
        return httpClient.build();
    }

    /**
     * json请求参数
     *
     * @param methodName
     * @param parameters
     * @param typeToken
     */
    public void commonApi(final String methodName, Map<String, String> parameters, final TypeToken<?> typeToken) {
        // Marks the call as unanswered; it becomes true once a reply or transport failure is
        // handled for a screen that is still present.
        isShowFlag = false;
        // When offline, no request is sent: a toast is shown and onFailure runs at once, on the
        // caller's thread.
        if (Utils.netWorkJuder(context)) {
            if (parameters == null) {
                parameters = AppTools.toMap();
            }
            // This local Gson shadows the static one, so the body is written with default
            // settings. The callback below also captures this same local instance for the envelope
            // parse. Example: {"page":"1"} is sent as the body {"page":"1"}.
            Gson gson = new Gson();
            String jsonData = gson.toJson(parameters);
            // Kept so the callback can pass the exact map that produced the reply to
            // onResponseForParameters.
            final Map<String, String> finalParameterMap = parameters;
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    jsonData);
            // Runs asynchronously; on Android, Retrofit delivers these callbacks on the main
            // thread, which is where the hooks and toasts run.
            service.stateSurface(methodName, body).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                    // A reply for a screen that is gone is dropped before any hook runs, and
                    // isShowFlag stays false.
                    if (isScreenGone()) {
                        return;
                    }
                    isShowFlag = true;
                    TypeToken<BaseReceivedModel> tokenBaseReceivedModel = new TypeToken<BaseReceivedModel>() {
                    };
                    BaseReceivedModel resultModel = null;
                    try {
                        // Parses the envelope only to read its result code. A parse error is
                        // printed and leaves resultModel null.
                        resultModel = gson.fromJson(response.body(), tokenBaseReceivedModel.getType());
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }
                    // Parses the body again. It is true only for result "01", and it shows the
                    // server message itself for "02" and "03".
                    boolean judgeResult = ParseResult.instance().requestServerResult(response.body());
                    if (judgeResult) {
                        Object object = null;
                        // Without a TypeToken the data part is neither decoded nor cached, and the
                        // hooks receive null.
                        if (typeToken != null) {
                            object = ParseResult.instance().requestServer(methodName, response.body(), typeToken);
                        }
                        // onResponse runs before onResponseForParameters; subclasses that use both
                        // can rely on this order.
                        BasePresenter.this.onResponse(methodName, object, resultModel.getResult());
                        BasePresenter.this.onResponseForParameters(methodName, object, REQUEST_SUCCESS, finalParameterMap);
                    } else {
                        // Falls back to an empty string when the envelope could not be parsed;
                        // otherwise the hooks get the server code, e.g. "02".
                        String result = "";
                        if (resultModel != null) {
                            result = resultModel.getResult();
                        }
                        BasePresenter.this.onResponse(methodName, null, result);
                        BasePresenter.this.onResponseForParameters(methodName, null, REQUEST_FAILURE, finalParameterMap);
                        // onFailure runs last, after both response hooks have seen the failed
                        // reply.
                        BasePresenter.this.onFailure(methodName);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    if (isScreenGone()) {
                        return;
                    }
                    Log.i("Throwable", t + "");
                    BasePresenter.this.onFailure(methodName);
                    isShowFlag = true;
                    Toast.makeText(AppConfig.getContext(), "数据加载异常！", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(AppConfig.getContext(), "网络不给力，请稍后重试！", Toast.LENGTH_SHORT).show();
            onFailure(methodName);
        }
    }

    /**
     * 上传文件
     *
     * @param methodName
     * @param parameters
     * @param paramsFile
     * @param typeToken
     */
    public void commonApifile(final String methodName, final Map<String, String> parameters,
                              File paramsFile, final TypeToken<?> typeToken) {
        isShowFlag = false;
        // Follows the same flow as the JSON variant, but sends a multipart request instead of a
        // JSON body.
        if (Utils.netWorkJuder(context)) {
            Map<String, String> parameterMap = parameters;
            if (parameterMap == null) {
                parameterMap = AppTools.toMap();
            }
            final Map<String, String> finalParameterMap = parameterMap;

            // The file is sent as a single part named "params", always typed image/jpeg whatever
            // its contents.
            RequestBody params = RequestBody.create(MediaType.parse("image/jpeg"), paramsFile);
            // Only these four map keys are sent, each as a header; a missing key gives null and
            // Retrofit omits that header. The other entries are not sent, but they still reach
            // onResponseForParameters.
            Call<String> callData = service.stateSurfacefile(methodName, parameterMap.get("deviceID"),
                    parameterMap.get("cellNumber"), parameterMap.get("secretCode"), parameterMap.get("filename"), params);
            callData.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                    if (isScreenGone()) {
                        return;
                    }
                    Log.e("response", response + "");
                    isShowFlag = true;
                    TypeToken<BaseReceivedModel> tokenBaseReceivedModel = new TypeToken<BaseReceivedModel>() {
                    };
                    BaseReceivedModel resultModel = null;
                    try {
                        // Here gson is the static shared instance, since no local one is declared
                        // in this method.
                        resultModel = gson.fromJson(response.body(), tokenBaseReceivedModel.getType());
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }
                    boolean judgeResult = ParseResult.instance().requestServerResult(response.body());
                    if (judgeResult) {
                        Object object = null;
                        if (typeToken != null) {
                            object = ParseResult.instance().requestServer(methodName, response.body(), typeToken);
                        }

                        BasePresenter.this.onResponse(methodName, object, resultModel.getResult());
                        onResponseForParameters(methodName, object, REQUEST_SUCCESS, finalParameterMap);
                    } else {
                        String result = "";
                        if (resultModel != null) {
                            result = resultModel.getResult();
                        }
                        BasePresenter.this.onResponse(methodName, null, result);
                        onResponseForParameters(methodName, null, REQUEST_FAILURE, finalParameterMap);
                        BasePresenter.this.onFailure(methodName);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    if (isScreenGone()) {
                        return;
                    }
                    Log.e("数据加载失败", t.toString() + "");
                    BasePresenter.this.onFailure(methodName);
                    isShowFlag = true;
                    Toast.makeText(AppConfig.getContext(), "数据加载异常！", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(AppConfig.getContext(), "网络不给力，请稍后重试！", Toast.LENGTH_SHORT).show();
            onFailure(methodName);
        }
    }


    /**
     * No parameters: the map falls back to AppTools.toMap().
     */
    public void commonApi(String methodName, TypeToken<?> typeToken) {
        commonApi(methodName, null, typeToken);
    }

    /**
     * No TypeToken: the reply is checked, but its data is not decoded and the hooks receive null.
     */
    public void commonApi(String methodName, Map<String, String> parameters) {
        commonApi(methodName, parameters, null);
    }

    /**
     * Called when offline, on a transport failure, and for any result code other than "01".
     */
    public void onFailure(String methodName) {
    }

    /** Whether the screen the answers are for is gone: its answers are then dropped. */
    protected boolean isScreenGone() {
        return false;
    }

    /**
     * object is the decoded data or null; result is the server's result code, or empty when the
     * envelope did not parse.
     */
    public abstract void onResponse(String methodName, Object object, String result);

    /**
     * Same reply as onResponse, plus REQUEST_SUCCESS or REQUEST_FAILURE and the request's
     * parameter map.
     */
    public void onResponseForParameters(String methodName, Object object, int result, Map<String, String> parameters) {
    }
}
