/*
 * Runs as a background job that sends the device's unsynced phone numbers in batches to a profile
 * lookup endpoint and stores the matching profiles as contact records. onRunJob chooses which
 * contacts to send from the persist flag that buildJobRequest puts in the extras, splits them into
 * batches and passes them to uploadContacts. uploadContacts calls the API synchronously for each
 * batch and hands each successful body to the companion helper, which inserts the records and
 * reports two contact counts to analytics. The API service is injected inside onRunJob, so it must
 * be set before uploading starts.
 */
package com.obvaria.conversations.contacts

import app.core.ChatLogger
import com.evernote.android.job.Job
import com.evernote.android.job.JobRequest
import com.evernote.android.job.util.support.PersistableBundleCompat
import com.obvaria.conversations.ConversationsRepository
import com.obvaria.conversations.database.ConversationsDatabase
import com.obvaria.conversations.network.ConversationsNetworkError
import com.obvaria.conversations.network.PublicProfile
import java.net.URLEncoder
import app.core.ContactRecord
import app.core.ConversationsApi2
import app.core.ConversationsDbPersister
import app.core.ComponentProvider
import app.core.DeviceContact
import app.core.Inject
import app.core.Logger
import app.core.asyncObservable
import rx.Subscriber
import retrofit2.HttpException

class ContactsVerifyingJob : Job() {

    @Inject
    lateinit var conversationsApiService: ConversationsApi2

    override fun onRunJob(params: Params): Result {
        ChatLogger.debug(TAG, "Verify job started")

        val database = ConversationsDatabase.getDatabase(context)!!
        val conversationsDbPersister = ConversationsDbPersister(database)
        val conversationsRepository = ConversationsRepository.getInstance()!!
        val conversationsComponent = (conversationsRepository as ComponentProvider).getComponent()
        // Fills the lateinit conversationsApiService; uploadContacts reads it, so moving this call
        // after the upload would throw an UninitializedPropertyAccessException.
        conversationsComponent.injectContactsJob(this)
        ChatLogger.debug(TAG, "Verify contacts called")
        // Reads the flag written by buildJobRequest; when it is absent it defaults to false, so
        // only unsynced contacts are sent.
        val shouldPersistContacts = params.extras.getBoolean(PARAM_SHOULD_PERSIST_CONTACTS_KEY, false)
        val unsyncedDeviceContacts = if (shouldPersistContacts) {
            conversationsDbPersister.getContactsToPersist()
        } else {
            conversationsDbPersister.getUnsyncedContacts()
        }
        ChatLogger.debug(TAG, "unsyncedContacts:await${unsyncedDeviceContacts.size}")
        val serviceType = conversationsRepository.serviceType
        // serviceType is used as the batch size, and chunked throws for a size of zero or less.
        // For example, 250 contacts with a size of 100 give three batches of 100, 100 and 50.
        val batchedContacts = unsyncedDeviceContacts.chunked(serviceType)
        ChatLogger.debug(TAG, "batchedUnsyncedDeviceContacts:${batchedContacts.size}")
        uploadContacts(conversationsDbPersister, conversationsRepository, batchedContacts)
        // Runs only after every batch has been tried or the upload has stopped early, so the
        // syncing key is written and the persist flag is cleared even if some batches failed.
        conversationsRepository.conversationsPreferences.apply {
            sharedPreferences.edit().putBoolean(CONTACTS_SYNCING_KEY, true).apply()
            if (shouldPersistContacts) {
                this.shouldPersistContacts(false)
            }
        }

        ChatLogger.debug(TAG, "Verify job result")

        // Success is reported whatever happened during the upload.
        return Result.SUCCESS
    }

    companion object {
        private const val TAG = "Conversations"
        private const val PARAM_SHOULD_PERSIST_CONTACTS_KEY = "feature_persist_contacts"
        private const val CONTACTS_SYNCING_KEY = "ContactsSyncing"
        private const val CONTACTS_SAVE_AS_PHONE_BOOK = "phonebook_contacts"
        private const val NUM_OF_GOJEK_CONTACTS = "gojek_contacts"

        /**
         * Exact, update-current request for this job, carrying the persist flag as an extra.
         */
        @JvmStatic
        fun buildJobRequest(shouldPersistContacts: Boolean): JobRequest {
            val extras = PersistableBundleCompat()
            extras.putBoolean(PARAM_SHOULD_PERSIST_CONTACTS_KEY, shouldPersistContacts)
            // With update-current set, this request replaces a pending one that has the same tag
            // instead of queuing a second job.
            return JobRequest.Builder("ContactsVerifyingJob")
                .startNow()
                .setUpdateCurrent(true)
                .setExtras(extras)
                .build()
        }

        /**
         * A null list does nothing: no inserts and no tracking. For a non-null list, each profile
         * becomes one record and the whole list is inserted at once. The two count queries then
         * run asynchronously and each tracks one analytics property. A null countryCode throws
         * here, and that exception is caught by the try block in uploadContacts.
         */
        private fun saveGojekProfiles(gojekProfiles: List<PublicProfile>?, conversationsDbPersister: ConversationsDbPersister,
                                      conversationsRepository: ConversationsRepository) {
            val contactList = mutableListOf<ContactRecord>()
            gojekProfiles?.let { profiles ->
                profiles.forEach {
                    contactList.add(ContactRecord(it.id, it.phone, it.countryCode!!, it.handle,
                        it.imageUrl, it.requestedPhone))
                }
                conversationsDbPersister.insertContacts(contactList)
                conversationsDbPersister.getPhoneBookContactsCount()
                    .asyncObservable()
                    .subscribe(object : Subscriber<Int>() {
                        override fun onCompleted() {
                        }

                        override fun onError(e: Throwable) {
                            ChatLogger.error(TAG, "sendPhoneBookPeopleProperty:${e.message}", e)
                        }

                        override fun onNext(numberOfPhoneBookContacts: Int?) {
                            val phoneBookProperty = mutableMapOf<String, Any>(CONTACTS_SAVE_AS_PHONE_BOOK to numberOfPhoneBookContacts!!)
                            ChatLogger.debug(TAG, "PhoneBookContacts: $numberOfPhoneBookContacts")
                            conversationsRepository.analyticsTracker.track(phoneBookProperty)
                        }
                    })

                conversationsDbPersister.getGojekContactsCount()
                    .asyncObservable()
                    .subscribe(object : Subscriber<Int>() {
                        override fun onCompleted() {
                        }

                        override fun onError(e: Throwable) {
                        }

                        override fun onNext(numberOfGojekContacts: Int?) {
                            val gojekContactProperty = mutableMapOf<String, Any>(NUM_OF_GOJEK_CONTACTS to numberOfGojekContacts!!)
                            ChatLogger.debug(TAG, "GojekContacts:$numberOfGojekContacts")
                            conversationsRepository.analyticsTracker.track(gojekContactProperty)
                        }
                    })
            }
        }
    }

    private fun uploadContacts(conversationsDbPersister: ConversationsDbPersister,
                               conversationsRepository: ConversationsRepository,
                               batchedContactListUpload: List<List<DeviceContact>>) {
        // Once this is true, the return below exits uploadContacts itself, because forEach is
        // inline, so every later batch is skipped.
        var shouldContinueUpload = false
        batchedContactListUpload.forEach { deviceContactList ->
            if (shouldContinueUpload)
                return
            val contactsNumber = mutableListOf<String>()
            deviceContactList.forEach { deviceContact ->
                contactsNumber.add(deviceContact.phone)
            }
            // The numbers are joined with commas and then URL-encoded as a single string, so the
            // commas are sent as %2C.
            val phoneNumbers = URLEncoder.encode(contactsNumber.joinToString(","), "utf-8")

            try {
                // The call runs synchronously on the job's thread, and the next batch is not sent
                // until this one finishes.
                val request = conversationsApiService.conversationsApi.getGojekProfilesForUser(phoneNumbers, null, null)
                val response = request.execute()
                if (response != null && response.isSuccessful) {
                    saveGojekProfiles(response.body()?.data, conversationsDbPersister, conversationsRepository)
                    ChatLogger.debug(TAG, "updateContactDB:${response?.body()?.data?.size}")
                } else {
                    // Other error statuses leave the flag unset, so the loop moves on to the next
                    // batch.
                    val error = ConversationsNetworkError(HttpException(response))
                    // Remaining batches are skipped while the server is rate limiting or failing
                    if (error.isConversationsRateLimitedError() || error.isInternalServerError()) {
                        shouldContinueUpload = true
                        ChatLogger.debug(TAG, "onError:${response?.code()}")
                    }
                }
            } catch (throwable: Throwable) {
                // Exceptions such as network failures are only logged, and the loop continues with
                // the next batch.
                ChatLogger.error(TAG, throwable.message ?: "", throwable)
            }
        }
    }
}
