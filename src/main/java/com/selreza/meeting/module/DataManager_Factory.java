/*
 * Dagger factory that builds a DataManager from providers of its two helpers. create stores the
 * providers once; each get then asks both providers for an instance and calls the constructor, so
 * whether helpers are shared between DataManagers depends on how those providers are scoped.
 * newDataManager skips the providers for callers that already hold both helpers.
 */
package com.selreza.meeting.module;

import com.selreza.meeting.module.http.HttpHelper;
import com.selreza.meeting.module.prefs.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataManager_Factory implements Factory<DataManager> {
    private final Provider<HttpHelper> mHttpProvider;

    private final Provider<PreferencesHelper> preferencesHelperProvider;

    public DataManager_Factory(Provider<HttpHelper> mHttpProvider,
                               Provider<PreferencesHelper> preferencesHelperProvider) {
        this.mHttpProvider = mHttpProvider;
        this.preferencesHelperProvider = preferencesHelperProvider;
    }

    @Override
    public DataManager get() {
        return provideInstance(mHttpProvider, preferencesHelperProvider);
    }

    public static DataManager provideInstance(Provider<HttpHelper> httpHelperProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
        // The HTTP provider is asked first, then the preferences one, matching the constructor's
        // argument order.
        return new DataManager(httpHelperProvider.get(), preferencesHelperProvider.get());
    }

    public static DataManager_Factory create(
            Provider<HttpHelper> httpHelperProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
        return new DataManager_Factory(httpHelperProvider, preferencesHelperProvider);
    }

    public static DataManager newDataManager(HttpHelper httpHelper, PreferencesHelper preferencesHelper) {
        return new DataManager(httpHelper, preferencesHelper);
    }
}
