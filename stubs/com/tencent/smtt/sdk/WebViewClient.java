/*
 * Stand-in for the web renderer's page client: not the real library; it is
 * Android's own WebViewClient, handing its navigation question on with the
 * renderer's view.
 */
package com.tencent.smtt.sdk;

public class WebViewClient extends android.webkit.WebViewClient {

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
        return shouldOverrideUrlLoading((WebView) view.getParent(), url);
    }
}
