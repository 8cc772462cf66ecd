/*
 * Fills the screen with a WebView that loads the URL passed as the second extra, under the title
 * passed as the first.
 */
package com.mirorix.youxueba.ui.home;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

// a web page: intent_value_a its title, intent_value_b its URL
public class ActCommonWeb extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are read with getStringExtra, so a missing extra, or one stored as another
        // type, reads as null.
        setTitle(getIntent().getStringExtra("intent_value_a"));
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("intent_value_b"));
    }
}
