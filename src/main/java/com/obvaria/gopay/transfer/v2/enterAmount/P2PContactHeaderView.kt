/*
 * Shows a payment contact's name, verified badge, avatar, phone number and number type from a
 * ContactHeaderModel inside a FrameLayout. Every constructor inflates the same layout into the
 * view. The model is either passed to the constructor that takes one or set on
 * p2pContactHeaderViewModel. onAttachedToWindow injects dependencies through the application's
 * DepsProvider and then calls bindContact, so the model must be set before the view is attached.
 * bindContact does nothing when the model is null.
 */
package com.obvaria.gopay.transfer.v2.enterAmount

import afu.org.checkerframework.checker.regex.RegexUtil
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.obrivia.app.R
import app.core.ContactHeaderModel
import app.core.DepsProvider
import app.core.GoPayNavigation
import app.core.HeaderAvatarView
import app.core.Inject
import app.core.AppUtils
import app.core.hide
import app.core.show

class P2PContactHeaderView : FrameLayout {
    /**
     * Each constructor inflates the same layout into this, so the child views exist whichever
     * constructor the framework or a caller uses.
     */
    constructor(context: Context) : super(context) {
        inflate(getContext(), 2131493680, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(getContext(), 2131493680, this)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        inflate(getContext(), 2131493680, this)
    }


    /**
     * Read only at attach time, so setting it after the view is attached changes nothing until
     * bindContact is called again.
     */
    var p2pContactHeaderViewModel: ContactHeaderModel? = null
    @Inject
    lateinit var goPayRemoteConfigService: GoPayNavigation

    constructor(
        context: Context,
        p2pContactHeaderViewModel: ContactHeaderModel
    ) : super(context, null, 0) {
        inflate(getContext(), 2131493680, this)
        this.p2pContactHeaderViewModel = p2pContactHeaderViewModel
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (context.applicationContext as DepsProvider).goPayInjector().inject(this)
        // Injection has to come first because goPayRemoteConfigService is lateinit, and reading it
        // before inject would throw UninitializedPropertyAccessException.
        bindContact(p2pContactHeaderViewModel, goPayRemoteConfigService)
    }

    fun bindContact(
        p2PContactHeaderViewModel: ContactHeaderModel?,
        goPayRemoteConfigService: GoPayNavigation
    ) {
        p2PContactHeaderViewModel?.let {
            findViewById<TextView>(R.id.text_contact_name).text = p2PContactHeaderViewModel.name

            val verificationStatus = p2PContactHeaderViewModel.kycStatus
            // The match ignores case, so "approved" also puts the badge at the right end of the
            // name. Any other value, including null, clears all four compound drawables, which
            // also removes a badge left by an earlier bind.
            if (verificationStatus != null && verificationStatus.equals(
                    "APPROVED",
                    ignoreCase = true
                )
            ) {
                findViewById<TextView>(R.id.text_contact_name).setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, com.obvaria.app.kilatrewrite.R.drawable.ic_go_pay_verified_blue, 0
                )
            } else {
                findViewById<TextView>(R.id.text_contact_name).setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, 0, 0
                )
            }

            val contactNumber = p2PContactHeaderViewModel.number
            // There are three cases. An empty number hides the number view and colours the avatar
            // from the name. A name that normalizes to exactly the stored number also hides the
            // number, but takes the avatar from the number. In every other case the number is
            // shown formatted, with the avatar taken from the name.
            if (p2PContactHeaderViewModel.number.isEmpty()) {
                findViewById<TextView>(R.id.text_contact_number).hide()
                findViewById<HeaderAvatarView>(R.id.text_contact_title).apply {
                    paintColor = RegexUtil.avatarColor(this@P2PContactHeaderView.context, p2PContactHeaderViewModel.name)
                    setImageResource(RegexUtil.avatarImage(this@P2PContactHeaderView.context, p2PContactHeaderViewModel.name))
                }
            } else {
                if (RegexUtil.normalizePhoneNumber(p2PContactHeaderViewModel.name) == contactNumber) {
                    findViewById<TextView>(R.id.text_contact_number).hide()
                    findViewById<HeaderAvatarView>(R.id.text_contact_title).apply {
                        paintColor = RegexUtil.avatarColor(this@P2PContactHeaderView.context, p2PContactHeaderViewModel.number)
                        setImageResource(RegexUtil.avatarImage(this@P2PContactHeaderView.context, p2PContactHeaderViewModel.number))
                    }
                } else {
                    // show() is called explicitly because bindContact can run more than once, and
                    // an earlier pass may have hidden this view.
                    findViewById<TextView>(R.id.text_contact_number).apply {
                        show()
                        text = AppUtils.formatPhoneNumber(p2PContactHeaderViewModel.number)
                    }
                    findViewById<HeaderAvatarView>(R.id.text_contact_title).apply {
                        paintColor = RegexUtil.avatarColor(this@P2PContactHeaderView.context, p2PContactHeaderViewModel.name)
                        setImageResource(RegexUtil.avatarImage(this@P2PContactHeaderView.context, p2PContactHeaderViewModel.name))
                    }
                }
            }

            val numberType = p2PContactHeaderViewModel.phoneType
            // A null or blank phoneType leaves the dot and type views as they were, so they keep
            // their layout visibility or the state set by a previous bind.
            if (numberType != null && !numberType.isBlank()) {
                findViewById<TextView>(R.id.text_contact_number_type_dot).show()
                findViewById<TextView>(R.id.text_contact_number_type).apply {
                    show()
                    text = numberType
                }
            }
        }
    }
}
