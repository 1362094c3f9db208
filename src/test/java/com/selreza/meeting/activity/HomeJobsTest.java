/*
 * Checks the home screen, the personal centre, the paid account's ad switch and the scanner,
 * logged in as MEMBER (user 1, in an enterprise) or NO_ENTERPRISE (user 2). Most checks click an
 * entry and read the "web" extra of the WebViewActivity it starts. page, assertPage and
 * assertOpensNothing consume each started intent, so successive checks in one test see only their
 * own click. resume pauses and resumes an activity to make it reload its data from the server.
 */
package com.selreza.meeting.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.selreza.meeting.AppTestCase;
import com.selreza.meeting.R;
import com.selreza.meeting.module.prefs.PreferencesHelper;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

public class HomeJobsTest extends AppTestCase {
    /**
     * The text starts with a newline so it lands on its own line after the scan box's existing
     * tip.
     */
    private static final String SCAN_TIP = "\n环境过暗，请打开闪光灯";

    /** Clicks the view and returns the page the WebViewActivity it starts shows. */
    private static String page(View view) {
        click(view);
        // A view's context is the activity that holds it, so its started activities can be read
        // from there.
        return awaitStarted((Activity) view.getContext(), WebViewActivity.class).getStringExtra("web");
    }

    private static void assertOpensNothing(View view) {
        click(view);
        // The extra idle lets any start posted by the click run before the test asserts that none
        // happened.
        idle();
        assertNull(shadowOf((Activity) view.getContext()).getNextStartedActivity());
    }

    private static void assertPage(String expected, View view) {
        String page = page(view);
        assertTrue(page, page.endsWith(expected));
    }

    private static void resume(Activity activity) {
        // Pausing first makes the following resume a real onResume, which is where the home screen
        // reloads.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
    }

    @Test
    public void homeShowsTheDayAndOpensItsEntries() {
        MainActivity main = logIn(MEMBER);
        waitUntil(() -> "客户需求沟通".equals(main.tvArrangeText.getText().toString()));
        assertTrue(main.tvArrangeTime.getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        // Counts served for user 1: two meetings and one task today.
        assertEquals("2", main.numberTodayMeeting.getText().toString());
        assertEquals("1", main.numberTodayTask.getText().toString());
        waitUntil(() -> main.ivLogo.getDrawable() instanceof BitmapDrawable && main.mainBg.getBackground() instanceof BitmapDrawable);
        // Counts use a different typeface from the headings, and every heading shares tvArrange's
        // typeface.
        assertNotSame(main.numberTodayMeeting.getTypeface(), main.tvArrange.getTypeface());
        for (View heading : new View[]{main.tvCalendar, main.tvManagementMeeting, main.tvManagementTask, main.tvPersonalSetting}) {
            assertSame(main.tvArrange.getTypeface(), ((TextView) heading).getTypeface());
        }
        // Clearing the text, then seeing it refilled after resume, shows that onResume fetches the
        // schedule again.
        main.tvArrangeText.setText("");
        resume(main);
        waitUntil(() -> main.tvArrangeText.length() > 0);
        assertPage("#/AddSchedule?scheduleId=2&userId=1", main.tvArrangeText);
        assertPage("#/Schedule?userId=1", main.tvCalendar);
        assertPage("#/AddMeeting?userId=1", main.tvManagementMeeting);
        assertPage("#/Initiated_1?userId=1", main.numberTodayMeeting);
        assertPage("#/AddTask?userId=1", main.tvManagementTask);
        assertPage("#/Initiated?userId=1", main.tvTodayTask);
        click(main.ivScan);
        awaitStarted(main, ScanActivity.class);
        click(main.tvPersonalSetting);
        awaitStarted(main, PersonalActivity.class);
    }

    @Test
    public void homeOutsideAnEnterpriseHasNoScheduleAndOtherPages() {
        MainActivity main = logIn(NO_ENTERPRISE);
        main.tvArrangeTime.setText("x");
        main.tvArrangeText.setText("x");
        resume(main);
        // Outside an enterprise, a resume clears both schedule fields, so their combined length
        // drops to zero.
        waitUntil(() -> main.tvArrangeTime.length() + main.tvArrangeText.length() == 0);
        assertEquals("0", main.numberTodayMeeting.getText().toString());
        // Without a schedule or meetings, these entries open nothing.
        assertOpensNothing(main.tvArrangeTime);
        assertOpensNothing(main.tvTodayMeeting);
        assertPage("#/Accepted?userId=2", main.numberTodayTask);
        assertPage("#/InviateTo?userId=2", main.tvManagementMeeting);
        assertPage("#/InviateTo?userId=2", main.tvManagementTask);
    }

    private static PersonalActivity personal(String phone) {
        MainActivity main = logIn(phone);
        click(main.tvPersonalSetting);
        return launch(PersonalActivity.class, awaitStarted(main, PersonalActivity.class));
    }

    @Test
    public void personalCentreShowsThePersonAndOpensItsPages() {
        PersonalActivity me = personal(MEMBER);
        assertEquals("张三", me.tvName.getText().toString());
        assertEquals("示例科技有限公司", me.tvCompany.getText().toString());
        assertEquals("产品经理", me.tvPosition.getText().toString());
        assertEquals(View.GONE, me.showAd.getVisibility());
        assertEquals(View.GONE, me.llInvite.getVisibility());
        waitUntil(() -> me.headImg.getDrawable() instanceof BitmapDrawable);
        assertPage("#/MemberList?userId=1", me.llMailList);
        assertPage("#/User", me.mLlAgreement);
        assertPage("#/Ys", me.mLlPrivacy);
        assertPage("#/EditInfo?userId=1", me.tvName);
        assertPage("#/EditPassword?userId=1", me.llRevisePsd);
        assertPage("#/Help?helpType=5", me.ivHelp);
        assertPage("#/Notice?userId=1", me.ivNotice);

        click(me.llSignOut);
        // The negative button only dismisses the dialog. The positive one opens the account
        // removal page.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(ask.isShowing());
        assertNull(shadowOf(me).getNextStartedActivity());
        click(me.llSignOut);
        ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(awaitStarted(me, WebViewActivity.class).getStringExtra("web").endsWith("/h5/remove/remove.html"));
        click(me.ivBack);
        assertTrue(me.isFinishing());
    }

    @Test
    public void personalCentreOutsideAnEnterpriseInvitesButHasNoContacts() {
        PersonalActivity me = personal(NO_ENTERPRISE);
        assertEquals(View.VISIBLE, me.llInvite.getVisibility());
        waitUntil(() -> me.headImg.getDrawable() instanceof BitmapDrawable);
        assertPage("#/InviateTo?userId=2", me.llInvite);
        ShadowToast.reset();
        // Without an enterprise the contacts entry shows a refusal toast instead of a page.
        click(me.llMailList);
        assertEquals("未加入企业，无权操作", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(me).getNextStartedActivity());
    }

    @Test
    public void paidAccountTurnsTheSplashAdOff() {
        // The server is shared by all tests, so the finally block restores the unpaid state for
        // later ones.
        server.setPaid("13800000003", true);
        try {
            PersonalActivity me = personal("13800000003");
            assertEquals(View.VISIBLE, me.showAd.getVisibility());
            assertTrue(me.showAd.isSelected());
            click(me.showAd);
            assertFalse(me.showAd.isSelected());
            assertFalse(new PreferencesHelper().getShowAd());
            // With the ad off and credentials stored by the login, the splash screen opens home
            // without ever loading the ad image.
            AdActivity ad = launch(AdActivity.class, null);
            awaitStarted(ad, MainActivity.class);
            assertNull(ad.ivAd.getDrawable());
            click(me.showAd);
            assertTrue(new PreferencesHelper().getShowAd());
        } finally {
            server.setPaid("13800000003", false);
        }
    }

    private static ScanActivity scanner() {
        MainActivity main = logIn(MEMBER);
        click(main.ivScan);
        return launch(ScanActivity.class, awaitStarted(main, ScanActivity.class));
    }

    private static ZXingView camera(ScanActivity scan) {
        return scan.findViewById(R.id.zxingview);
    }

    @Test
    public void scanSignsInToTheMeetingAndOpensIt() {
        ScanActivity scan = scanner();
        // decode hands the text to the scanner as if the camera had read it. A valid code signs
        // in, then opens that meeting's page.
        camera(scan).decode("http://x/?conferenceId=2&title=需求评审会&signFlag=1&time=1");
        awaitToast("签到成功");
        assertTrue(scan.isFinishing());
        assertTrue(awaitStarted(scan, WebViewActivity.class).getStringExtra("web").endsWith("#/MeetingDetail?id=2&userId=1"));
    }

    @Test
    public void unreadableCodesRestartSpottingAndARefusalShowsTheServersMessage() {
        ScanActivity scan = scanner();
        ShadowToast.reset();
        // These codes lack a signFlag or a conferenceId, or carry a non-numeric id. None of them
        // shows a toast, which is why only one toast is counted after the server refuses the valid
        // code.
        for (String code : new String[]{"hello", "conferenceId=3&title=a&time=1", "title=a&signFlag=1&time=1",
                "conferenceId=x&title=a&signFlag=1&time=1"}) {
            camera(scan).decode(code);
        }
        camera(scan).decode("conferenceId=3&title=a&signFlag=1&time=1");
        awaitToast("您未被邀请参加该会议");
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(scan.isFinishing());
    }

    @Test
    public void aDarkSceneAddsTheTipOnceAndABrightOneRemovesIt() {
        ScanActivity scan = scanner();
        String tip = camera(scan).getScanBoxView().getTipText();
        // Reporting darkness twice still appends the tip once. Brightness restores the original
        // tip text.
        scan.onCameraAmbientBrightnessChanged(true);
        scan.onCameraAmbientBrightnessChanged(true);
        assertEquals(tip + SCAN_TIP, camera(scan).getScanBoxView().getTipText());
        scan.onCameraAmbientBrightnessChanged(false);
        assertEquals(tip, camera(scan).getScanBoxView().getTipText());
    }
}
