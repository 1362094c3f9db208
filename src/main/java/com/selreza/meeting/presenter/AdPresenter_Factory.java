/*
 * Builds AdPresenter instances for dependency injection from a provider of DataManager. get and
 * provideInstance ask the provider for a DataManager and create a new presenter on every call,
 * while newAdPresenter takes a DataManager directly.
 */
package com.selreza.meeting.presenter;

import com.selreza.meeting.module.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdPresenter_Factory implements Factory<AdPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public AdPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AdPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static AdPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new AdPresenter(dataManagerProvider.get());
  }

  /**
   * Only wraps the provider; nothing is built until get is called.
   */
  public static AdPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new AdPresenter_Factory(dataManagerProvider);
  }

  public static AdPresenter newAdPresenter(DataManager dataManager) {
    return new AdPresenter(dataManager);
  }
}
