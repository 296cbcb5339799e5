/*
 * Hosts a card verification web page and turns a redirect to a configured callback path into an
 * activity result. onCreate injects dependencies, sets up the toolbar and a WebView with
 * JavaScript enabled, and reads the callback path from remote config. It then loads the url passed
 * in the launch intent. CallbackWebViewClient checks each navigation and request: once a URL
 * contains the callback path, its last path segment is returned as the token id with RESULT_OK and
 * the activity finishes. The back button, the toolbar home button and a null intent all end with
 * RESULT_CANCELED.
 */
package com.obvaria.gopay.sdk.widget.paymentMethods.verifyCard

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import app.core.RemoteConfigService
import com.obvaria.app.kilatrewrite.R
import com.obvaria.gopay.sdk.pin.GoPinBaseActivity
import app.core.DepsProvider
import javax.inject.Inject

class VerifyMidtransCardDetailsWebActivity : GoPinBaseActivity() {

    @Inject
    lateinit var gopaySdkRemoteConfigService: RemoteConfigService

    /**
     * Lazily created map from view id to view, filled by findCachedViewById so repeated lookups
     * skip findViewById.
     */
    private var viewCache: HashMap<Int, View?>? = null

    @SuppressLint("SetJavaScriptEnabled")
    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        (application as DepsProvider).goPayInjector2().inject(this)
        if (intent != null) {
            val url = intent.getStringExtra(URL_KEY)
            setContentView(R.layout.activity_midtrans_web)
            setSupportActionBar(findCachedViewById(com.obrivia.app.R.id.tool_bar) as Toolbar?)
            val actionBar = supportActionBar
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true)
                actionBar.setDisplayShowHomeEnabled(true)
                actionBar.setHomeAsUpIndicator(R.drawable.ic_go_pin_black_arrow_back)
                // An empty title leaves only the back arrow in the toolbar.
                actionBar.title = ""
            }
            (findCachedViewById(com.obrivia.app.R.id.webview) as WebView).settings.javaScriptEnabled = true
            val webView = findCachedViewById(com.obrivia.app.R.id.webview) as WebView
            val activity: Activity = this
            val progressBar = findCachedViewById(com.obrivia.app.R.id.horizontal_progress) as ProgressBar
            // The path is matched case-insensitively as a substring of each URL, so a URL ending
            // in /v2/token/callback/abc123 counts as the callback.
            val callbackUrl = gopaySdkRemoteConfigService.firebaseConfig
                .getString("pay_widget_midtrans_callback_url_path", "/v2/token/callback/")
            webView.webViewClient = CallbackWebViewClient(activity, progressBar, callbackUrl)
            (findCachedViewById(com.obrivia.app.R.id.webview) as WebView).loadUrl(url)
        } else {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Reports RESULT_CANCELED so the launching activity sees that verification ended without a
        // token.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Key code 4 moves the WebView back a page and consumes the event while history exists;
        // otherwise the default handling applies.
        if (keyCode == 4 && (findCachedViewById(com.obrivia.app.R.id.webview) as WebView).canGoBack()) {
            (findCachedViewById(com.obrivia.app.R.id.webview) as WebView).goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * On a miss, findViewById is called and its result stored; a stored null counts as a miss, so
     * it is looked up again next time.
     */
    private fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    /**
     * Passes the callback redirect back through the hosting activity and drives the progress bar
     * from page load events.
     */
    private class CallbackWebViewClient(
        private val activity: Activity,
        private val progressView: ProgressBar,
        private val callbackUrl: String
    ) : WebViewClient() {

        /**
         * For a URL ending in /v2/token/callback/abc123, abc123 becomes the token id. Returning
         * false still lets the WebView load the URL itself.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url != null && url.contains(callbackUrl, true)) {
                val lastPathSegment = Uri.parse(url).lastPathSegment
                val intent = Intent()
                intent.putExtra(TOKEN_ID_KEY, lastPathSegment)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
            return false
        }

        /**
         * Repeats the callback check for every resource request, so a callback URL fetched without
         * a navigation also produces the result; the request itself gets the default response.
         */
        override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
            if (url != null && url.contains(callbackUrl, true)) {
                val lastPathSegment = Uri.parse(url).lastPathSegment
                val intent = Intent()
                intent.putExtra(TOKEN_ID_KEY, lastPathSegment)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
            return super.shouldInterceptRequest(view, url)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            progressView.visibility = View.GONE
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            progressView.progress = 5
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            // A failed main-frame load swaps the page for a plain error body; any failure hides the
            // progress bar.
            if (request?.isForMainFrame != false) view?.loadData("ERROR", "text/html", "UTF-8")
            progressView.visibility = View.GONE
        }
    }

    /**
     * TOKEN_ID_KEY names both the tokenId extra in the launch intent and the result's token id
     * extra; TOKEN_ID exposes it so callers can read the result.
     */
    companion object {
        private var URL_KEY = "url"
        private var TOKEN_ID_KEY = "token_id"
        val TOKEN_ID: String get() = TOKEN_ID_KEY

        /**
         * onCreate reads only the url extra from this intent.
         */
        fun createIntent(activity: Activity, url: String, tokenId: String): Intent {
            val intent = Intent(activity, VerifyMidtransCardDetailsWebActivity::class.java)
            intent.putExtra(URL_KEY, url)
            intent.putExtra(TOKEN_ID_KEY, tokenId)
            return intent
        }
    }
}
