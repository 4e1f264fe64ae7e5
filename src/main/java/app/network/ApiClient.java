/*
 * Builds one Retrofit-backed ApiService against AppConfig.BASE_URL and exposes it statically. The
 * nested holder creates that client the first time the holder class is used, and getService
 * returns its service.
 */
package app.network;

import app.config.AppConfig;

import retrofit2.Retrofit;

public class ApiClient {
    public ApiService service;

    public ApiClient() {
        RetrofitProvider provider = new RetrofitProvider();
        Retrofit retrofit = provider.createRetrofit(AppConfig.BASE_URL);
        service = retrofit.create(ApiService.class);
    }

    public static class ApiClientHolder {
        public static ApiClient INSTANCE = new ApiClient();

        public static ApiClient getInstance() {
            return INSTANCE;
        }
    }

    public static ApiService getService() {
        return ApiClientHolder.getInstance().service;
    }
}
