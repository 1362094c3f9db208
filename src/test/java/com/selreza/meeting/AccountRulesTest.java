/*
 * Tests the account rules. Each presenter check is fed bad input in order and must show its own
 * toast. The base URL must be https, and the phone pattern is probed at its edges. The resend
 * countdown must format its text and lock its button, and the device id must be a stable 32-hex
 * value that changes with the Android id. Presenters are built on the app component's DataManager
 * and attached to launched activities, so toasts go through the real BaseView.
 */
package com.selreza.meeting;

import static org.junit.Assert.*;

import android.provider.Settings;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import com.selreza.meeting.activity.ForgetPsdActivity;
import com.selreza.meeting.activity.LoginActivity;
import com.selreza.meeting.activity.SignUpActivity;
import com.selreza.meeting.base.BaseApp;
import com.selreza.meeting.constants.Constants;
import com.selreza.meeting.module.DataManager;
import com.selreza.meeting.presenter.ForgetPsdPresenter;
import com.selreza.meeting.presenter.LoginPresenter;
import com.selreza.meeting.presenter.SignUpPresenter;
import com.selreza.meeting.utils.DeviceUtils;
import com.selreza.meeting.utils.RegularUtils;
import com.selreza.meeting.utils.TimerCountDown;

import okhttp3.HttpUrl;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AccountRulesTest extends AppTestCase {
    private static final String PHONE = "13912345678";

    private static DataManager data() {
        // Taken from the app component, as PresenterProviders does for its presenters.
        return BaseApp.getInstance().getAppComponent().getData();
    }

    private static void assertToast(int message) {
        // Only the latest toast is compared, so each assertion must directly follow its call.
        assertEquals(BaseApp.getInstance().getString(message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginChecksComeInOrderAndSendNothing() {
        LoginActivity view = launch(LoginActivity.class, null);
        LoginPresenter login = new LoginPresenter(data());
        login.attachView(view);
        login.doLogin("", "", "d");
        assertToast(R.string.login_please_input_account);
        // Ten digits, one short of a phone number, so the account format check fires.
        login.doLogin("1381234567", "", "d");
        assertToast(R.string.login_account_error);
        login.doLogin(PHONE, "", "d");
        assertToast(R.string.login_please_input_password);
        // A five-character password is refused with the register prompt, not the login one.
        login.doLogin(PHONE, "12345", "d");
        assertToast(R.string.register_please_input_password);
        idle();
        // BaseActivity shows its loading dialog under the tag LoadingDialog, so its absence means
        // none of these calls got that far.
        assertNull(view.getSupportFragmentManager().findFragmentByTag("LoadingDialog"));
    }

    @Test
    public void signUpAndResetChecksComeInOrder() {
        SignUpPresenter signUp = new SignUpPresenter(data());
        signUp.attachView(launch(SignUpActivity.class, null));
        signUp.doRegister("", "", "", "");
        assertToast(R.string.register_please_input_phone_number);
        // Starts with 2 and has ten digits, so it fails the phone pattern.
        signUp.doRegister("2381234567", "", "", "");
        assertToast(R.string.login_account_error);
        signUp.doRegister(PHONE, "", "", "");
        assertToast(R.string.hint_cdkey2);
        signUp.doRegister(PHONE, "12345", "12345", "1234");
        assertToast(R.string.register_please_input_password);
        // With values 123456 and 1234567 the mismatch message appears instead of the length one.
        signUp.doRegister(PHONE, "123456", "1234567", "1234");
        assertToast(R.string.register_password_error);

        ForgetPsdPresenter reset = new ForgetPsdPresenter(data());
        reset.attachView(launch(ForgetPsdActivity.class, null));
        reset.forgetPsd(PHONE, "", "", "");
        assertToast(R.string.register_please_input_verification_code);
        reset.forgetPsd(PHONE, "123456", "654321", "1234");
        assertToast(R.string.register_password_error);
        // getVerificationCode applies the same phone checks: an empty number first, then a
        // three-digit one that fails the pattern.
        reset.getVerificationCode("", "2", null);
        assertToast(R.string.register_please_input_phone_number);
        reset.getVerificationCode("138", "2", null);
        assertToast(R.string.register_phone_error);
    }

    @Test
    public void accountsGoToTheServerOverHttps() {
        // Checks the constant only; the system property read by ApplicationModule can still point
        // elsewhere.
        assertTrue(HttpUrl.get(Constants.BASE_URL).isHttps());
    }

    @Test
    public void phoneNumbersAreMainlandMobiles() {
        assertFalse(RegularUtils.isNotPhone("13800000001"));
        assertFalse(RegularUtils.isNotPhone("19912345678"));
        assertTrue(RegularUtils.isNotPhone("12800000001"));
        assertTrue(RegularUtils.isNotPhone("1380000000"));
        assertTrue(RegularUtils.isNotPhone("138000000012"));
        assertTrue(RegularUtils.isNotPhone("1380000000a"));
        // The pattern must match the whole string, so a leading space is rejected.
        assertTrue(RegularUtils.isNotPhone(" 13800000001"));
    }

    @Test
    public void countdownShowsSecondsUnclickableThenRestores() {
        TextView button = new TextView(BaseApp.getInstance());
        button.setClickable(true);
        TimerCountDown timer = new TimerCountDown(BaseApp.getInstance(), button);
        // 59,999 ms shows as 59 seconds, so partial seconds are dropped rather than rounded up.
        timer.onTick(59_999);
        assertEquals("59秒后重新获取", button.getText().toString());
        assertFalse(button.isClickable());
        Spanned text = (Spanned) button.getText();
        AbsoluteSizeSpan[] spans = text.getSpans(0, text.length(), AbsoluteSizeSpan.class);
        assertEquals(1, spans.length);
        // The single size span starts right after the two digits of 59.
        assertEquals(2, text.getSpanStart(spans[0]));
        timer.onFinish();
        assertEquals(BaseApp.getInstance().getString(R.string.register_verification_code), button.getText().toString());
        assertTrue(button.isClickable());
    }

    @Test
    public void deviceIdIsAStableDigestOfTheAndroidId() {
        BaseApp app = BaseApp.getInstance();
        String id = DeviceUtils.getUniqueId(app);
        // 32 lowercase hex digits, the width of a 128-bit digest written in hex.
        assertTrue(id.matches("[0-9a-f]{32}"));
        assertEquals(id, DeviceUtils.getUniqueId(app));
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "another-device");
        // Changing ANDROID_ID must change the result, so the id follows the current ANDROID_ID.
        assertNotEquals(id, DeviceUtils.getUniqueId(app));
    }
}
