/*
 * Stand-in for the web renderer's page client: not the real library; it is
 * Android's own WebViewClient.
 */
package com.tencent.smtt.sdk;

public class WebViewClient extends android.webkit.WebViewClient {
}
