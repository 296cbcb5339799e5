/*
 * Drives an edit-profile screen. The init block fills the view from the cached session.
 * onPhoneChanged re-checks the fields on each edit and enables or disables saving. submitProfile
 * sends the edit request, and its result branches to dialogs or to handleError. A nested tracker
 * builds analytics payloads for ride safety and emergency taps.
 */
package app.core

import com.obvaria.app.api.customer.EditProfileRequest

import afu.org.checkerframework.checker.regex.RegexUtil
import com.obvaria.app.points.events.LastPeopleEvents
import com.obvaria.gopay.sdk.network.GoPayError
import org.json.JSONObject
import rx.subscriptions.CompositeSubscription

internal class ProfileEditPresenter (
        val view: EditProfileView,
        val coreAuth: CoreAuthService,
        private val authData: AuthData,
        private val countriesJson: String
) {

    /**
     * Holds the request subscription made by submitProfile.
     */
    val subscriptions = CompositeSubscription()
    /**
     * Passed with each edit request and cleared on failure, so the next attempt goes without it.
     */
    var authToken: String? = null
    /**
     * Filled from the token the success callback hands back.
     */
    var sessionToken: String? = null

    init {
        view.setName(coreAuth.sessionCache.name)
        view.setEmail(coreAuth.sessionCache.email)
        view.hideNameError()
        view.hideEmailError()
        view.hidePhoneError()
        val countryCodeAndMobile = coreAuth.sessionCache.phone
        // Splits the cached full number into a dial prefix and a local part. If getCountryCode
        // returns "+62" for "+628123456789", the view gets "+62" and "8123456789".
        val countryCode = RegexUtil.getCountryCode(countryCodeAndMobile, countriesJson)
        if (countryCodeAndMobile.startsWith(countryCode)) {
            view.setCountryCode(countryCode)
            view.setPhone(countryCodeAndMobile.substring(countryCode.length, countryCodeAndMobile.length))
        } else {
            view.setCountryCode("+62")
            view.setPhone(countryCodeAndMobile.replace("\\+".toRegex(), ""))
        }
    }

    /**
     * The clear button and the phone error react to the current text. The save button stays off
     * when the phone is blank, when the number equals the cached one, or when the name or email
     * fails its check.
     */
    fun onPhoneChanged(phone: String, countryCode: String) {
        if (phone.isBlank()) {
            view.hidePhoneClear()
            view.hidePhoneError()
        } else {
            view.showPhoneClear()
            // Validity is read from the view's phone field, not from the phone parameter.
            if (isPhoneValid()) {
                view.hidePhoneError()
            } else {
                view.showPhoneError()
            }
        }
        if (phone.isBlank() || coreAuth.sessionCache.phone == countryCode + phone || !isNameValid() || !isEmailValid()) {
            view.disableSaveButton()
        } else {
            view.enableSaveButton()
        }
    }

    fun submitProfile(email: String, name: String, phone: String, countryCode: String) {
        // Leading zeros are removed only for the request number, so "0812345678" with "+62" is
        // sent as "+62812345678".
        val nationalPhone = phone.replaceFirst("^0+".toRegex(), "")
        val countryCodeAndMobile = countryCode + nationalPhone
        view.updateProfile(email, name, phone, countryCode)
        view.disableSaveButton()
        view.showProgress()
        val request = EditProfileRequest(email, name, countryCodeAndMobile)
        // Success and failure come back through two callbacks. The edit is not confirmed until the
        // response has no code or an unrecognised one.
        subscriptions.add(coreAuth.editProfileWithGoPayPin(request, authToken,
            { response, authToken ->
                this@ProfileEditPresenter.sessionToken = authToken
                view.hideProgress()
                // A null code means the edit took effect directly, so the new credentials are
                // stored at once.
                val code = response.data.code
                if (code == null) {
                    coreAuth.storeCredentials(email, name, countryCode + phone)
                    view.showProfileUpdatedDialog()
                } else {
                    // The verification codes open their dialogs without storing credentials. Any
                    // other code is handled like a direct success.
                    when (code) {
                        "CO:CUST:email_verification" -> view.showEmailUpdatedDialog()
                        "CO:CUST:sms_verification_and_email_verification" -> view.showEmailUpdatedThenRetry()
                        "CO:CUST:sms_verification" -> view.showUpdatePhoneDialog()
                        else -> {
                            coreAuth.storeCredentials(email, name, countryCode + phone)
                            view.showProfileUpdatedDialog()
                        }
                    }
                }
            },
            {
                view.hideProgress()
                // Clearing the token after a failure makes the next submit go without it.
                this@ProfileEditPresenter.authToken = null
                handleError(this@ProfileEditPresenter,
                             GoPayError(it))
            }))
    }

    companion object {
        @JvmStatic
        fun handleError(presenter: ProfileEditPresenter, e: GoPayError) {
            // Checks run in a fixed order: auth failure, then flaky network, then server issue.
            // Only an error that matches none of them is routed by its error code, and an unlisted
            // code gets the generic update error.
            if (e.isAuthFailure) {
                presenter.view.showSessionExpired()
            } else if (e.isDueToFlakyNetworkConnection) {
                presenter.view.showNoInternetError()
            } else if (e.isServerIssue) {
                presenter.view.showServerError()
            } else {
                when (e.errorCode) {
                    "429" -> presenter.view.showGoPayError(e)
                    "461" -> presenter.view.showGoPayErrorAndFinish(e)
                    "465" -> presenter.view.showErrorMessage(e.message)
                    else -> presenter.view.showProfileUpdateError(e)
                }
            }
        }
    }

    private fun isNameValid(): Boolean {
        return !view.getName().isBlank()
    }

    fun isEmailValid(): Boolean {
        // Requires a non-blank email that fully matches SignUpComponent.EMAIL_PATTERN.
        return !view.getEmail().isBlank() && SignUpComponent.EMAIL_PATTERN.matcher(view.getEmail()).matches()
    }

    fun isPhoneValid(): Boolean {
        // Checks only that the text is non-blank and at least 8 characters long; the characters
        // themselves are not checked.
        return !view.getPhone().isBlank() && view.getPhone().length >= 8
    }

    class RideSafetyTracker(
            var eventTracker: EventTracker,
            private var appType: AppType,
            var orderNumber: String,
            var serviceType: Int
    ) {

        var safetyOptionsShown: Boolean = false
        var emergencyOptionsShown: Boolean = false
        var optionsDismissed: Boolean = false
        var selectedOptions: List<String> = ArrayList()

        /**
         * Code 1 depends on the app name, so with "Gojek" it gives "Go-Ride". Codes 13 and 24 both
         * map to "Go-Car". A null or unlisted code, or an unlisted app name, gives an empty
         * string.
         */
        fun getServiceTypeName(serviceType: Int?): String {
            return when (serviceType) {
                1 -> when (appType.appName) {
                    "Get" -> "Go-Get"
                    "Gojek" -> "Go-Ride"
                    "Obrivia" -> "Go-Bike"
                    else -> ""
                }
                13, 24 -> "Go-Car"
                43 -> "Go-Car-Large"
                50 -> "SG-Go-Car"
                19 -> "Go-Bluebird"
                else -> ""
            }
        }

        fun trackSafetyOptionClicked(code: String, serviceAreaId: Int?) {
            val properties = JSONObject()
            properties.put("ServiceType", getServiceTypeName(serviceType))
            properties.put("OrderNumber", orderNumber)
            properties.put("SafetyOption", code)
            // org.json drops a key whose value is null, so a null service area id leaves
            // "ServiceAreaId" out of the payload.
            properties.put("ServiceAreaId", serviceAreaId)
            val tracker = eventTracker
            SafetyOptionClickedEvent()
            // The same service type name goes both into the properties and into the
            // LastPeopleEvents record.
            tracker.logEvent("Safety Option Clicked", properties,
                    LastPeopleEvents("Safety Option Clicked", getServiceTypeName(serviceType)))
        }

        fun trackEmergencyNumberClicked(code: String, serviceAreaId: Int?) {
            val properties = JSONObject()
            properties.put("Option", code)
            properties.put("ServiceType", getServiceTypeName(serviceType))
            properties.put("OrderNumber", orderNumber)
            // As with the safety option event, a null area id leaves this key out.
            properties.put("ServiceAreaId", serviceAreaId)
            val tracker = eventTracker
            EmergencyNumberClickedEvent()
            tracker.logEvent("Emergency Quick Help Number Clicked", properties,
                    LastPeopleEvents("Emergency Quick Help Number Clicked", getServiceTypeName(serviceType)))
        }
    }
}
