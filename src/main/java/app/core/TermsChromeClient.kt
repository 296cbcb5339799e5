/*
 * Copies the WebView's loading progress (0-100) onto the horizontal progress bar inside the owning
 * TermsWebView.
 */
package app.core

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import com.obrivia.app.R

class TermsChromeClient(private val view: TermsWebView) : WebChromeClient() {

  override fun onProgressChanged(view: WebView?, newProgress: Int) {
    super.onProgressChanged(view, newProgress)
    this.view.findViewById<ProgressBar>(R.id.horizontal_progress).progress = newProgress
  }
}
