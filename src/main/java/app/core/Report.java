/*
 * Message pairing a ReportId identifier with a string tag. newBuilder yields a Builder whose
 * setters write onto the builder's instance, and dispatch maps codes 1 to 7 to schema info, new
 * objects, the default and a parser.
 */
package app.core;

public final class Report extends Result3<Report, Report.Builder> {
  private static final Report DEFAULT_INSTANCE;
  static {
    Report defaultInstance = new Report();
    defaultInstances.put(Report.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  private ReportId identifier;
  /**
   * Starts as an empty string, so reading the tag before setTag never gives null.
   */
  private String tag_ = "";

  private Report() {
  }

  public static Builder newBuilder() {
    int method = MethodToInvoke.GET_DEFAULT_INSTANCE;
    // dispatch(5) reaches case 4 after the i - 1 shift, returning a fresh Builder each call.
    return (Builder) DEFAULT_INSTANCE.dispatch(5);
  }

  @Override
  protected final Object dispatch(int i) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {
                "",
                "",
        };
        return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new Report();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ProtoParser<Report> parser = PARSER;
        if (parser != null) {
          return parser;
        }
        synchronized (Report.class) {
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

  public static final class Builder extends Result3.Builder<Report, Builder> {

    private Builder() {
      super(Report.DEFAULT_INSTANCE);
    }

    public Builder setIdentifier(ReportId value) {
      // copyOnWrite is called before the null check; a null identifier throws NullPointerException
      // and is never stored.
      copyOnWrite();
      if (value == null) {
        throw new NullPointerException();
      } else {
        instance.identifier = value;
        return this;
      }
    }

    public Builder setTag(String value) {
      // Same order as setIdentifier: a null tag throws after copyOnWrite, leaving tag_ unchanged.
      copyOnWrite();
      if (value == null) {
        throw new NullPointerException();
      } else {
        instance.tag_ = value;
        return this;
      }
    }

  }

  private static volatile ProtoParser<Report> PARSER;

  /**
   * Returns the one shared instance created in the static block.
   */
  public static Report getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

}
