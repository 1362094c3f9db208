package com.selreza.meeting.base.presenter;

import com.selreza.meeting.base.view.BaseView;

import io.reactivex.disposables.Disposable;

/**
 * Presenter契约类
 */
public interface AbstractPresenter<T extends BaseView> {
    /**
     * presenter 绑定View
     */
    void attachView(T view);

    /**
     * presenter 解绑View 置空
     */
    void detachView();

    /**
     * RxBinding 绑定订阅关系
     *
     * @param subscription 订阅资源
     */
    void addRxBindingSubscribe(Disposable subscription);
}
