/*
 * Builds UploadPresenter instances for Dagger injection, taking the DataManager from a Provider.
 */
package com.selreza.meeting.presenter;

import com.selreza.meeting.module.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadPresenter_Factory implements Factory<UploadPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public UploadPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public UploadPresenter get() {
    // Each call makes a new presenter and asks the provider for the DataManager again, so any
    // sharing depends on what the provider returns.
    return provideInstance(dataManagerProvider);
  }

  public static UploadPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new UploadPresenter(dataManagerProvider.get());
  }

  public static UploadPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new UploadPresenter_Factory(dataManagerProvider);
  }

  /**
   * Builds a presenter directly from an existing DataManager, without going through a provider.
   */
  public static UploadPresenter newUploadPresenter(DataManager dataManager) {
    return new UploadPresenter(dataManager);
  }
}
