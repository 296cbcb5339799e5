/*
 * Drives the TermsWebView's progress bar from page events: the bar is set to 5 when a page starts
 * and hidden when it finishes or the main frame fails. mailto links are handed to an email app
 * through ACTION_SENDTO instead of being loaded, and every other url loads in the WebView.
 */
package app.core

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.obrivia.app.R

class TermsWebViewClient(private val view: TermsWebView) : WebViewClient() {
  override fun onReceivedSslError(view: WebView, handler: SslErrorHandler?, error: SslError) {
    super.onReceivedSslError(view, handler, error)
  }

  override fun onPageFinished(view: WebView?, url: String?) {
    super.onPageFinished(view, url)
    this.view.findViewById<ProgressBar>(R.id.horizontal_progress)!!.visibility = View.GONE
  }

  override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
    super.onPageStarted(view, url, favicon)
    // Gives the bar a small nonzero value at once; TermsChromeClient then overwrites it with the
    // real progress.
    this.view.findViewById<ProgressBar>(R.id.horizontal_progress)!!.progress = 5
  }

  override fun onReceivedError(view: WebView?, request: WebResourceRequest, e: WebResourceError) {
    // Replaces a failed main page with a plain error text and hides the bar.
    if (!request.isForMainFrame) return
    view?.loadData("ERROR", "text/html", "UTF-8")
    this.view.findViewById<ProgressBar>(R.id.horizontal_progress)!!.visibility = View.GONE
  }

  override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
    if (url.startsWith("mailto:")) {
      try {
        // If no app can handle the intent, the exception is swallowed and the link still counts as
        // handled.
        this.view.context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(url)))
      } catch (_: ActivityNotFoundException) {
      }
      return true
    }
    // False lets the WebView load the url itself.
    return false
  }
}
