/*
 * Message holding a list of PlaceCompound items, wired into dispatch like the other messages:
 * schema info, new instance, Builder, shared default and a parser created once.
 */
package app.core;

import unnamed.PlaceCompound;

public final class Session2 extends Result3<Session2, Session2.Builder> {
  private static final Session2 DEFAULT_INSTANCE;
  static {
    Session2 defaultInstance = new Session2();
    defaultInstances.put(Session2.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  /**
   * The list starts empty via ProtoLists rather than null.
   */
  TripEventList<PlaceCompound> items = ProtoLists.emptyList();

  private Session2() {
  }

  @Override
  protected final Object dispatch(int i) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        // PlaceCompound.class is the only class entry, matching the element type of items.
        Object[] objects = {
                "",
                PlaceCompound.class,
        };
        return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new Session2();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ProtoParser<Session2> parser = PARSER;
        if (parser != null) {
          return parser;
        }
        // Under the lock the PARSER field is read again, since another thread may have stored one
        // after the first read.
        synchronized (Session2.class) {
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

  public static final class Builder extends Result3.Builder<Session2, Builder> {

    private Builder() {
      super(Session2.DEFAULT_INSTANCE);
    }

  }

  private static volatile ProtoParser<Session2> PARSER;

  /**
   * Returns the instance built and registered in the static block.
   */
  public static Session2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
