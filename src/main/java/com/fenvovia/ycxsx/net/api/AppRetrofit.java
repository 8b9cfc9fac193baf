/*
 * Builds the app's single Retrofit instance on first use and hands out the UrlApi service created
 * from it. The OkHttp client runs BaseUrlInterceptor before a body-level logging interceptor. It
 * uses 20-second read and connect timeouts and retries failed connections. Responses become RxJava
 * 2 types and are parsed by the project's Gson converter. The base address goes through host, so a
 * system property can redirect it.
 */
package com.fenvovia.ycxsx.net.api;

import com.apkfuns.logutils.LogUtils;
import com.fenvovia.ycxsx.net.gson.GsonConverterFactory;
import com.fenvovia.ycxsx.net.interceptor.BaseUrlInterceptor;
import com.fenvovia.ycxsx.net.interceptor.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class AppRetrofit {
    /**
     * Shared by every AppRetrofit instance and built on the first call to getRetrofit.
     */
    private static Retrofit retrofit;
    /**
     * Held per instance, so each AppRetrofit creates its own UrlApi proxy, all from the same
     * Retrofit.
     */
    private UrlApi apiService;

    public UrlApi getApiService() {
        if (null == apiService) {
            apiService = getRetrofit().create(UrlApi.class);
        }
        return apiService;
    }

    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            // Lines that contain either of the two service addresses are logged as warnings. Any
            // line containing "{" is also logged as JSON, so one line can be logged both ways.
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(s -> {
                if(s.contains("https://app-server.example")||s.contains("https://api.weixin.qq.com")){
                    LogUtils.w("OKHttp--URL-->"+s);
                }
                if (s.contains("{")) {
                    LogUtils.json(s);
                }
            });
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            // Interceptors run in the order they are added, so the logger sees each request after
            // BaseUrlInterceptor has handled it.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(new BaseUrlInterceptor())
                    .addInterceptor(interceptor)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .connectTimeout(20, TimeUnit.SECONDS).build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(host("https://app-server.example/"))
                    .client(okHttpClient)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * Java 系统属性 ycxsx.server（如 http://127.0.0.1:8080/）设置时，把 url 的协议、主机和端口换成它，
     * 应用访问的每个主机都经过这里；未设置时原样返回代码里的地址。
     */
    public static String host(String url) {
        // If the property is missing or is not a valid URL, parse returns null and the url comes
        // back unchanged.
        HttpUrl server = HttpUrl.parse(System.getProperty("ycxsx.server", ""));
        HttpUrl target = HttpUrl.parse(url);
        if (server == null || target == null) {
            return url;
        }
        // Only the scheme, host and port come from the property, and the path and query of url are
        // kept. A property without an explicit port gives its scheme's default port, for example
        // 80 for http.
        return target.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build().toString();
    }

}
