/*
 * Hosts a contact picker for sharing into a conversation. It turns user input into intents for
 * InternalShareFeature and turns that feature's state and effects back into view changes and
 * navigation. The constructor builds the feature from a chained recipient source and requires the
 * hosting activity to act as a permission handler. While the view is attached, a merged intent
 * stream feeds the feature's intentsSubject, and viewState drives render while effectsSubject
 * drives produce. Navigation effects set an OK result on the activity, start the next screen and
 * finish the current one.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import com.obvaria.app.kilatrewrite.R
import com.obvaria.asphalt.dialog.PositiveNegativeDialogCard
import com.obvaria.asphalt.theming.Illustration
import com.obvaria.asphalt.toast.ToastDuration
import com.obvaria.asphalt.toast.showToast
import com.obvaria.conversations.ConversationsRepository
import com.obvaria.conversations.network.data.Member
import com.obvaria.conversationsui.group.ConversationsCreateGroupPickContactsActivity
import com.obvaria.conversationsui.messages.ConversationsMessagesActivity
import com.obvaria.conversationsui.utils.ConversationsMessageStub
import com.obrivia.app.R as ObriviaR
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class InternalShareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Built once in init from nested sources: contacts and group conversations are combined,
     * cached, then transformed before the feature sees them.
     */
    private val viewModel: InternalShareFeature
    /**
     * Cleared rather than disposed on detach, so the same container can take new subscriptions
     * when the view is attached again.
     */
    private val disposables = CompositeDisposable()

    /**
     * Only compared with null, when OpenChat decides navBackToHome; its Boolean value is never
     * read.
     */
    var backNavigationOverride: Boolean? = null
    private var permissionCallback by nullable<ConversationsContactsPermissionHandler>()

    private var complementaryView by nullable<ConversationsContactsHeaderView>()

    var messageStub: ConversationsMessageStub? = null

    /**
     * Public entry for intents from outside the view; onAttachedToWindow also pushes Initial
     * through it.
     */
    val intentSubject: PublishSubject<InternalShareIntent> = PublishSubject.create()
    /**
     * Receives ConverseWithRecipient intents from the adapter built in render, and is merged into
     * the stream sent to the feature.
     */
    val shareIntents: PublishSubject<InternalShareIntent> = PublishSubject.create()
    private val viewEffects: PublishSubject<InternalShareViewEffect> = PublishSubject.create()

    init {

        // Inflation and every navigation effect need an AppCompatActivity, so any other context
        // fails here with IllegalStateException.
        val activity = context as? AppCompatActivity ?: error("Context has to be an activity.")
        // layout with the search field, the create-group row and the contacts list
        View.inflate(activity, 2131494151, this)

        // The host must implement the permission handler too, or construction fails; the header
        // view cast, by contrast, may leave complementaryView null.
        val callback = (activity as? ConversationsContactsPermissionHandler)
            ?: error("Context has to implement ConversationsContactsPermissionHandler.")
        this.permissionCallback = callback
        complementaryView = (activity as? ConversationsContactsHeaderView)

        findViewById<RecyclerView>(ObriviaR.id.recycler_list_contacts).run {
            layoutManager = LinearLayoutManager(activity)
        }
        // Throws NullPointerException if the repository singleton returns null.
        val repo = ConversationsRepository.getInstance()!!
        viewModel = InternalShareFeature(
            RecipientTransformers(
                CachedRecipientsSource(
                    CombinedContactsRepository(
                        ContactRecipientRepository(
                            ContactSyncer(activity),
                            RecipientRepositoryImpl(repo),
                            SchedulerProvider.INSTANCE
                        ),
                        GroupConversationsSource(repo)
                    )
                )
            ),
            SchedulerProvider.INSTANCE
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Drops any subscriptions left from an earlier attach, so a reattach does not deliver each
        // state or effect twice.
        disposables.clear()
        disposables.add(viewModel.viewState.subscribe(this::render))
        // Effects are delivered on the feature's UI scheduler because produce touches views and
        // starts activities.
        disposables.add(viewModel.effectsSubject.observeOn(viewModel.schedulers.ui()).subscribe(this::produce))

        disposables.add(viewModel.effectsSubject.observeOn(viewModel.schedulers.ui()).subscribe(
            { viewEffects.onNext(it) }, { viewEffects.onError(it) }, { viewEffects.onComplete() }
        ))

        val searchIntents = findViewById<EditText>(ObriviaR.id.text_search_contact)
        val createGroup = findViewById<View>(ObriviaR.id.view_create_group)

        // Five sources are merged: external intents, search text changes, taps on the search field
        // (Open), taps on the create-group row (Dismiss), and recipient clicks. The result is
        // moved to the computation scheduler before it reaches the feature.
        disposables.add(Observable.merge(
            listOf(
                intentSubject,
                RxTextView.afterTextChangeEvents(searchIntents).map { inferSearchIntent(it) }.skip(1),
                RxView.clicks(searchIntents).map { InternalShareIntent.Open },
                RxView.clicks(createGroup).map { InternalShareIntent.Dismiss },
                shareIntents
            )
        ).observeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe(
            { viewModel.intentsSubject.onNext(it) },
            { viewModel.intentsSubject.onError(it) },
            { viewModel.intentsSubject.onComplete() }
        ))

        // Sent only after the merge subscription exists, because a PublishSubject does not replay,
        // so an earlier Initial would be lost.
        intentSubject.onNext(InternalShareIntent.Initial)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.clear()
    }

    /**
     * Does nothing if the context is not an AppCompatActivity. Callers invoke it before finish so
     * the result is already set when the activity closes.
     */
    fun returnServiceResult() {
        val activity = (context as? AppCompatActivity)
        activity?.let {
            val result = Intent()
            result.putExtra("SERVICE_NAME", "Gochat")
            activity.setResult(Activity.RESULT_OK, result)
        }
    }

    /**
     * The shimmer follows isLoading alone. While loading, both the list and the empty view are
     * hidden; after loading, exactly one of them is shown, depending on hasRecipients.
     */
    private fun render(state: InternalShareViewState) {

        findViewById<View>(ObriviaR.id.contactsShimmerView).visible(state.isLoading)
        val contactsListRV = findViewById<RecyclerView>(ObriviaR.id.recycler_list_contacts)
        val noContactsView = findViewById<View>(ObriviaR.id.layout_no_contacts)
        when {
            state.isLoading -> {
                contactsListRV.gone()
                noContactsView.gone()
            }
            state.hasRecipients -> {
                contactsListRV.visible()
                noContactsView.gone()
            }
            else -> {
                contactsListRV.gone()
                noContactsView.visible()
            }
        }
        // A new adapter is created on every state, and its clicks are mapped into shareIntents, so
        // a tap on a recipient goes back to the feature as ConverseWithRecipient.
        val adapter = ContactListAdapter5(state.recipients)
        contactsListRV.adapter = adapter
        adapter.clicks.map { InternalShareIntent.ConverseWithRecipient(it) }.subscribe(shareIntents)
    }

    /**
     * Handles each effect type shown here; any other effect falls to else and is ignored.
     */
    fun produce(effect: InternalShareViewEffect) {
        when (effect) {
            is InternalShareViewEffect.ContactPermission -> {
                val headerText = context.getString(R.string.conversations_contact_permission_header)
                val bodyText = context.getString(R.string.conversations_contact_permission_body)
                val positiveActionText = context.getString(R.string.conversations_contact_permission_allow)
                val negativeActionText = context.getString(R.string.conversations_contact_permission_not_now)
                PositiveNegativeDialogCard(
                    context,
                    headerText,
                    bodyText,
                    Illustration.CORE_SPOT_HERO_CONTACT_PERMISSION,
                    positiveActionText,
                    { permissionCallback?.requestContactsPermission() },
                    negativeActionText,
                    { permissionCallback?.hide() }
                ).show()
            }
            is InternalShareViewEffect.Close -> {
                (context as? AppCompatActivity)?.onBackPressed()
            }
            is InternalShareViewEffect.NoNetwork -> {
                (context as? AppCompatActivity)?.showToast(
                    ToastDuration.LONG, "Connection is unstable", R.drawable.ic_conversations_no_network
                )
            }
            is InternalShareViewEffect.OpenCreateGroup -> {
                (context as? AppCompatActivity)?.let {
                    returnServiceResult()
                    val createGroupIntent = Intent(context, ConversationsCreateGroupPickContactsActivity::class.java)
                    // Forwards the current activity's extras to the create-group screen so the
                    // data this screen was started with carries over.
                    it.intent?.extras?.let { extras ->
                        createGroupIntent.putExtras(extras)
                    }
                    it.startActivity(createGroupIntent)
                    it.finish()
                }
            }
            is InternalShareViewEffect.OpenChat -> {
                // True only when both backNavigationOverride and messageStub are null; setting
                // either one makes the opened chat not navigate back to home.
                val navBackToHome = (backNavigationOverride ?: messageStub) == null
                val conversation = effect.conversation
                val intent = when (conversation) {
                    is Conversation.Channel -> {
                        // Each phone number is split at index 2: for "1234567", "34567" goes first
                        // and "12" second. A null number throws at the !!, and a number shorter
                        // than two characters throws in substring. A missing sendbirdUid becomes
                        // "".
                        val members = conversation.members.map {
                            Member(
                                it.uid, it.phoneNumber!!.substring(2), it.phoneNumber!!.substring(0, 2),
                                it.sendbirdUid ?: "",
                                it.photoUrl
                            )
                        }
                        ConversationsMessagesActivity.IntentFactory.createChatIntent(
                            context,
                            "",
                            "personal",
                            conversation.sendbirdUrl,
                            conversation.uid,
                            conversation.createdBy,
                            members,
                            arrayListOf(),
                            navBackToHome,
                            messageStub
                        )
                    }
                    is Conversation.Group -> {
                        Intent(context, ConversationsMessagesActivity::class.java).apply {
                            putExtra(
                                "chat_dialog",
                                conversation.chatDialog
                            )
                            putExtra(
                                "nav_back_to_home", navBackToHome
                            )
                            // The stub is added only when present, so a plain chat carries no
                            // forwarded-message extra.
                            messageStub?.let {
                                putExtra(
                                    "forwarded_message_stub",
                                    it
                                )
                            }
                        }
                    }
                    else -> null
                }
                // A conversation that is neither Channel nor Group gives a null intent. In that
                // case no result is set and the activity stays open.
                intent?.let {
                    // The result is set before startActivity and finish, as in OpenCreateGroup.
                    returnServiceResult()
                    val activity = (context as? AppCompatActivity)
                    activity?.let {
                        it.startActivity(intent)
                        it.finish()
                    }
                }
            }
            else -> Unit
        }
    }

    companion object {

        /**
         * Blank text, including whitespace only, maps to Close. Other text is passed on untrimmed,
         * so " ab" gives SearchRecipients(" ab"). In the merge, skip(1) drops the event emitted on
         * subscription, so this only sees real edits.
         */
        private fun inferSearchIntent(event: TextViewAfterTextChangeEvent): InternalShareIntent {
            val text = event.editable().toString().takeUnless { it.isBlank() }
            return if (text != null) {
                InternalShareIntent.SearchRecipients(text)
            } else {
                InternalShareIntent.Close
            }
        }
    }
}
