/*
 * A frame that inflates a layout holding a WebView, a title text and a close icon, and wires them
 * up only once it is attached to a window. On attach it applies the fixed height and enables
 * JavaScript. It installs the terms clients that drive the progress bar, then loads the url and
 * sets the title, and the close icon finishes the hosting activity.
 */
package app.core

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.obvaria.gopay.tnc.v2.TermsConditionActivity
import com.obrivia.app.R

@SuppressLint("ViewConstructor")
class TermsWebView(context: Context, private val title: String, private val url: String, private val height: Int) : FrameLayout(context), View.OnClickListener {

  init {
    inflate(context, 2131494167, this)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Changing the height means the view must already have layout params from its parent by the
    // time it is attached.
    layoutParams = layoutParams.apply { height = this@TermsWebView.height }
    val webView = findViewById<WebView>(R.id.webView)
    webView.settings.javaScriptEnabled = true
    webView.settings.defaultTextEncodingName = "utf-8"
    webView.setBackgroundColor(Color.TRANSPARENT)
    webView.webViewClient = TermsWebViewClient(this)
    webView.webChromeClient = TermsChromeClient(this)
    webView.loadUrl(url)
    findViewById<TextView>(R.id.text_title).text = title
    findViewById<ImageView>(R.id.img_close).setOnClickListener(this)
  }

  /**
   * The cast requires this view to be created with a TermsConditionActivity as its context.
   */
  override fun onClick(v: View?) {
    (context as TermsConditionActivity).finish()
  }
}
