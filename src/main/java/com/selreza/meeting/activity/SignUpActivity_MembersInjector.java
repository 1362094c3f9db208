/*
 * Dagger members injector that fills SignUpActivity's presenter field with a value taken from a
 * provider. The field write itself is done by BaseActivity_MembersInjector. Each injectMembers
 * call makes a fresh get() call, so whether the presenter is shared is decided by the provider's
 * binding.
 */
package com.selreza.meeting.activity;

import com.selreza.meeting.base.ui.BaseActivity_MembersInjector;
import com.selreza.meeting.presenter.SignUpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpActivity_MembersInjector implements MembersInjector<SignUpActivity> {
  private final Provider<SignUpPresenter> mPresenterProvider;

  public SignUpActivity_MembersInjector(Provider<SignUpPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SignUpActivity> create(
      Provider<SignUpPresenter> mPresenterProvider) {
    return new SignUpActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SignUpActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
