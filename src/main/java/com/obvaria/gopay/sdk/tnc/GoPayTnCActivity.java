/*
 * Shows a terms page in a WebView whose URL comes from a RemoteConfigDelegate presenter. onCreate
 * sets the layout and creates the presenter with this activity as its OtpCallback. onPostCreate
 * sets an optional title, wires the close button, configures the WebView and its clients, and then
 * asks the presenter's interactor to load the terms URL. The interactor answers through onSuccess,
 * which loads the returned URL, or onFailure, which finishes the activity. Every view lookup goes
 * through getCachedView, which memoizes findViewById results by view id.
 */
package com.obvaria.gopay.sdk.tnc;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obvaria.app.kilatrewrite.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import app.core.OtpCallback;
import app.core.RemoteConfigDelegate;
import app.core.StringUtils;

public final class GoPayTnCActivity extends AppCompatActivity implements OtpCallback {

  /**
   * Maps a view id to its View and is created lazily on the first lookup. It assumes the content
   * view is set only once, in onCreate, so cached views stay valid.
   */
  private HashMap viewCache;

  /**
   * Set in onCreate. Both getPresenter and the load step in onPostCreate throw if it is still
   * null.
   */
  private RemoteConfigDelegate.Presenter presenter;

  /**
   * Holds nothing beyond its constructors; the byte argument of the public constructor is ignored.
   */
  public static final class Companion {
    private Companion() {
    }

    public Companion(byte marker) {
      this();
    }
  }

  public static final Companion COMPANION = new Companion((byte) 0);

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_go_pay_sdk_tnc_activity);
    // The presenter is created here because onPostCreate, which runs after onCreate, uses it right
    // away.
    this.presenter = new RemoteConfigDelegate.Presenter(this);
  }

  @Override public final void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    // The title extra is optional; when it is absent, the title from the layout stays as it is.
    String title = this.getIntent().getStringExtra("KEY_TITLE");
    if (title != null) {
      TextView titleView = (TextView) this.getCachedView(com.obrivia.app.R.id.text_title);
      Intrinsics.checkExpressionValueIsNotNull(titleView, "text_title");
      titleView.setText(title);
    }

    ImageView closeButton = (ImageView) this.getCachedView(com.obrivia.app.R.id.img_close);
    // Captured so the anonymous listeners and clients below can reach the activity's views and
    // presenter.
    final GoPayTnCActivity activity = this;
    closeButton.setOnClickListener(new View.OnClickListener() {
      public final void onClick(View it) {
        // Goes through getPresenter, which throws if the presenter was never set.
        getPresenter(activity).interactor.onCloseClicked();
      }
    });
    WebView webView = (WebView) this.getCachedView(com.obrivia.app.R.id.webView);
    Intrinsics.checkExpressionValueIsNotNull(webView, "webView");
    WebSettings settings = webView.getSettings();
    Intrinsics.checkExpressionValueIsNotNull(settings, "webView.settings");
    settings.setJavaScriptEnabled(true);
    // Each repeated lookup returns the same cached WebView, so these settings all apply to one
    // instance.
    webView = (WebView) this.getCachedView(com.obrivia.app.R.id.webView);
    Intrinsics.checkExpressionValueIsNotNull(webView, "webView");
    settings = webView.getSettings();
    Intrinsics.checkExpressionValueIsNotNull(settings, "webView.settings");
    settings.setDefaultTextEncodingName("utf-8");
    webView = (WebView) this.getCachedView(com.obrivia.app.R.id.webView);
    // A color of 0 is fully transparent, so the layout behind the WebView shows through.
    webView.setBackgroundColor(0);
    webView = (WebView) this.getCachedView(com.obrivia.app.R.id.webView);
    Intrinsics.checkExpressionValueIsNotNull(webView, "webView");
    webView.setWebViewClient(new WebViewClient() {
      // On any certificate error, handler.cancel stops the load instead of going on with it.
      public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
        if (handler != null) {
          handler.cancel();
        }

      }

      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Once a page finishes, the progress bar is hidden.
        ProgressBar progressBar = (ProgressBar) activity.getCachedView(
            com.obrivia.app.R.id.horizontal_progress);
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "horizontal_progress");
        View progressView = progressBar;
        Intrinsics.checkParameterIsNotNull(progressView, "$this$gone");
        progressView.setVisibility(View.GONE);
      }

      // Sets the bar to 5 at page start, before onProgressChanged reports real progress.
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        ((ProgressBar) activity.getCachedView(com.obrivia.app.R.id.horizontal_progress)).setProgress(
            5);
      }

      // Only URLs that StringUtils.startsWith reports as beginning with mailto: are taken over.
      // They are sent to an ACTION_SENDTO intent and return true, so the WebView does not load
      // them. If no app can handle the intent, the exception is swallowed and the link still
      // counts as handled. Every other URL returns false, and the WebView loads it itself.
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean handled = false;
        Intrinsics.checkParameterIsNotNull(url, "url");
        if (StringUtils.startsWith(url, "mailto:", false)) {
          Context context = activity;
          Intrinsics.checkParameterIsNotNull(url, "url");
          Uri uri = Uri.parse(url);
          try {
            context.startActivity(new Intent("android.intent.action.SENDTO", uri));
          } catch (ActivityNotFoundException e) {
          }
          handled = true;
        }

        return handled;
      }

      public void onReceivedError(WebView view, WebResourceRequest request,
          WebResourceError error) {
        // Only a main-frame failure, or one with no request, replaces the page, so a failed
        // subresource leaves the page as it is.
        if (view != null && (request == null || request.isForMainFrame())) {
          // A failed main page is replaced with a plain "ERROR" document; the progress bar is
          // hidden either way.
          view.loadData("ERROR", "text/html", "UTF-8");
        }

        ((ProgressBar) activity.getCachedView(
            com.obrivia.app.R.id.horizontal_progress)).setVisibility(View.GONE);
      }
    });
    webView = (WebView) this.getCachedView(com.obrivia.app.R.id.webView);
    Intrinsics.checkExpressionValueIsNotNull(webView, "webView");
    webView.setWebChromeClient(new WebChromeClient() {
      // Passes the WebView's load progress straight to the bar, overwriting the starting value of
      // 5.
      public void onProgressChanged(WebView webview, int progress) {
        super.onProgressChanged(webview, progress);
        ((ProgressBar) activity.getCachedView(com.obrivia.app.R.id.horizontal_progress)).setProgress(
            progress);
      }
    });
    // The load request is the last step, so the WebView and its clients are ready before onSuccess
    // can load a URL.
    RemoteConfigDelegate.Presenter currentPresenter = this.presenter;
    if (currentPresenter != null) {
      currentPresenter.interactor.loadTermsUrl("https://wallet.example/appterms");
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("presenter");
    }
  }

  /**
   * Called by the presenter with the terms URL, which is loaded into the cached WebView.
   */
  @Override public final void onSuccess(String url) {
    Intrinsics.checkParameterIsNotNull(url, "url");
    ((WebView) this.getCachedView(com.obrivia.app.R.id.webView)).loadUrl(url);
  }

  /**
   * If the URL cannot be obtained, the activity simply closes.
   */
  @Override public final void onFailure() {
    this.finish();
  }

  /**
   * When findViewById returns null, null is stored, and the next get also yields null, so the
   * lookup is simply retried on the next call.
   */
  public final View getCachedView(int viewId) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View) this.viewCache.get(viewId);
    if (view == null) {
      view = this.findViewById(viewId);
      this.viewCache.put(viewId, view);
    }

    return view;
  }

  /**
   * Static so the anonymous listener can fetch the presenter. A null presenter raises Kotlin's
   * uninitialized-property exception instead of returning null.
   */
  public static final RemoteConfigDelegate.Presenter getPresenter(GoPayTnCActivity activity) {
    RemoteConfigDelegate.Presenter currentPresenter = activity.presenter;
    if (currentPresenter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("presenter");
    }

    return currentPresenter;
  }
}
