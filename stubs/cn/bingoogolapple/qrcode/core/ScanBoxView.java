/*
 * Stand-in for the QR scanner's scan box: not the real library; a view that
 * only keeps the tip text shown under the box.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.view.View;

public class ScanBoxView extends View {

    private String tipText = "将二维码/条码放入框内，即可自动扫描";

    ScanBoxView(Context context) {
        super(context);
    }

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
        invalidate();
    }
}
