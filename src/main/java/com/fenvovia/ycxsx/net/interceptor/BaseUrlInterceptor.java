/*
 * Sends requests to another server when they carry a "bqs_auth" header. The header's first value
 * selects one of three base addresses, each passed through AppRetrofit.host. The header is then
 * removed and the request's scheme, host and port are replaced. Requests without the header pass
 * through unchanged.
 */
package com.fenvovia.ycxsx.net.interceptor;

import com.fenvovia.ycxsx.net.api.AppRetrofit;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BaseUrlInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();
        List<String> headerValues = request.headers("bqs_auth");
        if (headerValues != null && headerValues.size() > 0) {
            // Removed so the marker header is never sent to the chosen server.
            requestBuilder.removeHeader("bqs_auth");
            HttpUrl oldHttpUrl = request.url();
            String headerValue = headerValues.get(0);
            HttpUrl baseUrl = null;
            if ("BASEURL_WX".equals(headerValue)) {
                baseUrl = HttpUrl.parse(AppRetrofit.host("https://api.weixin.qq.com"));
            } else if ("BASEURL_2".equals(headerValue)) {
                baseUrl = HttpUrl.parse(AppRetrofit.host("http://203.0.113.10:8080"));
            } else if ("BASEURL_3".equals(headerValue)) {
                baseUrl = HttpUrl.parse(AppRetrofit.host("http://203.0.113.11:8899"));
            }
            // Only scheme, host and port come from the base address; the original path and query
            // are kept, and any path inside the base address is dropped.
            HttpUrl newFullUrl = oldHttpUrl
                    .newBuilder()
                    .scheme(baseUrl.scheme())
                    .host(baseUrl.host())
                    .port(baseUrl.port())
                    .build();
            return chain.proceed(requestBuilder.url(newFullUrl).build());
        }
        return chain.proceed(request);
    }
}
