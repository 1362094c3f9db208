package com.selreza.meeting.presenter;

import com.selreza.meeting.module.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Injection factory that turns a DataManager provider into ScanPresenter objects. Each get call
 * goes through provideInstance and returns a newly constructed presenter.
 */
public final class ScanPresenter_Factory implements Factory<ScanPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public ScanPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ScanPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static ScanPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new ScanPresenter(dataManagerProvider.get());
  }

  public static ScanPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new ScanPresenter_Factory(dataManagerProvider);
  }

  /**
   * Skips the provider and uses the given DataManager.
   */
  public static ScanPresenter newScanPresenter(DataManager dataManager) {
    return new ScanPresenter(dataManager);
  }
}
