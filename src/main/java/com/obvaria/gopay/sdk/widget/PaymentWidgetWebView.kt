/*
 * Hosts a WebView in a frame layout, lets the back key walk the page history, and offers a
 * WebViewClient that watches navigations for a callback URL. The client shows the progress view
 * when a page starts and hides it when a page finishes or fails. It reports the last path segment
 * of any started URL that contains the callback URL.
 */
package com.obvaria.gopay.sdk.widget

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import app.core.DepsProvider
import app.core.RemoteConfigService
import app.core.hide
import app.core.show
import com.obvaria.app.kilatrewrite.R
import kotlinx.android.synthetic.main.payment_widget_webview.view.webView
import kotlinx.android.synthetic.main.payment_widget_webview.view.webViewProgress
import javax.inject.Inject

class PaymentWidgetWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @Inject
    internal lateinit var gopaySdkRemoteConfigService: RemoteConfigService

    /**
     * Injection runs before inflation and needs the application context to implement DepsProvider,
     * or the cast throws.
     */
    init {
        (context.applicationContext as DepsProvider).goPayInjector2().inject(this)
        LayoutInflater.from(context).inflate(R.layout.payment_widget_webview, this)
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back only moves within the page history; on the first page it falls through to the
        // default key handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    inner class CallbackWebViewClient(
        private val callbackUrl: String,
        private val onReceiveResult: (String) -> Unit
    ) : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            webViewProgress.show()
            // The match is a case-insensitive substring test, so with callbackUrl "finish" a start
            // at the path /pay/FINISH/settled reports "settled".
            if (url != null && url.contains(this.callbackUrl, true)) {
                onReceiveResult(Uri.parse(url).lastPathSegment)
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            webViewProgress.hide()
        }

        /**
         * A main-frame error replaces the page with a plain error text.
         */
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            // A null request counts as main-frame, so in that case the error text also replaces
            // the page.
            if (request?.isForMainFrame != false) view?.loadData("ERROR", "text/html", "UTF-8")
            webViewProgress.hide()
        }
    }
}
