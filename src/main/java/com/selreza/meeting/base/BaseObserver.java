/*
 * Base RxJava observer that ties a request's lifecycle to a BaseView. It shows the loading dialog
 * on start, hides it on complete or error, and toasts the error message; passing isRefresh as true
 * suppresses all of that UI.
 */
package com.selreza.meeting.base;

import android.content.Intent;
import android.text.TextUtils;

import com.selreza.meeting.activity.LoginActivity;
import com.selreza.meeting.base.view.BaseView;
import com.selreza.meeting.constants.Constants;
import com.selreza.meeting.utils.ActivityUtils;

import io.reactivex.observers.ResourceObserver;

import java.net.SocketTimeoutException;

/**
 * 观察者模式基类
 */

public class BaseObserver<T> extends ResourceObserver<T> {
    private BaseView mView;
    private boolean isRefresh = false;

    protected BaseObserver(BaseView view) {
        mView = view;
    }

    protected BaseObserver(BaseView view, boolean isRefresh) {
        mView = view;
        this.isRefresh = isRefresh;
    }

    @Override
    protected void onStart() {
        // Skipped for refresh requests and when no view was given.
        if (mView != null && !isRefresh) {
            mView.showLoadingDialog();
        }
        super.onStart();
    }

    @Override
    public void onNext(T t) {

    }

    @Override
    public void onError(Throwable e) {
        // An error whose message equals Constants.TOKEN_NULL ends the session: the user is
        // cleared, which also blanks saved credentials, activities are closed and the login screen
        // opens. The method then returns before the loading and toast handling. A null message
        // does not match.
        if (TextUtils.equals(e.getMessage(), Constants.TOKEN_NULL)) {
            //踢去登陆界面
            Constants.getInstance().setUserEntity(null);
            ActivityUtils.getInstance().finishAllWithOutClass(null);
            if (mView != null) {
                mView.getContext().startActivity(new Intent(mView.getContext(), LoginActivity.class));
            }
            return;
        }
        if (mView != null && !isRefresh) {
            mView.hideLoadingDialog();
            mView.showToast(e.getMessage());
        }
        if (e instanceof SocketTimeoutException) {
            //TODO 请求网络TimeOut
        }
    }

    @Override
    public void onComplete() {
        if (mView != null && !isRefresh) {
            mView.hideLoadingDialog();
        }
    }
}
