/*
 * Loads the user's active login sessions from the auth service and turns them into a list of
 * device rows shown by the view. showLoading starts the fetch on an IO thread and handles the
 * result on the main thread, passing successful data to updateItems or showing an error dialog
 * with an illustration. updateItems builds a header row, at most one row for the current device,
 * then rows for other devices, using the private formatters for names, OS, app version, location
 * and login time. sessionCount holds the last non-empty session total and is sent with a view
 * event.
 */
package app.core

import com.obvaria.app.api.session.DeviceData
import com.obvaria.app.api.session.LocationData
import com.obvaria.app.api.session.SessionData
import com.obvaria.app.network.NetworkError
import com.obvaria.asphalt.theming.AsphaltThemeManager
import com.obvaria.asphalt.theming.Illustration
import java.io.IOException
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class SessionListPresenter(private val view: BaseActivityView, private val coreAuth: CoreAuthService, val source: String, val eventQueue: EventQueue2) {
    /**
     * Holds the fetch subscription started by showLoading.
     */
    val subscriptions = CompositeSubscription()
    /**
     * Stays 0 until a non-empty session list arrives.
     */
    var sessionCount = 0

    companion object {
        private fun getView(presenter: SessionListPresenter): BaseActivityView{
            return presenter.view
        }

        /**
         * Rows are added in this order: a header chosen by count, the current-device row, the
         * first non-current session, then every non-current session. An empty list adds no rows,
         * posts no event, leaves sessionCount unchanged and shows an empty list.
         */
        fun updateItems(presenter: SessionListPresenter, sessions:List<SessionData>) {
            val view = getView(presenter)
            val listOfDevices = ArrayList<DeviceInfo3>()
            if (sessions.isNotEmpty()) {
                // Exactly one session gets the secure-device header; two or more get the
                // maximum-devices warning header.
                if (sessions.size == 1) {
                    AsphaltThemeManager.getIllustrationDrawableId(view.getActivity(),
                            Illustration.COMMON_MINI_SPOT_ICON_DEVICE_SECURE){ iconResId ->
                        listOfDevices.add(DeviceInfo3(
                                view.getString(R.string.google_2_step_verification_title),
                                view.getString(R.string.google_2_step_verification_desc),
                                iconResId,
                                null,
                                null,
                                null,
                                null,
                                1,
                                0
                        ))
                    }
                } else {
                    view.showEmptyState()
                    AsphaltThemeManager.getIllustrationDrawableId(view.getActivity(),
                            Illustration.COMMON_MINI_SPOT_ICON_DEVICE_WARNING){ iconResId ->
                        listOfDevices.add(DeviceInfo3(
                                view.getString(R.string.google_maximum_devices_title),
                                view.getString(R.string.google_maximum_devices_desc),
                                iconResId,
                                null,
                                null,
                                null,
                                null,
                                1,
                                0
                        ))
                    }

                }

                presenter.sessionCount = sessions.size
                // Posted only for a non-empty list, e.g. three sessions post sessionCount = 3 with
                // this presenter's source.
                presenter.eventQueue.post(LoggedInDevicesViewEvent(sessionCount = presenter.sessionCount, source = presenter.source))
            }


            // Sessions whose deviceInfo or current flag is null match neither this filter nor the
            // non-current ones below, so they never get a row.
            val currentDeviceSession = sessions.firstOrNull { it.deviceInfo?.current == true }
            currentDeviceSession?.let {
                // Only this row carries the device-count text, filled with the total session
                // count, and the log-out label.
                listOfDevices.add(DeviceInfo3(
                        presenter.getDeviceName(it.deviceInfo),
                        presenter.formatLoginTime(loginTime = it.loginTime, location = presenter.formatLocation(it.location)),
                        0,
                        view.getString(R.string.google_max_device_count, sessions.size),
                        view.getString(R.string.google_theme_log_out),
                        presenter.getDeviceOs(it.deviceInfo),
                        presenter.formatAppVersion(appVersion = it.appVersion),
                        2,
                        0
                ))
            }
            val otherDevice = sessions.firstOrNull { it.deviceInfo?.current == false }
            otherDevice?.let {
                listOfDevices.add(DeviceInfo3(
                        presenter.getDeviceName(it.deviceInfo),
                        presenter.formatLoginTime(loginTime = it.loginTime, location = presenter.formatLocation(it.location)),
                        0,
                        null,
                        view.getString(R.string.google_move_to_top),
                        presenter.getDeviceOs(it.deviceInfo),
                        presenter.formatAppVersion(appVersion = it.appVersion),
                        2,
                        0
                ))
            }
            // Adds every non-current session in reverse order, e.g. A, B, C become rows C, B, A,
            // with no action label.
            for (it in sessions.filter { it.deviceInfo?.current == false }.reversed()) {
                listOfDevices.add(DeviceInfo3(
                        presenter.getDeviceName(it.deviceInfo),
                        presenter.formatLoginTime(loginTime = it.loginTime, location = presenter.formatLocation(it.location)),
                        0,
                        null,
                        null,
                        presenter.getDeviceOs(it.deviceInfo),
                        presenter.formatAppVersion(appVersion = it.appVersion),
                        3,
                        0
                ))
            }
            view.showItems(listOfDevices)
        }

        /**
         * Maps the app type to a tel: URI; any unrecognised value falls back to the last number.
         */
        fun getSupportPhone(appType: String): String {
            return when (appType) {
                "Get" -> "tel:5550101"
                "GojekSingapore" -> "tel:+15550102"
                "Obrivia" -> "tel:5550103"
                else -> "tel:5550104"
            }
        }
    }

    private fun formatAppVersion(appVersion: String?): String {
        return when {
            // Null or blank versions fall back to a fixed string resource instead of the formatted
            // version text.
            appVersion == null || appVersion.isBlank() -> view.getString(R.string.google_notification_version_dialog_title)
            else -> view.getString(R.string.google_app_version, appVersion)
        }
    }

    /**
     * Null data or a null or blank os both fall back to the same string resource.
     */
    private fun getDeviceOs(data: DeviceData?): String? {
        return when {
            data != null -> when {
                data.os.isNullOrBlank() -> view.getString(R.string.google_2_auth_via)
                else -> data.os
            }
            else -> view.getString(R.string.google_2_auth_via)
        }
    }

    /**
     * Null data or a null or blank name both fall back to the unknown-name string.
     */
    private fun getDeviceName(data: DeviceData?): String? {
        return when {
            data != null -> when {
                data.name.isNullOrBlank() -> view.getString(R.string.google_support_faq_item_unknown)

                else -> data.name
            }
            else -> view.getString(R.string.google_support_faq_item_unknown)
        }
    }

    /**
     * Returns empty text when there is no location or its name is blank, so the login-time strings
     * receive an empty location.
     */
    private fun formatLocation(data: LocationData?): String {
        return when {
            data != null -> when {
                data.name.isNullOrBlank() -> ""
                else -> view.getString(R.string.google_login_location, data.name)
            }
            else -> ""
        }
    }

    /**
     * loginTime must match the pattern below (extra fraction digits are trimmed to milliseconds),
     * or parse throws and the error escapes the list build. Example:
     * "2020-01-05 09:30:00.000000 UTC".
     */
    private fun formatLoginTime(loginTime: String?, location: String): String {
        return when {
            loginTime == null || loginTime.isBlank() -> ""
            else -> {
                val currentInputDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS z", Locale.getDefault())
                // The regex cuts fraction digits after the third, e.g. "09:30:00.123456 UTC"
                // becomes "09:30:00.123 UTC", since SSS reads the whole fraction as a millisecond
                // count.
                val date = currentInputDateFormat.parse(loginTime.replace(Regex("(\\.\\d{3})\\d+"), "\$1"))
                val currentDateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
                val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
                // Formatting now to a day string and parsing it back gives today's midnight in the
                // default time zone; logins after it use the shorter today text with only the
                // time, and older ones include the date.
                if (date.after(currentDateFormat.parse(currentDateFormat.format(Date())))) {
                    view.getString(R.string.google_today_login_time, timeFormat.format(date), location)
                } else {
                    view.getString(R.string.google_formatted_login_time, currentDateFormat.format(date), timeFormat.format(date), location)
                }
            }
        }
    }

    /**
     * Calls to the view happen in this order: hideLoading and dismiss before the request, then
     * showLoading once a result or error arrives.
     */
    fun showLoading() {
        view.hideLoading()
        view.dismiss()
        // subscribeOn runs the fetch on the IO scheduler, while observeOn delivers both callbacks
        // on the main thread, where the view may be touched.
        subscriptions.add(coreAuth.fetchActiveSessions()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    view.showLoading()
                    // A response without success leaves the list untouched and shows nothing
                    // further.
                    if (response.success) {
                        updateItems(this, response.data)
                    }
                }, { throwable ->
                    view.showLoading()
                    when {
                        // Network I/O failures show the fixed no-connection title and body.
                        throwable is UnknownHostException || throwable is IOException -> {
                            AsphaltThemeManager.getIllustrationDrawableId(view.getActivity(),
                                Illustration.COMMON_SPOT_HERO_NO_INTERNET_CONNECTION) {illustrationResId ->
                                view.showDialog(view.getString(com.obvaria.app.initgps.R.string.network_error_title),
                                    view.getString(com.obvaria.app.initgps.R.string.network_error_body),
                                    illustrationResId)
                            }
                        }
                        else -> {
                            // Other errors are wrapped so the dialog uses their derived title and
                            // message.
                            val networkError = NetworkError(throwable)
                            AsphaltThemeManager.getIllustrationDrawableId(view.getActivity(),
                                Illustration.COMMON_SPOT_HERO_SOMETHING_WRONG) {illustrationResId ->
                                view.showDialog(networkError.messageTitle,
                                networkError.message,
                                illustrationResId)
                            }
                        }
                    }
                })
        )
    }
}
