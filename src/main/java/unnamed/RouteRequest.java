/*
 * Defines a route request with origin and destination locations, a list of attributions, a list of
 * vehicle-type filters and a route preference stored as its number. Builder methods call
 * copyInstanceForWrite before changing the wrapped instance, and the two add methods swap an
 * immutable list for a mutable copy before appending. dispatch, newBuilder and the static default
 * instance work as in the other messages.
 */
package unnamed;

import app.core.Attribution;
import app.core.EmptyLists;
import app.core.EnumLite;
import app.core.MessageParser;
import app.core.Parser;
import app.core.RawMessageInfo;
import app.core.Result3;
import app.core.SearchLocation;
import app.core.TripEventList;

public final class RouteRequest extends
    Result3<
        RouteRequest, RouteRequest.Builder> {
  private RouteRequest() {
    // Both lists start as EmptyLists.emptyList() and are replaced on the first add if they report
    // not mutable.
    attributions_ = EmptyLists.emptyList();
  }

  public enum RoutePreference
      implements
      EnumLite {
    ROUTE_PREFERENCE_UNSPECIFIED(0),
    SHORTEST_DISTANCE(1),
    FASTEST_ETA(2),
    UNRECOGNIZED(-1),
    ;

    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Unknown numbers, -1 among them, give null rather than UNRECOGNIZED.
     */
    public static RoutePreference forNumber(int value) {
      switch (value) {
        case 0: return ROUTE_PREFERENCE_UNSPECIFIED;
        case 1: return SHORTEST_DISTANCE;
        case 2: return FASTEST_ETA;
        default: return null;
      }
    }

    private final int value;

    private RoutePreference(int value) {
      this.value = value;
    }
  }

  private SearchLocation origin_;

  private SearchLocation destination_;

  private TripEventList<Attribution> attributions_;

  private int preference_;

  private TripEventList<app.core.VehicleTypeFilter> vehicleTypes_ = EmptyLists.emptyList();

  @Override
  public final Object dispatch(int method) {
    // Shifted by one as in the other messages; numbers outside 1 to 7 throw
    // UnsupportedOperationException.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2: {
        return new RawMessageInfo(
            DEFAULT_INSTANCE,
                "",
                new Object[] {"", "", "", "", Attribution.class, ""});
      }
      case 3: {
        return new RouteRequest();
      }
      case 4: {
        return new RouteRequest.Builder((byte) 0);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        Parser<
            RouteRequest> parser = PARSER;
        // Checked twice, before and under the class lock, so only one parser is stored in the
        // volatile PARSER.
        if (parser == null) {
          synchronized (RouteRequest.class) {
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

  public static Builder newBuilder() {
    RouteRequest defaultInstance = DEFAULT_INSTANCE;
    int newBuilderMethod = Result3.MethodToInvoke.NEW_BUILDER;
    // Request 5 reaches case 4 of dispatch, which returns a new Builder.
    return (Builder) defaultInstance.dispatch(5);
  }

  public static RouteRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final class Builder extends
      GeneratedBuilder<
          RouteRequest, Builder> {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setOrigin(SearchLocation.LocationWrapperBuilder value) {
      copyInstanceForWrite();
      // Stores value.build(); origin and destination take builders, not built locations.
      instance.origin_ = value.build();
      return this;
    }

    public Builder setDestination(SearchLocation.LocationWrapperBuilder value) {
      copyInstanceForWrite();
      instance.destination_ = value.build();
      return this;
    }

    public Builder addAttributions(Attribution.Builder value) {
      copyInstanceForWrite();
      RouteRequest message = instance;
      // 列表不可修改时先换成容量翻倍的可修改副本
      if (!message.attributions_.isMutable()) {
        TripEventList<Attribution> attributions = message.attributions_;
        int size = attributions.size();
        message.attributions_ = attributions.mutableCopyWithCapacity(size == 0 ? 10 : size << 1);
      }
      message.attributions_.add(value.build());
      return this;
    }

    public Builder addVehicleType(app.core.VehicleTypeFilter.Builder value) {
      copyInstanceForWrite();
      RouteRequest message = instance;
      if (!message.vehicleTypes_.isMutable()) {
        TripEventList<app.core.VehicleTypeFilter> vehicleTypes = message.vehicleTypes_;
        int size = vehicleTypes.size();
        // Same growth rule as attributions: an empty list gets 10 slots, a list of 7 gets 14.
        message.vehicleTypes_ = vehicleTypes.mutableCopyWithCapacity(size == 0 ? 10 : size << 1);
      }
      message.vehicleTypes_.add(value.build());
      return this;
    }

    public Builder setPreference(RoutePreference value) {
      copyInstanceForWrite();
      // Checked after copyInstanceForWrite, so null throws NullPointerException and leaves
      // preference_ as it was; UNRECOGNIZED throws from getNumber.
      if (value == null) {
        throw new NullPointerException();
      }
      instance.preference_ = value.getNumber();
      return this;
    }

    Builder(byte b) {
      this();
    }
  }

  private static final RouteRequest DEFAULT_INSTANCE;
  static {
    // Created and registered on class load; the Builder constructor and dispatch both read it.
    DEFAULT_INSTANCE = new RouteRequest();
    Result3.defaultInstanceMap.put(
        RouteRequest.class, DEFAULT_INSTANCE);
  }

  private static volatile Parser<RouteRequest> PARSER;

  private int bitField;
}
