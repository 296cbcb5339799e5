/*
 * Defines a message type whose identifier is held as a case number in idCase_ plus a value in id_.
 * One dispatch method answers numbered requests from the Result3 base, returning, among others, a
 * fresh message, a new builder, the shared default instance or a parser built once on demand. The
 * default instance is created and registered in Result3.defaultInstanceMap when the class loads,
 * and both builders and the parser are made from it.
 */
package unnamed;

import app.core.EnumLite;
import app.core.MessageParser;
import app.core.Parser;
import app.core.RawMessageInfo;
import app.core.Result3;

public final class Identifier extends
    Result3<
        Identifier, Identifier.Builder> {
  private Identifier() {
  }

  /**
   * Starts at 0, which IdCase.forNumber maps to ID_NOT_SET.
   */
  public int idCase_ = 0;
  public Object id_;
  public enum IdCase
      implements EnumLite {
    PLACE_ID(2),
    GENERATED_ID(3),
    ID_NOT_SET(0);
    private final int value;
    private IdCase(int value) {
      this.value = value;
    }

    /**
     * Any number other than 0, 2 or 3 gives null, so forNumber(1) returns null rather than a case.
     */
    public static IdCase forNumber(int value) {
      switch (value) {
        case 2: return PLACE_ID;
        case 3: return GENERATED_ID;
        case 0: return ID_NOT_SET;
        default: return null;
      }
    }
    @Override
    public int getNumber() {
      return this.value;
    }
  };

  @Override
  public final Object dispatch(int method) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2: {
        return new RawMessageInfo(
            DEFAULT_INSTANCE,
                "",
                new Object[] {"", ""});
      }
      case 3: {
        return new Identifier();
      }
      case 4: {
        return new Identifier.Builder((byte) 0);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        Parser<
            Identifier> parser = PARSER;
        // Checked again under the class lock so racing threads create only one parser.
        if (parser == null) {
          synchronized (Identifier.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new MessageParser(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static Identifier getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final class Builder extends
      GeneratedBuilder<
          Identifier, Builder> {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    Builder(byte b) {
      this();
    }
  }

  private static final Identifier DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Identifier();
    Result3.defaultInstanceMap.put(
        Identifier.class, DEFAULT_INSTANCE);
  }

  private static volatile Parser<Identifier> PARSER;


}
