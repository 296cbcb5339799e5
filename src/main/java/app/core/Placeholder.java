package app.core;

/**
 * Only holds a companion instance; it has no members of its own.
 */
public final class Placeholder {
   public static final Placeholder.Companion companion = new Placeholder.Companion((byte)0);

   public static final class Companion {
      private Companion() {
      }

      public Companion(byte marker) {
         this();
      }
   }
}
