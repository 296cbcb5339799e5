/*
 * Message holding a sampler, a float ratio, a float window list, counters and a list of
 * VehicleInfo samples. dispatch turns codes 1 to 7 into schema info, fresh instances, a Builder,
 * the shared default or a parser built once.
 */
package app.core;

public final class Metrics extends Result3<Metrics, Metrics.Builder> {
  private static final Metrics DEFAULT_INSTANCE;
  static {
    Metrics defaultInstance = new Metrics();
    defaultInstances.put(Metrics.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  private int flags;
  TimestampWrapper sampler;
  /**
   * A float field, so it reads as 0 until set.
   */
  float ratio;
  /**
   * Both lists begin empty rather than null.
   */
  FloatList window = FloatLists.emptyList();
  TripInfo counters;
  TripEventList<VehicleInfo> samples = ProtoLists.emptyList();

  private Metrics() {
  }

  @Override
  protected final Object dispatch(int i) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        // VehicleInfo.class matches the element type of samples.
        Object[] objects = {
                "",
                "",
                "",
                "",
                "",
                "",
                VehicleInfo.class,
        };
        return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new Metrics();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ProtoParser<Metrics> parser = PARSER;
        if (parser != null) {
          return parser;
        }
        // The re-check under the class lock keeps a second MessageParser from replacing the first.
        synchronized (Metrics.class) {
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

  public static final class Builder extends Result3.Builder<Metrics, Builder> {

    private Builder() {
      super(Metrics.DEFAULT_INSTANCE);
    }

  }

  /**
   * Stays null until dispatch's parser case first runs.
   */
  private static volatile ProtoParser<Metrics> PARSER;

}
