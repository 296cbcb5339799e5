package app.core

import org.json.JSONObject

/** A phone number was submitted for sign-in. */
class SignInSubmittedEvent(
    @JvmField val phone: String?,
    @JvmField val internationalCode: String?,
    @JvmField val signInSource: String?
) : BaseEventSubscriber() {
    fun toJson(): JSONObject {
        val json = JSONObject()
        AuthUtils.putIfNotEmpty("Phone", AuthUtils.stripCountryCode(internationalCode, phone), json)
        AuthUtils.putIfNotEmpty("InternationalCode", internationalCode, json)
        AuthUtils.putIfNotEmpty("SignInSource", signInSource, json)
        AuthUtils.putIfNotEmpty("Redesign", "Yes", json)
        return json
    }
}
