/*
 * Dagger members injector that sets WebViewActivity's presenter from a provider, leaving the field
 * write to BaseActivity_MembersInjector. The provider is asked anew on every injectMembers call,
 * so sharing of the UploadPresenter instance depends on how the provider is bound.
 */
package com.selreza.meeting.activity;

import com.selreza.meeting.base.ui.BaseActivity_MembersInjector;
import com.selreza.meeting.presenter.UploadPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<UploadPresenter> mPresenterProvider;

  public WebViewActivity_MembersInjector(Provider<UploadPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WebViewActivity> create(
      Provider<UploadPresenter> mPresenterProvider) {
    return new WebViewActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
