/*
 * Defines a message describing a place by address, shape outline, name and a compound type stored
 * as an int. Its CompoundType enum converts between names and numbers, and dispatch and the static
 * block follow the same pattern as the other messages: shift the request number by one, hand out
 * new instances or builders, and create the parser at most once.
 */
package unnamed;

import com.obvaria.app.ride.api.Address;

import app.core.EnumLite;
import app.core.MessageParser;
import app.core.Parser;
import app.core.RawMessageInfo;
import app.core.Result3;

public final class PlaceCompound extends
    Result3<
        PlaceCompound, PlaceCompound.Builder> {
  /**
   * Only name_ is set; the object fields stay null and placeType_ stays 0, which is UNSPECIFIED.
   */
  private PlaceCompound() {
    name_ = "";
  }

  public enum CompoundType
      implements
      EnumLite {
    UNSPECIFIED(0),
    COMPOUND_BUILDING(1),
    COMPOUND_GROUND(2),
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
     * Unknown numbers give null, including -1: forNumber(-1) returns null, not UNRECOGNIZED.
     */
    public static CompoundType forNumber(int value) {
      switch (value) {
        case 0: return UNSPECIFIED;
        case 1: return COMPOUND_BUILDING;
        case 2: return COMPOUND_GROUND;
        default: return null;
      }
    }

    private final int value;

    private CompoundType(int value) {
      this.value = value;
    }
  }

  public Address address_;

  /** Outline of the area. */
  public app.core.S2Shape shape_;

  public String name_;

  /**
   * Holds a CompoundType number; a value with no matching constant makes forNumber return null.
   */
  public int placeType_;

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
                new Object[] {"", "", "", ""});
      }
      case 3: {
        return new PlaceCompound();
      }
      case 4: {
        return new PlaceCompound.Builder((byte) 0);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        Parser<
            PlaceCompound> parser = PARSER;
        // Created lazily under the class lock, re-checking PARSER so only one parser is built.
        if (parser == null) {
          synchronized (PlaceCompound.class) {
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

  public static final class Builder extends
      GeneratedBuilder<
          PlaceCompound, Builder> {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    Builder(byte b) {
      this();
    }
  }

  private static final PlaceCompound DEFAULT_INSTANCE;
  static {
    // Registered when the class loads, before any builder or parser is made from it.
    DEFAULT_INSTANCE = new PlaceCompound();
    Result3.defaultInstanceMap.put(
        PlaceCompound.class, DEFAULT_INSTANCE);
  }

  private static volatile Parser<PlaceCompound> PARSER;

  private int bitField;
}
