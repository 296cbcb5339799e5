/*
 * Shows a confirmation card whose slider must be dragged almost to the end before a voucher
 * redemption starts. The constructor inflates the layout, fills in the title and body, wires the
 * slider listener and shows the card straight away. While the slider moves, the listener recolours
 * the call-to-action text and swaps the chevron icon. Releasing at 95 or more starts
 * redeemVoucher, which passes loader, success, error and no-network callbacks to a
 * RedeemVoucherTask; both failure paths offer a retry that calls redeemVoucher again.
 */
package app.core

import android.support.v4.content.ContextCompat

import android.animation.ObjectAnimator
import android.app.Activity
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import com.obvaria.asphalt.dialog.DialogCard
import com.obrivia.app.R
import app.core.CurrencyFormatter3.showNoNetworkDialog

class SlideToRedeemDialog(
    activity: Activity, rewardsClient: VoucherRepository, userService: LanguageResolver,
    voucherId: String,
    confirmationTitle: String,
    confirmationBody: String,
    onRedeem: () -> Unit
) {
    private val activity = activity
    private val userService = userService
    private val onRedeem = onRedeem
    /**
     * Progress above which the chevron turns white; it does not decide redemption, which needs 95
     * on release.
     */
    private val swipeThreshold = 60
    internal val dialogCard: DialogCard
    /**
     * Fallback loader attached to the activity's content when the card is not showing; see
     * showLoadeer.
     */
    internal val loaderOverlay: ActivityLayout.Holder
    private val redeemer: RedeemVoucherTask

    init {
        val view: View = LayoutInflater.from(activity).inflate(R.layout.rewards_slide_to_redeem, null)
        dialogCard = DialogCard(activity, view)
        loaderOverlay = ActivityLayout.Holder(activity)
        redeemer = RedeemVoucherTask(rewardsClient, voucherId)
        view.findViewById<TextView>(R.id.txt_title).setText(confirmationTitle)
        view.findViewById<TextView>(R.id.txt_body).setText(confirmationBody)
        val swipeBgLayout: FrameLayout = view.findViewById(R.id.layout_slider)
        val swipeViewLayout: RelativeLayout = swipeBgLayout.findViewById(R.id.layout_swipe_view)
        swipeViewLayout.visibility = View.VISIBLE
        val seekbar: SeekBar = swipeBgLayout.findViewById(R.id.seek_bar)
        seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            private val sliderView = view
            private val ctaText: String = "Slide To Use"
            // Runs for user drags and also for the snap animations in onStopTrackingTouch, because
            // ObjectAnimator drives the same progress property, so the text and icon follow the
            // thumb back or forward.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                val swipeBgLayout: FrameLayout = sliderView.findViewById(R.id.layout_slider)
                val progressBar: ProgressBar = swipeBgLayout.findViewById(R.id.progress_bar_swipe)
                progressBar.progress = progress
                val swipeBgLayout2: FrameLayout = sliderView.findViewById(R.id.layout_slider)
                val textView: TextView = swipeBgLayout2.findViewById(R.id.text_swipe_view)
                val aContext = activity
                val ctaTextStr = ctaText
                val spannableString = SpannableString(ctaTextStr)
                // Recolour the call-to-action text as the slider advances; "id" users switch earlier
                if (userService.getLanguageCode() == "id") {
                    // For "id" the text is all green below 30, has its first half white from 30 to
                    // 59, and is all white from 60 up; with the 12-character text, half is 6, so
                    // at 45 only "Slide " is white.
                    if (progress < 30) {
                        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(activity, R.color.asphalt_green)), 0, ctaTextStr.length, 33)
                    } else {
                        if (progress < 60) {
                            spannableString.setSpan(
                                ForegroundColorSpan(ContextCompat.getColor(aContext, com.obvaria.app.initgps.R.color.asphalt_white)),
                                0,
                                ctaTextStr.length / 2,
                                33
                            )
                        } else spannableString.setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(aContext, com.obvaria.app.initgps.R.color.asphalt_white)),
                            0,
                            ctaTextStr.length,
                            33
                        )
                    }
                } else if (progress < 50) {
                    // Other languages stay fully green until 50, whiten the first 6 characters
                    // from 50 to 59 and all of them from 60 up, so at 55 the text is half white.
                    spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(activity, R.color.asphalt_green)), 0, ctaTextStr.length, 33)
                } else {
                    if (progress < 60) {
                        spannableString.setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(aContext, com.obvaria.app.initgps.R.color.asphalt_white)),
                            0,
                            ctaTextStr.length / 2,
                            33
                        )
                    } else spannableString.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(aContext, com.obvaria.app.initgps.R.color.asphalt_white)),
                        0,
                        ctaTextStr.length,
                        33
                    )
                }
                textView.text = spannableString
                // Strictly greater than: at 60 the chevron is still green, and at 61 it turns
                // white.
                if (progress > swipeThreshold) {
                    val swipeBgLayout2: FrameLayout = sliderView.findViewById(R.id.layout_slider)
                    val imageView: ImageView = swipeBgLayout2.findViewById(R.id.image_view_swipe)
                    imageView.setImageResource(R.drawable.ic_chevron_right_white)
                } else {
                    val swipeBgLayout2: FrameLayout = sliderView.findViewById(R.id.layout_slider)
                    val imageView: ImageView = swipeBgLayout2.findViewById(R.id.image_view_swipe)
                    imageView.setImageResource(R.drawable.ic_chevron_right_green)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            // Below 95 the thumb snaps back to 0 in 50 ms and nothing is redeemed. At 95 or more
            // it snaps to 100, and the redeemVoucher lambda is given to an AnimationEndListener on
            // that animation. A null seekBar does nothing.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (seekBar != null) {
                    val onAnimationEndRunnable: () -> Unit = { redeemVoucher() }
                    if (seekBar.progress < 95) {
                        val slideBackAnimator = ObjectAnimator.ofInt(seekBar, "progress", 0)
                        slideBackAnimator.interpolator = AccelerateDecelerateInterpolator()
                        slideBackAnimator.duration = 50
                        slideBackAnimator.start()
                    } else {
                        val slideForwardAnimator = ObjectAnimator.ofInt(seekBar, "progress", 100)
                        slideForwardAnimator.interpolator = AccelerateDecelerateInterpolator()
                        slideForwardAnimator.addListener(AnimationEndListener(onAnimationEndRunnable))
                        slideForwardAnimator.duration = 50
                        slideForwardAnimator.start()
                    }
                }
            }
        })
        // When the user closes the card, a still-active redemption subscription is unsubscribed; a
        // null or already-unsubscribed one is left alone.
        dialogCard.userDismissListener = { if (redeemer.subscription != null && !redeemer.subscription!!.isUnsubscribed) redeemer.subscription!!.unsubscribe() }
        dialogCard.show()
    }

    /**
     * Puts the loader inside the card while the card is showing; otherwise it attaches the overlay
     * view to the activity content and marks it as attached.
     */
    private fun showLoadeer() {
        if (dialogCard.isShowing) {
            dialogCard.showLoader()
        } else {
            loaderOverlay.attached = true
            loaderOverlay.content.addView(loaderOverlay.view)
        }
    }

    /**
     * Clears both loader forms together: it dismisses the card and detaches the overlay, whichever
     * one showLoadeer used.
     */
    private fun hideLoader() {
        dialogCard.dismiss()
        loaderOverlay.content.removeView(loaderOverlay.view)
        loaderOverlay.attached = false
    }

    private fun redeemVoucher() {
        val onStart: () -> Unit = this::showLoadeer
        val onComplete = { hideLoader() }

        val onNext = { onRedeem.invoke() }
        // On a server error it shows a dialog given a retry lambda that calls redeemVoucher again
        // and an empty lambda, then clears the loader and the card.
        val onServerError = {
            createServerErrorDialog(
                activity,
                { redeemVoucher() },
                {}
            ).show()
            hideLoader()
        }
        // The no-network path does the same through showNoNetworkDialog, with redeemVoucher as the
        // retry and null for the other two arguments.
        val onNoData = {
            showNoNetworkDialog(
                activity, null,
                { redeemVoucher() }, null
            )
            hideLoader()
        }
        redeemer.redeem(
            onStart,       // showProgress
            onComplete,    // hideProgress
            onNext,        // onSuccess
            onServerError, // onError
            onNoData       // noNetwork
        )
    }
}
