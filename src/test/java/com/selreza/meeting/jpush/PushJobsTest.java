package com.selreza.meeting.jpush;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.selreza.meeting.AppTestCase;
import com.selreza.meeting.activity.LoginActivity;
import com.selreza.meeting.activity.MainActivity;
import com.selreza.meeting.activity.WebViewActivity;
import com.selreza.meeting.base.BaseApp;
import com.selreza.meeting.constants.Constants;
import com.selreza.meeting.module.prefs.PreferencesHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

/** Push broadcasts as the push service sends them, to the receiver the manifest registers. */
public class PushJobsTest extends AppTestCase {

    /** Broadcasts the push and returns the screen it started, if any. */
    private static Intent push(String action, String extras) {
        BaseApp app = BaseApp.getInstance();
        app.sendBroadcast(new Intent(action).putExtra(JPushInterface.EXTRA_EXTRA, extras));
        idle();
        return shadowOf(app).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent started) {
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    @Test
    public void kickSignsOutToLogin() {
        logIn(MEMBER);
        assertOpens(LoginActivity.class, push(JPushInterface.ACTION_MESSAGE_RECEIVED, "{\"kick\":\"1\"}"));
        PreferencesHelper prefs = new PreferencesHelper();
        assertEquals("", prefs.getLoginAccount() + prefs.getLoginPassword());
        assertNull(BaseApp.getInstance().getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null));
        assertNull(Constants.getInstance().getUserEntity());
    }

    @Test
    public void openedNotificationWithTheAppRunningOpensItsPageOrTheNotices() {
        logIn(MEMBER);
        // what the host reports: the app's task is running, home on top
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.id = 7;
        task.topActivity = new ComponentName(BaseApp.getInstance(), MainActivity.class);
        shadowOf((ActivityManager) BaseApp.getInstance().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        Intent page = push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"jumpUrl\":\"https://app.example/h5/#/Meeting?id=3\"}");
        assertOpens(WebViewActivity.class, page);
        assertEquals("https://app.example/h5/#/Meeting?id=3", page.getStringExtra("web"));
        page = push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"jumpUrl\":\"\"}");
        assertEquals("https://app.example/h5/#/Notice?userId=1", page.getStringExtra("web"));
    }

    @Test
    public void openedNotificationWithTheAppNotRunningOpensLogin() {
        assertOpens(LoginActivity.class, push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{}"));
    }

    @Test
    public void otherActionsAreLogged() {
        assertNull(push(JPushInterface.ACTION_REGISTRATION_ID, "{}"));
        assertNull(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{}"));
        assertNull(push(JPushInterface.ACTION_CONNECTION_CHANGE, "{}"));
        assertEquals(3, ShadowLog.getLogsForTag("JPush").size());
    }
}
