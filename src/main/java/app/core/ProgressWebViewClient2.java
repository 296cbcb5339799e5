/*
 * Handles an embedded WebView's navigation and page events. Dial, mail and app-scheme links are
 * handed to other activities by intent instead of being loaded. Main-frame load errors and
 * certificate errors stop the page. An optional progress bar and an optional title view follow
 * page start, finish and failure, and each use checks them for null first.
 */
package app.core;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class ProgressWebViewClient2 extends WebViewClient {
    private final ProgressBar progressBar;
    private final TextView titleView;

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {

        // tel: links open the dialer. Returning true keeps the WebView from loading the URL, and
        // reload refreshes the page that is still shown.
        if (url != null && StringUtils.startsWith(url, "tel:", false)) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            if (webView != null && webView.getContext() != null) {
                webView.getContext().startActivity(intent);
            }
            if (webView != null) webView.reload();
            return true;
        }
        if (url != null && StringUtils.startsWith(url, "mailto:", false)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            if (webView != null && webView.getContext() != null) {
                webView.getContext().startActivity(intent);
            }
            if (webView != null) webView.reload();
            return true;
        }

        // Custom app schemes go out as a VIEW intent for whichever activity handles that scheme.
        if (url != null && (StringUtils.startsWith(url, "mainapp://", false) || StringUtils.startsWith(url, "localapp://", false))) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (webView != null && webView.getContext() != null) {
                webView.getContext().startActivity(intent);
            }
            if (webView != null) webView.reload();
            return true;
        }

        // All other URLs fall through to the default behaviour, where the WebView loads them
        // itself.
        return super.shouldOverrideUrlLoading(webView, url);
    }

    @Override
    @TargetApi(21)
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // A null request is not overridden, so the WebView goes ahead with its default load.
        if (request != null) {
            // Delegates to the String overload, so on API 21+ URLs handed to an intent are not
            // also loaded by the WebView.
            return this.shouldOverrideUrlLoading(view, (request.getUrl()).toString());
        }
        return false;
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        ProgressBar progressBar1 = this.progressBar;
        if (progressBar1 != null) {
            progressBar1.setVisibility(View.GONE);
        }

        // Only main-frame failures, or failures with no request, replace the content with a plain
        // error page; a failed sub-resource leaves the page as it is.
        if (webView != null && (request == null || request.isForMainFrame())) {
            webView.loadData("ERROR", "text/html", "UTF-8");
        }

    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
        // Cancelling the handler rejects the certificate, so the page with the SSL error is not
        // loaded.
        if (handler != null) {
            handler.cancel();
        }

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap facIcon) {
        super.onPageStarted(view, url, facIcon);
        ProgressBar progressBar1 = this.progressBar;
        if (progressBar1 != null) {
            progressBar1.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        ProgressBar progressBar1 = this.progressBar;
        if (progressBar1 != null) {
            progressBar1.setVisibility(View.GONE);
        }

        String title = view != null ? view.getTitle() : null;
        String url1 = view != null ? view.getUrl() : null;
        // When the page title equals its URL, or both are null, the title view is blanked instead
        // of showing the raw address. A null title with a non-null URL takes the else branch and
        // sets null text.
        if (title != null ? title.equals(url1) : (url1 == null)) {
            if (titleView != null) {
                titleView.setText("");
            }
        } else {
            if (titleView != null) {
                titleView.setText(view != null ? view.getTitle() : null);
            }
        }
    }

    public ProgressWebViewClient2(ProgressBar progressBar_, TextView titleView_) {
        super();
        this.progressBar = progressBar_;
        this.titleView = titleView_;
    }

}
