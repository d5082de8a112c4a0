/*
 * Shows the "url" extra in a full-screen WebView, titled with the "name" extra.
 */
package com.zaldalin.street.ui.activity.map;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class ShowARActivity extends AppCompatActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle(getIntent().getStringExtra("name"));
    WebView webView = new WebView(this);
    webView.loadUrl(getIntent().getStringExtra("url"));
    setContentView(webView);
  }
}
