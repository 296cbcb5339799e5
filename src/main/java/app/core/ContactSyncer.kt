/*
 * Runs a contact sync for an activity, calling back as it goes. It shows the cached contact list,
 * checks the contacts permission, reads phone rows from the device, filters and normalises them,
 * and saves them through the repository. It then sends unsynced numbers to the conversations API
 * in batches and stores the returned public profiles. Callbacks arrive through the activity's
 * lifecycleScope, so the work is cancelled when that lifecycle is destroyed. handleContactPicked
 * runs the same filtering and profile lookup for one contact chosen by the user.
 */
package app.core

import android.Manifest
import android.content.ContentResolver
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.support.v7.app.AppCompatActivity
import com.obvaria.conversations.ConversationsRepository
import com.obvaria.conversations.network.ConversationsNetworkError
import com.obvaria.conversations.network.PublicProfile
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Instances hold the activity for its content resolver, lifecycle scope and permission checks, so
 * a syncer should not outlive that activity.
 */
class ContactSyncer(
    private val activity: AppCompatActivity,
    private val excludeProfilesFromResult: List<String>
) {
    /**
     * Construction throws a NullPointerException if the repository singleton has not been created
     * yet.
     */
    private val repository: ConversationsRepository = ConversationsRepository.getInstance()!!

    /**
     * With no exclusion list, every contact the repository returns is reported.
     */
    constructor(activity: AppCompatActivity) : this(activity, listOf())

    /**
     * Order matters here: the cached list is reported before the permission check, so the UI has
     * data even when the sync stops early. onContactSyncCompleted is the last call on both the
     * permission-denied path and the normal path.
     */
    fun startContactSync(callbacks: ContactSyncCallback) {

        // lifecycleScope runs on the main dispatcher, so each callback below is delivered on the
        // main thread, while the heavy steps switch to IO.
        activity.lifecycleScope.launch {
            callbacks.onSyncStarted()
            val contactList = getContactsList()
            callbacks.onContactsLoaded(contactList)

            /** If contact permission is not granted, close the sync **/
            if (!hasContactsPermission()) {
                callbacks.onPermissionRequired()
                callbacks.onContactSyncCompleted()
                return@launch
            }

            /** Fetch device contacts **/
            ChatLogger.debug("Conversations", "start contact fetching")
            withContext(Dispatchers.IO) { fetchDeviceContacts() }
            ChatLogger.debug("Conversations", "contact fetching complete")

            // The list is reloaded here because fetchDeviceContacts has just rewritten the device
            // contact table.
            val newContactList = getContactsList()
            callbacks.onContactsLoaded(newContactList)

            /** Verify device contacts **/
            ChatLogger.debug("Conversations", "start contacts verify process")
            // verifyContacts only gets its callbacks back from fetchPublicProfiles. Those report
            // each stored batch and any failure.
            withContext(Dispatchers.IO) { verifyContacts(callbacks) }

            callbacks.onContactSyncCompleted()
        }
    }

    /**
     * Below API 23 (M), permissions are granted at install time, so the check there always passes.
     */
    private fun hasContactsPermission(): Boolean {
        val contactPermissionGranted =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
            } else true
        return contactPermissionGranted
    }

    /** Access functions **/

    private suspend fun getContactsList() =
        withContext(Dispatchers.IO) { repository.getContactsExcluding(excludeProfilesFromResult) }

    /**
     * The DAO's result may be null, and verifyContacts handles that case.
     */
    private suspend fun getUnsyncedDeviceContacts() =
        withContext(Dispatchers.IO) { repository.dataAccess.database.deviceContactDao().getUnsyncedDeviceContacts() }

    /** Verify process **/

    @Suppress("UseExpressionBody")
    suspend fun verifyContacts(callbacks: ContactSyncCallback) {
        // A null result is treated like an empty list, so no network calls are made.
        val unSyncedContacts = getUnsyncedDeviceContacts()
        ChatLogger.debug("Conversations", "unsyncedContacts:${unSyncedContacts?.size}")

        // The repository's serviceType value is used as the batch size. It must be positive,
        // because chunked throws IllegalArgumentException otherwise.
        val batchSize: Int = ConversationsRepository.getInstance()!!.serviceType
        // For example, 250 unsynced contacts with a batch size of 100 give three batches of 100,
        // 100 and 50.
        val batchedUnsyncedDeviceContacts: List<List<DeviceContact>> =
            unSyncedContacts?.chunked(batchSize) ?: emptyList()

        ChatLogger.debug("Conversations", "batchedUnsyncedDeviceContacts:${batchedUnsyncedDeviceContacts.size}")

        fetchPublicProfiles(batchedUnsyncedDeviceContacts, callbacks)
    }

    /**
     * Each batch becomes one blocking API call, and the batches are processed in order. Callers
     * must run this off the main thread, as both call sites do with Dispatchers.IO or an IO
     * context.
     */
    suspend fun fetchPublicProfiles(
        batchedUnsyncedDeviceContacts: List<List<DeviceContact>>,
        callbacks: ContactSyncCallback
    ) {
        loop@ for (list in batchedUnsyncedDeviceContacts) {
            // The numbers are joined with commas and then URL-encoded. For example, "+62811,0812"
            // becomes "%2B62811%2C0812", because URLEncoder turns '+' into %2B and ',' into %2C.
            val batchContactNumbers = list.map { it.phone }
            val batchedPhoneNumbers = batchContactNumbers.joinToString(",")

            val encodedPhoneNumbers = URLEncoder.encode(batchedPhoneNumbers, "utf-8")
            try {
                // execute() makes the call synchronously on the current thread, which is why this
                // method must not run on the main thread.
                val response = ConversationsRepository.getInstance()!!.conversationsApiService.conversationsApi
                    .getGojekProfilesForUser(encodedPhoneNumbers, null, null).execute()

                if (response != null && response.isSuccessful) {
                    val responseBody = response.body()
                    val publicProfiles = responseBody?.data
                    updateContactDB(publicProfiles)

                    ChatLogger.debug("Conversations", "updateContactDB:${publicProfiles?.size}")
                    // The reload and callback run as a separate coroutine on the lifecycle scope,
                    // so the loop goes on to the next batch without waiting for them.
                    activity.lifecycleScope.launch { callbacks.onContactsLoaded(getContactsList()) }
                } else {
                    val conversationsError = ConversationsNetworkError(HttpException(response!!))
                    when {
                        // A rate-limit or internal server error stops every remaining batch. Any
                        // other failed response skips only this batch.
                        conversationsError.isConversationsRateLimitedError() || conversationsError.isInternalServerError() -> {
                            ChatLogger.debug("Conversations", "onError:${response.code()}")
                            break@loop
                        }

                        else -> continue@loop
                    }
                }
            } catch (throwable: Throwable) {
                activity.lifecycleScope.launch { callbacks.onContactSyncFailed() }
                ChatLogger.error("Conversations", throwable.message ?: "", throwable)
            }
        }
    }

    /**
     * A null profile list does nothing, and an empty list results in an insert of zero records.
     */
    suspend fun updateContactDB(publicProfiles: List<PublicProfile>?) {
        val contactRecords = ArrayList<ContactRecord>()
        if (publicProfiles != null) {
            publicProfiles.forEach { profile: PublicProfile ->
                contactRecords.add(
                    ContactRecord(
                        profile.id,
                        profile.phone,
                        profile.countryCode!!,
                        profile.handle,
                        profile.imageUrl,
                        profile.requestedPhone
                    )
                )
            }
            // The list is built first and inserted in a single DAO call, so one batch gives one
            // insert.
            withContext(Dispatchers.IO) {
                insertContactInContactDB(contactRecords)
            }
        }
    }

    private fun insertContactInContactDB(contactRecords: List<ContactRecord>) {
        repository.dataAccess.database.contactDao().insertContacts(contactRecords)
    }

    /** Device contact fetching process **/

    suspend fun fetchDeviceContacts() {
        val cr: ContentResolver = activity.contentResolver
        val contactsUri: Uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone._ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.PHOTO_URI,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.TYPE,
            ContactsContract.CommonDataKinds.Phone.MIMETYPE
        )
        val cursor: Cursor? =
            cr.query(contactsUri, projection, null, null, ContactsContract.Contacts.DISPLAY_NAME + " ASC ")

        val deviceContactList = ArrayList<DeviceContact>()
        val phoneNumbers = ArrayList<String>()
        // use closes the cursor even if a row read throws. A null cursor skips the insert
        // completely.
        cursor?.use { cur ->
            if (cur.moveToFirst()) {
                val tStart = System.currentTimeMillis()
                do {
                    val name =
                        cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                    val type = cur.getInt(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE))
                    val photoUri =
                        cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI)) ?: ""
                    val mime = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.MIMETYPE))

                    val phoneNumber =
                        cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                    // Rows with a null number are skipped entirely.
                    phoneNumber?.let { numberInput ->
                        var contactNumber: String? = null
                        // Every character except digits and '+' is removed. For example, "+62
                        // (812) 345-678" becomes "+62812345678".
                        val regex: Regex = Regex("[^0-9+]")
                        contactNumber = regex.replace(numberInput, "")

                        // Only phone-item rows of type mobile, home, work, custom, work mobile or
                        // other are kept. Any other type, such as fax or pager, sets the number to
                        // null and drops the row.
                        if (mime == ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE) {
                            contactNumber = when {
                                type == ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE -> contactNumber
                                type == ContactsContract.CommonDataKinds.Phone.TYPE_HOME -> contactNumber
                                type == ContactsContract.CommonDataKinds.Phone.TYPE_WORK -> contactNumber
                                type == ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM -> contactNumber
                                type == ContactsContract.CommonDataKinds.Phone.TYPE_WORK_MOBILE -> contactNumber
                                type == ContactsContract.CommonDataKinds.Phone.TYPE_OTHER -> contactNumber
                                else -> null
                            }
                        } else {
                            contactNumber = null
                        }
                        if (contactNumber != null) {
                            // The two lists grow together, so phoneNumbers[i] is the number of
                            // deviceContactList[i].
                            deviceContactList.add(DeviceContact(name, photoUri, contactNumber!!))
                            phoneNumbers.add(contactNumber)
                        }
                    }
                } while (cur.moveToNext())

                val tEnd = System.currentTimeMillis()
                val tDelta = tEnd - tStart

                ChatLogger.debug("Conversations", "timeContactsFetching:$tDelta")
                // The cursor is closed here once its rows are read; use closes it in every other case.
                cur.close()
            }
            // This runs even when the cursor has no rows, so the repository is then synced with an
            // empty number list.
            insertInDeviceContactsTable(deviceContactList, phoneNumbers)
        }
    }

    /**
     * syncNewDeviceContacts receives the full list of numbers before the new contacts are saved.
     * Its result is only logged.
     */
    suspend fun insertInDeviceContactsTable(deviceContacts: List<DeviceContact>, phoneNumbers: List<String>) {
        withContext(Dispatchers.IO) {
            val deletedDeviceContacts = repository.syncNewDeviceContacts(phoneNumbers)
            ChatLogger.debug("Conversations", "deviceContactsToBeRemoved:$deletedDeviceContacts")
        }
        withContext(Dispatchers.IO) {
            insertContactsInDeviceContactDB(deviceContacts)
        }
        ChatLogger.debug("Conversations", "contactsInserted:${deviceContacts.size}")
    }

    private fun insertContactsInDeviceContactDB(deviceContactList: List<DeviceContact>) {
        repository.saveDeviceContacts(deviceContactList)
    }

    /** pick contact **/

    fun handleContactPicked(contactUri: Uri, callbacks: ContactSyncCallback) {
        val cursor: Cursor? =
            activity.contentResolver.query(contactUri, null, null, null, null)
        cursor?.let { cur ->
            if (cur.moveToFirst()) {
                val hasPhone: Int =
                    cur.getInt(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))
                // A contact without a phone number produces no callback at all, not even
                // onContactSyncCompleted.
                if (hasPhone > 0) {
                    val contactId =
                        cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID))
                    val projection = arrayOf(
                        ContactsContract.CommonDataKinds.Phone._ID,
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.PHOTO_URI,
                        ContactsContract.CommonDataKinds.Phone.NUMBER,
                        ContactsContract.CommonDataKinds.Phone.TYPE,
                        ContactsContract.CommonDataKinds.Phone.MIMETYPE
                    )
                    // The picked contact's _ID limits the phone rows to that contact.
                    val dataCursor: Cursor? = activity.contentResolver.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        projection,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                        arrayOf(contactId),
                        null
                    )
                    dataCursor?.let { cursor1 ->
                        if (cursor1.moveToFirst()) {
                            val name =
                                cursor1.getString(cursor1.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                            val type = cursor1.getInt(cursor1.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE))
                            val photoUri =
                                cursor1.getString(cursor1.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI))
                                    ?: ""
                            val mime = cursor1.getString(cursor1.getColumnIndex(ContactsContract.CommonDataKinds.Phone.MIMETYPE))

                            val phoneNumber =
                                cursor1.getString(cursor1.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                            phoneNumber?.let { numberInput ->
                                var contactNumber: String? = null
                                // This uses the same normalisation and type filter as
                                // fetchDeviceContacts, so a picked number is stored in the same
                                // form as a synced one.
                                val regex: Regex = Regex("[^0-9+]")
                                contactNumber = regex.replace(numberInput, "")

                                if (mime == ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE) {
                                    contactNumber = when {
                                        type == ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE -> contactNumber
                                        type == ContactsContract.CommonDataKinds.Phone.TYPE_HOME -> contactNumber
                                        type == ContactsContract.CommonDataKinds.Phone.TYPE_WORK -> contactNumber
                                        type == ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM -> contactNumber
                                        type == ContactsContract.CommonDataKinds.Phone.TYPE_WORK_MOBILE -> contactNumber
                                        type == ContactsContract.CommonDataKinds.Phone.TYPE_OTHER -> contactNumber
                                        else -> null
                                    }
                                } else {
                                    contactNumber = null
                                }
                                // If the filter rejects the number, nothing is saved and no
                                // callback fires.
                                contactNumber?.let { number ->
                                    activity.lifecycleScope.launch {
                                        val deviceContact = DeviceContact(name, photoUri, number)
                                        withContext(Dispatchers.IO) {
                                            // The contact is saved before its profile is
                                            // requested, so the list reload triggered by
                                            // fetchPublicProfiles can include it.
                                            insertContactsInDeviceContactDB(listOf(deviceContact))
                                        }
                                        withContext(Dispatchers.IO) {
                                            // The contact is wrapped as a single batch with one
                                            // number, so the batch size does not apply here.
                                            fetchPublicProfiles(listOf(listOf(deviceContact)), callbacks)
                                        }
                                        // This runs after fetchPublicProfiles returns. The reload
                                        // that fetchPublicProfiles launched may still be pending
                                        // at that point.
                                        callbacks.onContactSyncCompleted()
                                    }
                                }
                            }
                        }
                        cursor1.close()
                    }
                }
            }
            cur.close()
        }
    }

}
