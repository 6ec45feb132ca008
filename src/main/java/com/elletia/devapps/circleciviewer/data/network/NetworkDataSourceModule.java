/*
 * Dagger module that builds the CircleCINetwork client from the bottom up. A disk Cache under the
 * app cache directory feeds an OkHttpClient that adds JSON and referrer headers. A Gson instance
 * with CircleCIAdapterFactory feeds the converter. Retrofit combines the client and converter
 * before creating the service proxy. Dagger orders these calls by the parameters each provider
 * takes. The module must be given a Context, because both the cache directory and the Referer
 * value come from it.
 */
package com.elletia.devapps.circleciviewer.data.network;

import android.content.Context;

import com.elletia.devapps.circleciviewer.ApplicationScope;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.io.IOException;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class NetworkDataSourceModule {

    private final Context context;

    public NetworkDataSourceModule(Context context) {
        this.context = context;
    }

    @Provides
    @ApplicationScope
    public CircleCINetwork circleCINetwork(Retrofit retrofit) {
        return retrofit.create(CircleCINetwork.class);
    }

    @Provides
    @ApplicationScope
    Retrofit retrofit(OkHttpClient okClient, GsonConverterFactory gsonConverterFactory) {
        // Retrofit requires the base URL to end in "/". The absolute paths in CircleCINetwork then
        // replace any path after the host. The circleci.base_url setting points it elsewhere.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("circleci.base_url", "https://circleci.com/"))
                .client(okClient)
                .addConverterFactory(gsonConverterFactory).build();
    }

    @Provides
    @ApplicationScope
    GsonConverterFactory gsonConverterFactory(Gson gson) {
        return GsonConverterFactory.create(gson);
    }

    @Provides
    @ApplicationScope
    Gson gson() {
        // The Z in this date pattern reads a numeric zone offset such as +0000, with no colon.
        return new GsonBuilder()
                .registerTypeAdapterFactory(CircleCIAdapterFactory.create())
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .create();
    }

    @Provides
    @ApplicationScope
    OkHttpClient okHttpClient(HttpLoggingInterceptor http, Cache cache) {
        final String referrer = "android-app://" + context.getPackageName();
        return new OkHttpClient.Builder()
                .cache(cache)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Runs for every request this client sends, so each CircleCINetwork call
                        // asks for JSON and carries the referrer. addHeader appends to any
                        // existing header of the same name rather than replacing it.
                        final Request request = chain.request()
                                .newBuilder()
                                .addHeader("Accept", "application/json")
                                .addHeader("Referer", referrer)
                                .build();
                        return chain.proceed(request);
                    }
                }).build();
    }

    @Provides
    @ApplicationScope
    Cache okHttpCache() {
        final File cacheDir = new File(context.getCacheDir(), "okhttp.cache" );
        // Caps the response cache at 10 * 1024 * 1024 = 10,485,760 bytes; OkHttp evicts older
        // entries beyond that size.
        return new Cache(cacheDir, 10 * 1024 * 1024);
    }

    @Provides
    @ApplicationScope
    HttpLoggingInterceptor httpLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {}
        });
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return httpLoggingInterceptor;
    }
}
