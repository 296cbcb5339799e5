package app.core

/**
 * A row of the contact table: a platform profile matched to a device phone number
 * (device_phone_number references device_contact.phone_number).
 */
data class ContactRecord(
    @JvmField var profileId: String,
    @JvmField var gojekPhoneNumber: String,
    @JvmField var gojekCountryCode: String,
    @JvmField var handle: String?,
    @JvmField var imageUrl: String?,
    @JvmField var devicePhoneNumber: String?
)
