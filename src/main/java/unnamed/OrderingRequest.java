/*
 * Defines a request message with ids, origin and destination points, paging, a list of travel-mode
 * numbers, an ETA mode, a limit, a duration and options. Its Builder changes the instance it wraps
 * only after copyInstanceForWrite, and each setter returns the builder so calls can be chained.
 * Enum values are stored as their numbers, so etaMode_ and criteria_ hold ints rather than enum
 * objects. dispatch follows the same numbered scheme as the other messages, and newBuilder reaches
 * the Builder through it.
 */
package unnamed;

import app.core.DurationConverter;
import app.core.EnumLite;
import app.core.LatLngProto;
import app.core.MessageParser;
import app.core.PageRequest;
import app.core.Parser;
import app.core.ProtobufArrays;
import app.core.ProtobufList;
import app.core.RawMessageInfo;
import app.core.ReportId;
import app.core.Result3;

public final class OrderingRequest extends
    Result3<
        OrderingRequest, OrderingRequest.Builder> {
  /**
   * Strings start empty and criteria_ starts as the shared empty list; the first add swaps it for
   * a mutable copy.
   */
  private OrderingRequest() {
    requestId_ = "";
    criteria_ = ProtobufArrays.emptyList();
  }

  public enum EtaMode
      implements
      EnumLite {
    UNSPECIFIED_ORDER(0),
    WALKING_ETA_FROM_ORIGIN(1),
    DISTANCE_FROM_ORIGIN(2),
    DRIVING_ETA_TO_PICKUP_POINT(3),
    DRIVING_ETA_TO_DESTINATION(4),
    DRIVING_ETA_FROM_PICKUP_POINT_TO_DESTINATION(5),
    UNRECOGNIZED(-1),
    ;

    @Override
    public final int getNumber() {
      // UNRECOGNIZED has the number -1 but refuses to report it, so setEtaMode(UNRECOGNIZED)
      // throws IllegalArgumentException.
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    private final int value;

    private EtaMode(int value) {
      this.value = value;
    }
  }

  private ReportId reportId_;

  private String requestId_;

  private String sessionId_ = "";

  private LatLngProto origin_;

  private PageRequest pageRequest_;

  private ProtobufList criteria_;

  private LatLngProto destination_;

  private boolean enabled_;

  private int etaMode_;

  private int limit_;

  private DurationConverter duration_;

  private Options options_;

  @Override
  public final Object dispatch(int method) {
    // Request numbers are shifted down by one: dispatch(5) lands on case 4 and returns a new
    // Builder, and anything outside 1 to 7 throws UnsupportedOperationException.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2: {
        return new RawMessageInfo(
            DEFAULT_INSTANCE,
                "",
                new Object[] {"", "", "", "", "", "", "", "", "", "", "", ""});
      }
      case 3: {
        return new OrderingRequest();
      }
      case 4: {
        return new OrderingRequest.Builder((byte) 0);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        Parser<
            OrderingRequest> parser = PARSER;
        // Double-checked locking on the volatile PARSER: the unlocked read is the fast path, and
        // the re-read under the class lock stops two threads from each creating a parser.
        if (parser == null) {
          synchronized (OrderingRequest.class) {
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
    OrderingRequest defaultInstance = DEFAULT_INSTANCE;
    int newBuilderMethod = Result3.MethodToInvoke.NEW_BUILDER;
    // Method 5 reaches case 4 of dispatch, so each call returns a new Builder over the default
    // instance.
    return (Builder) defaultInstance.dispatch(5);
  }

  public static OrderingRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final class Builder extends
      GeneratedBuilder<
          OrderingRequest, Builder> {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setReportId(ReportId.Builder value) {
      copyInstanceForWrite();
      instance.reportId_ = value.build();
      return this;
    }

    public Builder setRequestId(String value) {
      copyInstanceForWrite();
      // The null check runs after copyInstanceForWrite, so a null argument throws
      // NullPointerException with the field left as it was.
      if (value == null) {
        throw new NullPointerException();
      }
      instance.requestId_ = value;
      return this;
    }

    public Builder setSessionId(String value) {
      copyInstanceForWrite();
      if (value == null) {
        throw new NullPointerException();
      }
      instance.sessionId_ = value;
      return this;
    }

    public Builder setOrigin(LatLngProto value) {
      copyInstanceForWrite();
      if (value == null) {
        throw new NullPointerException();
      }
      instance.origin_ = value;
      return this;
    }

    public Builder setPageRequest(PageRequest.PageRequestBuilder value) {
      copyInstanceForWrite();
      instance.pageRequest_ = value.build();
      return this;
    }

    public Builder addAllCriteria(
        Iterable<? extends TravelMode> values) {
      copyInstanceForWrite();
      OrderingRequest message = instance;
      // 列表不可修改时先换成容量翻倍的可修改副本
      if (!message.criteria_.isMutable()) {
        ProtobufList criteria = message.criteria_;
        int size = criteria.size();
        // An empty list gets capacity 10; a list of 6 gets 12 (6 << 1).
        message.criteria_ = criteria.mutableCopyWithCapacity(size == 0 ? 10 : size << 1);
      }
      for (TravelMode value
          : values) {
        // Each mode is stored by its number, so a value whose getNumber throws stops the loop with
        // earlier values already added.
        message.criteria_.addInt(value.getNumber());
      }
      return this;
    }

    public Builder setDestination(LatLngProto value) {
      copyInstanceForWrite();
      if (value == null) {
        throw new NullPointerException();
      }
      instance.destination_ = value;
      return this;
    }

    public Builder setEnabled() {
      copyInstanceForWrite();
      // Takes no argument; it always sets enabled_ to true.
      instance.enabled_ = true;
      return this;
    }

    public Builder setEtaMode(EtaMode value) {
      copyInstanceForWrite();
      if (value == null) {
        throw new NullPointerException();
      }
      instance.etaMode_ = value.getNumber();
      return this;
    }

    public Builder setLimit(int value) {
      copyInstanceForWrite();
      // No range check: zero or negative limits are stored as given.
      instance.limit_ = value;
      return this;
    }

    public Builder setDuration(DurationConverter value) {
      copyInstanceForWrite();
      if (value == null) {
        throw new NullPointerException();
      }
      instance.duration_ = value;
      return this;
    }

    public Builder setOptions(Options.Builder value) {
      copyInstanceForWrite();
      instance.options_ = value.build();
      return this;
    }

    Builder(byte b) {
      this();
    }
  }

  private static final OrderingRequest DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new OrderingRequest();
    Result3.defaultInstanceMap.put(
        OrderingRequest.class, DEFAULT_INSTANCE);
  }

  private static volatile Parser<OrderingRequest> PARSER;

  private int bitField;
}
