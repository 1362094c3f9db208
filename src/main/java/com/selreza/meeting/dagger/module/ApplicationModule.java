/*
 * Supplies the application graph. It hands out the BaseApp it was built with, both as BaseApp and
 * as Context. It turns an OkHttpClient.Builder into a configured OkHttpClient, then a
 * Retrofit.Builder plus that client into a Retrofit, then that Retrofit into the ApiService. Every
 * binding is @Singleton, so the component shares one client, one Retrofit and one ApiService.
 */
package com.selreza.meeting.dagger.module;

import android.content.Context;

import com.selreza.meeting.base.BaseApp;
import com.selreza.meeting.constants.Constants;
import com.selreza.meeting.module.ApiService;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 全局依赖：Application、Context、OkHttp、Retrofit、ApiService
 */
@Module
public class ApplicationModule {
    /**
     * 系统属性，设置后接口地址指向它（本机的服务端替身），否则用 Constants.BASE_URL
     */
    public static final String BASE_URL_PROPERTY = "meeting.baseUrl";

    private final BaseApp application;

    public ApplicationModule(BaseApp application) {
        this.application = application;
    }

    @Provides
    @Singleton
    BaseApp provideApp() {
        return application;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return application;
    }

    @Provides
    @Singleton
    OkHttpClient.Builder provideOkHttpBuilder() {
        return new OkHttpClient.Builder();
    }

    @Provides
    @Singleton
    OkHttpClient provideClient(OkHttpClient.Builder builder) {
        // A connection attempt gives up after 10 seconds; a read or write may stall for at most 20
        // seconds.
        return builder.connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    @Provides
    @Singleton
    Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        // The base URL is read from the system property when Retrofit is first built. Setting the
        // property later changes nothing, since this binding is a singleton.
        return builder.baseUrl(System.getProperty(BASE_URL_PROPERTY, Constants.BASE_URL))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    ApiService provideApi(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }
}
