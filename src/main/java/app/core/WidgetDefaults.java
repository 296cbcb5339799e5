package app.core;

/**
 * Holds one shared DefaultsMarker instance.
 */
public final class WidgetDefaults {
  public static final DefaultsMarker DEFAULT = new DefaultsMarker((byte) 0);

  // Companion-style holder; the byte constructor is the public entry point.
  public static final class DefaultsMarker {
    private DefaultsMarker() {
    }

    public DefaultsMarker(byte b) {
      this();
    }
  }
}
