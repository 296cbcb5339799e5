/*
 * Holds the fixed strings used as analytics event names and property keys, plus a few literal
 * values. The strings come in two styles: event names are spaced phrases such as "Booking
 * Confirmed" or "Call Clicked", while most property keys are joined CamelCase words such as
 * "OrderNumber". Every field is a public static final String set from a literal, so Java copies
 * the value into each class that reads it at compile time. A changed value only reaches those
 * callers once they are recompiled as well.
 */
package com.obvaria.app.kilatrewrite.analytics;

public final class AnalyticsConstantsKt {
    public static final String AUTOCOMPLETE = "AutoComplete";
    public static final String BOOKING_CONFIRMED_EVENT = "Booking Confirmed";
    public static final String BOOKING_DETAILS = "BookingDetails";
    public static final String CALL_CLICKED_EVENT = "Call Clicked";
    public static final String CALL_CLICK_SOURCE = "CallClickSource";
    public static final String CHAT_ID = "ChatId";
    public static final String CHAT_TOKEN = "ChatToken";
    public static final String CLICK_TYPE_CHAT = "Chat";
    public static final String CLICK_TYPE_SMS = "SMS";
    public static final String CURRENT_LATITUDE = "CurrentLatitude";
    public static final String CURRENT_LONGITUDE = "CurrentLongitude";
    /**
     * The key that gets sent is "CustomerPrice". The longer constant name, with its "to pay"
     * wording, never appears in the recorded data.
     */
    public static final String CUSTOMER_PRICE_TO_PAY = "CustomerPrice";
    public static final String DELIVERY_TYPE_SELECTED = "DeliveryTypeSelected";
    /**
     * Destination fields are recorded under "To…" and "Receiver…" keys, and pickup fields under
     * "From…" and "Sender…" keys. A search of recorded data for "Destination" or "Pickup" matches
     * none of them.
     */
    public static final String DESTINATION_ADDRESS_DETAILS = "ToAddressDetails";
    public static final String DESTINATION_CONFIRMED_EVENT = "To Location Confirmed ";
    public static final String DESTINATION_CONTACT_NAME = "ReceiverName";
    public static final String DESTINATION_CONTACT_NUMBER = "ReceiverPhone";
    public static final String DESTINATION_CONTACT_SOURCE = "ReceiverContactSource";
    public static final String DESTINATION_LATITUDE = "ToLatitude";
    public static final String DESTINATION_LOCATION_NAME = "ToLocationName";
    public static final String DESTINATION_LOCATION_SELECTED_EVENT = "To Location Selected";
    public static final String DESTINATION_LONGITUDE = "ToLongitude";
    public static final String DESTINATION_PACKAGE_DETAILS = "PackageDetails";
    public static final String DEVICE_TOKEN = "DeviceToken";
    /**
     * The recorded key is "DistanceinKM", written with a lower-case "in", rather than the
     * constant's own name DISTANCE.
     */
    public static final String DISTANCE = "DistanceinKM";
    public static final String ESTIMATES_SHOWN_EVENT = "Estimates Shown";
    /**
     * The event strings spell the word "Favourite", while the constant names use FAVORITE.
     * Searches over recorded data must use the former spelling.
     */
    public static final String FAVORITE_ADDED_EVENT = "Favourite Added";
    public static final String FAVORITE_DELETED_EVENT = "Favourite Deleted";
    public static final String FAVORITE_ID = "Favourite Id";
    public static final String FULL_TEXT_SEARCH = "FullTextSearch";
    public static final String IS_CONTACT_REDESIGN_ENABLED = "IsFromContactRedesign";
    public static final String IS_DELIVERY_TYPE_REDESIGN_ENABLED = "IsFromDeliveryRedesign";
    public static final String IS_REDESIGN = "IsFromRedesign";
    public static final String IS_SUFFICIENT_BALANCE = "SufficientBalance";
    public static final String MESSAGE_CLICKED_EVENT = "Message Clicked";
    public static final String MESSAGE_CLICK_SOURCE = "MessageClickSource";
    public static final String MESSAGE_CLICK_TYPE = "Type";
    public static final String ON_THE_WAY_TO_DESTINATION = "OTW To Destination";
    public static final String ON_THE_WAY_TO_PICK_UP = "OTW To Pickup";
    public static final String ORDER_NUMBER = "OrderNumber";
    public static final String ORDER_STATUS = "OrderStatus";
    public static final String PAYMENT_TYPE = "PaymentType";
    public static final String PAYMENT_WIDGET_SHOWN = "PaymentWidgetShown";
    public static final String PICKUP_ADDRESS_DETAILS = "FromAddressDetails";
    public static final String PICKUP_CONFIRMED_EVENT = "From Location Confirmed ";
    public static final String PICKUP_CONTACT_NAME = "SenderName";
    public static final String PICKUP_CONTACT_NUMBER = "SenderPhone";
    public static final String PICKUP_CONTACT_SOURCE = "SenderContactSource";
    public static final String PICKUP_LATITUDE = "FromLatitude";
    public static final String PICKUP_LOCATION_NAME = "FromLocationName";
    public static final String PICKUP_LOCATION_SELECTED_EVENT = "From Location Selected";
    public static final String PICKUP_LONGITUDE = "FromLongitude";
    public static final String RANK = "Rank";
    public static final String SEARCH_PHRASE = "SearchPhrase";
    public static final String SEARCH_PHRASE_LENGTH = "SearchPhraseLength";
    public static final String SEARCH_PHRASE_WORD_COUNT = "SearchPhraseWordcount";
    public static final String SEARCH_RESULTS_FROM = "SearchResultsFrom";
    public static final String SERVICE_TYPE = "ServiceType";
    /**
     * "Go-Send" is hyphenated, so it is neither a spaced event phrase nor a CamelCase key. It sits
     * with "Chat" and "SMS" among the literal values.
     */
    public static final String SERVICE_TYPE_GO_SEND = "Go-Send";
    public static final String SMS_CLICKED_EVENT = "SMS Clicked";
    public static final String SMS_CLICK_SOURCE = "SMSClickSource";
    public static final String SOURCE = "Source";
    public static final String SURGE_ENABLED = "SurgeEnabled";
    public static final String TOTAL_DISCOUNT = "TotalDiscount";
    /**
     * TOTAL_PRICE is recorded as "EstimatedCost", with no "Total" in the key, while TOTAL_DISCOUNT
     * keeps "TotalDiscount".
     */
    public static final String TOTAL_PRICE = "EstimatedCost";
    public static final String VOUCHER_ID = "VoucherID";
    public static final String VOUCHER_SHOWN = "VoucherShown";
    public static final String VOUCHER_SOURCE = "VoucherSource";
    public static final String VOUCHER_VALUE = "VoucherValue";
}
