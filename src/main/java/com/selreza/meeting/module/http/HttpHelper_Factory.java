/*
 * Dagger factory that builds an HttpHelper from providers of ApiService and PacketsHelper. create
 * stores the providers; each get asks both providers for an instance and calls the package-private
 * constructor, which works because this factory lives in the same package. newHttpHelper
 * constructs directly from instances the caller already holds.
 */
package com.selreza.meeting.module.http;

import com.selreza.meeting.module.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HttpHelper_Factory implements Factory<HttpHelper> {
    private final Provider<ApiService> apiServiceProvider;

    private final Provider<PacketsHelper> packetsHelperProvider;

    public HttpHelper_Factory(
            Provider<ApiService> apiServiceProvider, Provider<PacketsHelper> packetsHelperProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.packetsHelperProvider = packetsHelperProvider;
    }

    @Override
    public HttpHelper get() {
        return provideInstance(apiServiceProvider, packetsHelperProvider);
    }

    public static HttpHelper provideInstance(Provider<ApiService> apiServiceProvider, Provider<PacketsHelper> packetsHelperProvider) {
        // The providers are queried in the constructor's argument order, ApiService first, then
        // PacketsHelper.
        return new HttpHelper(apiServiceProvider.get(), packetsHelperProvider.get());
    }

    public static HttpHelper_Factory create(
            Provider<ApiService> apiServiceProvider, Provider<PacketsHelper> packetsHelperProvider) {
        return new HttpHelper_Factory(apiServiceProvider, packetsHelperProvider);
    }

    public static HttpHelper newHttpHelper(ApiService apiService, PacketsHelper packetsHelper) {
        return new HttpHelper(apiService, packetsHelper);
    }
}
