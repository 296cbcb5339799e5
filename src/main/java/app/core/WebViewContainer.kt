/*
 * A view that inflates a layout holding a web view, a progress view and an error view, then loads
 * the given URL if a network is available and shows the error view if not. On each attach it
 * creates a ViewStateHolder whose state is this view, and it makes every step through that holder
 * as a WebController. setupWebView runs first and starts the load or shows the error view.
 * setUpJavaScript runs after it, so the settings are applied after loading has already been
 * requested.
 */
package app.core

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.webkit.WebSettings
import android.widget.FrameLayout
import app.core.OrderStepMapper.ViewStateHolder
import com.obrivia.app.R
import kotlinx.android.synthetic.main.layout_webview_viewer.view.*

class WebViewContainer constructor(context: Context, private val url: String) : FrameLayout(context, null, 0), WebController {
  // Runs in the constructor, so the layout's child views exist before the first attach.
  init {
    init(context)
  }

  // Assigned only in onAttachedToWindow; calling setupWebView before the first attach throws
  // UninitializedPropertyAccessException.
  private lateinit var presenter: ViewStateHolder

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    presenter = ViewStateHolder()
    presenter.state = this
    (presenter.state as WebController).setupWebView()
    (presenter.state as WebController).setUpJavaScript()
  }

  private fun init(context: Context) {
    inflate(context, R.layout.layout_webview_viewer, this)
  }

  @SuppressLint("SetJavaScriptEnabled")
  override fun setUpJavaScript() {
    // Enables JavaScript and DOM storage, and uses a wide viewport with overview mode so the page
    // starts zoomed out to the screen width.
    val webSettings: WebSettings = web_view.settings
    webSettings.javaScriptEnabled = true
    webSettings.defaultTextEncodingName = "utf-8"
    webSettings.domStorageEnabled = true
    webSettings.loadWithOverviewMode = true
    webSettings.useWideViewPort = true
  }

  override fun setupWebView() {
    val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Null when there is no active network; a connection that is still being set up counts as
    // online here.
    val networkInfo = connMgr.activeNetworkInfo
    if (networkInfo != null && networkInfo.isConnectedOrConnecting) {
      (presenter.state as WebController).loadUrl2(url)
    } else {
      (presenter.state as WebController).clearHistory()
    }
  }

  override fun loadUrl2(url: String) {
    // New clients are created on every load, and both drive the progress view.
    val client = ProgressWebViewClient(web_progress_view)
    web_view.setWebViewClient(client)
    val chromeClient = ProgressWebChromeClient(web_progress_view)
    web_view.webChromeClient = chromeClient
    web_view.loadUrl(url)
  }

  // Shows the offline state: the web and progress views are hidden and the error view is shown.
  override fun clearHistory() {
    web_view.visibility = View.GONE
    web_progress_view.visibility = View.GONE
    error_view.visibility = View.VISIBLE
  }
}
