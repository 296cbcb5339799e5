package unnamed;

import app.core.Converter;
import app.core.IntList;
import app.core.IntLists;
import app.core.Result3;
import app.core.VehicleState;

/** A vehicle as the search service describes it: name, type, supported trip types, last state. */
public final class VehicleProto extends Result3<VehicleProto, VehicleProto.Builder> {
    private static final VehicleProto DEFAULT_INSTANCE = new VehicleProto();
    static {
        defaultInstances.put(VehicleProto.class, DEFAULT_INSTANCE);
    }

    /** Maps a stored trip type number to its constant; unknown numbers become UNRECOGNIZED. */
    public static final Converter<Integer, TripTypeProto> supportedTripTypesConverter = new Converter<Integer, TripTypeProto>() {
        @Override
        public TripTypeProto convert(Integer from) {
            TripTypeProto type = TripTypeProto.forNumber(from.intValue());
            return type == null ? TripTypeProto.UNRECOGNIZED : type;
        }
    };

    public String name = "";
    public VehicleType vehicleType;
    public IntList supportedTripTypes = IntLists.emptyList();
    public VehicleState lastLocation;

    private VehicleProto() {
    }

    public static VehicleProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dispatch(int method) {
        return dispatchDefault(method, DEFAULT_INSTANCE, VehicleProto::new, Builder::new);
    }

    public static final class Builder extends Result3.Builder<VehicleProto, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    /** The category of a vehicle. */
    public static final class VehicleType extends Result3<VehicleType, VehicleType.Builder> {
        private static final VehicleType DEFAULT_INSTANCE = new VehicleType();
        static {
            defaultInstances.put(VehicleType.class, DEFAULT_INSTANCE);
        }

        public int category;

        private VehicleType() {
        }

        public static VehicleType getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.dispatch(MethodToInvoke.NEW_BUILDER);
        }

        @Override
        protected final Object dispatch(int method) {
            return dispatchDefault(method, DEFAULT_INSTANCE, VehicleType::new, Builder::new);
        }

        public static final class Builder extends Result3.Builder<VehicleType, Builder> {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setCategoryValue(int value) {
                copyOnWrite();
                instance.category = value;
                return this;
            }
        }

        public enum Category implements app.core.EnumLite {
            UNKNOWN(0),
            AUTO(1),
            TAXI(2),
            TRUCK(3),
            TWO_WHEELER(4),
            UNRECOGNIZED(-1);

            private final int value;

            Category(int value) {
                this.value = value;
            }

            @Override
            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                }
                return value;
            }

            /** The constant with this number, or null when there is none. */
            public static Category forNumber(int value) {
                for (Category category : values()) {
                    if (category != UNRECOGNIZED && category.value == value) {
                        return category;
                    }
                }
                return null;
            }
        }
    }
}
