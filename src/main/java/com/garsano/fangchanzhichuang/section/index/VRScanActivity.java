/*
 * Opens the vrUrl extra in a full-screen WebView with JavaScript enabled.
 */
package com.garsano.fangchanzhichuang.section.index;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garsano.fangchanzhichuang.general.base.BaseActivity;

/**
 * VR看房: a WebView that loads the apartment's VR url (extra vrUrl).
 */
public class VRScanActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps pages the view navigates to inside this WebView instead of
        // handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("vrUrl"));
    }
}
