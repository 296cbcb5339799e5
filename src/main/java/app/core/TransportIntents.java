/*
 * Builds intents for the transport screen action, restricted to the app's own package. One carries
 * a redirection deeplink and the clear-top flag, one an order number and a service type, and one
 * just a service type. The public static key fields name the extras. The order and type builders
 * read those fields at call time, so reassigning a key changes what later intents carry.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;

public final class TransportIntents {
   public static final TransportIntents.Companion companion;
   public static String serviceTypeKey;
   public static String orderNumberKey;
   public static String pickupLatLngKey;
   public static String destinationLatLngKey;
   public static String pickupNameKey;
   public static String destinationNameKey;
   public static String pickupAddressKey;
   public static String destinationAddressKey;
   public static String sourceKey;
   public static String shareTripKey;

   static {
      serviceTypeKey = "service_type";
      orderNumberKey = "order_number";
      pickupLatLngKey = "pickup_lat_lng";
      destinationLatLngKey = "destination_lat_lng";
      pickupNameKey = "pickup_name";
      destinationNameKey = "destination_name";
      pickupAddressKey = "pickup_address";
      destinationAddressKey = "destination_address";
      sourceKey = "source";
      shareTripKey = "sharetrip";
      companion = new TransportIntents.Companion((byte)0);
      serviceTypeKey = "service_type";
      orderNumberKey = "order_number";
      pickupLatLngKey = "pickup_lat_lng";
      destinationLatLngKey = "destination_lat_lng";
      pickupNameKey = "pickup_name";
      destinationNameKey = "destination_name";
      pickupAddressKey = "pickup_address";
      destinationAddressKey = "destination_address";
      sourceKey = "source";
      shareTripKey = "sharetrip";
   }

   /**
    * Static shortcut that delegates to the companion.
    */
   public static final Intent deeplinkIntent(Context context, String deeplink) {
      return Companion.createDeeplinkIntent(context, deeplink);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(byte marker) {
         this();
      }

      public static Intent createDeeplinkIntent(Context context, String deeplink) {
         Intrinsics.checkParameterIsNotNull(context, "context");
         Intrinsics.checkParameterIsNotNull(deeplink, "deeplink");
         Intent intent = new Intent("GO_JEK_TRANSPORT");
         intent.setPackage(context.getPackageName());
         intent.putExtra("redirection_deeplink", deeplink);
         // setFlags replaces any earlier flags. FLAG_ACTIVITY_CLEAR_TOP brings a running instance
         // of the target activity to the top and finishes the activities above it, rather than
         // stacking a new copy.
         intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         return intent;
      }

      public static Intent createOrderIntent(Context context, String orderNumber, int serviceType) {
         Intrinsics.checkParameterIsNotNull(context, "context");
         Intrinsics.checkParameterIsNotNull(orderNumber, "orderNumber");
         Intent intent = new Intent("GO_JEK_TRANSPORT");
         intent.putExtra(TransportIntents.orderNumberKey, orderNumber);
         // serviceType goes in as an int extra, so the receiver has to read it as an int.
         intent.putExtra(TransportIntents.serviceTypeKey, serviceType);
         intent.setPackage(context.getPackageName());
         return intent;
      }

      public static Intent createTypeIntent(Context context, int serviceType) {
         Intrinsics.checkParameterIsNotNull(context, "context");
         Intent intent = new Intent("GO_JEK_TRANSPORT");
         intent.putExtra(TransportIntents.serviceTypeKey, serviceType);
         intent.setPackage(context.getPackageName());
         return intent;
      }
   }
}
