/*
 * Shows the steps for taking a selfie that holds an ID document, filled in for the ID type saved
 * in upload progress, and passes button taps and resume events to the host activity. onViewCreated
 * injects dependencies, wires the button, builds an AlternateUploadPresenter with this fragment as
 * its screen, and picks the matching instruction set. It then calls showInstruction, showPosition
 * and selectPosition, and passes the rejection reason from the fragment arguments to the
 * presenter. The screen callbacks only write text, images and visibility into the inflated view,
 * so they must run while view is non-null, between onViewCreated and onDestroyView.
 */
package com.obvaria.gopay.kyc.onboarding.selfie

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.core.AppImageView
import app.core.KycUploadProgressStore
import app.core.IdentityUploadPresenter.AlternateUploadPresenter
import app.core.UploadInstructionsScreen
import com.obvaria.app.fragment.GojekFragmentBase
import com.obvaria.asphalt.buttons.AsphaltButton
import app.core.DepsProvider
import com.obvaria.gopay.kyc.onboarding.UploadInstructionsViewModel
import com.obrivia.app.R
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class SelfieUploadInstructionsFragment : GojekFragmentBase(), UploadInstructionsScreen {

    companion object {
        /**
         * Key for the rejection text in the fragment's arguments Bundle, read once in
         * onViewCreated.
         */
        val REJECTION_REASON_KEY: String = "kyc_rejection_reason"
    }

    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var preferences: KycUploadProgressStore

    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: AlternateUploadPresenter


    /**
     * Inflates without attaching to container, so the fragment manager adds the view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater?.inflate(R.layout.kyc_fragment_selfie_upload_instruction, container, false)

    /**
     * Injection must run first, since preferences is read when the presenter is built and eventBus
     * is injected here too. The host activity must implement app.core.ActionListener2, or
     * showLoading and onResume throw ClassCastException.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // activity!! throws if the fragment is detached, and the cast requires the Application to
        // implement DepsProvider.
        val goPayApplication: Context = activity!!.applicationContext
        (goPayApplication as DepsProvider).goPayInjector().inject(this)

        // The lambda reads presenter only when tapped, so assigning presenter a few lines later is
        // enough.
        view!!.findViewById<AsphaltButton>(R.id.take_selfie_text).setOnClickListener {
            presenter.view.showLoading()
        }

        presenter = AlternateUploadPresenter(this, preferences)

        // First instruction set matching the ID type chosen earlier in the flow
        val model = presenter.instructions.firstOrNull { it.idType == presenter.preferences.loadUploadProgressState().selectedIDType }
        if (model != null) {
            presenter.view.showInstruction(model)
            presenter.view.showPosition(model.idType)
            // Rewrites the same button label that showInstruction just set, so the take-selfie
            // text is the one left showing.
            presenter.view.selectPosition(model.idType)
        }

        // arguments!! throws if the fragment was created without a Bundle; a missing key yields
        // null, which is passed on unchanged.
        presenter.showErrorMessage(arguments!!.getString(REJECTION_REASON_KEY))
    }

    /**
     * This is what the take-selfie button reaches through presenter.view, handing the action to
     * the host activity.
     */
    override fun showLoading() {
        (activity as app.core.ActionListener2).onPrimaryAction()
    }

    override fun onResume() {
        super.onResume()
        (activity as app.core.ActionListener2).onSecondaryAction()
    }

    override fun showInstruction(selectedKycModel: UploadInstructionsViewModel) {
        // Sets the button label; selectPosition writes this same button, so whichever runs last
        // wins.
        view!!.findViewById<AsphaltButton>(R.id.take_selfie_text).text = getString(com.obvaria.app.kilatrewrite.R.string.go_pay_guidelines_for_selfie_with_id, app.core.getSmallIDTypeString(activity!!, selectedKycModel.idType))
        view!!.findViewById<AppImageView>(R.id.image_accepted_id).setImageResource(selectedKycModel.acceptedIDDrawable)
        view!!.findViewById<AppImageView>(R.id.image_rejected_id).setImageResource(selectedKycModel.rejectedIDDrawable)
        // Each of the four rows holds a child with the same id instruction_text, so the lookup is
        // scoped to the row to reach the right TextView.
        val linearLayout = view!!.findViewById<LinearLayout>(R.id.kyc_selfie_id_instruction_1)
        linearLayout.findViewById<TextView>(R.id.instruction_text).text = getString(com.obvaria.app.kilatrewrite.R.string.go_pay_kyc_selfie_instructions_1, app.core.getSmallIDTypeString(activity!!, selectedKycModel.idType))
        view!!.findViewById<LinearLayout>(R.id.kyc_selfie_id_instruction_2).findViewById<TextView>(R.id.instruction_text).text = getString(com.obvaria.app.kilatrewrite.R.string.go_pay_kyc_selfie_instructions_2, app.core.getSmallIDTypeString(activity!!, selectedKycModel.idType))
        view!!.findViewById<LinearLayout>(R.id.kyc_selfie_id_instruction_3).findViewById<TextView>(R.id.instruction_text).text = getString(com.obvaria.app.kilatrewrite.R.string.go_pay_kyc_selfie_instructions_3, app.core.getSmallIDTypeString(activity!!, selectedKycModel.idType))
        view!!.findViewById<LinearLayout>(R.id.kyc_selfie_id_instruction_4).findViewById<TextView>(R.id.instruction_text).text = getString(com.obvaria.app.kilatrewrite.R.string.go_pay_kyc_selfie_instructions_4, app.core.getSmallIDTypeString(activity!!, selectedKycModel.idType))
    }


    /**
     * The Int is treated as an ID type and turned into its short label for the title.
     */
    override fun showPosition(position: Int) {
        view!!.findViewById<TextView>(R.id.kyc_selfie_instruction_title).text = getString(com.obvaria.app.kilatrewrite.R.string.go_pay_guidelines_for_selfie_with_id, app.core.getSmallIDTypeString(activity!!, position))
    }


    override fun selectPosition(position: Int) {
        view!!.findViewById<AsphaltButton>(R.id.take_selfie_text).text = getString(com.obvaria.app.kilatrewrite.R.string.go_pay_kyc_instruction_take_selfie_with_id_btn, app.core.getSmallIDTypeString(activity!!, position))
    }


    /**
     * Stays visible until hideLoading sets it back to GONE.
     */
    override fun showText(kycRejectionReason: String) {
        view!!.findViewById<TextView>(R.id.txt_kyc_rejection_reason).text = kycRejectionReason
        view!!.findViewById<TextView>(R.id.txt_kyc_rejection_reason).visibility = View.VISIBLE
    }

    override fun hideLoading() {
        // Only hides the text; the old reason stays in the TextView and reappears if it is made
        // visible again.
        view!!.findViewById<TextView>(R.id.txt_kyc_rejection_reason).visibility = View.GONE
    }

    override fun onDestroyView() {
        // Releases nothing itself; the views are not cached, so nothing here outlives the view.
        super.onDestroyView()
    }
}
