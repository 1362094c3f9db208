/*
 * Dagger factory for the ApiService binding. get pulls a Retrofit from its provider and passes it
 * to ApplicationModule.provideApi. The static helpers let the component take the same path without
 * an instance. A null result from provideApi is rejected with an exception rather than injected.
 */
package com.selreza.meeting.dagger.module;

import com.selreza.meeting.module.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideApiFactory implements Factory<ApiService> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideApiFactory(ApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static ApiService provideInstance(ApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    // Asks the provider for a Retrofit on every call; whether that instance is shared depends on
    // the provider passed in, not on this class.
    return proxyProvideApi(module, retrofitProvider.get());
  }

  public static ApplicationModule_ProvideApiFactory create(ApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideApiFactory(module, retrofitProvider);
  }

  public static ApiService proxyProvideApi(ApplicationModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
