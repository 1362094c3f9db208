/*
 * Drives the account screens against the in-process server: the splash screen with and without the
 * ad, login, refused login, the login screen's links, sign-up and password reset. State passes
 * between steps through SharedPreferences (read via PreferencesHelper and the "jpush" file), the
 * Constants user singleton and the server's record of the verification codes it sent. Tests follow
 * the order of the screens: fill fields, click, then wait on a toast, a finish or a started
 * activity. Clicks on the same button within 800 ms are separated by afterThrottle.
 */
package com.selreza.meeting.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.selreza.meeting.AppTestCase;
import com.selreza.meeting.R;
import com.selreza.meeting.base.BaseApp;
import com.selreza.meeting.constants.Constants;
import com.selreza.meeting.module.prefs.PreferencesHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class AccountJobsTest extends AppTestCase {

    /**
     * Reads the push alias the app stores after login. It is null when none has been saved, as
     * after a sign-out.
     */
    private static String alias() {
        return BaseApp.getInstance().getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null);
    }

    /**
     * Writes credentials the way a previous successful login would, so splash and login screens
     * find an account to log in with.
     */
    private static void store(String phone, String password) {
        PreferencesHelper prefs = new PreferencesHelper();
        prefs.setLoginAccount(phone);
        prefs.setLoginPassword(password);
    }

    /**
     * Sign-up and password reset use the same four field ids, so one helper fills either form.
     */
    private static void fill(Activity form, String phone, String code, String password, String repeat) {
        ((TextView) form.findViewById(R.id.et_phone)).setText(phone);
        ((TextView) form.findViewById(R.id.et_cdkey)).setText(code);
        ((TextView) form.findViewById(R.id.et_password)).setText(password);
        ((TextView) form.findViewById(R.id.et_password_sure)).setText(repeat);
    }

    @Test
    public void splashShowsTheAdThenOpensLoginWithNothingStored() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApp);
        AdActivity ad = Robolectric.buildActivity(AdActivity.class).setup().get();
        // The ad image arrives over the network, so the test waits for it before checking that no
        // navigation has happened yet.
        waitUntil(() -> ad.ivAd.getDrawable() != null);
        assertNull(shadowOf(ad).getNextStartedActivity());
        // Advancing the main looper two seconds lets the step delayed after the ad run.
        // awaitStarted then sees the login screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        awaitStarted(ad, LoginActivity.class);
        assertTrue(ad.isFinishing());
    }

    @Test
    public void splashLogsInWithTheStoredAccountAfterTheAd() {
        store(MEMBER, PASSWORD);
        AdActivity ad = Robolectric.buildActivity(AdActivity.class).setup().get();
        waitUntil(() -> ad.ivAd.getDrawable() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        awaitStarted(ad, MainActivity.class);
        // Auto-login must produce a device number and register it as the push alias.
        String device = new PreferencesHelper().getDeviceNumber();
        assertFalse(device.isEmpty());
        assertEquals(device, alias());
    }

    @Test
    public void splashWithTheAdOffOpensLoginAtOnce() {
        new PreferencesHelper().setShowAd(false);
        AdActivity ad = Robolectric.buildActivity(AdActivity.class).setup().get();
        // With the ad off, navigation happens during setup itself, so the intent is already there
        // without idling the looper.
        Intent next = shadowOf(ad).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(ad.ivAd.getDrawable());
    }

    @Test
    public void loginStoresTheAccountAndOpensHome() {
        logIn(MEMBER);
        PreferencesHelper prefs = new PreferencesHelper();
        assertEquals(MEMBER, prefs.getLoginAccount());
        assertEquals(PASSWORD, prefs.getLoginPassword());
        // The raw preference value must be non-empty and must not contain the plain password, so
        // it is stored encrypted even though PreferencesHelper reads it back in plain text.
        String kept = BaseApp.getInstance().getSharedPreferences(Constants.SHARED_PREFERENCES, Context.MODE_PRIVATE)
                .getString(Constants.SP_PASSWORD, "");
        assertFalse(kept, kept.isEmpty() || kept.contains(PASSWORD));
        String device = prefs.getDeviceNumber();
        assertFalse(device.isEmpty());
        // The same device number appears in preferences, on the logged-in user and as the push
        // alias.
        assertEquals(device, Constants.getInstance().getUserEntity().getDeviceNumber());
        assertEquals(device, alias());
    }

    @Test
    public void storedCredentialsLogInAsTheLoginScreenOpens() {
        store(NO_ENTERPRISE, PASSWORD);
        // Launching the login screen with stored credentials logs in without a click.
        awaitStarted(launch(LoginActivity.class, null), MainActivity.class);
    }

    @Test
    public void refusedLoginShowsTheServersMessage() {
        LoginActivity login = launch(LoginActivity.class, null);
        login.etPhone.setText(MEMBER);
        login.etPassword.setText("wrong-password");
        click(login.btLogin);
        // The toast text comes from the server's refusal. No user is set and no screen opens.
        awaitToast("账号或密码错误");
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(Constants.getInstance().getUserEntity());
    }

    @Test
    public void loginLinksOpenTheirScreens() {
        LoginActivity login = launch(LoginActivity.class, null);
        // Each getNextStartedActivity call consumes the intent it returns, so each assertion sees
        // only the screen opened by the click just before it.
        click(login.tvForgetPsd);
        assertEquals(ForgetPsdActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        click(login.tvGoLogin);
        // Sign-up is started for a result, with request code 1.
        assertEquals(1, shadowOf(login).getNextStartedActivityForResult().requestCode);
        click(login.findViewById(R.id.tv_login_agree));
        assertTrue(shadowOf(login).getNextStartedActivity().getStringExtra("web").endsWith("#/User"));
        click(login.findViewById(R.id.tv_login_privacy));
        assertTrue(shadowOf(login).getNextStartedActivity().getStringExtra("web").endsWith("#/Ys"));
    }

    @Test
    public void signUpRegistersAndLoginLogsIn() {
        String phone = "13900000011";
        LoginActivity login = launch(LoginActivity.class, null);
        click(login.tvGoLogin);
        Intent signUpIntent = shadowOf(login).getNextStartedActivityForResult().intent;
        // Clearing the sign-up request leaves awaitStarted(login, MainActivity) to see only the
        // home screen later.
        shadowOf(login).clearNextStartedActivities();
        SignUpActivity signUp = launch(SignUpActivity.class, signUpIntent);

        signUp.etPhone.setText(MEMBER);
        // Moving focus from the phone field to the code field triggers the check of the number.
        // MEMBER is already registered, so the hint shows and the button stays unclickable.
        signUp.etPhone.requestFocus();
        signUp.etCdkey.requestFocus();
        waitUntil(() -> signUp.tvForgetPsd.getVisibility() == View.VISIBLE);
        assertFalse(signUp.btLogin.isClickable());
        // The disabled button colour is kept so the test can check that it changes once the number
        // is usable.
        int unusable = ((GradientDrawable) signUp.btLogin.getBackground()).getColor().getDefaultColor();

        signUp.etPhone.setText(phone);
        signUp.etPhone.requestFocus();
        signUp.etCdkey.requestFocus();
        waitUntil(() -> signUp.btLogin.isClickable());
        assertEquals(View.INVISIBLE, signUp.tvForgetPsd.getVisibility());
        assertNotEquals(unusable, ((GradientDrawable) signUp.btLogin.getBackground()).getColor().getDefaultColor());

        click(signUp.tvCdkey);
        // The server must have recorded a type "1" code, and the code button must be disabled for
        // its countdown.
        waitUntil(() -> server.lastCode(phone, "1") != null && !signUp.tvCdkey.isClickable());
        assertTrue(signUp.tvCdkey.getText().toString().matches("\\d{1,2}秒后重新获取"));

        // Picks a code sure to differ from the one sent. If the server sent "000000", "111111" is
        // used, otherwise "000000".
        fill(signUp, phone, "000000".equals(server.lastCode(phone, "1")) ? "111111" : "000000", PASSWORD, PASSWORD);
        click(signUp.btLogin);
        awaitToast("手机验证码错误");
        assertFalse(signUp.isFinishing());
        // A second click on the submit button within 800 ms would be dropped by the throttle.
        afterThrottle();

        signUp.etCdkey.setText(server.lastCode(phone, "1"));
        click(signUp.btLogin);
        waitUntil(signUp::isFinishing);
        assertEquals(1, shadowOf(signUp).getResultCode());
        // Handing result code 1 back to the login screen makes it log in with the account just
        // registered.
        shadowOf(login).receiveResult(signUpIntent, 1, null);
        awaitStarted(login, MainActivity.class);
        assertEquals(phone, new PreferencesHelper().getLoginAccount());
    }

    @Test
    public void forgotPasswordResetsItWithATypeTwoCode() {
        String phone = "13900000022";
        SignUpActivity signUp = launch(SignUpActivity.class, null);
        fill(signUp, phone, "", PASSWORD, PASSWORD);
        click(signUp.tvCdkey);
        waitUntil(() -> server.lastCode(phone, "1") != null);
        signUp.etCdkey.setText(server.lastCode(phone, "1"));
        click(signUp.btLogin);
        waitUntil(signUp::isFinishing);

        ForgetPsdActivity forget = launch(ForgetPsdActivity.class, null);
        forget.etPhone.setText("13900000099");
        // A number the server does not know is refused before any code is sent.
        click(forget.tvCdkey);
        awaitToast("该用户未注册");

        forget.etPhone.setText(phone);
        afterThrottle();
        click(forget.tvCdkey);
        waitUntil(() -> server.lastCode(phone, "2") != null && !forget.tvCdkey.isClickable());
        fill(forget, phone, server.lastCode(phone, "2"), "654321", "654321");
        click(forget.btLogin);
        waitUntil(forget::isFinishing);

        LoginActivity login = launch(LoginActivity.class, null);
        login.etPhone.setText(phone);
        login.etPassword.setText(PASSWORD);
        click(login.btLogin);
        awaitToast("账号或密码错误");
        afterThrottle();
        login.etPassword.setText("654321");
        click(login.btLogin);
        awaitStarted(login, MainActivity.class);
    }
}
