/*
 * Message holding a list of Event2 entries, with the same default-instance registration,
 * code-based dispatch and lazy parser as the other messages here.
 */
package app.core;

public final class Batch extends Result3<Batch, Batch.Builder> {
  private static final Batch DEFAULT_INSTANCE;
  static {
    Batch defaultInstance = new Batch();
    // Registration happens before DEFAULT_INSTANCE is assigned.
    defaultInstances.put(Batch.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  /**
   * Starts as the empty list from ProtoLists, not null.
   */
  public TripEventList<Event2> events = ProtoLists.emptyList();

  private Batch() {
  }

  @Override
  protected final Object dispatch(int i) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        // The class entry, Event2.class, matches the element type of events.
        Object[] objects = {
                "",
                Event2.class,
        };
        return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new Batch();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ProtoParser<Batch> parser = PARSER;
        if (parser != null) {
          return parser;
        }
        // The second read under the lock keeps two racing threads from each storing a parser.
        synchronized (Batch.class) {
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

  public static final class Builder extends Result3.Builder<Batch, Builder> {

    private Builder() {
      super(Batch.DEFAULT_INSTANCE);
    }

  }

  private static volatile ProtoParser<Batch> PARSER;

  public static Batch getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
