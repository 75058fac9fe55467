// Stand-in for Cronet's OkHttp interceptor (no Cronet engine here): the request goes on through OkHttp.
package com.google.net.cronet.okhttptransport;

import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Response;

public class CronetInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
