package com.selreza.meeting.presenter;

import com.selreza.meeting.module.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides SignUpPresenter instances to the injector from a DataManager provider. get and
 * provideInstance construct a fresh presenter with a newly fetched DataManager on every call.
 */
public final class SignUpPresenter_Factory implements Factory<SignUpPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public SignUpPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SignUpPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static SignUpPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new SignUpPresenter(dataManagerProvider.get());
  }

  public static SignUpPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new SignUpPresenter_Factory(dataManagerProvider);
  }

  /**
   * Builds a presenter directly from an existing DataManager.
   */
  public static SignUpPresenter newSignUpPresenter(DataManager dataManager) {
    return new SignUpPresenter(dataManager);
  }
}
