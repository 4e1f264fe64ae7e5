/*
 * Application interceptor that adds fixed form, encoding and keep-alive headers, times the
 * downstream call, and logs the URL, the elapsed milliseconds and the response headers.
 */
package app.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class LogInterceptor implements Interceptor {
    public static final String TAG = "LogInterceptor";

    @NotNull
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request()
                .newBuilder()
                .addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                .addHeader("Accept-Encoding", "gzip, deflate")
                .addHeader("Connection", "keep-alive")
                .build();
        long requestStartTime = System.nanoTime();
        Response response = chain.proceed(request);
        // The nanosecond difference divided by 1e6 gives milliseconds, so 12,500,000 ns is logged
        // as 12.5ms.
        long requestEndTime = System.nanoTime();
        Timber.d("Received response for %s in %.1fms%n%s", response.request().url(), (requestEndTime - requestStartTime) / 1e6d, response.headers());

        MediaType contentType = response.body().contentType();
        // string() reads and closes the body, so it can be consumed only once. The response is
        // rebuilt with a fresh body from the same text and content type so that callers can still
        // read it.
        String bodyString = response.body().string();

        return response.newBuilder()
                .body(ResponseBody.create(contentType, bodyString))
                .build();
    }
}
