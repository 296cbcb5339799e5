/*
 * Message holding a flags word, a list of Metrics and a Session2. dispatch maps codes 1 to 7 to
 * its schema, a new instance, a Builder, the shared default and a lazily created parser.
 */
package app.core;

public final class Snapshot extends Result3<Snapshot, Snapshot.Builder> {
  private static final Snapshot DEFAULT_INSTANCE;
  static {
    Snapshot defaultInstance = new Snapshot();
    defaultInstances.put(Snapshot.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  private int flags;
  /**
   * Begins as the empty list from ProtoLists, not null.
   */
  TripEventList<Metrics> metrics = ProtoLists.emptyList();
  Session2 session;

  private Snapshot() {
  }

  @Override
  protected final Object dispatch(int i) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        // Metrics.class matches the element type of metrics.
        Object[] objects = {
                "",
                "",
                "",
                Metrics.class,
        };
        return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new Snapshot();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ProtoParser<Snapshot> parser = PARSER;
        if (parser != null) {
          return parser;
        }
        // A second check under the class lock keeps racing threads from each creating a
        // MessageParser.
        synchronized (Snapshot.class) {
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

  public static final class Builder extends Result3.Builder<Snapshot, Builder> {

    private Builder() {
      super(Snapshot.DEFAULT_INSTANCE);
    }

  }

  private static volatile ProtoParser<Snapshot> PARSER;

  /**
   * Hands back the same instance that dispatch's case 5 returns.
   */
  public static Snapshot getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
