/*
 * Implementations turn order JSON into OrderDataItem rows and judge whether an order is ongoing;
 * both calls may throw JSONException on missing or malformed fields. Other methods route to the
 * details or rating screens.
 */
package app.core;

import android.app.Activity;
import android.content.Context;

import com.obvaria.launchpad.launcher.UnratedBooking;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Order list, order details and rating handling for a service type.
 */
public interface OrderServiceSupport {
  OrderDataItem getOrdersDataItem(JSONObject order) throws JSONException;

  int getServiceType();

  boolean isOngoing(JSONObject order) throws JSONException;

  void navigateToOrderDetailsPage(Context context, String bookingType,
      JSONObject booking);

  void openRating(Activity activity, UnratedBooking unratedBooking);

  boolean showCustomOrderDetails(String bookingType, JSONObject booking);
}
