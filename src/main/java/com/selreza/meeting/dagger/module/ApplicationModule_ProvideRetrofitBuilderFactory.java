/*
 * Dagger factory for the Retrofit.Builder binding; get goes through the static helpers to
 * ApplicationModule.provideRetrofitBuilder.
 */
package com.selreza.meeting.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideRetrofitBuilderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Retrofit.Builder get() {
    // On its own this yields a fresh Retrofit.Builder on each get; the @Singleton on the module
    // method is what makes the component reuse one.
    return provideInstance(module);
  }

  public static Retrofit.Builder provideInstance(ApplicationModule module) {
    return proxyProvideRetrofitBuilder(module);
  }

  public static ApplicationModule_ProvideRetrofitBuilderFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideRetrofitBuilderFactory(module);
  }

  public static Retrofit.Builder proxyProvideRetrofitBuilder(ApplicationModule instance) {
    // A null result from the module method raises an exception with this message.
    return Preconditions.checkNotNull(instance.provideRetrofitBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
