/*
 * Supplies ForgetPsdPresenter instances to the injector from a provider of DataManager. get and
 * provideInstance fetch a DataManager and construct a fresh presenter each time.
 */
package com.selreza.meeting.presenter;

import com.selreza.meeting.module.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPsdPresenter_Factory implements Factory<ForgetPsdPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public ForgetPsdPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ForgetPsdPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static ForgetPsdPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new ForgetPsdPresenter(dataManagerProvider.get());
  }

  /**
   * create only stores the provider.
   */
  public static ForgetPsdPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new ForgetPsdPresenter_Factory(dataManagerProvider);
  }

  /**
   * Constructs a presenter from a DataManager the caller already holds, without going through the
   * provider.
   */
  public static ForgetPsdPresenter newForgetPsdPresenter(DataManager dataManager) {
    return new ForgetPsdPresenter(dataManager);
  }
}
