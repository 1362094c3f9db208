/*
 * Declares injection entry points for eight activities, one inject method each. The component runs
 * in activity scope and depends on ApplicationComponent, which supplies shared objects. In the
 * implementation, each inject call stores a presenter into the activity.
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
import com.selreza.meeting.dagger.module.ActivityModule;
import com.selreza.meeting.dagger.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    void inject(LoginActivity loginActivity);

    void inject(ForgetPsdActivity forgetPsdActivity);

    void inject(SignUpActivity signUpActivity);

    void inject(PersonalActivity personalActivity);

    void inject(ScanActivity scanActivity);

    void inject(MainActivity mainActivity);

    void inject(AdActivity adActivity);

    /**
     * In the implementation, WebViewActivity receives an upload presenter rather than one named
     * after the activity.
     */
    void inject(WebViewActivity webViewActivity);
}
