package app.core

import org.json.JSONObject

/** A customer session started on this device; the customer id identifies the device user. */
class DeviceSessionEvent(
    name: String?,
    email: String?,
    phone: String?,
    customerId: String?,
    accessToken: String?
) : BaseEventSubscriber() {
    @JvmField val category: String = "ONB"
    @JvmField val action: String = "Device Session"
    @JvmField val label: JSONObject = JSONObject().apply {
        AuthUtils.putIfNotEmpty("Name", name, this)
        AuthUtils.putIfNotEmpty("Email", email, this)
        AuthUtils.putIfNotEmpty("Phone", phone, this)
    }
    @JvmField val deviceId: String? = customerId
    @JvmField val secondaryId: String? = email
    @JvmField val lastDeviceUpdate: String? = if (accessToken.isNullOrEmpty()) null else System.currentTimeMillis().toString()
}
