/*
 * Shows a web page full screen under a toolbar titled "Info", with a progress bar while the page
 * loads. onCreate binds the layout, reads the page address from the launching intent, configures
 * the WebView and starts the load. The WebViewClient hides the progress bar when the page
 * finishes, and the toolbar home button closes the screen.
 */
package com.obvaria.app.points.info;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obvaria.app.points.GoPointsBaseActivity;

import app.core.ActivityMoreInfoAcivityBinding;

public class MoreInfoActivity extends GoPointsBaseActivity {


    ActivityMoreInfoAcivityBinding binding;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layout resource of the info screen
        binding = DataBindingUtil.setContentView(this, 2131492940);
        setUpToolbar(binding.containedBinding.toolbar);
        binding.containedBinding.toolbarTitle.setText("Info");
        binding.progressBar.setVisibility(View.VISIBLE);
        // The address is read under the key TermsAndConditionsActivity.URL, so callers must put it
        // in the intent under exactly that key.
        String url = getIntent().getStringExtra("TermsAndConditionsActivity.URL");
        WebView webView = binding.webView;
        webView.getSettings().setJavaScriptEnabled(true);
        // Overview mode together with the wide viewport fits pages that were laid out for a wider
        // screen to the view's width.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // The progress bar is shown before loading starts and is hidden only here, so it stays
        // visible until the first page finishes.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.progressBar.setVisibility(View.GONE);
            }
        });
        webView.loadUrl(url);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's home button closes the activity; every other item goes to the base
            // class.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
