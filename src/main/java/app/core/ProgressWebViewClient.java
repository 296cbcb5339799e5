/*
 * WebViewClient that hands tel:, mailto: and two custom app-scheme links to other activities
 * instead of loading them, and drives an optional ProgressBar from page events. Both
 * shouldOverrideUrlLoading overloads end in the string version. That version builds an intent from
 * the link, starts it from the WebView's context, reloads the WebView and reports the URL as
 * handled. Any other URL gets the default handling. The bar is shown when a page starts and hidden
 * when it finishes or an error arrives. Each step tolerates a null WebView, context or progress
 * bar.
 */
package app.core;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public final class ProgressWebViewClient extends WebViewClient {
    private final ProgressBar progressBar;

    public ProgressWebViewClient(ProgressBar progressBar2) {
        this.progressBar = progressBar2;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        if (str != null) {
            boolean startsWith = StringUtils.startsWith(str, "tel:", false);
            if (startsWith) {
                // Example: "tel:123" becomes an ACTION_DIAL intent with that URI, which opens the
                // dialer with the number filled in rather than placing a call.
                Intent intent2 = new Intent("android.intent.action.DIAL", Uri.parse(str));
                if (webView != null) {
                    Context context = webView.getContext();
                    if (context != null) {
                        context.startActivity(intent2);
                    }
                }
                if (webView != null) {
                    webView.reload();
                }
                // Returning true stops the WebView from trying to load the link itself.
                return true;
            } else if (StringUtils.startsWith(str, "mailto:", false)) {
                // mailto: links use ACTION_VIEW with the URI set as the intent data, which mail
                // apps handle.
                Intent intent3 = new Intent("android.intent.action.VIEW");
                intent3.setData(Uri.parse(str));
                if (webView != null) {
                    Context context2 = webView.getContext();
                    if (context2 != null) {
                        context2.startActivity(intent3);
                    }
                }
                if (webView != null) {
                    webView.reload();
                }
                return true;
            } else if (StringUtils.startsWith(str, "gojek://", false) || StringUtils.startsWith(str, "obrivia://", false)) {
                // Custom schemes open as ACTION_VIEW deep links. If no activity accepts the
                // intent, startActivity throws ActivityNotFoundException, which is not caught
                // here.
                Intent intent4 = new Intent("android.intent.action.VIEW", Uri.parse(str));
                if (webView != null) {
                    Context context3 = webView.getContext();
                    if (context3 != null) {
                        context3.startActivity(intent4);
                    }
                }
                if (webView != null) {
                    webView.reload();
                }
                return true;
            }
        }
        // A null URL, or any URL without one of the prefixes above, falls through to the default
        // WebViewClient decision.
        return super.shouldOverrideUrlLoading(webView, str);
    }

    @Override
    @TargetApi(21)
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        if (request != null) {
            // Newer WebViews call this overload. It converts the request's URL to a string so both
            // paths share the same scheme checks. A null request returns false, and the WebView
            // loads normally.
            return shouldOverrideUrlLoading(webView, request.getUrl().toString());
        }
        return false;
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        ProgressBar progressBar2 = this.progressBar;
        if (progressBar2 != null) {
            // The request is not checked, so any resource error hides the bar, not only main-frame
            // errors.
            progressBar2.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
        // Cancelling the handler stops the load instead of proceeding past the SSL error.
        if (handler != null) {
            handler.cancel();
        }
        if (this.progressBar != null) {
            Context context = this.progressBar.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "progress.context");
            BaseDialog builder = new BaseDialog(context);
            builder.params.title = "";
            builder.params.message = "";
            builder.params.positiveButtonText = context.getString(2131886669);
            builder.params.positiveButtonListener = DismissClickListener.INSTANCE;
        }
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        ProgressBar progressBar2 = this.progressBar;
        if (progressBar2 != null) {
            // Shown on every page start, including the reloads triggered by the link handling
            // above.
            progressBar2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        ProgressBar progressBar2 = this.progressBar;
        if (progressBar2 != null) {
            progressBar2.setVisibility(View.GONE);
        }
    }
}
