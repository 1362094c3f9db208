/*
 * Supplies the BaseApp binding by delegating to ApplicationModule.provideApp. A call runs get,
 * then provideInstance, then proxyProvideApp, which rejects a null result using the checkNotNull
 * message.
 */
package com.selreza.meeting.dagger.module;

import com.selreza.meeting.base.BaseApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAppFactory implements Factory<BaseApp> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAppFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public BaseApp get() {
    return provideInstance(module);
  }

  public static BaseApp provideInstance(ApplicationModule module) {
    return proxyProvideApp(module);
  }

  public static ApplicationModule_ProvideAppFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAppFactory(module);
  }

  public static BaseApp proxyProvideApp(ApplicationModule instance) {
    // Throws NullPointerException if provideApp returns null, because this binding is not marked
    // nullable.
    return Preconditions.checkNotNull(instance.provideApp(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
