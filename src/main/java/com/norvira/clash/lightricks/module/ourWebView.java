/*
 * Keeps link clicks inside the same WebView by loading each requested URL there.
 */
package com.norvira.clash.lightricks.module;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ourWebView extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // True stops WebView's default handling of this URL.
        return true;
    }
}
