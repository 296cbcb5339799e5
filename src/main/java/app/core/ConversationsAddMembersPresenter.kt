/*
 * Drives the add-members screen: contact search, the add-members request, loading contacts after a
 * contact sync, and analytics counts. Rx work goes through ioSchedulerTransformer, so it runs on
 * IO and reports on the main thread, and every subscription made here is kept in subscriptions.
 * setGojekContactsListLambda must run before onContactSyncCompletedLambda, or the sync callback
 * does nothing.
 */
package app.core

import com.obvaria.conversations.ConversationsRepository
import com.obvaria.conversations.database.chats.ConversationsUser
import com.obvaria.conversations.database.contacts.ContactDetailsForList
import com.obvaria.conversations.network.ChannelResponse
import kotlinx.coroutines.CoroutineScope
import com.obvaria.conversations.network.AddMembersRequest
import com.obvaria.conversations.network.ConversationsNetworkError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class ConversationsAddMembersPresenter(
    val view: ConversationsAddMembersView,
    val conversationsRepo: ConversationsRepository,
    val scope: CoroutineScope
) {
    /**
     * Collects each Rx subscription started here so they can be unsubscribed together.
     */
    val subscriptions = CompositeSubscription()

    /**
     * Null user ids are dropped, so the view may receive fewer ids than members.
     */
    fun displayMemberIds(memberList: List<ConversationsUser>) =
        view.addMembers(memberList.map { it.userId }.filterNotNull())

    /**
     * Stays null until setGojekContactsListLambda runs.
     */
    private var gojekContactsListLambda: SetGojekContactsListLambda? = null

    /** Filters the contacts by name or number off the main thread and shows the matches. */
    fun updateSearchResults(contacts: List<Pair<ContactDetailsForList, Boolean>>, query: String) {
        // toList emits exactly one list, empty when nothing matches, and ContactListCallback picks
        // between results and a plain query change.
        subscriptions.add(
            Observable.from(contacts).filter(ContactNameFilter(query)).toList()
                .compose(ioSchedulerTransformer())
                .subscribe(ContactListCallback(this, query))
        )
    }

    /** Adds the members to the group; on success the chat opens, on failure the view says why. */
    fun addMembers(channelId: String, memberIds: List<String>) {
        // The loader is shown before the request and hidden first in both the success and the
        // error branch.
        view.showLoader()
        subscriptions.add(
            conversationsRepo.conversationsApiService.conversationsApi
                .addMembers(channelId, AddMembersRequest(memberIds))
                .compose(ioSchedulerTransformer())
                .subscribe({ response ->
                    view.hideLoader()
                    // Analytics is tracked before the view navigates with the same response.
                    trackAddMember(this, response)
                    view.navigateToMessages(response)
                }, { error ->
                    view.hideLoader()
                    if (ConversationsNetworkError(error).isNoNetworkError()) view.showNetworkError() else view.showAddFailed()
                })
        )
    }

    /** Keeps the loader of the contacts that are not among these members for when the sync ends. */
    fun setGojekContactsListLambda(memberIds: List<String>) {
        gojekContactsListLambda = SetGojekContactsListLambda(this, memberIds)
    }

    /** Runs the loader set by setGojekContactsListLambda, if any. */
    fun onContactSyncCompletedLambda() {
        // Read once into a local, so the launched coroutine keeps this loader even if the field is
        // replaced later.
        val lambda = gojekContactsListLambda ?: return
        scope.launch { lambda(this) }
    }

    suspend fun sendPhonebookContactsPeopleProperty() {
        // The count is read on the IO dispatcher; logging and tracking then run on the caller's
        // dispatcher.
        val deviceContactsCount =
            withContext(Dispatchers.IO) { conversationsRepo.dataAccess.database.deviceContactDao().countDeviceContacts() }
        ChatLogger.debug("Conversations", "deviceContacts: $deviceContactsCount")
        conversationsRepo.analyticsTracker.track(
            mapOf("phonebook_contacts" to deviceContactsCount)
        )
    }

    suspend fun sendGojekContactsPeopleProperty() {
        val gojekContactsCount =
            withContext(Dispatchers.IO) { conversationsRepo.dataAccess.database.contactDao().countGojekContacts() }
        ChatLogger.debug("Conversations", "GojekContacts: $gojekContactsCount")
        conversationsRepo.analyticsTracker.track(
            mapOf("gojek_contacts" to gojekContactsCount)
        )
    }

    companion object {

        /**
         * GroupCount falls back to 0 when the response has no members list; three members give 3.
         */
        fun trackAddMember(presenter: ConversationsAddMembersPresenter, response: ChannelResponse) {
            presenter.conversationsRepo.analyticsTracker.track(
                "Add Member To Chat Group",
                mapOf(
                    "GroupName" to response.data.name,
                    "GroupCount" to (response.data.members?.size ?: 0),
                    "ChatIdentifier" to response.data.id
                )
            )
        }

        /**
         * Pairs every contact with false, so the list starts with no contact flagged.
         */
        fun List<ContactDetailsForList>.toSelectablePairs() = map { Pair(it, false) }

        /**
         * Subscription work runs on the RxJava IO scheduler, and results arrive on the Android
         * main thread, where the subscribers call the view.
         */
        fun <T : Any> ioSchedulerTransformer(): Observable.Transformer<T, T> =
            Observable.Transformer { observable ->
                observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }
    }
}
