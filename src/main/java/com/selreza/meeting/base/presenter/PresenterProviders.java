/*
 * Builds presenters for a view object by reflection. Each class listed in the view's
 * @CreatePresenter is instantiated with the app's DataManager and stored under its canonical name.
 * Then each field of the view marked @PresenterVariable is filled by looking up its declared
 * type's canonical name in that store. The listed classes are kept in annotation order so
 * getPresenter can fetch them by position.
 */
package com.selreza.meeting.base.presenter;

import com.selreza.meeting.base.BaseApp;
import com.selreza.meeting.base.anno.CreatePresenter;
import com.selreza.meeting.base.anno.PresenterVariable;
import com.selreza.meeting.module.DataManager;

import java.lang.reflect.Field;

/**
 * 按 @CreatePresenter 创建 Presenter 存入 PresenterStore，并赋给 @PresenterVariable 字段
 */
public class PresenterProviders {
    private final PresenterStore<BasePresenter> mPresenterStore = new PresenterStore<>();
    private Class<?>[] mPresenterClasses = new Class<?>[0];

    public static PresenterProviders inject(Object view) {
        PresenterProviders providers = new PresenterProviders();
        CreatePresenter createPresenter = view.getClass().getAnnotation(CreatePresenter.class);
        if (createPresenter != null) {
            providers.mPresenterClasses = createPresenter.presenter();
            for (Class<?> clazz : providers.mPresenterClasses) {
                providers.mPresenterStore.put(clazz.getCanonicalName(), newPresenter(clazz));
            }
        }
        // Only fields declared on the view's own class are scanned, not inherited ones.
        for (Field field : view.getClass().getDeclaredFields()) {
            if (field.getAnnotation(PresenterVariable.class) != null) {
                field.setAccessible(true);
                try {
                    field.set(view, providers.mPresenterStore.get(field.getType().getCanonicalName()));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return providers;
    }

    private static BasePresenter newPresenter(Class<?> clazz) {
        try {
            // Needs a public constructor taking exactly a DataManager and needs BaseApp.onCreate
            // to have run; a reflective failure is rethrown as IllegalStateException naming the
            // class.
            return (BasePresenter) clazz.getConstructor(DataManager.class)
                    .newInstance(BaseApp.getInstance().getAppComponent().getData());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + clazz.getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    public <P extends BasePresenter> P getPresenter(int index) {
        if (index < 0 || index >= mPresenterClasses.length) {
            return null;
        }
        return (P) mPresenterStore.get(mPresenterClasses[index].getCanonicalName());
    }

    public PresenterStore getPresenterStore() {
        return mPresenterStore;
    }
}
