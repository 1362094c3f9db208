/*
 * Holds the attached view and the DataManager passed to its constructor, and gathers Rx
 * subscriptions in one CompositeDisposable. detachView drops the view and disposes everything
 * added so far, so pending work is cancelled along with the view.
 */
package com.selreza.meeting.base.presenter;

import com.selreza.meeting.base.view.BaseView;
import com.selreza.meeting.module.DataManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter基类：持有 View 与 DataManager，统一管理订阅
 */
public class BasePresenter<V extends BaseView> implements AbstractPresenter<V> {
    protected V mView;
    protected DataManager mDataManager;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public BasePresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    protected void addSubscribe(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    @Override
    public void addRxBindingSubscribe(Disposable subscription) {
        addSubscribe(subscription);
    }

    public DataManager getDataManager() {
        return mDataManager;
    }

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        // clear, unlike dispose, leaves the container usable, so the same presenter can be
        // attached again and add new subscriptions.
        compositeDisposable.clear();
    }
}
