/*
 * Keeps the running Application in a static field and builds the app-wide Dagger component in
 * onCreate from an ApplicationModule that holds this instance.
 */
package com.selreza.meeting.base;

import android.app.Application;

import com.selreza.meeting.dagger.component.ApplicationComponent;
import com.selreza.meeting.dagger.component.DaggerApplicationComponent;
import com.selreza.meeting.dagger.module.ApplicationModule;

/**
 * Application：保存实例，创建全局的 ApplicationComponent
 */
public class BaseApp extends Application {
    private static BaseApp instance;
    private ApplicationComponent appComponent;

    public static BaseApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the component is built, yet both getters return null until onCreate has run.
        instance = this;
        appComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
    }

    public ApplicationComponent getAppComponent() {
        return appComponent;
    }
}
