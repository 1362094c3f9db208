package com.selreza.meeting.presenter;

import com.selreza.meeting.module.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates LoginPresenter objects for injection from a DataManager provider. Each get call pulls a
 * DataManager through provideInstance and returns a new presenter; newLoginPresenter skips the
 * provider.
 */
public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public LoginPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public LoginPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static LoginPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new LoginPresenter(dataManagerProvider.get());
  }

  /**
   * Stores the provider only; presenters are built later by get.
   */
  public static LoginPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new LoginPresenter_Factory(dataManagerProvider);
  }

  public static LoginPresenter newLoginPresenter(DataManager dataManager) {
    return new LoginPresenter(dataManager);
  }
}
