/*
 * Drives the themed P2P review card on top of the shared confirmation flow and supplies the
 * transfer label and the analytics hooks that ConfirmationPresenter3 calls. start fills the view
 * from the confirmation data and loads the theme backdrops. applyThemeData then records the slider
 * position in sliderProgress and recolours the view for the chosen theme. That stored position
 * picks the emoji for the submitted, failed and successful analytics events. onSubmitReview either
 * hands the review model to the view for chat or runs the inherited pending-status check.
 */
package app.core

import app.core.InternalShareFeature.ThemeCatalog
import rx.subscriptions.CompositeSubscription
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.PublishSubject

import afu.org.checkerframework.checker.regex.RegexUtil
import com.obvaria.conversations.extensions.ConversationsContext
import com.obvaria.gopay.analytics.GoPayAnalyticsSubscriber
import com.obvaria.gopay.events.GoPayTransferFailed
import com.obvaria.gopay.events.GoPayTransferSubmitted
import com.obvaria.gopay.events.GoPayTransferSuccessful
import com.obvaria.gopay.sdk.network.GoPayError
import com.obvaria.gopay.transfer.confirmation.ConfirmationDataModel

internal class ReviewP2PPresenter(
    private val analytics: GoPayAnalyticsSubscriber,
    private val source: String?,
    val reviewView: ReviewView,
    confirmationData: ConfirmationDataModel,
    goPayService: GoPayRepository,
    goPaySdk: ContactsStore,
    preferences: KycUploadProgressStore,
    private val conversationsContext: ConversationsContext?,
    internal val reviewModel: ReviewP2PFromChatModel,
    internal val themesRepository: ThemeCatalog,
    compositeSubscription: CompositeSubscription
) : ConfirmationPresenter3(
    reviewView,
    confirmationData,
    goPayService,
    goPaySdk,
    preferences,
    compositeSubscription
) {
    /**
     * Last progress passed to applyThemeData; it is null until the first call and is given to
     * getEmojiAt as it stands.
     */
    var sliderProgress: Int? = null
    /**
     * Created in applyThemeData on first use and replaced whenever a change does not come from the
     * slider.
     */
    private var sliderChangeSubject: PublishSubject<Int>? = null
    /**
     * The same object as the inherited confirmationData, held under a second name.
     */
    internal val confirmationData2: ConfirmationDataModel = confirmationData

    companion object {
        /**
         * Static bridge for Java callers; it always marks the change as coming from the slider.
         */
        @JvmStatic
        fun applyTheme(presenter: ReviewP2PPresenter, progress: Int, themeData: ThemeData) {
            presenter.applyThemeData(progress, themeData, true)
        }
    }

    /**
     * Fills the card when it is attached: amount, button, receiver and notes, then the theme
     * backdrops, with the classic theme applied shortly after.
     */
    fun start() {
        reviewView.setAmountToTransfer(confirmationData2.transferAmount.toString())
        reviewView.setCTA(reviewModel.ctaTitle)
        reviewView.setReceiverName(confirmationData2.receiverName)
        reviewView.setReceiverType(confirmationData2.extraInfo)
        reviewView.setReceiverNumber(confirmationData2.receiverNumber, confirmationData2.receiverName)
        reviewView.setReceiverAvatar(confirmationData2.receiverName)
        reviewView.setNotesClickListener(confirmationData2.receiverName)
        reviewView.setBackdropItems(themesRepository.getThemes().toMutableList())
        reviewView.loadBackdropDelayed(themesRepository.indexOfClassic())
    }

    fun applyThemeData(progress: Int, themeData: ThemeData, fromSlider: Boolean) {
        this.sliderProgress = progress
        this.reviewView.scrollSliderTo(progress, fromSlider)
        // A null theme text colour falls back to the asphalt white resource before lookup, and the
        // one resolved colour then goes to every text element.
        reviewView.getThemeColor(themeData.themeTextColor?.toInt()
            ?: com.obvaria.app.initgps.R.color.asphalt_white).let {
            this.reviewView.setAmountTextColor(it)
            this.reviewView.setNotesTextColor(it)
            this.reviewView.setReceiverNameTextColor(it)
            this.reviewView.setReceiverNumberTextColor(it)
            this.reviewView.setHeaderTextAndBackButtonColor(it)
        }
        this.reviewView.setBackdropItem(progress, false)
        // The emoji and the verified icon change only when the theme supplies them; otherwise the
        // earlier drawables stay.
        themeData.themeEmoji?.let { this.reviewView.setEmojiDrawable(it.toInt()) }
        themeData.themeVerifiedIcon?.let {
            this.reviewView.setGoPayVerifiedStatus(
                this.confirmationData2.receiverKycStatus, it.toInt()
            )
        }
        this.reviewView.setEmojiContentDescription(themeData.themeId)
        this.reviewView.setNotesBackground(themeData)
        this.reviewView.setArrowDrawable(themeData.themeArrowDrawable)
        // The first call and each call not from the slider create a fresh subject and a new
        // vibration subscription, and they emit nothing for this call. Later slider calls push
        // progress into the newest subject only, which gives one vibration per push.
        if (this.sliderChangeSubject == null || !fromSlider) {
            this.sliderChangeSubject = PublishSubject.create<Int>()
            val onSliderChange: (Int) -> Unit = {
                this.reviewView.performVibration()
            }
            // Slider changes arrive on the main thread
            compositeSubscription.add(
                this.sliderChangeSubject!!.observeOn(AndroidSchedulers.mainThread())
                    .subscribe(onSliderChange)
            )
        } else {
            // Without a subscriber the progress value is dropped.
            this.sliderChangeSubject!!.onNext(progress)
        }
    }

    fun onSubmitReview() {
        // The submitted event uses the stored notes and slider emoji, and an empty dialog id when
        // there is no conversation context.
        this.analytics.onGoPayTransferSubmittedEvent(
            GoPayTransferSubmitted(
                this.source,
                this.confirmationData2.transferAmount.toString(),
                this.confirmationData2.extraText,
                this.themesRepository.getEmojiAt(this.sliderProgress),
                true,
                this.conversationsContext?.channel?.dialogId ?: ""
            )
        )
        // From chat, the review model goes to the view; otherwise only the inherited
        // pending-status check runs, and that check sends no transfer.
        if (this.reviewModel.isFromChat) {
            this.reviewView.showReviewData(this.reviewModel)
        } else {
            checkPendingStatus()
        }
    }

    /**
     * Empty notes give just the current theme's emoji; otherwise the emoji and the notes, joined
     * by one space.
     */
    override fun getTransferLabel(): String {
        return if (this.reviewView.getNotesText().length == 0) {
            "${this.reviewView.getCurrentBackdrop().themeEmojiUnicode}"
        } else "${this.reviewView.getCurrentBackdrop().themeEmojiUnicode} ${this.reviewView.getNotesText()}"
    }

    /**
     * Reports the failure twice: once as a failed-transfer event with the error code and message,
     * and once as a general GoPay error result tagged with a class name.
     */
    override fun onTransferFailed(error: GoPayError) {
        this.analytics.onGoPayTransferFailedEvent(
            GoPayTransferFailed(
                this.source,
                this.confirmationData2.transferAmount.toString(),
                this.confirmationData2.extraText,
                error.errorCode,
                error.message,
                this.themesRepository.getEmojiAt(this.sliderProgress),
                true,
                this.conversationsContext?.channel?.dialogId ?: ""
            )
        )
        this.analytics.onGoPayError(
            ErrorResult(
                error,
                ConfirmationPresenter2::class.java.name
            )
        )
    }

    /**
     * Reports success with the same source, amount, slider emoji and notes as the other events,
     * plus the dialog id or an empty string.
     */
    override fun onTransferSuccess() {
        this.analytics.onGoPayTransferSuccessfulEvent(
            GoPayTransferSuccessful(
                this.source,
                this.confirmationData2.transferAmount.toString(),
                this.themesRepository.getEmojiAt(this.sliderProgress),
                true,
                this.confirmationData2.extraText,
                this.conversationsContext?.channel?.dialogId ?: ""
            )
        )
    }
}
