/*
 * Message holding two strings, appId and buildTag, set through the Builder from newBuilder.
 * dispatch shifts its code down by one and switches over seven cases, from schema info to a parser
 * that is created at most once.
 */
package app.core;

public final class ReportId extends Result3<ReportId, ReportId.Builder> {
  private static final ReportId DEFAULT_INSTANCE;
  static {
    ReportId defaultInstance = new ReportId();
    defaultInstances.put(ReportId.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  /**
   * Both fields start as empty strings, so unset fields read as non-null.
   */
  private String appId = "";
  private String buildTag = "";

  private ReportId() {
  }

  public static ReportId.Builder newBuilder() {
    int method = Result3.MethodToInvoke.GET_DEFAULT_INSTANCE;
    // The argument 5 lands on case 4, which constructs a new Builder.
    return (ReportId.Builder) DEFAULT_INSTANCE.dispatch(5);
  }

  @Override
  protected final Object dispatch(int i) {
    // Codes outside 1 to 7, such as 0, fall to the default and throw
    // UnsupportedOperationException.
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
        return new ReportId();
      case 4:
        return new ReportId.Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ProtoParser<ReportId> parser = PARSER;
        if (parser != null) {
          return parser;
        }
        synchronized (ReportId.class) {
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

  public static final class Builder extends Result3.Builder<ReportId, ReportId.Builder> {

    private Builder() {
      super(ReportId.DEFAULT_INSTANCE);
    }

    /**
     * copyOnWrite runs before validation; passing null throws NullPointerException, so appId keeps
     * its earlier value.
     */
    public ReportId.Builder setAppId(String value) {
      copyOnWrite();
      if (value == null) {
        throw new NullPointerException();
      } else {
        instance.appId = value;
        return this;
      }
    }

    public ReportId.Builder setBuildTag(String value) {
      copyOnWrite();
      if (value == null) {
        throw new NullPointerException();
      } else {
        instance.buildTag = value;
        return this;
      }
    }

  }

  /**
   * Volatile so the lock-free fast path in dispatch sees a parser published under the class lock.
   */
  private static volatile ProtoParser<ReportId> PARSER;

}
