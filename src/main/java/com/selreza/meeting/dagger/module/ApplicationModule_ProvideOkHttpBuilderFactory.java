/*
 * Supplies the OkHttpClient.Builder binding by calling ApplicationModule.provideOkHttpBuilder each
 * time get is called, with no other inputs. get, provideInstance and proxyProvideOkHttpBuilder
 * form one chain, and create is the static way to obtain the factory.
 */
package com.selreza.meeting.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ApplicationModule_ProvideOkHttpBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideOkHttpBuilderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient.Builder get() {
    return provideInstance(module);
  }

  public static OkHttpClient.Builder provideInstance(ApplicationModule module) {
    return proxyProvideOkHttpBuilder(module);
  }

  public static ApplicationModule_ProvideOkHttpBuilderFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideOkHttpBuilderFactory(module);
  }

  public static OkHttpClient.Builder proxyProvideOkHttpBuilder(ApplicationModule instance) {
    // A null builder becomes a NullPointerException instead of being returned.
    return Preconditions.checkNotNull(instance.provideOkHttpBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
