package com.selreza.meeting.dagger.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * 用于统一Module提供的实例生命周期
 * 作用域的放在需要单例的类中
 * 作用域声明的Component只有在使用当前的Component时才会创建实例
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Scope
public @interface ActivityScope {
}
