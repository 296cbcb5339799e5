/*
 * Builds the promo code screen inside the given container and keeps its controls in step with a
 * PromoDialogConfig. Every text change goes through onInputChanged, which picks a config and
 * applies it with applyState followed by updateInputControls; PromoCodeSubmitSubscriber reuses the
 * same pair when a submission fails or succeeds. A CTA click without a deep link config sends the
 * code through promoApi on the io scheduler and hands the result to that subscriber on the main
 * thread. Analytics events are tracked for the screen view, each submission and each redeem.
 */
package app.core

import afu.org.checkerframework.checker.regex.RegexUtil
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import com.obvaria.growth.voucher.PromoCodeRequest
import com.obvaria.growth.voucher.PromosAPI
import com.obrivia.app.R
import java.util.Collections
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Promo code entry screen; the CTA's tag holds the current PromoDialogConfig, and a click either submits the
 * code or, after a successful redeem, follows the returned deeplink.
 */
class PromoCodeView(
    internal val container: ViewGroup,
    private val source: String?,
    private val promoCode: String?,
    private val applyVoucherViewInteractor: DeepLinkListener,
    private val promoApi: PromosAPI,
    internal val voucherEventTracker: ContactsSyncer
) : OnClickListener, Runnable,
    TextWatcher {


    val view: View
    internal val promoCtaText: TextView
    private val promoEditText: EditText
    private val scrollContainer: ScrollView
    private val actionButton: ImageView
    private val progressBar: ProgressBar

    init {
        // inflates the promo code layout into the container
        val promoView = container.inflate(R.layout.swan_promo_quest_promo_code_view)

        view = promoView
        promoCtaText = promoView.findViewById(R.id.promo_cta_text)
        promoEditText = promoView.findViewById(R.id.edit_text_promo_code)
        scrollContainer = promoView.findViewById(R.id.promo_scroll_container)

        val imageView = promoView.findViewById<ImageView>(R.id.back_button)
        actionButton = promoView.findViewById(R.id.edit_text_action)
        progressBar = promoView.findViewById(R.id.verify_cta_progress)

        // The back button is handled by this class's onClick, which calls onVoucherApplied.
        imageView.setOnClickListener(this)

        val promoCtaTextHidden = Color.parseColor("#FFFFFF")

        progressBar.indeterminateDrawable.setColorFilter(promoCtaTextHidden, PorterDuff.Mode.SRC_IN)

        // AllCaps is appended to any filters already on the field, so typed codes come out in
        // upper case.
        val filters = arrayOf(InputFilter.AllCaps())
        promoEditText.filters += filters
        promoEditText.addTextChangedListener(this)
        promoEditText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The scroll container briefly takes focus before its children and then gives it
                // back. run is posted to scroll to the bottom after 300 ms, while the field
                // requests focus right away.
                scrollContainer.setFocusableInTouchMode(true)
                scrollContainer.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS)
                scrollContainer.postDelayed(this@PromoCodeView as Runnable, 300)
                scrollContainer.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS)
                promoEditText.requestFocus()
            }
        })



        // Sets the initial config and tag before any click can read the tag. The prefilled promo
        // code set below fires afterTextChanged again through the watcher registered above.
        onInputChanged(promoEditText.text.toString())
        promoCtaText.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                // Every applyState call writes the tag, including the one reached from
                // onInputChanged above, so it is present by the time a click arrives.
                val any = promoCtaText.tag as PromoDialogConfig
                if (any is PromoDialogConfig.DeepLinkPromoConfig) {
                    val autofillconfig = promoCtaText.tag as PromoDialogConfig
                    val dialog = autofillconfig.promoCode
                    val deeplink = autofillconfig.deeplink
                    val map = mapOf(
                        Pair("PromoCode", dialog),
                        Pair("Deeplink", deeplink)
                    )

                    voucherEventTracker.tracker
                        .track(
                            AnalyticsEvent2("Redeem Promo Code",  map)
                        )

                    // The deep link from the successful response goes to the listener.
                    // ResultDelayTimer's automatic click also reaches this branch.
                    applyVoucherViewInteractor.onVoucherFailed(deeplink)
                } else {
                    // submit the promo code to server for verification
                    val promoCode = promoEditText.text.toString()


                    val promoEvent = Collections.singletonMap(
                        Pair(
                            "PromoCode",
                            promoCode
                        ).first, Pair("PromoCode", promoCode).second
                    )
                    voucherEventTracker.tracker
                        .track(AnalyticsEvent2("Promo Code Submitted",  promoEvent))
                    // DefaultConfig is applied while the request is pending, replacing the state
                    // chosen from the input.
                    val autofillconfig = PromoDialogConfig.DefaultConfig()

                    applyState(autofillconfig)
                    updateInputControls(autofillconfig)


                    // The network call runs on the io scheduler, and results are delivered on the
                    // main thread because the subscriber updates views.
                    var subscription =
                        promoApi.applyVoucher(PromoCodeRequest(promoCode)).subscribeOn(
                            Schedulers.io()
                        ).observeOn(AndroidSchedulers.mainThread())
                    subscription.subscribe(PromoCodeSubmitSubscriber(this@PromoCodeView, promoCode))
                }
            }
        })


        if (promoCode != null) {
            promoEditText.setText(promoCode)
            // Places the cursor after the prefilled code.
            promoEditText.setSelection(promoCode.length)
        }

        val eventProperties = HashMap<String, String>()

        // The screen event carries Source only when one was given; otherwise its map is empty.
        if (source != null) {
            eventProperties["Source"] = source
        }
        voucherEventTracker.tracker
            .track(AnalyticsEvent2("Promo Voucher Screen", eventProperties))
    }


    private fun onInputChanged(s: CharSequence?) {

        // Blank input, such as an empty or all-space string, selects the disabled config; any
        // other text selects ErrorConfig.
        if (s == null || s.isBlank()) {
            val disabled = PromoDialogConfig.DisabledConfig()
            applyState(disabled)
            updateInputControls(disabled)
        } else if (s.length > 0) {
            val error = PromoDialogConfig.ErrorConfig()
            applyState(error)
            updateInputControls(error)
        } else {
            val disabled = PromoDialogConfig.DisabledConfig()
            applyState(disabled)
            updateInputControls(disabled)
        }

        // Clears the inline response on every text change, so an earlier server message disappears
        // once the user edits.
        showInlineResponse(ButtonLabel.EmptyLabel())
    }


    internal fun applyState(autofillconfig: PromoDialogConfig) {
        when (autofillconfig.titleRes) {
            // loading state: progress shown instead of a label
            99 -> {
                promoEditText.isEnabled = false
                progressBar.visibility = View.VISIBLE
                promoCtaText.text = ""
            }

            else -> {
                promoEditText.isEnabled = true
                progressBar.visibility = View.GONE
                // Any titleRes other than the branch above is resolved as a string resource, so a
                // config must carry a valid id there.
                promoCtaText.text = container.context.getString(autofillconfig.titleRes)
            }
        }

        promoCtaText.isEnabled = autofillconfig.dismissable
        // The tag is written last, and the CTA click and the timer read it to choose between
        // submitting and redeeming.
        promoCtaText.tag = autofillconfig
    }

    /**
     * Called after applyState. It sets the field's enabled state again from showClose, which
     * overrides the value applyState chose.
     */
    internal fun updateInputControls(autofillconfig: PromoDialogConfig) {
        var iconDrawable: Drawable? = null
        // A null iconRes leaves the drawable null, which clears the action button image.
        if (autofillconfig.iconRes != null) {
            iconDrawable = DrawableUtils.getDrawable(view.findViewById<EditText>(R.id.edit_text_promo_code).context, autofillconfig.iconRes!!)
        }

        promoEditText.isEnabled = autofillconfig.showClose
        actionButton.setImageDrawable(iconDrawable)
        actionButton.isEnabled = autofillconfig.autoDismiss
        // Each call replaces the previous clear listener. Clearing the field fires
        // afterTextChanged, so the blank-input config is then applied.
        actionButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                promoEditText.editableText.clear()
            }

        })
    }

    internal fun showInlineResponse(label: ButtonLabel) {
        view.findViewById<TextView>(R.id.promo_inline_response).text= label.text
        // The color comes from the label's colorRes, so each ButtonLabel sets both the text and
        // its color.
        view.findViewById<TextView>(R.id.promo_inline_response)
                .setTextColor(this.container.getContext().getResources().getColor(label.colorRes))

    }

    override fun onClick(v: View?) {
        applyVoucherViewInteractor.onVoucherApplied()
    }

    /**
     * Posted from the field's click handler to bring the bottom of the form into view.
     */
    override fun run() {
        scrollContainer.fullScroll(View.FOCUS_DOWN)
    }


    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
    }

    /**
     * Only this callback acts on edits; the other two watcher methods are empty.
     */
    override fun afterTextChanged(editable: Editable?) {
        onInputChanged(editable.toString())

    }
}
