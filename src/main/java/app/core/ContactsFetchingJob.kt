/*
 * Reads phone numbers from the device contacts provider inside a background job and passes them to
 * the conversations repository, then schedules a verification job. onRunJob checks the
 * READ_CONTACTS permission and fetches the repository singleton. It then runs fetchDeviceContacts
 * on the IO dispatcher and blocks until it finishes. fetchDeviceContacts builds two parallel lists
 * from the cursor and hands them to insertInDeviceContactsTable, which syncs the numbers before
 * saving the contacts. conversationsRepo is shared state that onRunJob must set before either
 * helper runs.
 */
package app.core

import android.content.pm.PackageManager
import android.os.Build
import android.provider.ContactsContract
import com.evernote.android.job.Job
import com.evernote.android.job.JobManager
import com.obvaria.conversations.ConversationsRepository
import com.obvaria.conversations.contacts.ContactsVerifyingJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class ContactsFetchingJob : Job() {
    /**
     * Assigned only in onRunJob after the permission check; calling either helper before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var conversationsRepo: ConversationsRepository

    override fun onRunJob(params: Params): Job.Result {

        // Runtime permission checks exist only from API 23; on older versions the permission is
        // treated as granted.
        val permission: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) context.checkSelfPermission(
            android.Manifest.permission.READ_CONTACTS )
        else PackageManager.PERMISSION_GRANTED

        // A denied permission ends the job here, before the repository or the provider is touched.
        if (permission != PackageManager.PERMISSION_GRANTED) return Result.FAILURE
        else {
            // A null instance throws here, before the try below, so that handler does not turn it
            // into FAILURE.
            conversationsRepo = ConversationsRepository.getInstance()!!
            ConversationsLogger.log("Conversations", "start background contact syncing")
            ConversationsLogger.log("Conversations", "start background contact fetching")

            // The block runs to completion before SUCCESS is returned; a failure inside this
            // block makes the job result FAILURE.
            try {
            runBlocking {
                withContext(Dispatchers.IO) {
                    fetchDeviceContacts()
                }
                ConversationsLogger.log("Conversations", "background contact fetching completed")
                ConversationsLogger.log("Conversations", "start background contacts verification")
                // Falls back to false when the extras do not contain the key.
                val feature_persist_contacts = params.extras.getBoolean("feature_persist_contacts", false)
                // exact, update-current request carrying the persist flag as an extra
                val verifyingJob = ContactsVerifyingJob.buildJobRequest(feature_persist_contacts)
                // Reached only if fetching finished without throwing, so a failed fetch schedules
                // no verification job.
                JobManager.instance().schedule(verifyingJob)
            }
            } catch (e: Exception) {
                ConversationsLogger.log("Conversations", "background contact syncing failed: $e")
                return Result.FAILURE
            }
            ConversationsLogger.log("Conversations", "Result  job")
            return Result.SUCCESS
        }
    }

    /**
     * Builds the contact and number lists in one pass over a phone-data cursor, then stores them
     * through insertInDeviceContactsTable.
     */
    suspend fun fetchDeviceContacts() {

        val CONTENT_URI = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
        val PROJECTION = arrayOf(
            ContactsContract.CommonDataKinds.Phone._ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.PHOTO_URI,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.TYPE,
            ContactsContract.Data.MIMETYPE)

        // Rows come sorted by display name. A null cursor skips the use block, so nothing is
        // synced or saved.
        context.contentResolver.query(
                CONTENT_URI, PROJECTION, null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC "
            )?.use {
                val deviceContactList = mutableListOf<DeviceContact>()
                val deviceContactNumList = mutableListOf<String>()
                // An empty cursor skips the sync entirely, so stored contacts are neither synced
                // nor replaced when the device has none.
                if (it.moveToFirst()) {
                    val startTime = System.currentTimeMillis()
                    do {
                        val contactName =
                            it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                        val phoneType = it.getInt(it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE))
                        val imageUrl = it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI)) ?: ""
                        val mimeType = it.getString(it.getColumnIndex(ContactsContract.Data.MIMETYPE))

                        // Keeps only digits and '+': "(555) 123-4567" becomes "5551234567" and "+1
                        // 555-0100" becomes "+15550100". A number with no digits becomes "" and is
                        // still kept. Rows that are not phone items, or whose type is outside the
                        // listed ones (for example TYPE_FAX_HOME), map to null.
                        var contactNum = it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))?.let { contactNum ->
                            contactNum.replace(Regex("[^0-9+]"), "")}
                                ?.let { contactNum ->
                                    if (mimeType == ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE) {
                                        when (phoneType) {
                                            ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM,
                                            ContactsContract.CommonDataKinds.Phone.TYPE_HOME,
                                            ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE,
                                            ContactsContract.CommonDataKinds.Phone.TYPE_WORK,
                                            ContactsContract.CommonDataKinds.Phone.TYPE_OTHER,
                                            ContactsContract.CommonDataKinds.Phone.TYPE_WORK_MOBILE -> contactNum
                                            else -> null
                                        }
                                    } else {
                                        null
                                    }
                                }

                        // Both lists grow together, so index i refers to the same entry in each.
                        // The same number under two contacts is added twice.
                        contactNum?.also { n ->
                            deviceContactList.add(DeviceContact(contactName, imageUrl, n))
                            deviceContactNumList.add(n)
                        }

                    } while (it.moveToNext())
                    val timeContactsFetching: Long = System.currentTimeMillis() - startTime
                    ConversationsLogger.log("Conversations", "timeContactsFetching::$timeContactsFetching")

                    // Runs inside the cursor's use block, so the cursor stays open during the
                    // repository writes.
                    insertInDeviceContactsTable(deviceContactList,deviceContactNumList)
                    it.close()
                }
            }
    }

    suspend fun insertInDeviceContactsTable(
        deviceContactList: MutableList<DeviceContact>,
        deviceContactNumList: MutableList<String>
    ) {
        withContext(Dispatchers.IO){
            // The sync runs before the save. Its result is only logged here.
            val deviceContactsToBeRemoved = conversationsRepo.syncNewDeviceContacts(deviceContactNumList)
            ConversationsLogger.log("Conversations", "deviceContactsToBeRemoved:$deviceContactsToBeRemoved")
        }
        withContext(Dispatchers.IO){
            conversationsRepo.saveDeviceContacts(deviceContactList)
        }
        // Logs the size of the list passed in, not a count confirmed by the repository.
        ConversationsLogger.log("Conversations", "contactsInserted:${deviceContactList.size}")

    }
}
