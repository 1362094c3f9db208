package com.selreza.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.selreza.meeting.activity.LoginActivity;
import com.selreza.meeting.activity.MainActivity;
import com.selreza.meeting.constants.Constants;
import com.selreza.meeting.dagger.module.ApplicationModule;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import server.MeetingServer;

/**
 * Runs the app under Robolectric against the server replacement of stubs/, started once in-process.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static final String MEMBER = "13800000001";
    protected static final String NO_ENTERPRISE = "13800000002";
    protected static final String PASSWORD = "123456";
    protected static MeetingServer server;

    @Before
    public void pointAppAtServer() throws IOException {
        if (server == null) {
            server = MeetingServer.start(0);
        }
        System.setProperty(ApplicationModule.BASE_URL_PROPERTY, server.baseUrl());
        FakeAndroidKeyStore.install();
        Constants.getInstance().setNull();
    }

    /** Lets a last click's debounce re-enable run: ButterKnife keeps that flag in a static field across tests. */
    @After
    public void settle() {
        idle();
    }

    /** Runs the main looper until the condition holds (network answers arrive from other threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not reached");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The app's buttons take one click in 800 ms (RxView's throttleFirst, on the real clock). */
    protected static void afterThrottle() {
        try {
            Thread.sleep(850);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the activity to start the next one and asserts its class. */
    protected static Intent awaitStarted(Activity from, Class<?> expected) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static void awaitToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void click(View view) {
        idle();
        view.performClick();
    }

    /** Logs in through the login screen and returns the home screen it opens. */
    protected static MainActivity logIn(String phone) {
        LoginActivity login = launch(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(PASSWORD);
        click(login.findViewById(R.id.bt_login));
        Intent main = awaitStarted(login, MainActivity.class);
        assertNotNull(Constants.getInstance().getUserEntity());
        return launch(MainActivity.class, main);
    }
}
