/*
 * Message holding a flags word, a timing value, a list of LatLngProto details, an attribution and
 * a payload. Like its siblings it is reached through dispatch codes, which yield its schema, new
 * instances, its Builder, the shared default and a parser.
 */
package app.core;

public final class Event2 extends Result3<Event2, Event2.Builder> {
  private static final Event2 DEFAULT_INSTANCE;
  static {
    Event2 defaultInstance = new Event2();
    defaultInstances.put(Event2.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  private int flags;
  public DoubleWrapper timing;
  /**
   * details starts as the empty list from ProtoLists, not null.
   */
  public TripEventList<LatLngProto> details = ProtoLists.emptyList();
  public Attribution attribution;
  public DurationConverter payload;

  private Event2() {
  }

  @Override
  protected final Object dispatch(int i) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        // LatLngProto.class is the only class entry, matching the element type of details.
        Object[] objects = {
                "",
                "",
                LatLngProto.class,
                "",
                "",
                "",
        };
        return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new Event2();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ProtoParser<Event2> parser = PARSER;
        if (parser != null) {
          return parser;
        }
        // Only the first thread to reach this lock with PARSER still null creates the
        // MessageParser.
        synchronized (Event2.class) {
          if (PARSER != null) {
            parser = PARSER;
          } else {
            parser = new MessageParser<>(DEFAULT_INSTANCE);
            PARSER = parser;
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class Builder extends Result3.Builder<Event2, Builder> {

    private Builder() {
      super(Event2.DEFAULT_INSTANCE);
    }

  }

  /**
   * Volatile, so a parser stored under the lock is seen by the lock-free read in dispatch.
   */
  private static volatile ProtoParser<Event2> PARSER;

}
