package app.core

import app.core.InternalShareFeature.ThemeCatalog
import rx.subscriptions.CompositeSubscription

import afu.org.checkerframework.checker.regex.RegexUtil
import com.obvaria.conversations.extensions.ConversationsContext
import com.obvaria.gopay.analytics.GoPayAnalyticsSubscriber
import com.obvaria.gopay.events.GoPayTransferFailed
import com.obvaria.gopay.events.GoPayTransferSubmitted
import com.obvaria.gopay.events.GoPayTransferSuccessful
import com.obvaria.gopay.sdk.network.GoPayError
import com.obvaria.gopay.transfer.confirmation.ConfirmationDataModel

/**
 * Review screen presenter; adds theme slider handling and analytics around the base confirm flow.
 */
class ReviewP2PPresenter(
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
    var sliderProgress: Int? = null
    private var sliderChangeSubject: CallbackObservable<Int>? = null
    /**
     * Kept so this class can read the confirmation data that the base class holds as internal.
     */
    internal val confirmationData2: ConfirmationDataModel = confirmationData

    companion object {
        @JvmStatic
        fun applyTheme(presenter: ReviewP2PPresenter, progress: Int, themeData: ThemeData) {
            // Passes fromSlider = true, so an existing subject gets the new progress instead of
            // being replaced.
            presenter.applyThemeData(progress, themeData, true)
        }
    }

    fun applyThemeData(progress: Int, themeData: ThemeData, fromSlider: Boolean) {
        this.sliderProgress = progress
        this.reviewView.setSliderProgress(progress, fromSlider)
        // A null themeTextColor falls back to the asphalt_white color resource; the same color is
        // applied to every text element.
        reviewView.getThemeColor(themeData.themeTextColor?.toInt()
            ?: com.obvaria.app.initgps.R.color.asphalt_white).let {
            this.reviewView.setAmountTextColor(it)
            this.reviewView.setNotesTextColor(it)
            this.reviewView.setReceiverNameTextColor(it)
            this.reviewView.setReceiverNumberTextColor(it)
            this.reviewView.setHeaderTextAndBackButtonColor(it)
        }
        this.reviewView.setSliderTheme(progress, themeData)
        themeData.themeEmoji?.let { this.reviewView.setEmojiDrawable(it.toInt()) }
        themeData.themeVerifiedIcon?.let {
            this.reviewView.setGoPayVerifiedStatus(
                this.confirmationData2.receiverKycStatus, it.toInt()
            )
        }
        this.reviewView.setEmojiContentDescription(themeData.themeId)
        this.reviewView.setNotesBackground(themeData)
        this.reviewView.setArrowDrawable(themeData.themeArrowDrawable)
        // The first call, or any call not from the slider, makes a new subject and subscription.
        // Later slider calls only emit progress to the current subject.
        if (this.sliderChangeSubject == null || !fromSlider) {
            this.sliderChangeSubject = CallbackObservable<Int>()
            val onSliderChange: (Int) -> Unit = {
                this.reviewView.onSliderChanged()
            }
            // Slider changes arrive debounced and on the main thread
            RegexUtil.ˎ(
                this.sliderChangeSubject!!.subscribe(onSliderChange),
                compositeSubscription
            )
        } else {
            val subject = this.sliderChangeSubject!!
            val integer = progress
            val consumer = subject.getConsumer()
            // If there is no consumer yet, the progress value is dropped.
            if (consumer != null) {
                consumer.emit(integer)
            }
        }
    }

    fun onSubmitReview() {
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
        if (this.reviewModel.isFromChat) {
            this.reviewView.showChatReview(this.reviewModel)
        } else {
            this.reviewView.showNonChatReview()
        }
    }

    /**
     * Empty notes give just the currency code; otherwise the code and the notes, joined by one
     * space.
     */
    override fun getTransferLabel(): String {
        return if (this.reviewView.getNotes().length == 0) {
            "${this.reviewView.getAmountModel().currencyCode}"
        } else "${this.reviewView.getAmountModel().currencyCode} ${this.reviewView.getNotes()}"
    }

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
        // Tagged with the ConfirmationPresenter2 class name, not this class.
        this.analytics.onGoPayError(
            ErrorResult<GoPayError, String>(
                error,
                ConfirmationPresenter2::class.java.name
            )
        )
    }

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
