/*
 * Application-wide singleton component built from ApplicationModule; it exposes only a
 * DataManager, which dependent components such as the activity component use.
 */
package com.selreza.meeting.dagger.component;

import com.selreza.meeting.dagger.module.ApplicationModule;
import com.selreza.meeting.module.DataManager;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ApplicationModule.class})
public interface ApplicationComponent {
    DataManager getData();
}
