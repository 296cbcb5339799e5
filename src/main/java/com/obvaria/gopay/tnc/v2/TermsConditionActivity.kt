/*
 * Shows terms and conditions in a bottom sheet web view, and the activity finishes when that sheet
 * is dismissed. onCreate injects dependencies and hides the action bar. It then builds a
 * PinActivationDialog.DialogCardBuilder from the "promo_terms_condition" extra and posts the
 * "Source" extra, wrapped in a ValueHolder, on the event bus. Finally it passes the builder's
 * message, or a default terms URL, to the builder's cardView. showText puts a TermsWebView with
 * the resolved title and the given URL into a cancelable bottom sheet.
 */
package com.obvaria.gopay.tnc.v2

import android.os.Bundle
import app.core.AppUtils
import app.core.BottomSheetDialog
import app.core.Inject
import app.core.PinActivationDialog
import app.core.StringUtils
import app.core.TermsWebView
import app.core.TextCallback
import app.core.ValueHolder
import com.obvaria.gopay.common.base.GoPayBaseActivity
import app.core.DepsProvider
import org.greenrobot.eventbus.EventBus

class TermsConditionActivity : GoPayBaseActivity(), TextCallback {
    @Inject
    lateinit var eventBus: EventBus

    /**
     * Uses the TITLE extra only when it is present and non-empty, and otherwise the fixed default.
     * Being lazy, it is first read in showText, when the intent is available.
     */
    private val titleString: String by lazy {
        if(intent!=null) {
            if (intent.getStringExtra(TITLE) != null && !StringUtils.isEmpty(intent.getStringExtra(TITLE))) {
                intent.getStringExtra(TITLE)
            } else {
                "Terms & conditions"
            }
        } else {
            "Terms & conditions"
        }
    }
    private var promoTermsCondition: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.obvaria.app.kilatrewrite.R.layout.layout_activity_transparent)
        (applicationContext as DepsProvider).goPayInjector().inject(this)
        supportActionBar?.hide()
        promoTermsCondition = intent.getStringExtra("promo_terms_condition")

        PinActivationDialog.DialogCardBuilder(this, promoTermsCondition).apply {
            val source = intent.getStringExtra("Source")
            eventBus.post(ValueHolder(source))

            // A null or empty message falls back to the default terms URL.
            if (message != null && message.isNotEmpty()) {
                cardView.showText(message)
            } else {
                cardView.showText("https://www.wallet.example/appterms")
            }
        }
    }

    override fun showText(url: String) {
        BottomSheetDialog(this, false).run {
            // The last argument is the second value returned by getDeviceDimensions, truncated to
            // an Int.
            setContentView(TermsWebView(this@TermsConditionActivity, titleString, url, with(AppUtils) { this@TermsConditionActivity.getDeviceDimensions() }.second.toInt()))
            setCancelable(true)
            // Closing the sheet, including by cancelling it, also finishes this activity.
            setOnDismissListener {
                finish()
            }
            show()
        }
    }

    companion object{
        private const val TITLE="title_terms_and_conditions"
    }

}
