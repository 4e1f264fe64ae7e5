/*
 * Builds a Retrofit instance for a base URL, with a new OkHttpClient created on every call.
 * RxJava2 call adapting and Gson conversion let service methods return Observables of ApiResult.
 */
package app.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

/**
 * @Description: 创建网络通信基类
 */
public class RetrofitProvider {
    public static final long READ_TIMEOUT_SECONDS = 30L;
    public static final long CONNECT_TIMEOUT_SECONDS = 30L;
    public static final long WRITE_TIMEOUT_SECONDS = 30L;

    public Retrofit createRetrofit(String url) {
        // Retrofit rejects a base URL whose path does not end in a slash.
        return new Retrofit.Builder()
                //设置OKHttpClient,处理拦截头和日志
                .client(createHttpClient())
                //设置baseUrl
                .baseUrl(url)
                //支持RxJava
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                //转换Json数据
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    private OkHttpClient createHttpClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(
                message -> Timber.tag("okhttp").d(message)
        );
        // The HEADERS level logs request and response lines with their headers, but not bodies,
        // through Timber under the okhttp tag.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        // Application interceptors run in the order they are added. The logging interceptor
        // therefore sees each request after TokenInterceptor has added its header and any token
        // parameter.
        return new OkHttpClient()
                //设置超时时间
                .newBuilder()
                .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                //设置请求拦截
                .addInterceptor(new TokenInterceptor())
                .addInterceptor(loggingInterceptor)
                //失败自动重试
                .retryOnConnectionFailure(true)
                .build();
    }
}
