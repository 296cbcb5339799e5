package app.core

import org.json.JSONObject

/** Verifying a changed phone number failed. */
class UpdatePhoneNumberFailedEvent(
    private val oldPhoneNumber: String?,
    private val newPhoneNumber: String?,
    private val error: String?,
    private val internationalCode: String?,
    private val pinSet: Boolean?,
    private val source: String?
) : BaseEventSubscriber() {
    fun toJson(): JSONObject = JSONObject().apply {
        put("Source", source)
        put("OldPhoneNumber", oldPhoneNumber)
        put("NewPhoneNumber", newPhoneNumber)
        put("InternationalCode", internationalCode)
        put("Error", error)
    }
}
