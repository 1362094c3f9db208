/*
 * Produces the Retrofit binding from ApplicationModule.provideRetrofit, which is fed a
 * Retrofit.Builder and an OkHttpClient taken from two providers. get delegates to provideInstance,
 * which resolves both providers on each call and passes the results to proxyProvideRetrofit. A
 * null Retrofit from the module ends in NullPointerException.
 */
package com.selreza.meeting.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApplicationModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> okhttpClientProvider;

  public ApplicationModule_ProvideRetrofitFactory(ApplicationModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> okhttpClientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.okhttpClientProvider = okhttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, builderProvider, okhttpClientProvider);
  }

  public static Retrofit provideInstance(ApplicationModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> okhttpClientProvider) {
    // Java evaluates arguments left to right, so the Retrofit builder is obtained before the
    // OkHttpClient, and both are fetched anew on every get.
    return proxyProvideRetrofit(module, builderProvider.get(), okhttpClientProvider.get());
  }

  public static ApplicationModule_ProvideRetrofitFactory create(ApplicationModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> okhttpClientProvider) {
    return new ApplicationModule_ProvideRetrofitFactory(module, builderProvider, okhttpClientProvider);
  }

  public static Retrofit proxyProvideRetrofit(ApplicationModule instance, Retrofit.Builder builder,
      OkHttpClient okhttpClient) {
    return Preconditions.checkNotNull(instance.provideRetrofit(builder, okhttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
