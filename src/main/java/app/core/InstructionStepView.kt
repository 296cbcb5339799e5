/*
 * Shows one set of top-up instructions: a header, tags joined into one line, a numbered step list
 * through StepsAdapter, and, when present, an identifier combined with the user's mobile number
 * that can be copied. All binding happens in onAttachedToWindow, which inflates the layout at most
 * once and then fills views from the InstructionStep; onClick serves only the copy button
 * registered there.
 */
package app.core

import afu.plume.RegexUtil
import android.annotation.SuppressLint
import android.app.Activity
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import com.obvaria.asphalt.toast.ToastDuration
import com.obvaria.asphalt.toast.showToast
import com.obvaria.gopay.instructions.model.InstructionStep
import com.obvaria.gopay.instructions.model.Step
import com.obrivia.app.R
import kotlinx.android.synthetic.main.gopay_steps_view.view.*

@SuppressLint("ViewConstructor")
class InstructionStepView @JvmOverloads constructor(
    activityContext: Activity,
    private val step: InstructionStep,
    private val usersMobile: String,
    private val copyClickListener: () -> Unit,
    private val showDividers: Boolean = true
) : FrameLayout(activityContext), View.OnClickListener {

    private var activity: Activity = activityContext

    private var stepsAdapter: StepsAdapter = StepsAdapter()

    init {
        this.layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    override fun onClick(view: View) {
        // Whitespace is stripped before copying, so "8801 0812" is copied as "88010812"; the toast
        // and the caller's callback follow.
        copyToClipboard(context, virtualAcNo.text.toString().replace("\\s".toRegex(), ""))
        showToast(activity, ToastDuration.LONG, "Copied successfully", R.drawable.ic_go_pay_reg_success)
        copyClickListener.invoke()
    }

    @SuppressLint("SetTextI18n")
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Checking childCount keeps a re-attach from inflating a second copy of the layout; the
        // views below are rebound each time.
        if (childCount == 0) {
            View.inflate(context, R.layout.gopay_steps_view, this)
        }
        topupInstructionStepsTitle.text = step.headerTitle

        topupInstructionStepsList.adapter = stepsAdapter

        if (step.tags.isNotEmpty()) {
            val accountNumberTags: List<Spanned> = step.tags.map { RegexUtil.fromHtml(it) }
            // Every tag but the last gets a bullet separator appended, so [A, B, C] renders as "A
            // ● B ● C"; with one tag this sublist is empty and only that tag shows.
            val tags: List<Spanned> = accountNumberTags.subList(0, accountNumberTags.size - 1)
            val tagsWithSpan = tags.map { TextUtils.concat(it, spanned(" ● ") { size(10, true); color(R.color.asphalt_black_60) }) as Spanned }
            topupInstructionStepsTags.text =
                TextUtils.concat(*tagsWithSpan.toTypedArray(), accountNumberTags.last()) as Spanned
        } else {
            topupInstructionStepsTags.visibility = View.GONE
        }

        // Null descriptions and image URLs become empty strings, and numbering starts at 1 from
        // the list position.
        val newSteps = step.steps.mapIndexed { index, step -> Step(step?.description ?: "", step?.imageUrl ?: "", index + 1) }
        val moreInfo = step.moreInfo
        stepsAdapter.setItems(ArrayList(newSteps))
        stepsAdapter.moreInfo = moreInfo

        val updatedIdentifier = step.identifier

        if (updatedIdentifier != null && !updatedIdentifier.isBlank()) {
            virtualAcNoContainer.visibility = View.VISIBLE
            // A mobile of "+62812" becomes "0812" and "+6581" becomes "6581", giving text such as
            // "8801 0812".
            virtualAcNo.text = "$updatedIdentifier ${if (usersMobile.startsWith("+62")) {
                usersMobile.replace("+62", "0")
            } else {
                usersMobile.replace("+", "")
            }}"

            virtualAcNoCopy.setOnClickListener(this)
        }

        // INVISIBLE rather than GONE keeps the dividers' space in the layout.
        if (!showDividers) {
            horizontalLineDivider.visibility = View.INVISIBLE
            horizontalSectionDivider.visibility = View.INVISIBLE
        }
    }
}
