/*
 * Runtime-visible class annotation that lists the presenter classes to create for a view.
 */
package com.selreza.meeting.base.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 创建此注解的目的 为了创建出所需的Presenter
 */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface CreatePresenter {
    // Empty by default, so no presenter classes are listed.
    Class<?>[] presenter() default {};
}
