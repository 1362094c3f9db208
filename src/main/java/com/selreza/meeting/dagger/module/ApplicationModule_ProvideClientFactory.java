/*
 * Builds the OkHttpClient binding from an ApplicationModule and a provider of
 * OkHttpClient.Builder. Each get passes through provideInstance, which first pulls a builder from
 * builderProvider and then hands it to provideClient through proxyProvideClient. A null client
 * from the module is rejected with NullPointerException.
 */
package com.selreza.meeting.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApplicationModule_ProvideClientFactory implements Factory<OkHttpClient> {
  private final ApplicationModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public ApplicationModule_ProvideClientFactory(ApplicationModule module,
      Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, builderProvider);
  }

  public static OkHttpClient provideInstance(ApplicationModule module,
      Provider<OkHttpClient.Builder> builderProvider) {
    // The builder is fetched on every call, so whether clients share one builder depends on how
    // builderProvider is scoped.
    return proxyProvideClient(module, builderProvider.get());
  }

  public static ApplicationModule_ProvideClientFactory create(ApplicationModule module,
      Provider<OkHttpClient.Builder> builderProvider) {
    return new ApplicationModule_ProvideClientFactory(module, builderProvider);
  }

  public static OkHttpClient proxyProvideClient(ApplicationModule instance,
      OkHttpClient.Builder builder) {
    return Preconditions.checkNotNull(instance.provideClient(builder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
