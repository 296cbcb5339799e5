/*
 * Shows the review card for a person-to-person transfer. On attach it builds a
 * ConfirmationPresenter2, fills in the amount, contact header, note chips and terms link, and
 * wires the pay button to presenter.confirmAndTrack. The chosen note lives in three places that
 * onItemClick and setCustomNote keep in step: the isSelected flags in notesList, selectedNote, and
 * confirmationDataModel.extraText. Most flow callbacks go to the hosting context cast to
 * IReviewP2PTransferViewListener, so the host must implement it.
 */
package app.core

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.FrameLayout
import android.widget.TextView
import com.obvaria.asphalt.buttons.AsphaltButton
import com.obvaria.asphalt.stackcard.StackCard
import com.obvaria.conversations.extensions.ConversationsContext
import com.obvaria.gopay.analytics.GoPayAnalyticsSubscriber
import com.obvaria.gopay.common.GoPayBaseActivity
import com.obvaria.gopay.sdk.network.GoPayError
import com.obvaria.gopay.transfer.confirmation.ConfirmationDataModel
import com.obvaria.gopay.transfer.v2.enterAmount.P2PContactHeaderView
import com.obvaria.gopay.transfer.v2.reviewpayment.notes.FestiveNotesItem
import com.obvaria.gopay.utils.GoPayUtils
import com.obrivia.app.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import rx.subscriptions.CompositeSubscription

/**
 * The class has only this code-built constructor and lacks the standard (Context, AttributeSet)
 * ones, so it must be created in code and cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
class P2PConfirmationView(
    private val analytics: GoPayAnalyticsSubscriber,
    private val source: String?,
    context: Context,
    private val goPayService: GoPayRepository,
    private val goPaySdk: ContactsStore,
    private val userService: LanguageResolver,
    private val preferences: KycUploadProgressStore,
    private val confirmationDataModel: ConfirmationDataModel,
    var goPayRemoteConfig: GoPayNavigation,
    private val stackcard: StackCard,
    var conversationsContext: ConversationsContext?
) : FrameLayout(context, null, 0), ConfirmationView, ConfirmationActions, NotesListener {

    /**
     * This is lateinit and set in onAttachedToWindow, so any method that reads it before the first
     * attach throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: ConfirmationPresenter2
    private lateinit var notesAdapter: NotesAdapter
    /**
     * The adapter receives this same list, so flag changes here show up once notifyDataSetChanged
     * runs. onItemClick and setCustomNote address entries by index and treat index 0 on its own.
     */
    private val notesList: ArrayList<NoteItem>
    private lateinit var fullScreenLoader : FullScreenLoader
    /**
     * This is the text getNotesText returns. It is cleared when the selected preset is tapped
     * again.
     */
    private var selectedNote: String = ""
    /**
     * The last non-empty custom note. It is handed back to the host when index 0 is tapped, so the
     * host can prefill it.
     */
    private var customNoteText: String = ""
    /**
     * This stays null until the first attach, and each attach replaces it with a new
     * CompositeSubscription.
     */
    private var subscriptions: CompositeSubscription? = null

    init {
        inflate(context, 2131493681, this)
        notesList = arrayListOf(
            NoteItem(
                "Taxi", 2131232199,
                "\uD83D\uDE95", null, 0, 48
            ), NoteItem(
                "Meal", 2131232200,
                "\uD83C\uDF55\uD83C\uDF78", null, 0, 48
            ), NoteItem(
                "Movie", 2131232201,
                "\uD83C\uDF7F", null, 0, 48
            ), NoteItem(
                "Thank you", 2131232370,
                "\uD83D\uDE4F", null, 0, 48
            ), NoteItem(
                "With love", 2131232164,
                "\u2764", null, 0, 48
            ), NoteItem(
                "Loan", 2131232159,
                "\uD83D\uDCB0", null, 0, 48
            )
        )
    }

    override fun onFlowCancelled() {
        (context as IReviewP2PTransferViewListener).onFlowCancelled()
    }

    /**
     * The PIN is stored on the presenter as pendingRequestId before confirming, so the confirm
     * step can read it.
     */
    override fun onPinEntered(pin: String) {
        (presenter as ConfirmationPresenter3).pendingRequestId = pin
        presenter.onConfirmClicked()
    }

    override fun onPinCancelled() {
        (context as IReviewP2PTransferViewListener).onPinCancelled()
    }

    override fun showSnackbar(snackbarText: String, extraText: String) {
        (context as IReviewP2PTransferViewListener).setCustomNote(extraText)
    }

    override fun showAlertDialog(title: String, message: String) {
        (context as IReviewP2PTransferViewListener).showAlertDialog(title, message)
    }

    override fun showSingleActionDialog() {
        DialogCardFactory2.createNoNetworkDialog(context, null).show()
    }

    override fun onRetryRequested() {
        (context as IReviewP2PTransferViewListener).onRetryRequested()
    }

    override fun onDialogDismissed() {
        (context as IReviewP2PTransferViewListener).onDialogDismissed()
    }

    override fun onCloseRequested() {
        (context as IReviewP2PTransferViewListener).onCloseRequested()
    }

    override fun onBackToHome() {
        (context as IReviewP2PTransferViewListener).onBackToHome()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A new presenter is built on every attach. Its CompositeSubscription is also kept in
        // subscriptions, so onDetachedFromWindow can cancel the work this attach started.
        presenter = ConfirmationPresenter2(
            analytics,
            source,
            this,
            confirmationDataModel,
            goPayService,
            goPaySdk,
            userService,
            preferences,
            conversationsContext,
            CompositeSubscription().also { subscriptions = it }
        )
        notesAdapter = NotesAdapter(
            context,
            this,
            notesList
        )
        // The argument is formatted here, but setAmountToTransfer reformats
        // confirmationDataModel.transferAmount itself.
        presenter.view4.setAmountToTransfer(GoPayUtils.formatNumber(confirmationDataModel.transferAmount.toString()))
        presenter.view4.loadNotes()
        findViewById<RecyclerView>(R.id.notes_recycler_view).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.notes_recycler_view).adapter = notesAdapter
        findViewById<P2PContactHeaderView>(R.id.p2p_contact_header_view).bindContact(
            ContactHeaderModel(
                confirmationDataModel.receiverName,
                confirmationDataModel.receiverNumber,
                confirmationDataModel.image,
                confirmationDataModel.extraInfo,
                confirmationDataModel.receiverKycStatus
            ), goPayRemoteConfig
        )

        // Debouncing stops a quick double tap from starting two confirmations.
        findViewById<AsphaltButton>(R.id.confirm_and_pay_button).setDebounceClickListener {
            presenter.confirmAndTrack()
        }

        val termsAndCondition = " " + "Terms & conditions"

        val text = "All your transactions are secure and fast. By continuing, you agree to the" + termsAndCondition
        // The clickable span runs from the prefix length to the full length. The prefix is 74
        // characters and " Terms & conditions" adds 19, so the span covers 74 to 93, leading space
        // included.
        SpannableTextUtils.createSpannableClick(
            findViewById<TextView>(R.id.txt_terms_condition),
            text,
            "All your transactions are secure and fast. By continuing, you agree to the".length,
            text.length) {
            // Tapping the link needs the context to be a GoPayBaseActivity, or the cast throws.
            val activity = context as GoPayBaseActivity
            val intent = Intent(activity, GoPayNavigation.getTermsConditionActivityClass())
            intent.putExtra("Source", "P2P Transfer Confirmation")
            activity.startActivity(intent)
        }
        findViewById<AsphaltButton>(R.id.confirm_and_pay_button).text =
            context.getString(com.obvaria.app.kilatrewrite.R.string.go_pay_confirm_and_pay, "Pay")
    }

    override fun onDetachedFromWindow() {
        // The safe call does nothing if the view was detached without ever being attached.
        subscriptions?.unsubscribe()
        super.onDetachedFromWindow()
    }

    /**
     * Tapping a preset gives single selection. Every selected entry is cleared, and only the
     * tapped one becomes selected if it was off. Example: with index 2 selected, tapping 2 clears
     * it and empties extraText and selectedNote. Tapping 3 instead clears 2, selects 3, copies its
     * title into extraText and selectedNote, and clears index 0.
     */
    override fun onItemClick(noteItem: NoteItem, position: Int) {
        notesList.forEachIndexed { index, note ->
            // Position 0 is the custom note entry, handled after the loop
            if (position != 0) {
                when (note.isSelected) {
                    true -> {
                        note.isSelected = false
                        if (index == position) {
                            confirmationDataModel.extraText = ""
                            selectedNote = ""
                        }
                    }
                    false -> {
                        // For an unselected entry this flag is true only at the tapped index.
                        note.isSelected = index == position
                        if (index == position) {
                            confirmationDataModel.extraText = note.title
                            selectedNote = note.title
                            notesList[0].isSelected = false
                        }
                    }
                }
            }
        }
        // Index 0 never changes flags here. It asks the host, which must implement
        // CustomNotesListener, to collect a custom note, which later comes back through
        // setCustomNote.
        if (position == 0) {
            (context as CustomNotesListener).onNumberSelected(customNoteText, confirmationDataModel.receiverName)
        }
        notesAdapter.notifyDataSetChanged()
    }

    override fun setFestiveNotes(festiveNotesList: ArrayList<NoteItem>) {
        notesAdapter.addItems(festiveNotesList)
    }

    /**
     * The festive notes come from a remote config JSON string, with the custom-note item first in
     * the list. A blank value yields only the custom item, and null array entries are skipped.
     */
    override fun loadNotes() {
        val jsonNotes = goPayRemoteConfig.remoteConfigService.getString(
            "pay_festive_note_json",
            "")
        val tempNotesList = java.util.ArrayList<NoteItem>()
        tempNotesList.add(presenter.view4.getCustomNoteItem())
        try {
            if (!jsonNotes.isNullOrBlank()) {
                // The TypeToken keeps the generic element type that Gson needs to build
                // FestiveNotesItem objects instead of maps.
                val type = object : TypeToken<java.util.ArrayList<FestiveNotesItem?>?>() {}.type
                val notesJSONList = Gson().fromJson<java.util.ArrayList<FestiveNotesItem?>?>(jsonNotes, type)
                if (notesJSONList != null) {
                    for (festiveNote in notesJSONList) {
                        // The language code "id" uses titleId; every other code uses titleEn.
                        when (presenter.userService.languageCode) {
                            "id" -> festiveNote?.let {
                                tempNotesList.add(NoteItem(it.titleId, 0, it.emoji, it.image, 2, 2))
                            }
                            else -> festiveNote?.let {
                                tempNotesList.add(NoteItem(it.titleEn, 0, it.emoji, it.image, 2, 2))
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Bad JSON is only logged. The custom item, plus any entries added before the failure,
            // is still passed on below.
            Logger.error(ConfirmationPresenter2::class.java.simpleName, e)
        }
        presenter.view4.setFestiveNotes(tempNotesList)
    }

    override fun setAmountToTransfer(amount: String) {
        // The amount parameter is not read; the text comes from the model's transferAmount.
        findViewById<TextView>(R.id.text_amount).text = GoPayUtils.formatRupiah(confirmationDataModel.transferAmount.toString())
    }

    override fun showFullScreenLoader() {
        // A new loader is created on each call, and only the most recent one is kept for
        // hideFullScreenLoader.
        fullScreenLoader = FullScreenLoader(context)
        stackcard.addOverlayView(fullScreenLoader)
    }

    override fun hideFullScreenLoader() {
        // Calling this before any showFullScreenLoader throws, because fullScreenLoader is
        // lateinit.
        stackcard.removeOverlayView(fullScreenLoader)
    }

    override fun showMessageDialog(messageTitle: String, message: String, whenRetryHappens: Boolean) {
        (context as IReviewP2PTransferViewListener).showMessageDialog(messageTitle, message, whenRetryHappens)
    }

    override fun showTransactionStatus(confirmationDataModel: ConfirmationDataModel, transactionID: String) {
        (context as IReviewP2PTransferViewListener).showTransferResult(confirmationDataModel, transactionID, (presenter as ConfirmationPresenter3).getTransferType(), null)
    }

    override fun setCustomNote(note: String?) {
        when {
            // An empty or null note only clears index 0 and customNoteText. extraText and
            // selectedNote keep their previous values.
            note.isNullOrEmpty() -> {
                customNoteText = ""
                notesList[0].isSelected = false
            }
            else -> {
                customNoteText = note!!
                confirmationDataModel.extraText = note!!
                selectedNote = note!!
                notesList[0].isSelected = true
                // A custom note replaces any preset, so every other entry is cleared.
                notesList.drop(1).forEach { it.isSelected = false }
            }
        }
        notesAdapter.notifyDataSetChanged()
    }

    override fun getCustomNoteItem(): NoteItem {
        return NoteItem("Type it out", 2131232058, "", null, 0, 48)
    }

    override fun getSelectedNote(): NoteItem {
        // If nothing is selected, a fresh custom-note item is returned instead of null.
        return notesList.firstOrNull { it.isSelected } ?: getCustomNoteItem()
    }

    override fun getNotesText(): String = selectedNote

    override fun setNotes(noteItems: ArrayList<NoteItem>) = notesAdapter.addItems(noteItems)

    /** The host's PIN result confirms the transfer, as the PIN card does. */
    override fun setPin(pin: String) = onPinEntered(pin)

    override fun onCancel() = onFlowCancelled()

    /**
     * The flags are passed straight on, so z decides whether the host's message dialog offers a
     * retry.
     */
    override fun showBlockingError(str: String, str2: String, z: Boolean) = showMessageDialog(str, str2, z)

    override fun showGoPayError(goPayError: GoPayError) = showError(goPayError)

    override fun onRetry() = onRetryRequested()

    override fun onLoadStart() = showFullScreenLoader()

    override fun onLoadEnd() = hideFullScreenLoader()

    // Members of the shared confirmation contracts this card has no use for.
    override fun result(message: String, detail: String) {}

    override fun onComplete() {}

    override fun onBack() {}

    override fun onNext() {}

    override fun onReset() {}

    override fun showConfirmation(confirmationDataModel: ConfirmationDataModel, text: String) {}

    override fun showEmptyState() {}

    override fun showReceiver(name: String, number: String) {}

    override fun showNotes() {}

    override fun onDismiss(transferLabel: String) {}

    override fun onSelect(amount: String) {}

    override fun showError(error: GoPayError) {
        (context as IReviewP2PTransferViewListener).showError(error)
    }

    /**
     * This starts the same confirmation the pay button does.
     */
    override fun onViewReady() {
        presenter.confirmAndTrack()
    }

}
