/*
 * Exposes the "service_type" extra key as a mutable static field, the same text that
 * TransportIntents uses for its service type key.
 */
package app.core;

public final class ServiceTypeKeys {
   public static final ServiceTypeKeys.Companion companion = new ServiceTypeKeys.Companion((byte)0);
   public static String serviceTypeKey = "service_type";

   public static final class Companion {
      private Companion() {
      }

      public Companion(byte marker) {
         this();
      }
   }
}
