package com.selreza.meeting.presenter;

import com.selreza.meeting.module.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces MainPresenter instances for injection. get delegates to provideInstance, which obtains
 * a DataManager from the provider and builds a new presenter on every call.
 */
public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public MainPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MainPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static MainPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new MainPresenter(dataManagerProvider.get());
  }

  public static MainPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new MainPresenter_Factory(dataManagerProvider);
  }

  /**
   * Builds a presenter directly from a supplied DataManager.
   */
  public static MainPresenter newMainPresenter(DataManager dataManager) {
    return new MainPresenter(dataManager);
  }
}
