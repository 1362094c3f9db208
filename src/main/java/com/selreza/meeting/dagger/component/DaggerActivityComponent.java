/*
 * Implements ActivityComponent by building a fresh presenter on each injection and storing it into
 * the activity's presenter field. The builder must receive an ApplicationComponent before build,
 * and initialize copies that reference. Every presenter getter then asks it for a DataManager.
 * Each public inject method delegates to a private helper that pairs the activity with its
 * presenter. No presenter is cached, so injecting the same activity twice leaves it holding the
 * second, newly built instance.
 */
package com.selreza.meeting.dagger.component;

import com.selreza.meeting.activity.AdActivity;
import com.selreza.meeting.activity.ForgetPsdActivity;
import com.selreza.meeting.activity.LoginActivity;
import com.selreza.meeting.activity.MainActivity;
import com.selreza.meeting.activity.PersonalActivity;
import com.selreza.meeting.activity.ScanActivity;
import com.selreza.meeting.activity.SignUpActivity;
import com.selreza.meeting.activity.WebViewActivity;
import com.selreza.meeting.base.ui.BaseActivity_MembersInjector;
import com.selreza.meeting.dagger.module.ActivityModule;
import com.selreza.meeting.presenter.AdPresenter;
import com.selreza.meeting.presenter.ForgetPsdPresenter;
import com.selreza.meeting.presenter.LoginPresenter;
import com.selreza.meeting.presenter.MainPresenter;
import com.selreza.meeting.presenter.PersonalPresenter;
import com.selreza.meeting.presenter.ScanPresenter;
import com.selreza.meeting.presenter.SignUpPresenter;
import com.selreza.meeting.presenter.UploadPresenter;

import dagger.internal.Preconditions;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Set once in initialize from the builder; it is the only source of the DataManager passed to
   * every presenter.
   */
  private ApplicationComponent applicationComponent;

  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each getter builds a new presenter around the application component's DataManager;
   * checkNotNull throws NullPointerException with this message if getData returns null.
   */
  private LoginPresenter getLoginPresenter() {
    return new LoginPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getData(), "Cannot return null from a non-@Nullable component method"));
  }

  private ForgetPsdPresenter getForgetPsdPresenter() {
    return new ForgetPsdPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getData(), "Cannot return null from a non-@Nullable component method"));
  }

  private SignUpPresenter getSignUpPresenter() {
    return new SignUpPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getData(), "Cannot return null from a non-@Nullable component method"));
  }

  private PersonalPresenter getPersonalPresenter() {
    return new PersonalPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getData(), "Cannot return null from a non-@Nullable component method"));
  }

  private ScanPresenter getScanPresenter() {
    return new ScanPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getData(), "Cannot return null from a non-@Nullable component method"));
  }

  private MainPresenter getMainPresenter() {
    return new MainPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getData(), "Cannot return null from a non-@Nullable component method"));
  }

  private AdPresenter getAdPresenter() {
    return new AdPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getData(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only the WebViewActivity injection path calls this getter.
   */
  private UploadPresenter getUploadPresenter() {
    return new UploadPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getData(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Copies the application component reference, which the presenter getters need; without it,
   * every getData call would fail.
   */
  @SuppressWarnings("unchecked")
  private void initialize(Builder builder) {
    this.applicationComponent = builder.applicationComponent;
  }

  /**
   * Each inject override hands off to a matching private helper and discards the helper's return
   * value.
   */
  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public void inject(ForgetPsdActivity forgetPsdActivity) {
    injectForgetPsdActivity(forgetPsdActivity);
  }

  @Override
  public void inject(SignUpActivity signUpActivity) {
    injectSignUpActivity(signUpActivity);
  }

  @Override
  public void inject(PersonalActivity personalActivity) {
    injectPersonalActivity(personalActivity);
  }

  @Override
  public void inject(ScanActivity scanActivity) {
    injectScanActivity(scanActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(AdActivity adActivity) {
    injectAdActivity(adActivity);
  }

  @Override
  public void inject(WebViewActivity webViewActivity) {
    injectWebViewActivity(webViewActivity);
  }

  /**
   * Writes the presenter into the field BaseActivity declares, via its members injector, building
   * a new presenter on every call.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getLoginPresenter());
    return instance;
  }

  private ForgetPsdActivity injectForgetPsdActivity(ForgetPsdActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getForgetPsdPresenter());
    return instance;
  }

  private SignUpActivity injectSignUpActivity(SignUpActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getSignUpPresenter());
    return instance;
  }

  private PersonalActivity injectPersonalActivity(PersonalActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getPersonalPresenter());
    return instance;
  }

  private ScanActivity injectScanActivity(ScanActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getScanPresenter());
    return instance;
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getMainPresenter());
    return instance;
  }

  private AdActivity injectAdActivity(AdActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getAdPresenter());
    return instance;
  }

  /**
   * WebViewActivity is paired with UploadPresenter, while each other activity gets the presenter
   * named after it.
   */
  private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getUploadPresenter());
    return instance;
  }

  /**
   * Collects dependencies before build; applicationComponent is the only required one.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public ActivityComponent build() {
      // Fails fast when the setter was never called, e.g. builder().build() throws
      // IllegalStateException naming ApplicationComponent.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Rejects null at once, so the check in build only catches a setter that was never called.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
