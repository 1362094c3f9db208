package com.selreza.meeting.dagger.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 *Dagger2的注解，统一管理Module提供的依赖
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface ApplicationContext {
}
