/*
 * Message holding a source and a vehicle type, built through newBuilder and its setters. dispatch
 * maps integer codes to schema info, fresh objects, the shared default and a lazily built parser.
 */
package app.core;

import unnamed.Sources;

public final class Attribution extends Result3<Attribution, Attribution.Builder> {
  private static final Attribution DEFAULT_INSTANCE;
  static {
    // The default is registered in defaultInstances under this class before DEFAULT_INSTANCE is
    // assigned.
    Attribution defaultInstance = new Attribution();
    defaultInstances.put(Attribution.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  public Sources.Source source;
  public unnamed.VehicleProto.VehicleType vehicleType;

  private Attribution() {
  }

  public static Builder newBuilder() {
    int method = MethodToInvoke.GET_DEFAULT_INSTANCE;
    // dispatch(5) becomes case 4 of the i - 1 switch, so each call returns a new Builder.
    return (Builder) DEFAULT_INSTANCE.dispatch(5);
  }

  @Override
  protected final Object dispatch(int i) {
    // Codes shift down by one: codes 1 to 7 hit cases 0 to 6, and any other code, such as 0 or 8,
    // throws UnsupportedOperationException.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {
                "",
        };
        return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new Attribution();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // A non-null volatile read returns at once; otherwise the class lock and second check let
        // only one MessageParser be stored.
        ProtoParser<Attribution> parser = PARSER;
        if (parser != null) {
          return parser;
        }
        synchronized (Attribution.class) {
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

  public static final class Builder extends Result3.Builder<Attribution, Builder> {

    private Builder() {
      super(Attribution.DEFAULT_INSTANCE);
    }

    public Builder setSource(Sources.Source value) {
      // copyOnWrite runs first; a null value then throws before source is assigned.
      copyOnWrite();
      if (value == null) {
        throw new NullPointerException();
      } else {
        instance.source = value;
        return this;
      }
    }

    public Builder setVehicleType(unnamed.VehicleProto.VehicleType value) {
      copyOnWrite();
      if (value == null) {
        throw new NullPointerException();
      }
      instance.vehicleType = value;
      return this;
    }

  }

  private static volatile ProtoParser<Attribution> PARSER;

  public static Attribution getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

}
