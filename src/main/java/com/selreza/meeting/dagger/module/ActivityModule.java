/*
 * Declares an empty Dagger module that contributes no bindings.
 */
package com.selreza.meeting.dagger.module;

import dagger.Module;

@Module
public class ActivityModule {
}
