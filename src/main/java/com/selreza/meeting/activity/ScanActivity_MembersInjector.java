package com.selreza.meeting.activity;

import com.selreza.meeting.base.ui.BaseActivity_MembersInjector;
import com.selreza.meeting.presenter.ScanPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies a ScanActivity's presenter: injectMembers asks the provider for a ScanPresenter on each
 * call and passes it to the base activity's injector, which fills the mPresenter field the
 * activity uses for signScan.
 */
public final class ScanActivity_MembersInjector implements MembersInjector<ScanActivity> {
  private final Provider<ScanPresenter> mPresenterProvider;

  public ScanActivity_MembersInjector(Provider<ScanPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ScanActivity> create(Provider<ScanPresenter> mPresenterProvider) {
    return new ScanActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ScanActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
