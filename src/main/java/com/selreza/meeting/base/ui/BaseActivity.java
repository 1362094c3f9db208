/*
 * Runs a fixed setup in onCreate: register with ActivityUtils, inflate the subclass layout, bind
 * views with ButterKnife, style the status bar, build an ActivityComponent on the app component,
 * let the subclass inject, attach the presenter, then call initView and initEvent. onDestroy
 * undoes this in reverse: detach the presenter, unbind views, unregister. It also serves as the
 * BaseView, with toasts and a single loading dialog.
 */
package com.selreza.meeting.base.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selreza.meeting.base.BaseApp;
import com.selreza.meeting.base.presenter.BasePresenter;
import com.selreza.meeting.base.view.BaseView;
import com.selreza.meeting.dagger.component.ActivityComponent;
import com.selreza.meeting.dagger.component.DaggerActivityComponent;
import com.selreza.meeting.dialog.LoadingDialog;
import com.selreza.meeting.utils.ActivityUtils;
import com.selreza.meeting.utils.StatusBarUtils;

import javax.inject.Inject;

/**
 * Activity基类：布局、ButterKnife、Dagger 注入、Presenter 绑定与解绑
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    @Inject
    protected P mPresenter;
    protected ActivityComponent activityComponent;
    protected Activity mActivity;
    private Unbinder unbinder;
    private LoadingDialog loadingDialog;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        ActivityUtils.getInstance().addActivity(this);
        setContentView(getLayoutId());
        // Must follow setContentView, since binding searches the inflated views.
        unbinder = ButterKnife.bind(this);
        initImmersionBar();
        activityComponent = DaggerActivityComponent.builder()
                .applicationComponent(BaseApp.getInstance().getAppComponent())
                .build();
        // Subclasses inject through activityComponent here; if they don't, mPresenter stays null
        // and the null checks skip attach and detach.
        activityInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // initView and initEvent run after attachView, so they can already use the presenter.
        initView();
        initEvent();
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        ActivityUtils.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * 状态栏
     */
    protected void initImmersionBar() {
        StatusBarUtils.setAndroidNativeLightStatusBar(this, true);
    }

    protected void readyGo(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingDialog() {
        // At most one dialog at a time: repeated calls while one is shown do nothing.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.newInstance();
            loadingDialog.show(getSupportFragmentManager(), LoadingDialog.class.getSimpleName());
        }
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            // Allowing state loss lets this run after onSaveInstanceState without throwing; the
            // field is cleared so the next show creates a new dialog.
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initEvent();

    protected abstract void activityInject();
}
