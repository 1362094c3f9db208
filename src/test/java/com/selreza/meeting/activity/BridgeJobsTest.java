/*
 * Reaches the notices page through login, home and the personal centre, then pulls the "android"
 * JavaScript interface from the page's shadow and calls its methods directly, as page script
 * would. Each test checks what a call leaves behind: which of the three activities finish, which
 * activity or picker starts, which dialog shows, the upload answer pushed back into the page as a
 * javascript: URL, and the files written by a download. The fields main, personal and web hold the
 * chain that openNotices built.
 */
package com.selreza.meeting.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.liulishuo.okdownload.OkDownloadProvider;
import com.selreza.meeting.AppTestCase;
import com.selreza.meeting.R;
import com.selreza.meeting.base.BaseApp;
import com.selreza.meeting.constants.Constants;
import com.selreza.meeting.module.prefs.PreferencesHelper;
import com.selreza.meeting.utils.CommonUtils;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The H5 bridge "android" as a page on the personal centre's notices page calls it. */
public class BridgeJobsTest extends AppTestCase {
    private static final String TAG = "NativeInterface"; // the bridge shows its dialogs under its class name

    private MainActivity main;
    private PersonalActivity personal;
    private WebViewActivity web;

    /**
     * Keeps all three activities in fields so tests can check which of them a bridge call
     * finishes.
     */
    private WebViewActivity.NativeInterface openNotices() {
        main = logIn(MEMBER);
        click(main.findViewById(R.id.tv_personal_setting));
        personal = launch(PersonalActivity.class, awaitStarted(main, PersonalActivity.class));
        click(personal.findViewById(R.id.iv_notice));
        web = launch(WebViewActivity.class, awaitStarted(personal, WebViewActivity.class));
        return (WebViewActivity.NativeInterface) shadowOf(page()).getJavascriptInterface("android");
    }

    /**
     * The WebView is the first child of the activity's container view, not the container itself.
     */
    private WebView page() {
        return (WebView) web.webView.getChildAt(0);
    }

    private DialogFragment dialog() {
        FragmentManager fm = web.getSupportFragmentManager();
        // Without this, a dialog shown or dismissed just before would not yet be visible to
        // findFragmentByTag. A null result means no bridge dialog is open.
        fm.executePendingTransactions();
        return (DialogFragment) fm.findFragmentByTag(TAG);
    }

    /** Waits for the page's messageReceiveEvent and returns its argument, asserting it is an uploaded file's URL. */
    private String awaitAnswer() throws Exception {
        waitUntil(() -> shadowOf(page()).getLastLoadedUrl().startsWith("javascript:messageReceiveEvent("));
        String call = shadowOf(page()).getLastLoadedUrl();
        // 31 is the length of the "javascript:messageReceiveEvent(" prefix, and the last character
        // is ")". For example, a call with the argument "\"u\"" becomes the JSON array ["u"],
        // whose first element is the URL.
        String url = new JSONArray("[" + call.substring(31, call.length() - 1) + "]").getString(0);
        assertTrue(url, url.startsWith(server.baseUrl() + "files/"));
        return url;
    }

    private IntentForResult answerPicker(Intent result) {
        // Takes the picker request the bridge started and answers it with RESULT_OK and the given
        // data, as if the user had chosen a file.
        IntentForResult started = shadowOf(web).getNextStartedActivityForResult();
        shadowOf(web).receiveResult(started.intent, Activity.RESULT_OK, result);
        return started;
    }

    private File file(String name) throws Exception {
        // Three bytes are enough for the upload to send a non-empty file.
        return Files.write(new File(web.getCacheDir(), name).toPath(), new byte[]{1, 2, 3}).toFile();
    }

    @Test
    public void pageLoadsAndGoPersonalClosesIt() {
        WebViewActivity.NativeInterface bridge = openNotices();
        // The page loads the notices route for user 1.
        assertEquals("https://app.example/h5/#/Notice?userId=1", shadowOf(page()).getLastLoadedUrl());
        bridge.goPersonal();
        assertTrue(web.isFinishing());
        assertFalse(personal.isFinishing());
    }

    @Test
    public void onlyTheAppsOwnPagesGetTheBridgeAndStayInside() {
        openNotices();
        // The WebViewClient keeps the app's own host in the page (false) and sends other hosts to
        // an outside viewer (true plus an ACTION_VIEW intent). A page opened directly on another
        // host gets no bridge.
        assertFalse(page().getSettings().getAllowFileAccess());
        WebViewClient client = shadowOf(page()).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(page(), "https://app.example/h5/#/User"));
        assertTrue(client.shouldOverrideUrlLoading(page(), "https://elsewhere.example/page"));
        assertEquals(Uri.parse("https://elsewhere.example/page"), shadowOf(web).getNextStartedActivity().getData());
        web = launch(WebViewActivity.class, new Intent(personal, WebViewActivity.class)
                .putExtra("web", "https://elsewhere.example/page"));
        assertNull(shadowOf(page()).getJavascriptInterface("android"));
    }

    @Test
    public void goHomeClosesThePageAndThePersonalCentre() {
        // goHome finishes the page and the personal centre but leaves home open.
        openNotices().goHome();
        assertTrue(web.isFinishing());
        assertTrue(personal.isFinishing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void arouseThirdOpensTheUrlOutside() {
        openNotices().arouseThird("https://maps.example/route");
        Intent view = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://maps.example/route"), view.getData());
    }

    @Test
    public void removeSignsOutToLogin() {
        openNotices().Remove();
        PreferencesHelper prefs = new PreferencesHelper();
        // Concatenating both values checks that the account and the password are both cleared.
        assertEquals("", prefs.getLoginAccount() + prefs.getLoginPassword());
        assertNull(BaseApp.getInstance().getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null));
        assertNull(Constants.getInstance().getUserEntity());
        assertTrue(web.isFinishing() && personal.isFinishing() && main.isFinishing());
        awaitStarted(web, LoginActivity.class);
    }

    @Test
    public void uploadImgUploadsThePickedPictureAndAnswersThePage() throws Exception {
        WebViewActivity.NativeInterface bridge = openNotices();
        bridge.uploadImg();
        click(dialog().getView().findViewById(R.id.fl_dialog_picture_photo));
        IntentForResult pick = answerPicker(new Intent().setData(Uri.fromFile(file("photo.jpg"))));
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertTrue(awaitAnswer().endsWith("/photo.jpg"));
        // The picture dialog is gone after the upload has answered the page.
        assertNull(dialog());
    }

    @Test
    public void pictureDialogCancelClosesAndCameraOpens() {
        WebViewActivity.NativeInterface bridge = openNotices();
        bridge.uploadImg();
        click(dialog().getView().findViewById(R.id.cl_dialog_picture_cancel));
        assertNull(dialog());
        bridge.uploadImg();
        click(dialog().getView().findViewById(R.id.fl_dialog_picture_shot));
        // The camera intent is started only after the main looper runs, hence the idle before
        // reading it.
        idle();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(web).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void uploadFileUploadsAListedKind() throws Exception {
        openNotices().uploadFile();
        IntentForResult pick = answerPicker(new Intent().setData(Uri.fromFile(file("minutes.pdf"))));
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertTrue(awaitAnswer().endsWith("/minutes.pdf"));
    }

    @Test
    public void uploadFileRefusesOtherKindsAndUnreadablePaths() throws Exception {
        WebViewActivity.NativeInterface bridge = openNotices();
        bridge.uploadFile();
        answerPicker(new Intent().setData(Uri.fromFile(file("notes.txt"))));
        awaitToast("不支持的文件类型");
        ShadowToast.reset();
        bridge.uploadFile();
        answerPicker(new Intent().setData(Uri.parse("content://nowhere/doc/7")));
        awaitToast("不支持的文件类型");
        // After a refusal no loading dialog is left, and the page never receives a javascript:
        // answer.
        assertNull(web.getSupportFragmentManager().findFragmentByTag("LoadingDialog"));
        assertFalse(shadowOf(page()).getLastLoadedUrl().startsWith("javascript:"));
    }

    /** What the host does: create the manifest's OkDownload provider and give storage room. */
    private WebViewActivity.NativeInterface openForDownload() {
        WebViewActivity.NativeInterface bridge = openNotices();
        // The authority registered here is the one the OkDownload provider is declared under.
        Robolectric.setupContentProvider(OkDownloadProvider.class, "com.selreza.meeting.com.liulishuo.okdownload");
        ShadowStatFs.registerStats(CommonUtils.getParentFile(), 1000, 1000, 1000);
        return bridge;
    }

    @Test
    public void downloadFetchesIntoDownloadMeetingOneAtATime() throws Exception {
        WebViewActivity.NativeInterface bridge = openForDownload();
        File target = new File(Constants.DOWNLOAD_FILEPATH, "ad.png");
        // Deleting the target first means the length check below reflects this run's download.
        target.delete();
        bridge.download(server.baseUrl() + "files/ad.png");
        DialogFragment loading = dialog();
        bridge.download(server.baseUrl() + "files/logo.png");
        assertEquals("正在下载，请稍后~", ShadowToast.getTextOfLatestToast());
        // the download's callbacks one at a time: the loading dialog stays until the download ends
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 15000;
        while (loading.getDialog() != null && loading.getDialog().isShowing() && System.currentTimeMillis() < end) {
            // Runs main-thread tasks one by one and sleeps while the queue is empty so download
            // threads can post theirs. It stops when the loading dialog closes or after 15
            // seconds.
            if (looper.isIdle()) Thread.sleep(5); else looper.runOneTask();
        }
        assertEquals("已下载至手机download/meeting文件夹", ShadowToast.getTextOfLatestToast());
        assertTrue(target.length() > 0);
        assertFalse(new File(Constants.DOWNLOAD_FILEPATH, "logo.png").exists());
    }

    @Test
    public void downloadFailureSaysSoAndEmptyUrlDoesNothing() {
        WebViewActivity.NativeInterface bridge = openForDownload();
        // An empty URL starts nothing. A missing file shows the loading dialog, then the error
        // toast, then removes the dialog.
        bridge.download("");
        assertNull(dialog());
        bridge.download(server.baseUrl() + "files/missing.pdf");
        assertNotNull(dialog());
        awaitToast("下载出错");
        assertNull(dialog());
    }
}
