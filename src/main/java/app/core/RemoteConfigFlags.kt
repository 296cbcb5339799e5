/*
 * Exposes remote config feature flags and limits, each read through RemoteConfigDelegate with the
 * defaults shown (batch size 100, D2C timeout 5000L).
 */
package app.core

/**
 * Class for Remote config flags
 */

class RemoteConfigFlags(remoteConfigDelegate: RemoteConfigDelegate){

    private val isContactsSyncingEnabledRC by remoteConfigDelegate.getBoolean("feature_contacts_sync")

    private val contactsVerifyingBatchSizeRC by remoteConfigDelegate.getInt("feature_contacts_sync_batch_size", 100)

    /**
     * Plain vals copy the delegated value once at construction, while the properties declared with
     * by call the delegate on every read.
     */
    private val contactsSyncingEnabled: Boolean = isContactsSyncingEnabledRC

    internal val contactsVerifyingBatchSize: Int = contactsVerifyingBatchSizeRC

    private val contactsSyncReady = true

    internal val d2CConnectionTimeout by remoteConfigDelegate.getLong("feature_d2c_connection_timeout", 5000L)

    val isCannedMessagesEnabled by remoteConfigDelegate.getBoolean("feature_chat_canned_messages")

    val isC2CChatEnabled by remoteConfigDelegate.getBoolean("feature_chat_enable_c2c")

    internal val isPersistContacts by remoteConfigDelegate.getBoolean("feature_persist_contacts")

}
