/*
 * Shows one web page in a WebView, with the toolbar title and URL taken from intent extras.
 * onCreate injects the tracker and auth service, binds views, styles the toolbar and enables
 * JavaScript and DOM storage. It then builds a WebViewHelper and drives the screen through the
 * helper's view callbacks. showError loads the page or shows the error panel depending on
 * connectivity. Back presses walk the WebView's history before closing the activity.
 */
package com.obvaria.webclient


import javax.inject.Inject
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import com.clevertap.android.sdk.CleverTapAPI
import com.obrivia.app.R
import android.support.v4.content.ContextCompat
import app.core.isNetworkConnected
import app.core.CoreAuthService
import app.core.EventTracker
import app.core.AnalyticsEvent2
import app.core.ProgressWebChromeClient
import app.core.ProgressWebViewClient
import app.core.ScreenView
import app.core.WebActivityComponentProvider
import app.core.WebViewHelper
import java.util.LinkedHashMap

class WebActivity : AppCompatActivity(), ScreenView {

  private lateinit var toolbarTitle: String
  private var webUrl: String? = null
  private lateinit var webView: WebView
  private lateinit var webProgressView: ProgressBar
  private lateinit var errorView: View
  private lateinit var toolbarView: Toolbar
  private lateinit var toolbarTitleView: TextView
  private lateinit var presenter: WebViewHelper

  @Inject
  lateinit var eventTracker: EventTracker

  @Inject
  lateinit var coreAuth: CoreAuthService

  /**
   * The application context must implement WebActivityComponentProvider or the cast throws;
   * injection must run before the helper is built, because the helper receives both injected
   * fields.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val component = (applicationContext as WebActivityComponentProvider).webActivityComponent()

    component.inject(this)

    setContentView(2131494184)

    val data = intent
    // A missing title throws here through the non-null assertion, while a missing URL only skips
    // loading later.
    toolbarTitle = data.getStringExtra("INTENT_WEB_TITLE")!!
    webUrl = data.getStringExtra("INTENT_WEB_URL")
    webView = findViewById(R.id.web_view)!!
    webProgressView = findViewById(R.id.web_progress_view)!!
    toolbarView = findViewById(R.id.toolbar_web_view)!!
    toolbarTitleView = findViewById(R.id.toolbar_title_view)!!
    errorView = findViewById(R.id.error_view)!!
    toolbarView.setBackgroundColor(ContextCompat.getColor(this, com.obvaria.app.initgps.R.color.asphalt_white))
    toolbarTitleView.setTextColor(ContextCompat.getColor(this, 2131100530))
    setSupportActionBar(toolbarView)
    toolbarTitleView.text = toolbarTitle
    // The custom TextView shows the title, so the built-in title and home icon are hidden and only
    // the up arrow stays.
    supportActionBar?.apply {
      setHomeAsUpIndicator(2131233585)
      setDisplayHomeAsUpEnabled(true)
      setDisplayShowTitleEnabled(false)
      setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this@WebActivity, android.R.color.transparent)))
      setDisplayShowHomeEnabled(false)
    }
    val webSettings = webView.settings
    webSettings.javaScriptEnabled = true
    webSettings.defaultTextEncodingName = "utf-8"
    webSettings.domStorageEnabled = true
    webSettings.loadWithOverviewMode = true
    webSettings.useWideViewPort = true
    val cookieManager = CookieManager.getInstance()
    presenter = WebViewHelper(coreAuth, eventTracker, cookieManager, this)
    if (presenter.view.isVisible()) {
      presenter.view.showContent()
      throw IllegalStateException("goIdThirdPartyWebConfig cannot be null")
    }
    // This call decides between loading the page and showing the error panel.
    presenter.view.showError()
    // A notification launch reports the click with its extras; a null default instance skips the
    // report.
    if (intent.hasExtra("is_from_notification")) {
      CleverTapAPI.getDefaultInstance(this)?.pushNotificationClickedEvent(intent.extras)
    }
  }

  override fun showError() {
    if (isNetworkConnected()) {
      // New clients are set on each connected call so the progress bar follows this load.
      webView.webViewClient = ProgressWebViewClient(webProgressView)
      webView.webChromeClient = ProgressWebChromeClient(webProgressView)
      webView.visibility = View.VISIBLE
      webProgressView.visibility = View.VISIBLE
      errorView.visibility = View.GONE
      webUrl?.let { webView.loadUrl(it) }
      // The analytics event is sent only when a URL exists, with a one-entry map keyed "Url".
      webUrl?.let { url ->
        presenter.eventTracker.track(
          AnalyticsEvent2("Webview Opened", (LinkedHashMap<String, String>()).apply { put("Url", url) })
        )
      }
    } else {
      // When offline, only the error panel is shown and nothing here retries.
      webView.visibility = View.GONE
      webProgressView.visibility = View.GONE
      errorView.visibility = View.VISIBLE
    }
  }

  override fun isVisible(): Boolean {
    // Defaults to false when the extra is absent.
    return intent.getBooleanExtra("IS_THIRD_PARTY_WEB_PAGE", false)
  }

  override fun showContent() {
    // Appends to the current user agent instead of replacing it.
    webView.settings.userAgentString = webView.settings.userAgentString + " Acmeride"
  }

  override fun onBackPressed() {
    if (webView.canGoBack()) {
      webView.goBack()
    } else {
      super.onBackPressed()
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == android.R.id.home) {
      // The up arrow acts like the back key, so it also steps back through the WebView history.
      onBackPressed()
    }
    return super.onOptionsItemSelected(item)
  }
}
