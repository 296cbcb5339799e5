/*
 * Singleton MissionItem that passes the fixed value 3 to its base constructor.
 */
package app.core;

public final class FixedTypeFactory extends MissionItem {
   public static final FixedTypeFactory INSTANCE = new FixedTypeFactory();

   private FixedTypeFactory() {
      super(3, (byte)0);
   }
}
