/*
 * Shows a dialog card that lists cancellation reasons as radio buttons and reports which one the
 * user picked. Callers reach the private constructor only through Builder.build. The init block
 * inflates the layout, wraps it in a DialogCard, binds the views and wires the listeners. Checking
 * a button dims every reason button, highlights the checked one, and stores its child index in
 * selectedIndex. The debounced cancel button then passes that index and reasons[selectedIndex] to
 * cancelClickListener, so reasons must list entries in the same order as the group's children.
 */
package app.core

import android.app.Activity
import android.support.v4.widget.NestedScrollView
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import com.obvaria.asphalt.buttons.AsphaltButton
import com.obvaria.asphalt.dialog.DialogCard
import com.obvaria.asphalt.indicators.AsphaltShimmer
import com.obvaria.asphalt.utils.DebounceClickListener
import com.obrivia.app.R

internal class CancelReasonDialog private constructor(
    private val activity: Activity,
    title: String,
    description: String,
    cancelOrderButtonText: String,
    private val cancelClickListener: (Int, CancelReason) -> Unit,
    private val reasonSelectedListener: ((Int) -> Unit)?
) {
    private val dismissListener: (() -> Unit)? = null
    /**
     * Read only by the cancel click, which looks it up by the checked button's child index, so it
     * needs an entry at every index a reason button can occupy.
     */
    var reasons: List<CancelReason> = emptyList()
    /**
     * Stays -1 until the radio group reports its first checked change.
     */
    private var selectedIndex = -1

    lateinit var rootLayout: LinearLayout
        private set
    lateinit var loadingShimmer: AsphaltShimmer
        private set
    lateinit var reasonsScrollView: NestedScrollView
        private set
    lateinit var reasonsRadioGroup: RadioGroup
        private set
    lateinit var cancelOrderButton: AsphaltButton
        private set

    private lateinit var titleTextView: TextView
    private lateinit var descriptionTextView: TextView

    private val dialog: DialogCard

    init {
        val view = LayoutInflater
            .from(activity)
            .inflate(R.layout.dialog_cancel_reason, null)
        dialog = DialogCard(activity, view)
        view.findViewById<TextView>(R.id.tv_title).run { titleTextView = this }
        view.findViewById<TextView>(R.id.tv_description).run { descriptionTextView = this }
        view.findViewById<AsphaltButton>(R.id.btn_cancel_order).run { cancelOrderButton = this }
        view.findViewById<RadioGroup>(R.id.rgp_reason_list).run { reasonsRadioGroup = this }
        view.findViewById<NestedScrollView>(R.id.sv_reason_list).run { reasonsScrollView = this }
        view.findViewById<AsphaltShimmer>(R.id.vg_cancel_reasons_loading).run { loadingShimmer = this }
        view.findViewById<LinearLayout>(R.id.rl_cancel_reason_dialog_root).run { rootLayout = this }

        titleTextView.text = title
        descriptionTextView.text = description
        cancelOrderButton.text = cancelOrderButtonText
        cancelOrderButton.setOnClickListener(object : DebounceClickListener() {
            override fun doClick(v: View) {
                // This assumes a button has been checked, so that selectedIndex is a valid
                // position in reasons; with -1 the list lookup throws.
                cancelClickListener.invoke(selectedIndex, reasons[selectedIndex])
            }
        })
        // For example, checking the third child sets every reason button to black_60, sets that
        // button to black_100, makes selectedIndex 2 and passes 2 to reasonSelectedListener if one
        // was given.
        reasonsRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            forEachReasonButton {
                it.setTextColor(ColorResolver.getColor(activity, R.color.black_60))
            }
            val checkedButton = reasonsRadioGroup.findViewById<ReasonRadioButton>(checkedId)
            checkedButton.setTextColor(ColorResolver.getColor(activity, R.color.black_100))
            // indexOfChild counts every child of the group, so any child that is not a reason
            // button placed before it shifts the index.
            selectedIndex = reasonsRadioGroup.indexOfChild(checkedButton)
            reasonSelectedListener?.invoke(selectedIndex)
        }
        dialog.userDismissListener = {
            dismissListener?.invoke()
        }
        // The button starts disabled, and nothing here enables it, so enabling it is left to code
        // holding the public cancelOrderButton reference.
        cancelOrderButton.isEnabled = false
    }

    fun show() {
        // Reset every reason to its unchecked look before showing the dialog again
        forEachReasonButton {
            it.isChecked = false
            it.setTextColor(ColorResolver.getColor(activity, R.color.black_60))
        }
        dialog.show(null)
    }

    /**
     * This is the only way to create the dialog, and reasonSelectedListener may be left out as
     * null.
     */
    class Builder(
        private val activity: Activity,
        private val title: String,
        private val description: String,
        private val cancelOrderButtonText: String,
        private val cancelClickListener: (Int, CancelReason) -> Unit,
        private val reasonSelectedListener: ((Int) -> Unit)? = null
    ) {
        fun build(): CancelReasonDialog = CancelReasonDialog(
            activity,
            title,
            description,
            cancelOrderButtonText,
            cancelClickListener,
            reasonSelectedListener
        )
    }

    /**
     * Applies action only to children that the iterate extension yields as ReasonRadioButton,
     * skipping any other views in the group.
     */
    private fun forEachReasonButton(action: (ReasonRadioButton) -> Unit) {
        reasonsRadioGroup.iterate {
            if (it is ReasonRadioButton) {
                action.invoke(it)
            }
        }
    }
}
