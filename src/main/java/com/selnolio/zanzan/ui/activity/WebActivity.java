/*
 * start puts the url in the PARAM_URL extra and onCreate reads it back into the WebView.
 * TitleChromeClient is given this activity so it can reach the title bar when the page reports its
 * title.
 */
package com.selnolio.zanzan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selnolio.zanzan.R;

/**
 * In-app web page: loads the url of PARAM_URL in a WebView, keeps links inside it, and shows the
 * page title in the title bar.
 */
public class WebActivity extends NetworkStatusActivity {

    WebView webView;

    public static void start(Context context, String url) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("PARAM_URL", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        setLeftBackButton(true);
        webView = (WebView) findViewById(R.id.webview);
        // With no client set, a tapped link would be handed to another app; a plain WebViewClient
        // makes the WebView load it itself.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new TitleChromeClient(this));
        // The url is read once, at creation; showing another page takes a new launch through
        // start.
        webView.loadUrl(getIntent().getStringExtra("PARAM_URL"));
    }
}
