/*
 * Hosts the peer-to-peer payment review card: a FrameLayout that inflates its own layout, starts a
 * lazily built ReviewP2PPresenter on attach, and implements that presenter's view contract by
 * updating the amount, receiver, notes, theme slider and backdrop pager. The presenter receives
 * this view at construction and drives it through the setters below, while user actions and
 * payment results are passed on to the host activity, which must implement
 * IReviewP2PTransferViewListener. Backdrop state is shared through
 * backDropsPagerAdapter.backdrops, which setBackdropItems has to fill before anything looks up the
 * pager's current item. Work the presenter starts is held in its CompositeSubscription and cleared
 * on detach.
 */
package app.core

import app.core.InternalShareFeature.ThemeCatalog
import android.support.v4.content.ContextCompat

import afu.org.checkerframework.checker.regex.RegexUtil
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Vibrator
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.obvaria.asphalt.buttons.AsphaltButton
import com.obvaria.asphalt.stackcard.StackCard
import com.obvaria.conversations.extensions.ConversationsContext
import com.obvaria.gopay.analytics.GoPayAnalyticsSubscriber
import com.obvaria.gopay.sdk.network.GoPayError
import com.obvaria.gopay.slider.CarouselSliderView
import com.obvaria.gopay.transfer.confirmation.ConfirmationDataModel
import com.obvaria.gopay.transfer.v2.reviewpayment.theming.ReviewP2PThemeViewPager
import com.obvaria.gopay.utils.GoPayUtils
import com.obrivia.app.R
import java.util.concurrent.TimeUnit
import kotlin.math.floor
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

@SuppressLint("ViewConstructor")
class ReviewP2PView(
    private val analytics: GoPayAnalyticsSubscriber,
    private val sourceName: String?,
    private val activity: Activity,
    val goPayService: GoPayRepository,
    val goPaySdk: ContactsStore, private val userService: LanguageResolver,
    val preferences: KycUploadProgressStore,
    private val confirmationDataModel: ConfirmationDataModel,
    var goPayRemoteConfig: GoPayNavigation,
    private val stackCard: StackCard,
    private val conversationsContext: ConversationsContext?,
    private val titleView: TextView,
    private val reviewP2PFromChatModel: ReviewP2PFromChatModel = ReviewP2PFromChatModel()

) : FrameLayout(activity), ReviewView, ConfirmationActions {

    /**
     * Built on first access, which is presenter.start() in onAttachedToWindow; it receives this
     * view as its review view, so its calls come back into the overrides below. It owns the
     * CompositeSubscription that loadBackdropDelayed adds to and onDetachedFromWindow clears.
     */
    private val presenter by lazy {
        ReviewP2PPresenter(
            analytics, sourceName, this, confirmationDataModel, goPayService,
            goPaySdk, preferences, conversationsContext, reviewP2PFromChatModel,
            themesRepository = ThemeCatalog(goPayRemoteConfig),
            compositeSubscription = CompositeSubscription()
        )
    }
    /**
     * One loader instance, so showFullScreenLoader and hideFullScreenLoader add and remove the
     * same overlay on the stack card.
     */
    private val fullScreenLoader by lazy {
        FullScreenLoader(activity)
    }
    /**
     * Placeholder shown in textNotes when there is no note. getNotesText maps it back to an empty
     * string, so the hint text is never sent as a note.
     */
    private val notesHint by lazy {
        "Write your note"
    }
    /**
     * Holds the backdrop list that the pager shows. Every lookup by the pager's currentItem
     * indexes this list, so it must match what setBackdropItems passed to the pager.
     */
    private val backDropsPagerAdapter by lazy {
        BackdropPagerAdapter(activity)
    }

    init {
        inflate(activity, R.layout.view_review_p2p2, this)
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Clears the padding of the first child of the host card and the margins of the content
        // flipper, so the review layout and its backdrop reach the card edges.
        val cardParent: ViewGroup? = activity.findViewById(R.id.v_card)
        cardParent?.let {
            val cardChild: View? = it.getChildAt(0)
            cardChild?.setPadding(0, 0, 0, 0)
        }
        val contentView: ViewGroup? = activity.findViewById(R.id.content_view_flipper)

        // The flipper's layout params are cast to LinearLayout.LayoutParams, so its parent is
        // expected to be a LinearLayout.
        val lp = contentView?.layoutParams as LinearLayout.LayoutParams
        lp.setMargins(0, 0, 0, 0)
        activity.findViewById<ViewGroup>(R.id.content_view_flipper)?.layoutParams = lp

        // Pressing back puts the header background back to white, undoing colours that
        // onThemeDrawableChanged set for a theme.
        stackCard.backButtonClickListener = {
            stackCard.setHeaderBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.asphalt_white
                )
            )
        }
        titleView.setTextColor(ContextCompat.getColor(context, R.color.asphalt_white))


        // Must come after the layout tweaks above, since the presenter starts pushing data and
        // theme colours into these views.
        presenter.start()

        // Once laid out, fit the notes into the space left above the bottom layout
        findViewById<TextView>(R.id.textNotes).post {
            // Int height divided by Float line height gives the lines that fit, minus one for
            // slack. With 200 px of space and a 48 px line, 200 / 48 = 4.16, floor 4, so 3 lines;
            // with 60 px, 1.25 gives 0, so the avatar is hidden and one line is kept.
            val maxLines = floor(
                (presenter.reviewView.getNotesMaxLinesHeight() / presenter.reviewView.getNotesLineHeight()).toDouble()
            ).toInt() - 1
            if (maxLines > 0) {
                presenter.reviewView.setTextNotesMaxLines(maxLines)
            } else {
                presenter.reviewView.hideReceiverAvatar()
                presenter.reviewView.setTextNotesMaxLines(1)
            }
        }
    }

    /**
     * The parameter shadows the constructor field, so the callback used is the one on the model
     * passed in. It reads the amount as displayed (already formatted), the note without the hint,
     * and the backdrop at the pager's current page.
     */
    override fun showReviewData(reviewP2PFromChatModel: ReviewP2PFromChatModel) {


        val amount = findViewById<TextView>(R.id.textAmount).text.toString()
        val notes = getNotesText()
        val data = backDropsPagerAdapter.backdrops[findViewById<ReviewP2PThemeViewPager>(R.id.viewPagerBackdrop)
            .currentItem]

        reviewP2PFromChatModel.ctaClickListener(amount, notes, data)


    }

    /**
     * The displayed value comes from confirmationDataModel.transferAmount, formatted as Rupiah,
     * and not from the amount argument.
     */
    override fun setAmountToTransfer(amount: String) {
        with(findViewById<TextView>(R.id.textAmount)) {
            this.visible()
            text = GoPayUtils.formatRupiah(confirmationDataModel.transferAmount.toString())
        }
    }

    override fun setCTA(ctaTitle: String) {
        findViewById<AsphaltButton>(R.id.confirmAndPayButton).let {
            it.visible()
            // A blank title, including an empty one, falls back to the default label. The
            // debounced click starts the presenter's pending-status check, the same step
            // resetPresenter runs.
            it.text = if (!ctaTitle.isBlank()) ctaTitle
            else "Confirm & Pay"
            it.setDebounceClickListener { presenter.checkPendingStatus() }
        }
    }

    override fun setNotesClickListener(receiverName: String) {
        findViewById<TextView>(R.id.textNotes).let {
            // The context must implement CustomNotesListener. It receives the current note (empty
            // when the hint is showing) together with the receiver name.
            it.setDebounceClickListener {
                (it.context as CustomNotesListener).onNumberSelected(
                    getNotesText(),
                    receiverName
                )
            }
        }
        // Resets the notes field to the hint whenever the listener is installed.
        setNotesText("")
    }

    /**
     * Compares without regard to case, so text equal to the hint in any casing counts as no note.
     */
    override fun getNotesText(): String {
        return if (findViewById<TextView>(R.id.textNotes).text
                .toString()
                .equals(notesHint, ignoreCase = true)
        ) {
            ""
        } else {
            findViewById<TextView>(R.id.textNotes).text.toString()
        }
    }

    override fun setNotesText(notes: String?) {
        findViewById<TextView>(R.id.textNotes).let {
            it.visible()
            // Null, empty or whitespace-only notes all show the hint instead.
            it.text = if (notes.isNullOrBlank()) notesHint else notes
        }
    }

    override fun setReceiverName(receiverName: String) {
        findViewById<TextView>(R.id.textPayingToLabel).visible()
        findViewById<TextView>(R.id.textPayingTo).let {
            it.visible()
            it.text = receiverName
        }
    }

    /**
     * A null or blank type leaves the contact-type group as it was, without showing or hiding it.
     */
    override fun setReceiverType(type: String?) {
        type?.let {
            if (!it.isBlank()) {
                findViewById<View>(R.id.textContactTypeGroup).show()
                findViewById<TextView>(R.id.textContactNumberType).text = it
            }
        }
    }

    override fun setReceiverNumber(receiverNumber: String, receiverName: String) {
        when {
            receiverNumber.isEmpty() -> findViewById<TextView>(R.id.textContactNumber).hide()
            // The number is hidden when it is empty, or when it matches the name after
            // the RegexUtil number normalisation, so the same text is not shown twice.
            RegexUtil.normalizePhoneNumber(receiverName) == receiverNumber -> findViewById<TextView>(
                R.id.textContactNumber
            ).hide()
            else -> {
                findViewById<TextView>(R.id.textContactNumber).show()
                findViewById<TextView>(R.id.textContactNumber).text =
                    AppUtils.formatPhoneNumber(receiverNumber)
            }
        }
    }

    override fun setReceiverAvatar(receiverName: String) {
        findViewById<HeaderAvatarView>(R.id.imagePayingTo).let {
            it.show()
            it.paintColor = RegexUtil.avatarColor(it.context, receiverName)
            it.setImageResource(RegexUtil.avatarImage(it.context, receiverName))
        }
    }

    override fun setGoPayVerifiedStatus(status: String?, resId: Int) {
        findViewById<TextView>(R.id.textPayingTo).visible()

        // Only a status equal to "APPROVED", in any case, shows the badge resId at the end of the
        // name. Null or any other status clears all compound drawables, so an earlier badge does
        // not remain.
        if ("APPROVED".equals(status, ignoreCase = true)) {
            findViewById<TextView>(R.id.textPayingTo)
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0)
        } else {
            findViewById<TextView>(R.id.textPayingTo)
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    /**
     * Passes the backdrop on the pager's current page along with the transfer. A null
     * pendingRequestId goes out as an empty string; setPin is where that id is set.
     */
    override fun onConfirmAndPay(confirmationDataModel: ConfirmationDataModel, txnId: String) {
        (activity as IReviewP2PTransferViewListener).submitTransfer(
            confirmationDataModel,
            txnId,
            presenter.pendingRequestId ?: "",
            backDropsPagerAdapter.backdrops[findViewById<ReviewP2PThemeViewPager>(R.id.viewPagerBackdrop)
                .currentItem]
        )
    }

    override fun showFullScreenLoader() {
        stackCard.addOverlayView(fullScreenLoader)
    }

    override fun hideFullScreenLoader() {
        stackCard.removeOverlayView(fullScreenLoader)

    }

    /**
     * This and the other forwarding methods cast the activity at call time, so an activity without
     * IReviewP2PTransferViewListener fails with a ClassCastException only when one of them is
     * called.
     */
    override fun onPaymentError(error: GoPayError) {
        (activity as IReviewP2PTransferViewListener).onFailedToTransfer(error)
    }

    override fun onBackPressedCallback() {
        (activity as IReviewP2PTransferViewListener).onBackPressed()

    }

    override fun onNotesClicked() {
        (activity as IReviewP2PTransferViewListener).onNotesClicked()
    }

    override fun onAmountClicked() {
        (activity as IReviewP2PTransferViewListener).onAmountClicked()
    }

    override fun showErrorDialog(title: String, message: String) {
        (activity as IReviewP2PTransferViewListener).showErrorDialog(title, message)
    }

    override fun showLoadingDialog() {
        DialogCardFactory2.createNoNetworkDialog(context, null).show()

    }

    override fun onSuccessClicked() {
        (activity as IReviewP2PTransferViewListener).onSuccessClicked()
    }

    override fun onCancelClicked() {
        (activity as IReviewP2PTransferViewListener).onCancelClicked()

    }

    override fun onRetryClicked() {
        (activity as IReviewP2PTransferViewListener).onRetryClicked()
    }

    override fun showMessageDialog(messageTitle: String, message: String, flag: Boolean) {
        (activity as IReviewP2PTransferViewListener).showMessageDialog(messageTitle, message, flag)
    }

    /**
     * Only the label text is forwarded to the activity.
     */
    override fun onSecondaryAction(dialogId: String?, dialogLabelText: String?) {
        (activity as IReviewP2PTransferViewListener).onSecondaryAction(dialogLabelText)
    }

    override fun setCustomNote(note: String?) = setNotesText(note)

    override fun onBackToHome() {
        (activity as IReviewP2PTransferViewListener).onBackToHome()
    }

    override fun onCancel() {
        (activity as IReviewP2PTransferViewListener).onFlowCancelled()
    }

    /**
     * These single-expression overrides map names from the shared contracts onto the methods
     * above, so a loading call and a loader call both reach the same overlay.
     */
    override fun showBlockingError(str: String, str2: String, z: Boolean) = showMessageDialog(str, str2, z)

    override fun showGoPayError(goPayError: GoPayError) = onPaymentError(goPayError)

    override fun onRetry() = onRetryClicked()

    override fun onLoadStart() = showFullScreenLoader()

    override fun onLoadEnd() = hideFullScreenLoader()

    override fun showLoading() = showFullScreenLoader()

    override fun getSelectedNote(): ThemeData = getCurrentBackdrop()

    override fun getTextSize(): Float = findViewById<TextView>(R.id.textNotes).textSize

    // Members of the shared review contracts this card has no use for.
    override fun result(message: String, detail: String) {}

    override fun onComplete() {}

    override fun onBack() {}

    override fun onNext() {}

    override fun onReset() {}

    override fun showConfirmation(confirmationDataModel: ConfirmationDataModel, text: String) {}

    override fun showEmptyState() {}

    override fun showReceiver(name: String, number: String) {}

    override fun clearNotes() {}

    override fun getNoteCount(): Int = 0

    override fun getNoteIndex(noteIndex: Int): Int = noteIndex

    override fun hideNotes() {}

    override fun setItemChecked(index: Int, isChecked: Boolean) {}

    override fun setNoteAt(index: Int, note: ThemeData) {}

    override fun setNoteChecked(index: Int, isChecked: Boolean) {}

    override fun setNoteList(notes: List<ThemeData>) {}

    override fun setSliderListener(chatModel: ReviewP2PFromChatModel) {}

    override fun showIcon(id: Int) {}

    override fun onDismiss(transferLabel: String) {}

    override fun onSelect(amount: String) {}

    /**
     * Goes back through the same pending-status check as the CTA click.
     */
    override fun resetPresenter() {
        presenter.checkPendingStatus()
    }

    /**
     * Assignment must come first, because onConfirmClicked can lead to onConfirmAndPay, which
     * reads pendingRequestId.
     */
    override fun setPin(pin: String) {
        presenter.pendingRequestId = pin
        presenter.onConfirmClicked()
    }

    override fun setSliderItems(sliderItems: MutableList<SliderItem>) {
        findViewById<CarouselSliderView>(R.id.sliderTheme).apply {
            // With a known sliderProgress, the pager animates only when the chosen index is within
            // one of that progress. With progress 2, index 3 animates and index 5 jumps straight
            // there. With no progress, every selection animates.
            onSliderItemSelected = { _: SliderItem, i: Int ->
                presenter.sliderProgress?.let { progress ->
                    presenter.reviewView.setBackdropItem(
                        i,
                        Math.abs(i - progress) <= 1
                    )
                } ?: run {
                    presenter.reviewView.setBackdropItem(
                        i,
                        true
                    )
                }
            }
            // Replaces the adapter's items in place and then signals a full data change, so the
            // carousel rebuilds from the new list.
            adapterCarousel.sliderItems.clear()
            adapterCarousel.sliderItems.addAll(sliderItems)
            adapterCarousel.notifyDataSetChanged()
        }
    }

    override fun setBackdropItems(backdropItems: MutableList<ThemeData>) {
        findViewById<ReviewP2PThemeViewPager>(R.id.viewPagerBackdrop).let {
            // Stored on the adapter before the pager is given it, so getCurrentBackdrop and
            // showReviewData index the same list that the pager pages over.
            backDropsPagerAdapter.backdrops = backdropItems
            it.setAdapter(backDropsPagerAdapter,
                backdropItems,
                object : ReviewP2PThemeViewPager.ThemeInteractionListener {
                    // Each theme change recolours views owned by the activity: the header
                    // container gets the solid colour and the content flipper gets the gradient.
                    override fun onThemeDrawableChanged(color: Int, gradient: Drawable) {
                        activity.findViewById<ViewGroup>(R.id.ll_header_container)?.setBackgroundColor(color)



                        activity.findViewById<ViewGroup>(R.id.content_view_flipper)?.background =
                            gradient
                    }

                    override fun onPageSelected(position: Int) {
                        // Applies the theme for the newly selected page using the list captured
                        // here, which is the same object stored on the adapter.
                        ReviewP2PPresenter.applyTheme(presenter, position, backdropItems[position])
                    }
                })
        }
    }

    /**
     * Pages are found by a tag equal to their position; when no page with that tag exists, nothing
     * happens.
     */
    override fun pauseBackdropAnimation(position: Int, data: ThemeData) {
        findViewById<ReviewP2PThemeViewPager>(R.id.viewPagerBackdrop)
            .findViewWithTag<ViewGroup>(position)?.findViewById<LottieAnimationView>(R.id.lottie)
            ?.pauseAnimation()
    }

    override fun getThemeColor(colorId: Int): Int {
        return ContextCompat.getColor(context, colorId)
    }

    override fun scrollSliderTo(position: Int, animate: Boolean) {
        findViewById<CarouselSliderView>(R.id.sliderTheme).scrollToItem(position, animate)
    }

    override fun setBackdropItem(position: Int, animate: Boolean) {
        findViewById<ReviewP2PThemeViewPager>(R.id.viewPagerBackdrop).setCurrentItem(
            position,
            animate
        )
    }

    override fun loadBackdropDelayed(position: Int) {
        // Added to the presenter's subscription, so a detach within the wait cancels it.
        // delaySubscription waits 200 ms on the io scheduler, and subscribeOn then runs
        // applyThemeData on the main thread, with false as its third argument.
        presenter.compositeSubscription.add(
            Observable.fromCallable {
                presenter.applyThemeData(
                    position, backDropsPagerAdapter.backdrops[position],
                    false
                )
            }
                .subscribeOn(AndroidSchedulers.mainThread())
                .delaySubscription(200, TimeUnit.MILLISECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
        )


    }

    override fun setAmountTextColor(color: Int) {
        findViewById<TextView>(R.id.textAmount).setTextColor(color)
    }

    override fun setArrowDrawable(drawableId: Int) {
        findViewById<AppImageView>(R.id.imageCollapseExpand).setImageResource(drawableId)
    }

    override fun setNotesTextColor(color: Int) {
        findViewById<TextView>(R.id.textNotes).setTextColor(color)
    }

    override fun setReceiverNameTextColor(color: Int) {
        findViewById<TextView>(R.id.textPayingTo).setTextColor(color)
        findViewById<TextView>(R.id.textPayingToLabel).setTextColor(color)

    }

    override fun setReceiverNumberTextColor(color: Int) {
        findViewById<TextView>(R.id.textContactNumber).setTextColor(color)
        findViewById<TextView>(R.id.textContactNumberDot).setTextColor(color)
        findViewById<TextView>(R.id.textContactNumberType).setTextColor(color)

    }

    override fun setEmojiDrawable(drawableId: Int) {
        findViewById<ImageView>(R.id.imageNotes).setImageDrawable(
            DrawableUtils.getDrawable(
                context,
                drawableId
            )
        )
    }

    override fun setEmojiContentDescription(description: String) {
        findViewById<ImageView>(R.id.imageNotes).contentDescription = description
        findViewById<View>(R.id.imageNotesBackground).contentDescription = description
    }

    override fun setHeaderTextAndBackButtonColor(color: Int) {
        stackCard.setBackButtonColor(color, 0L)
        titleView.setTextColor(color)
    }

    override fun setNotesBackground(backdrop: ThemeData) {

        // A null resource for either part leaves that view's current background unchanged.
        backdrop.themeNotesTextBg?.let {
            findViewById<View>(R.id.viewNotesBackgroundOverlay).setBackgroundResource(
                it
            )
        }
        backdrop.themeNotesIconBg?.let {
            findViewById<View>(R.id.imageNotesBackground).setBackgroundResource(
                it
            )
        }
    }

    /**
     * The line count is set at once and then replaced by a figure computed after layout, so the
     * passed value only lasts until the posted block runs.
     */
    override fun setTextNotesMaxLines(lines: Int) {
        findViewById<TextView>(R.id.textNotes).maxLines = lines
        // Recompute the limit from the laid-out space, keeping at least one line
        findViewById<TextView>(R.id.textNotes).post {

            val lineHeight = findViewById<TextView>(R.id.textNotes).let {
                it.paint.fontMetrics.bottom - it.paint.fontMetrics.top
            }

            // Same formula as getNotesMaxLinesHeight divided by getNotesLineHeight, computed
            // inline. Any result of zero or less, for example before the bottom layout has a
            // position, becomes one line.
            val lines = floor(
                ((findViewById<BaseCardView2>(R.id.bottomLayout).top - findViewById<TextView>(
                    R.id.textNotes
                ).top -
                        resources.getDimensionPixelOffset(R.dimen.go_pay_dimen_8dp)) / lineHeight).toDouble()
            ).toInt() - 1

            findViewById<TextView>(R.id.textNotes).maxLines = if (lines > 0) lines else 1
        }
    }

    /**
     * Bottom minus top of the font metrics gives the full vertical extent of a line, which is
     * larger than ascent plus descent.
     */
    override fun getNotesLineHeight(): Float {
        return with(findViewById<TextView>(R.id.textNotes)) {
            paint.fontMetrics.bottom - paint.fontMetrics.top
        }
    }

    /**
     * Vertical pixels from the top of the notes text to the top of the bottom card, less an 8dp
     * gap. It can be zero or negative if the bottom card sits at or above the notes.
     */
    override fun getNotesMaxLinesHeight(): Int {
        return findViewById<BaseCardView2>(R.id.bottomLayout).top -
                findViewById<TextView>(R.id.textNotes).top -
                resources.getDimensionPixelOffset(R.dimen.go_pay_dimen_8dp)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear() cancels the pending work but keeps the CompositeSubscription usable, so the
        // once-built lazy presenter can start new work after a detach and reattach.
        presenter.compositeSubscription.clear()
    }

    /**
     * Pixels divided by density gives the screen height in dp; 1920 px at density 3.0 gives 640.
     */
    override fun getScreenHeightRatio(): Float {
        return resources.displayMetrics.heightPixels.toFloat() / resources.displayMetrics.density
    }

    override fun hideReceiverAvatar() {
        findViewById<HeaderAvatarView>(R.id.imagePayingTo).hide()
    }

    override fun refreshPresenter() {
        presenter.onConfirmClicked()
    }

    /**
     * Throws an index error if the pager's current item has no entry in the adapter's list, such
     * as before setBackdropItems has run.
     */
    override fun getCurrentBackdrop(): ThemeData {
        return backDropsPagerAdapter.backdrops[findViewById<ReviewP2PThemeViewPager>(R.id.viewPagerBackdrop)
            .currentItem]

    }

    override fun performVibration() {
        // From Lollipop on, a clock-tick haptic is used, and only when this view has haptic
        // feedback enabled. Older versions fall back to a 50 ms vibration through the system
        // vibrator service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (isHapticFeedbackEnabled) {
                performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
            }
        } else {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(50)
        }
    }
}
