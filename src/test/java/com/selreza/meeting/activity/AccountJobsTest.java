package com.selreza.meeting.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.selreza.meeting.AppTestCase;
import com.selreza.meeting.base.BaseApp;
import com.selreza.meeting.constants.Constants;
import com.selreza.meeting.module.prefs.PreferencesHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class AccountJobsTest extends AppTestCase {

    @Test
    public void splashShowsTheAdThenOpensLoginWithNothingStored() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApp);
        AdActivity ad = Robolectric.buildActivity(AdActivity.class).setup().get();
        waitUntil(() -> ad.ivAd.getDrawable() != null);
        assertNull(shadowOf(ad).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        awaitStarted(ad, LoginActivity.class);
        assertTrue(ad.isFinishing());
    }

    @Test
    public void loginStoresTheAccountAndOpensHome() {
        logIn(MEMBER);
        PreferencesHelper prefs = new PreferencesHelper();
        assertEquals(MEMBER, prefs.getLoginAccount());
        assertEquals(PASSWORD, prefs.getLoginPassword());
        String device = prefs.getDeviceNumber();
        assertFalse(device.isEmpty());
        assertEquals(device, Constants.getInstance().getUserEntity().getDeviceNumber());
        assertEquals(device, BaseApp.getInstance().getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null));
    }
}
