/*
 * Shows a WebView that loads the URL passed in the launch intent and exposes a native bridge named
 * "android" to the page. Links whose host is in PAGE_HOSTS stay in the view; any other link goes
 * to an external ACTION_VIEW activity. The bridge is attached only when the starting URL is on one
 * of those hosts. Bridge methods close screens, log out, pick images or files, or download. Picked
 * files pass through onActivityResult to UploadPresenter, whose result string comes back in upload
 * and is handed to the page's messageReceiveEvent function.
 */
package com.selreza.meeting.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.gyf.barlibrary.ImmersionBar;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener3;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.socks.library.KLog;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.selreza.meeting.R;
import com.selreza.meeting.base.BaseApp;
import com.selreza.meeting.base.ui.BaseActivity;
import com.selreza.meeting.constants.Constants;
import com.selreza.meeting.contract.UploadContract;
import com.selreza.meeting.dialog.LoadingDialog;
import com.selreza.meeting.dialog.UploadImgDialog;
import com.selreza.meeting.listener.DialogItemListener;
import com.selreza.meeting.listener.OnFragmentResultListener;
import com.selreza.meeting.module.prefs.PreferencesHelper;
import com.selreza.meeting.presenter.UploadPresenter;
import com.selreza.meeting.utils.ActivityUtils;
import com.selreza.meeting.utils.CommonUtils;
import com.selreza.meeting.utils.StringUtils;

import org.json.JSONObject;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class WebViewActivity extends BaseActivity<UploadPresenter> implements UploadContract.View {


    private static final String TAG = "WebViewActivity";
    /**
     * 本应用 H5 页面所在的主机：只有它们的页面在此打开并可调用原生接口，其他页面交给外部浏览器
     */
    private static final List<String> PAGE_HOSTS = Arrays.asList("meeting.example", "app.example", "portal.example",
            Uri.parse(Constants.BASE_WEB_URL).getHost());
    @BindView(R.id.webView)
    WebView webView;
    /**
     * Set when a page asks for an image. upload dismisses it, and onActivityResult forwards
     * results to it.
     */
    private UploadImgDialog uploadImgDialog;
    /**
     * True while a download runs. It blocks a second download until one of the download listener's
     * callbacks clears it.
     */
    private boolean isIng = false;


    @Override
    protected void activityInject() {
        activityComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initView() {


        setTheme(R.style.AppTheme);

        initWebSetting();
        Log.e(TAG, getIntent().getStringExtra(Constants.INTENT_WEB));
        // The first URL is loaded directly. Its host is checked only when deciding whether to
        // attach the bridge below.
        webView.loadUrl(getIntent().getStringExtra(Constants.INTENT_WEB));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps own-host pages in this view. For example, a link on the
                // BASE_WEB_URL host loads here, while a link on any other host opens in an outside
                // app and returning true cancels it in the view.
                if (isOwnPage(url))
                    return false;
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
        });
        // The name "android" is how page script reaches the NativeInterface methods, e.g.
        // android.download(url).
        if (isOwnPage(getIntent().getStringExtra(Constants.INTENT_WEB)))
            webView.addJavascriptInterface(new NativeInterface(this), "android");

    }

    @Override
    protected void initEvent() {

    }



    @Override
    protected void initImmersionBar() {
        // Runs the base setup first, then sets a black status bar with fitsSystemWindows so the
        // content sits below it.
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.black)
                .fitsSystemWindows(true)
                .init();
    }

    private void initWebSetting(){
        WebSettings settings = webView.getSettings();
        //js交互
        settings.setJavaScriptEnabled(true);
        //是否支持缩放
        settings.setBuiltInZoomControls(true);
        //是否自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true);
        // 不使用缓存
        settings.setAppCacheEnabled(false);
        settings.setGeolocationEnabled(true);
        // 设置应用缓存的最大尺寸
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        // 按需启用插件
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // 提高渲染的优先级
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
    }

    private static boolean isOwnPage(String url) {
        return url != null && PAGE_HOSTS.contains(Uri.parse(url).getHost());
    }

    @Override
    public void upload(String s) {
        // The image dialog is closed once a result arrives, if one was opened.
        if (uploadImgDialog != null)
            uploadImgDialog.dismiss();
        // 转义后作为 JS 字符串传入
        webView.loadUrl("javascript:messageReceiveEvent(" + JSONObject.quote(s) + ")");

    }

    /**
     * As an inner class, it calls the activity's finish, startActivity, fields and presenter
     * directly.
     */
    @SuppressLint("JavascriptInterface")
    public class NativeInterface {



        /**
         * Holds the activity passed in at creation. Only the download toasts use it.
         */
        private Context mContext;

        public NativeInterface(Context mContext) {
            this.mContext = mContext;
        }

        @JavascriptInterface
        public void goPersonal(){
            // Only closes this screen, returning to whatever opened it.
            finish();
        }
        @JavascriptInterface
        public void goHome(){
            // Closes PersonalActivity through ActivityUtils before closing this screen.
            ActivityUtils.getInstance().finishActivity(PersonalActivity.class);
            finish();
        }
        @JavascriptInterface
        public void arouseThird(String url){
            KLog.d(TAG,url);

            // Opens the given URL in any app that handles ACTION_VIEW. Request code 100 is the
            // same as uploadFile's, so a RESULT_OK reply runs the file-upload branch of
            // onActivityResult.
            Intent i=new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivityForResult(i,100);
        }

        /**
         * 清除登录信息并返回登录页
         */
        @JavascriptInterface
        public void Remove() {
            Constants.getInstance().setNull();
            PreferencesHelper preferencesHelper = new PreferencesHelper();
            // Stored password and account are both set to empty strings.
            preferencesHelper.setLoginPassword("");
            preferencesHelper.setLoginAccount("");
            // After the other screens are closed, LoginActivity starts in a new, cleared task, so
            // no earlier screen stays beneath it.
            ActivityUtils.getInstance().finishAllWithOutClass(null);
            JPushInterface.deleteAlias(BaseApp.getInstance(), 0);
            Intent intent = new Intent(mActivity, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

        }

        /**
         * 上传图片
         */
        @JavascriptInterface
        public void uploadImg() {
            // A new dialog replaces any earlier one in the field. The chosen path goes straight to
            // the presenter, and upload later dismisses the dialog.
            uploadImgDialog = UploadImgDialog.newInstance();
            uploadImgDialog.setDialogItemListener(new DialogItemListener() {
                @Override
                public void itemClick(String filePath) {
                    mPresenter.upload(filePath);
                }
            });
            uploadImgDialog.show(getSupportFragmentManager(), getClass().getSimpleName());
        }

        /**
         * 上传文件
         */
        @JavascriptInterface
        public void uploadFile() {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");//任意类型，任意后缀
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // Request code 100 sends the picked file through the path and extension check in
            // onActivityResult.
            startActivityForResult(intent, 100);

        }

        /**
         * 下载
         */
        @JavascriptInterface
        public void download(String url) {
            // Empty URLs are ignored, and a second call while isIng is set only shows a toast.
            if (StringUtils.isEmpty(url))
                return;
            if (isIng) {
                Toast.makeText(mContext, "正在下载，请稍后~", Toast.LENGTH_SHORT).show();
                return;
            }

            LoadingDialog loadingDialog = LoadingDialog.newInstance();
            loadingDialog.show(getSupportFragmentManager(), getClass().getSimpleName());
            isIng = true;
            File parent = CommonUtils.getParentFile();
            String filename = url.substring(url.lastIndexOf("/"));
            //下载
            DownloadTask task = new DownloadTask.Builder(url, parent)
                    .setFilename(filename)
                    .setMinIntervalMillisCallbackProcess(15)
                    .setPassIfAlreadyCompleted(false)
                    .build();
            // Each of completed, canceled, error, warn and retry clears isIng and dismisses the
            // loading dialog, so the next download can start. started, connected and progress do
            // nothing.
            task.enqueue(new DownloadListener3() {
                @Override
                protected void started(@NonNull DownloadTask task) {
                }

                @Override
                protected void completed(@NonNull DownloadTask task) {
                    isIng = false;
                    loadingDialog.dismiss();
                    Toast.makeText(mContext, "已下载至手机download/meeting文件夹", Toast.LENGTH_SHORT).show();
                }

                @Override
                protected void canceled(@NonNull DownloadTask task) {
                    isIng = false;
                    loadingDialog.dismiss();
                }

                @Override
                protected void error(@NonNull DownloadTask task, @NonNull Exception e) {
                    isIng = false;
                    loadingDialog.dismiss();
                    Toast.makeText(mContext, "下载出错", Toast.LENGTH_SHORT).show();
                }

                @Override
                protected void warn(@NonNull DownloadTask task) {
                    isIng = false;
                    loadingDialog.dismiss();
                }

                @Override
                public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {
                    isIng = false;
                    loadingDialog.dismiss();
                }

                @Override
                public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {
                }

                @Override
                public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {

                }
            });
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled pick does nothing. The image dialog sees the
        // result first when it implements OnFragmentResultListener.
        if (resultCode == RESULT_OK) {

            if (uploadImgDialog instanceof OnFragmentResultListener)
                uploadImgDialog.OnFragmentResult(requestCode, resultCode, data);
            super.onActivityResult(requestCode, resultCode, data);
            switch (requestCode) {
                // Code 100 comes from uploadFile and arouseThird. The picked Uri becomes a path,
                // and a null path shows a toast and stops.
                case 100:
                    String path = CommonUtils.getPathFromUri(this, data.getData());
                    if (path == null) {
                        Toast.makeText(mActivity, "不支持的文件类型", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Matching uses contains, not a suffix check. For example, ".../report.pdf" is
                    // uploaded, while ".../clip.mp4" shows a toast.
                    if (path.contains(".jpg") ||
                            path.contains("jpeg") ||
                            path.contains(".png") ||
                            path.contains(".JPG") ||
                            path.contains(".JPEG") ||
                            path.contains(".PNG") ||
                            path.contains(".doc") ||
                            path.contains(".docx") ||
                            path.contains(".pdf") ||
                            path.contains(".zip") ||
                            path.contains(".rar") ||
                            path.contains(".xls") ||
                            path.contains(".xlsx")

                    ) {
                        mPresenter.upload(path);
                    }else{
                        Toast.makeText(mActivity, "不支持的文件类型", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                    if (localMedia == null || localMedia.size() == 0)
                        return;
                    String filePath = localMedia.get(0).getCompressPath();
                    mPresenter.upload(filePath);
                    break;
            }

        }
    }
}
