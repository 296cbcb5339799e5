/*
 * Shows the instructions for uploading a signature and, when the fragment arguments carry a
 * rejection reason, hands it to a PaymentCardPresenter built with this fragment as its StatusView.
 * onViewCreated injects dependencies, wires the button and builds the presenter. After that, the
 * StatusView callbacks only toggle and fill the rejection-reason text. The button tap and every
 * resume are forwarded to the host activity's ChoiceListener callbacks.
 */
package com.obvaria.gopay.kyc.onboarding.signature

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.KycUploadProgressStore
import app.core.PaymentCardPresenter
import app.core.StatusView
import com.obvaria.app.fragment.GojekFragmentBase
import com.obvaria.asphalt.buttons.AsphaltButton
import app.core.DepsProvider
import com.obrivia.app.R
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class SignatureUploadInstructionsFragment : GojekFragmentBase(), StatusView {
    override fun onRefresh() {
        // Hides the rejection text without clearing it; showStatus makes it visible again.
        view!!.findViewById<TextView>(R.id.txt_kyc_rejection_reason).visibility = View.GONE
    }

    /**
     * Assigned in onViewCreated; the button lambda depends on that happening before any tap.
     */
    lateinit var presenter: PaymentCardPresenter

    companion object {
        val REJECTION_REASON_KEY: String = "kyc_rejection_reason"
    }

    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var preferences: KycUploadProgressStore

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater?.inflate(R.layout.signature_upload_instructions_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must happen before the presenter is built, because the presenter takes
        // preferences. The host activity must implement app.core.ChoiceListener, or
        // onClose and onResume throw ClassCastException.
        val goPayApplication: Context = activity!!.applicationContext
        (goPayApplication as DepsProvider).goPayInjector().inject(this)

        view!!.findViewById<AsphaltButton>(R.id.take_signature_text).setOnClickListener {
            // presenter is read at tap time, after the assignment below has run.
            presenter.view.onClose()
        }

        presenter = PaymentCardPresenter(this, preferences)

        // arguments!! throws if no Bundle was set; a missing key gives null to
        // setCardNumberVisible.
        presenter.setCardNumberVisible(arguments!!.getString(REJECTION_REASON_KEY))
    }

    /**
     * Reached from the button through presenter.view and forwarded to the host's onDecline.
     */
    override fun onClose() {
        (activity as app.core.ChoiceListener).onDecline()
    }

    override fun onResume() {
        // Runs on every resume, so the host's onConfirm can fire more than once per fragment.
        super.onResume()
        (activity as app.core.ChoiceListener).onConfirm()
    }

    override fun showStatus(kycRejectionReason: String) {
        // Sets the text before revealing it, so stale text never flashes.
        view!!.findViewById<TextView>(R.id.txt_kyc_rejection_reason).text = kycRejectionReason
        view!!.findViewById<TextView>(R.id.txt_kyc_rejection_reason).visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
