/*
 * Provides VerificationCodePresenter instances to Dagger injection. The view type V stays generic,
 * so one factory class serves any view implementing the contract.
 */
package com.selreza.meeting.presenter;

import com.selreza.meeting.contract.VerificationCodeConstract;
import com.selreza.meeting.module.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerificationCodePresenter_Factory<V extends VerificationCodeConstract.View>
    implements Factory<VerificationCodePresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  public VerificationCodePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public VerificationCodePresenter<V> get() {
    // Returns a fresh presenter on every call and fetches DataManager from the provider each time.
    return provideInstance(dataManagerProvider);
  }

  public static <V extends VerificationCodeConstract.View> VerificationCodePresenter<V> provideInstance(Provider<DataManager> dataManagerProvider) {
    return new VerificationCodePresenter<V>(dataManagerProvider.get());
  }

  /**
   * Wraps the provider in a factory; V is fixed by the caller's type argument and does not change
   * what gets built.
   */
  public static <V extends VerificationCodeConstract.View> VerificationCodePresenter_Factory<V> create(Provider<DataManager> dataManagerProvider) {
    return new VerificationCodePresenter_Factory<V>(dataManagerProvider);
  }

  public static <V extends VerificationCodeConstract.View> VerificationCodePresenter<V> newVerificationCodePresenter(DataManager dataManager) {
    return new VerificationCodePresenter<V>(dataManager);
  }
}
