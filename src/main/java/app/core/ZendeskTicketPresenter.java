/*
 * Builds the custom fields for a support ticket and turns the outcome of a WelrolixHelper request
 * into TicketCallback events. The constructor creates its own WelrolixHelper from the given
 * network service. addCustomFields rebuilds the shared customFields list from field descriptors,
 * taking values from the device, the session cache and the booking detail. As the
 * WelrolixListener, it reports a success as onFinished and sends a failure to onNetworkError or
 * onFailure.
 */
package app.core;

import afu.org.checkerframework.checker.regex.RegexUtil;

import android.os.Build;
import android.text.TextUtils;

import com.obvaria.help.CustomFieldParser;
import com.obvaria.help.NRBookingDetail;
import com.obvaria.help.WelrolixNetworkService;
import com.obvaria.help.ZendeskFieldRequest;
import com.obvaria.help.ZendeskRequest;
import com.google.gson.Gson;

import java.util.ArrayList;

public final class ZendeskTicketPresenter implements WelrolixHelper.WelrolixListener {

    WelrolixHelper welrolix;
    ZendeskRequest request;
    ArrayList<ZendeskFieldRequest> customFields = new ArrayList<>();

    private SessionCache customerInfo;
    TicketSubscription view;
    TicketCallback callback;
    Gson gson;

    public ZendeskTicketPresenter(TicketCallback callback, SessionCache customerInfo, WelrolixNetworkService service, Gson gson) {

        this.callback = callback;
        this.customerInfo = customerInfo;
        this.gson = gson;

        welrolix = new WelrolixHelper(service);
    }

    /**
     * Add all the custom field required by NR
     */
    final void addCustomFields(ArrayList<CustomFieldParser> zendeskCustomFields, NRBookingDetail nrBookingDetail, String imei, String ipAllocated, String appVersion){
        // Clearing first makes each call replace the earlier fields instead of appending to them;
        // a null or empty descriptor list leaves the list empty.
        customFields.clear();
        if(zendeskCustomFields != null && !zendeskCustomFields.isEmpty()) {
            for (CustomFieldParser customField : zendeskCustomFields) {
                // A static field removes "_static" from its id to form the key and sends the
                // configured value unchanged. For example, id "custom_field_static_region" with
                // value "EU" gives key "custom_field_region". This check is case-sensitive; the
                // next one is not.
                if(customField.getId().startsWith("custom_field_static")){
                    String key = customField.getId().replace("_static","");
                    ZendeskFieldRequest FieldRequest = new ZendeskFieldRequest(key, customField.getValue(), "Generic");
                    customFields.add(FieldRequest);
                }
                else if (customField.getId().toLowerCase().startsWith("custom_field_")) {
                    String value = "";
                    String key = customField.getId();

                    switch (key.toLowerCase()) {
                        case "custom_field_device_type":
                            value = "Android";
                            break;
                        case "custom_field_device_imei":
                            value = imei;
                            break;
                        case "custom_field_device_os_version":
                            // added even when empty
                            customFields.add(new ZendeskFieldRequest(customField.getValue(), Build.VERSION.RELEASE, "Generic"));
                            continue;
                        case "custom_field_device_name":
                            // The value always contains at least the joining space, so it is never
                            // empty.
                            value = Build.MANUFACTURER + " " + Build.MODEL;
                            break;
                        case "custom_field_ip_address":
                            value = ipAllocated;
                            break;
                        case "custom_field_customer_id":
                            // Customer values come from the session cache, which must be non-null
                            // whenever these ids are configured.
                            value = customerInfo.getCustomerId();
                            break;
                        case "custom_field_customer_name":
                            value = customerInfo.getName();
                            break;
                        case "custom_field_customer_email":
                            value = customerInfo.getEmail();
                            break;
                        case "custom_field_customer_phone":
                            value = customerInfo.getPhone();
                            break;
                        case "custom_field_customer_app_version":
                            value = appVersion;
                            break;
                        case "custom_field_customer_app_language":
                            value = customerInfo.getLanguage();
                            break;
                        case "custom_field_order_number":
                            // nrBookingDetail is read only for booking ids, so it can be null when
                            // none of them is configured.
                            value = nrBookingDetail.orderNo;
                            break;
                        case "custom_field_service_type":
                            value = nrBookingDetail.serviceType;
                            break;
                        case "custom_field_payment_method":
                            value = nrBookingDetail.paymentType;
                            break;
                        case "custom_field_fare_trip":
                            // A fare of zero or less gives null, which the check below drops, so a
                            // zero fare is never sent.
                            value = nrBookingDetail.fareTrip > 0 ? String.valueOf(nrBookingDetail.fareTrip) : null;
                            break;
                        case "custom_field_driver_id":
                            value = nrBookingDetail.driverId;
                            break;
                        case "custom_field_driver_name":
                            value = nrBookingDetail.driverName;
                            break;
                        case "custom_field_driver_phone":
                            value = nrBookingDetail.driverPhone;
                            break;
                        case "custom_field_driver_email":
                            value = nrBookingDetail.driverEmail;
                            break;
                    }

                    // TextUtils.isEmpty treats null and "" alike, so a missing imei, IP, session
                    // value or booking value is left out of the request.
                    if (!TextUtils.isEmpty(value)) {
                        // the configured value is sent as the field key
                        ZendeskFieldRequest FieldRequest = new ZendeskFieldRequest(customField.getValue(), value, "Generic");
                        customFields.add(FieldRequest);
                    }
                }
            }
        }

    }

    @Override
    public final void onSuccess() {
        callback.onFinished();
    }

    @Override
    public final void onFailure(Throwable t) {
        // Server errors and a lost connection reach the caller as network errors; every other
        // mapped error goes to onFailure with the same throwable.
        ApiError apiError = ApiErrorMappingKt.toApiError(t);
        if (apiError instanceof ApiError.ServerError ||
            apiError instanceof ApiError.NoConnection) {

            callback.onNetworkError(t);
        } else {
            callback.onFailure(t);
        }
    }
}
