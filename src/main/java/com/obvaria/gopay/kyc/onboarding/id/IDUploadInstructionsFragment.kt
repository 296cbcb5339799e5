/*
 * Shows the photo guidelines for the chosen KYC identity document and lets the user switch
 * document type from a list in a bottom sheet. onViewCreated injects dependencies, builds the
 * presenter with this fragment as its view and draws the selected instruction. The presenter's
 * instructions list and selectedIndex are the shared state that every later step reads. Tapping
 * the ID container opens the list through showList, and picking an item in onItemClick posts a
 * change event, saves the new type, redraws the guidelines and closes the sheet.
 */
package com.obvaria.gopay.kyc.onboarding.id


import app.core.updateKycUploadProgressState
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.core.AppImageView
import app.core.IdentityUploadPresenter
import app.core.Inject
import app.core.KycUploadProgressStore
import app.core.UploadInstructionsAdapter
import app.core.UploadInstructionsView
import com.obvaria.app.fragment.GojekFragmentBase
import com.obvaria.asphalt.buttons.AsphaltButton
import com.obvaria.asphalt.dialog.DialogCard
import app.core.DepsProvider
import com.obvaria.gopay.events.GoPayKycDocumentTypeChanged
import com.obvaria.gopay.kyc.onboarding.UploadInstructionsViewModel
import com.obrivia.app.R
import org.greenrobot.eventbus.EventBus

class IDUploadInstructionsFragment : GojekFragmentBase(), UploadInstructionsView,
    UploadInstructionsAdapter.OnItemClickListener {

    companion object {
        @JvmStatic
        val rejectionReasonKey = "kyc_rejection_reason"
    }

    @Inject
    lateinit var preferences: KycUploadProgressStore

    @Inject
    lateinit var eventBus: EventBus

    /**
     * Created once per view in onViewCreated and refilled with the presenter's instructions each
     * time showList opens the sheet.
     */
    private lateinit var changeIDTypeListAdapter: UploadInstructionsAdapter
    private lateinit var presenter: IdentityUploadPresenter
    /**
     * Assigned only in showList, so it stays uninitialized until the list has been opened once;
     * each showList call replaces it with a new DialogCard.
     */
    private lateinit var bottomSheet: DialogCard
    /**
     * Holds the last reason given to updateRejectionReason, with null stored as an empty string;
     * it outlives the view, so a recreated view passes it on again in onViewCreated.
     */
    private var kycRejectionReason: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater?.inflate(R.layout.go_pay_fragment_upload_ktp_guidelines, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity().applicationContext as DepsProvider).goPayInjector().inject(this)
        // Must follow the injection above: preferences and eventBus are lateinit and throw if they
        // are read before it sets them.
        presenter = IdentityUploadPresenter(this, preferences, eventBus)
        // Tapping the ID container opens the document-type list through the view the presenter
        // holds, using the presenter's own instructions.
        view!!.findViewById<RelativeLayout>(R.id.kyc_upload_id_container)
            .setOnClickListener { presenter.view.showList(presenter.instructions) }
        changeIDTypeListAdapter = UploadInstructionsAdapter(this)
        // Must follow view creation, since every lookup in showInstruction goes through
        // view!!.
        showInstruction(presenter.instructions[presenter.selectedIndex])
        // The take-photo button ends in hideLoading, which asks the host activity to hide its
        // empty state.
        view!!.findViewById<AsphaltButton>(R.id.take_id_text).setOnClickListener {
            presenter.view.hideLoading()
        }
        // Passes on the reason kept from an earlier updateRejectionReason; on a first view the
        // field still holds its initial value.
        presenter.showErrorMessage(kycRejectionReason)
    }

    override fun showList(instructions: List<UploadInstructionsViewModel>) {
        changeIDTypeListAdapter.setItems(instructions)
        // Inflated with no parent, so the layout's root params are not applied; every call builds
        // a fresh sheet around the same adapter.
        val rejectionReasonView = layoutInflater.inflate(R.layout.go_pay_fragment_change_id_type_guidelines, null)
        bottomSheet = DialogCard(requireActivity(), rejectionReasonView)
        rejectionReasonView.findViewById<RecyclerView>(R.id.go_pay_kyc_id_list).setHasFixedSize(true)
        rejectionReasonView.findViewById<RecyclerView>(R.id.go_pay_kyc_id_list).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rejectionReasonView.findViewById<RecyclerView>(R.id.go_pay_kyc_id_list).adapter = changeIDTypeListAdapter
        bottomSheet.show()
    }

    /**
     * Every string below is formatted with the short name of the document type, so one layout
     * serves each type; the three instruction rows share the child id instruction_text, so each
     * lookup is scoped to its row first.
     */
    override fun showInstruction(instruction: UploadInstructionsViewModel) {
        val smallIDName = app.core.getSmallIDTypeString(requireActivity(), instruction.idType)
        view!!.findViewById<AppImageView>(R.id.kyc_upload_id_img).setImageResource(instruction.image)
        view!!.findViewById<TextView>(R.id.selected_id_type_text)
            .setText(getString(instruction.name, smallIDName))
        view!!.findViewById<AsphaltButton>(R.id.take_id_text)
            .setText(getString(com.obvaria.app.kilatrewrite.R.string.go_pay_take_id_photo, smallIDName))
        view!!.findViewById<AppImageView>(R.id.image_accepted_id).setImageResource(instruction.acceptedIDDrawable)
        view!!.findViewById<AppImageView>(R.id.image_rejected_id).setImageResource(instruction.rejectedIDDrawable)
        view!!.findViewById<TextView>(R.id.kyc_upload_instruction_title)
            .setText(getString(com.obvaria.app.kilatrewrite.R.string.go_pay_kyc_guide_lines_for_photo, smallIDName))
        view!!
            .findViewById<LinearLayout>(R.id.kyc_id_instruction_1)
            .findViewById<TextView>(R.id.instruction_text)
            .setText(getString(com.obvaria.app.kilatrewrite.R.string.go_pay_kyc_id_upload_instructions_1, smallIDName))
        view!!
            .findViewById<LinearLayout>(R.id.kyc_id_instruction_2)
            .findViewById<TextView>(R.id.instruction_text)
            .setText(getString(com.obvaria.app.kilatrewrite.R.string.go_pay_kyc_id_upload_instructions_2, smallIDName))
        view!!
            .findViewById<LinearLayout>(R.id.kyc_id_instruction_3)
            .findViewById<TextView>(R.id.instruction_text)
            .setText(getString(com.obvaria.app.kilatrewrite.R.string.go_pay_kyc_id_upload_instructions_3, smallIDName))
    }

    override fun showLoading() {
        // Dismisses the sheet opened by showList; onItemClick calls it after a pick from that
        // sheet, by which time bottomSheet has been assigned.
        bottomSheet.dismiss()
    }

    override fun onItemClick(position: Int) {
        // Previous and newly selected document types, reported in the change event
        var source = "KTP"
        var target = "KTP"
        // The old type must be read before selectedIndex is overwritten below; indices other than
        // 0 to 2 leave the KTP default. For example, moving from index 1 to index 2 posts SIM to
        // PASSPORT.
        when (presenter.selectedIndex) {
            0 -> source = "KTP"
            1 -> source = "SIM"
            2 -> source = "PASSPORT"
        }
        presenter.selectedIndex = position
        when (presenter.selectedIndex) {
            0 -> target = "KTP"
            1 -> target = "SIM"
            2 -> target = "PASSPORT"
        }
        presenter.eventBus.post(GoPayKycDocumentTypeChanged(source, target))
        // Marks only the item at position as selected, so the list shows the new choice the next
        // time it opens.
        presenter.instructions.forEachIndexed { index, element ->
            element.selected = index == position
        }
        // Persists the chosen type by its idType, not by its index.
        presenter.preferences.updateKycUploadProgressState(selectedIDType = presenter.instructions[position].idType)
        val instruction = presenter.instructions[presenter.selectedIndex]
        presenter.view.showInstruction(instruction)
        // Closes the bottom sheet once the guidelines are redrawn; the host activity is then asked
        // to refresh.
        presenter.view.showLoading()
        (activity as app.core.KycActionListener).refresh()
    }

    override fun hideLoading() {
        (activity as app.core.KycActionListener).hideEmpty()
    }

    /**
     * The host activity must implement app.core.KycActionListener. Otherwise this cast throws
     * ClassCastException.
     */
    override fun onResume() {
        super.onResume()
        (activity as app.core.KycActionListener).showEmptyState()
        // The activity's current ID rejection reason is passed on to the presenter on every
        // resume.
        updateRejectionReason((activity as app.core.KycActionListener).getCurrentIdRejectionReason())
    }

    fun updateRejectionReason(rejectionReason: String?) {
        // Null is kept as an empty string for later views, while the presenter still receives the
        // raw value, null included.
        kycRejectionReason = rejectionReason ?: ""
        presenter.showErrorMessage(rejectionReason)
    }

    override fun showMessage(kycRejectionReason: String) {
        // Shows the reason text; clearList below hides the same view again.
        view!!.findViewById<TextView>(R.id.txt_kyc_rejection_reason).apply {
            text = kycRejectionReason
            visibility = View.VISIBLE
        }
    }

    override fun clearList() {
        // Only hides the rejection reason view; the adapter's items are left as they are.
        view!!.findViewById<TextView>(R.id.txt_kyc_rejection_reason).visibility = View.GONE
    }

}
