/*
 * Process-wide registry of open activities. BaseActivity adds itself in onCreate and removes
 * itself in onDestroy, and the finish methods walk the list by exact class.
 */
package com.selreza.meeting.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 已打开的 Activity 管理
 */
public class ActivityUtils {
    private static final ActivityUtils instance = new ActivityUtils();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityUtils getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭指定类的 Activity
     */
    public void finishActivity(Class<?> clazz) {
        // Iterates over a copy, so removals from the list while the loop runs cannot disturb it.
        // The class match is exact, so subclasses are not finished.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == clazz) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭除指定类以外的所有 Activity；传 null 时全部关闭
     */
    public void finishAllWithOutClass(Class<?> clazz) {
        for (Activity activity : new ArrayList<>(activities)) {
            // With null no activity's class matches, so every registered activity is finished.
            if (activity.getClass() != clazz) {
                activity.finish();
            }
        }
    }
}
