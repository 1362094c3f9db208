package com.selreza.meeting.presenter;

import com.selreza.meeting.module.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Injection factory for PersonalPresenter built on a DataManager provider. get and provideInstance
 * fetch a DataManager and create a new presenter each time they run, while newPersonalPresenter
 * uses a DataManager passed in.
 */
public final class PersonalPresenter_Factory implements Factory<PersonalPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public PersonalPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public PersonalPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static PersonalPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new PersonalPresenter(dataManagerProvider.get());
  }

  /**
   * Keeps the provider without building anything yet.
   */
  public static PersonalPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new PersonalPresenter_Factory(dataManagerProvider);
  }

  public static PersonalPresenter newPersonalPresenter(DataManager dataManager) {
    return new PersonalPresenter(dataManager);
  }
}
