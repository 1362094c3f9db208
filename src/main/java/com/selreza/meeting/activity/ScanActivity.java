/*
 * Scans a QR code to check the user in to a conference. The ZXingView is found in initView, its
 * camera and recognition start in onStart and stop in onStop, and it is released in onDestroy;
 * scan results arrive through the QRCodeView.Delegate callbacks. A successful scan cuts a
 * conference id and a sign flag out of the text and passes them to the presenter. The reply comes
 * back through signScan, which toasts, closes this screen and opens the meeting detail page for
 * the remembered conferenceId.
 */
package com.selreza.meeting.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.selreza.meeting.R;
import com.selreza.meeting.base.ui.BaseActivity;
import com.selreza.meeting.constants.Constants;
import com.selreza.meeting.contract.ScanContract;
import com.selreza.meeting.presenter.ScanPresenter;

public class ScanActivity extends BaseActivity<ScanPresenter> implements QRCodeView.Delegate, ScanContract.View {



    private ZXingView mZXingView;
    /**
     * Set only after a scan parses successfully, and read by signScan to build the detail page
     * URL.
     */
    private String conferenceId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void activityInject() {
        activityComponent.inject(this);
    }

    @Override
    protected void initView() {
        mZXingView = findViewById(R.id.zxingview);
        mZXingView.setDelegate(this);
    }

    @Override
    protected void initEvent() {


    }
    @OnClick(R.id.iv_back_scan)
    public void onViewClicked() {
        finish();
    }


    @Override
    protected void onStart() {
        super.onStart();
        mZXingView.startCamera(); // 打开摄像头开始预览
        mZXingView.startSpotAndShowRect(); // 显示扫描框并开始识别
    }

    @Override
    protected void onStop() {
        mZXingView.stopCamera(); // 关闭摄像头预览
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy(); // 销毁二维码扫描控件

        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Both values are cut out between text markers. For example,
        // "...conferenceId=42&title=a&signFlag=1&time=..." gives "42" and "1". A missing marker
        // restarts spotting so the scanner keeps looking.
        String idText = extractParam(result, "conferenceId=", "&title");
        String signFlag = extractParam(result, "signFlag=", "&time");
        if (idText == null || signFlag == null) {
            mZXingView.startSpot();
            return;
        }
        int id;
        try {
            // Parsing to int rejects non-digits, empty text and values beyond int range, and
            // normalizes "042" to 42; each rejection also restarts spotting.
            id = Integer.parseInt(idText);
        } catch (NumberFormatException e) {
            mZXingView.startSpot();
            return;
        }
        conferenceId = String.valueOf(id);
        Log.e("ScanActivity1",result);
        Log.e("ScanActivity2",conferenceId);
        Log.e("ScanActivity3",signFlag);
        // The last argument is the current epoch time in milliseconds, sent as a string.
        mPresenter.signScan(id, Constants.getInstance().getUserEntity().getEnterpriseUserId(),signFlag,String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Returns the text between the first occurrence of key and the next occurrence of end after
     * it. It returns null for null text, a missing key or a missing end, and "" when end directly
     * follows key.
     */
    private static String extractParam(String text, String key, String end) {
        if (text == null) {
            return null;
        }
        int start = text.indexOf(key);
        if (start < 0) {
            return null;
        }
        start += key.length();
        int stop = text.indexOf(end, start);
        if (stop < 0) {
            return null;
        }
        return text.substring(start, stop);
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // When it is dark, the hint is appended only if it is absent; when it is light, the hint
        // and everything after it are cut off, so repeated callbacks never stack copies.
        String tipText = mZXingView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                mZXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    @Override
    public void signScan(String result) {
        Toast.makeText(this,"签到成功",Toast.LENGTH_SHORT).show();
        finish();
        startActivity(new Intent(getContext(), WebViewActivity.class).putExtra(Constants.INTENT_WEB, "https://app.example/h5/#/MeetingDetail?id="+conferenceId+"&userId="+Constants.getInstance().getUserEntity().getEnterpriseUserId()));
    }
}
