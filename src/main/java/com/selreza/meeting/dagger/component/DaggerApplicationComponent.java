/*
 * Builds the app-wide object graph from ApplicationModule. A Retrofit builder and an OkHttp
 * builder feed the client and the Retrofit instance, which produce the ApiService, while a Context
 * feeds PreferencesHelper. Each of these is wrapped in DoubleCheck, so it is created once on first
 * use and reused after that. getData, by contrast, builds a new HttpHelper with a new
 * PacketsHelper and a new DataManager on every call. Only the cached ApiService and
 * PreferencesHelper are shared between those calls.
 */
package com.selreza.meeting.dagger.component;

import android.content.Context;

import com.selreza.meeting.dagger.module.ApplicationModule;
import com.selreza.meeting.dagger.module.ApplicationModule_ProvideApiFactory;
import com.selreza.meeting.dagger.module.ApplicationModule_ProvideClientFactory;
import com.selreza.meeting.dagger.module.ApplicationModule_ProvideContextFactory;
import com.selreza.meeting.dagger.module.ApplicationModule_ProvideOkHttpBuilderFactory;
import com.selreza.meeting.dagger.module.ApplicationModule_ProvideRetrofitBuilderFactory;
import com.selreza.meeting.dagger.module.ApplicationModule_ProvideRetrofitFactory;
import com.selreza.meeting.module.ApiService;
import com.selreza.meeting.module.DataManager;
import com.selreza.meeting.module.http.HttpHelper;
import com.selreza.meeting.module.http.HttpHelper_Factory;
import com.selreza.meeting.module.http.PacketsHelper;
import com.selreza.meeting.module.prefs.PreferencesHelper;
import com.selreza.meeting.module.prefs.PreferencesHelper_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  private Provider<OkHttpClient.Builder> provideOkHttpBuilderProvider;

  private Provider<OkHttpClient> provideClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<ApiService> provideApiProvider;

  private Provider<Context> provideContextProvider;

  private Provider<PreferencesHelper> preferencesHelperProvider;

  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not cached: each call pairs the shared ApiService with a fresh PacketsHelper.
   */
  private HttpHelper getHttpHelper() {
    return HttpHelper_Factory.newHttpHelper(provideApiProvider.get(), new PacketsHelper());
  }

  /**
   * Order matters, because each factory captures the providers passed to it, so every provider
   * must be assigned before a later line uses it. For example, provideClientProvider must exist
   * before provideRetrofitProvider is built, or a null would be captured. Nothing is created here;
   * DoubleCheck defers creation until get is called.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideRetrofitBuilderProvider = DoubleCheck.provider(ApplicationModule_ProvideRetrofitBuilderFactory.create(builder.applicationModule));
    this.provideOkHttpBuilderProvider = DoubleCheck.provider(ApplicationModule_ProvideOkHttpBuilderFactory.create(builder.applicationModule));
    this.provideClientProvider = DoubleCheck.provider(ApplicationModule_ProvideClientFactory.create(builder.applicationModule, provideOkHttpBuilderProvider));
    this.provideRetrofitProvider = DoubleCheck.provider(ApplicationModule_ProvideRetrofitFactory.create(builder.applicationModule, provideRetrofitBuilderProvider, provideClientProvider));
    this.provideApiProvider = DoubleCheck.provider(ApplicationModule_ProvideApiFactory.create(builder.applicationModule, provideRetrofitProvider));
    this.provideContextProvider = DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(builder.applicationModule));
    this.preferencesHelperProvider = DoubleCheck.provider(PreferencesHelper_Factory.create(provideContextProvider));
  }

  @Override
  public DataManager getData() {
    // The first call triggers the lazy chain: ApiService needs Retrofit, which needs the client
    // and both builders, and PreferencesHelper needs the Context.
    return new DataManager(getHttpHelper(), preferencesHelperProvider.get());
  }

  /**
   * Requires applicationModule: the setter rejects null, and build throws IllegalStateException if
   * the setter was never called.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
