/*
 * Adds a form Content-Type header to every request. For GET requests, while a token is stored, it
 * also appends the token as a query parameter; other methods are sent without it.
 */
package app.network;

import android.text.TextUtils;

import app.storage.UserPrefs;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public class TokenInterceptor implements Interceptor {
    @NotNull
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request()
                .newBuilder()
                .addHeader("Content-Type","application/x-www-form-urlencoded; charset=UTF-8")
                .build();
        // getToken returns "" when no token is saved, so isEmpty covers both a missing and a blank
        // token. The method match is an exact "GET" comparison.
        if(TextUtils.equals(request.method(),"GET") &&!TextUtils.isEmpty(UserPrefs.getInstance().getToken())){
            HttpUrl httpUrl = request.url()
                    .newBuilder()
                    .addQueryParameter("token",UserPrefs.getInstance().getToken())
                    .build();
            Request newRequest = request.newBuilder()
                    .url(httpUrl)
                    .build();
            return chain.proceed(newRequest);
        }

        return chain.proceed(request);
    }
}
