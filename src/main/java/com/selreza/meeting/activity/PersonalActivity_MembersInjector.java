/*
 * Supplies a PersonalActivity's presenter: injectMembers asks the provider for a PersonalPresenter
 * on each call and hands it to the base activity's injector, which sets the field the activity
 * uses as mPresenter.
 */
package com.selreza.meeting.activity;

import com.selreza.meeting.base.ui.BaseActivity_MembersInjector;
import com.selreza.meeting.presenter.PersonalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalActivity_MembersInjector implements MembersInjector<PersonalActivity> {
  private final Provider<PersonalPresenter> mPresenterProvider;

  public PersonalActivity_MembersInjector(Provider<PersonalPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PersonalActivity> create(
      Provider<PersonalPresenter> mPresenterProvider) {
    return new PersonalActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PersonalActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
