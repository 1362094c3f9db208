/*
 * Dagger member injector that sets BaseActivity's mPresenter field from a presenter Provider.
 */
package com.selreza.meeting.base.ui;

import com.selreza.meeting.base.presenter.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 自动生成
 */

public final class BaseActivity_MembersInjector<V extends BasePresenter>
        implements MembersInjector<BaseActivity<V>> {

    private final Provider<V> mPresenterProvider;

    public BaseActivity_MembersInjector(Provider<V> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <V extends BasePresenter> MembersInjector<BaseActivity<V>> create(Provider<V> mPresenterProvider) {
        return new BaseActivity_MembersInjector<>(mPresenterProvider);
    }

    @Override
    public void injectMembers(BaseActivity<V> instance) {
        // Each call asks the provider for a presenter, so whether instances are shared depends on
        // the provider's scope.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    /**
     * The static form lets a caller assign a presenter it already holds without going through a
     * provider.
     */
    public static <V extends BasePresenter> void injectMPresenter(BaseActivity<V> instance, V mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
