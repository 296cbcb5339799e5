package app.core

import org.json.JSONObject

/** The answer to the Facebook permission prompt. */
class AllowFacebookEvent(
    @JvmField val userAction: String?,
    @JvmField val permissionDenied: String?,
    @JvmField val source: String?
) : BaseEventSubscriber() {
    companion object {
        @JvmStatic
        fun putIfNotEmpty(json: JSONObject, value: String?, key: String) = AuthUtils.putIfNotEmpty(key, value, json)
    }
}
