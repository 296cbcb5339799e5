/*
 * Shows a web page in a WebView inside a fragment, addressed by the signed-in user's email, with a
 * progress bar that follows the load. Injection happens in onCreateView before the layout is
 * inflated, so userService is ready when onViewCreated builds the URL. Two private client classes
 * each keep a reference to the fragment. On every callback they look up the progress bar through
 * the fragment's current view, so they do nothing once that view is gone.
 */
package com.obvaria.gopay.topup.otherMethods

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import app.core.Inject
import app.core.InjectorProvider
import app.core.KycUploadProgressStore
import app.core.LanguageResolver
import com.obvaria.app.fragment.GojekFragmentBase
import com.obrivia.app.R

class GoPayOtherPaymentMethodsFragment : GojekFragmentBase() {

  /**
   * The page is loaded from this string with the signed-in user's email in place of the %s.
   */
  private val urlTemplate = "https://topup.example/credits/top-up/#/email/%s"
  /**
   * Given to the WebView as the default text encoding for pages that declare none.
   */
  private val encoding = "utf-8"

  @Inject
  lateinit var preferences: KycUploadProgressStore

  @Inject
  lateinit var userService: LanguageResolver

  override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, b: Bundle?): View {
    (activity!!.applicationContext as InjectorProvider).injector.inject(this)
    return inflater.inflate(R.layout.go_pay_other_payment_methods, group, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // view!! cannot fail here, because onCreateView always returns an inflated view.
    view!!.findViewById<WebView>(R.id.webview).run {
      settings.javaScriptEnabled = true
      settings.defaultTextEncodingName = encoding
      // Lets the page's scripts use localStorage and sessionStorage.
      settings.domStorageEnabled = true
      setBackgroundColor(Color.TRANSPARENT)
      webViewClient = PageLoadingWebViewClient(this@GoPayOtherPaymentMethodsFragment)
      webChromeClient = ProgressWebChromeClient(this@GoPayOtherPaymentMethodsFragment)
      // String.format puts the email straight into the fragment part of the URL, without encoding
      // it.
      loadUrl(urlTemplate.format(userService.localeStore.sessionCache.email))
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  private class PageLoadingWebViewClient(private val fragment: GoPayOtherPaymentMethodsFragment) : WebViewClient() {
    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
      super.onPageStarted(view, url, favicon)

      // The safe calls skip this when the fragment has no view at the moment of the callback.
      fragment.view?.findViewById<ProgressBar>(R.id.progress)?.visibility = View.VISIBLE
    }

    override fun onPageFinished(view: WebView, url: String) {
      super.onPageFinished(view, url)

      fragment.view?.findViewById<ProgressBar>(R.id.progress)?.visibility = View.GONE
    }

  }

  private class ProgressWebChromeClient(private val fragment: GoPayOtherPaymentMethodsFragment) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, progress: Int) {
      super.onProgressChanged(view, progress)
      fragment.view?.findViewById<ProgressBar>(R.id.progress)?.run {
        // The WebChromeClient reports progress from 0 to 100, and the value is copied into the bar
        // as it is.
        this.progress = progress
      }
    }
  }
}
