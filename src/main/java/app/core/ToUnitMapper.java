package app.core;

/**
 * Maps any input to UnitValue.INSTANCE. It is stateless, so the shared INSTANCE is reused.
 */
final class ToUnitMapper<T, R> implements MapFunction<T, R> {
    public static final ToUnitMapper INSTANCE = new ToUnitMapper<>();

    ToUnitMapper() {
    }

    @Override
    public final Object call(Object it) {
        return UnitValue.INSTANCE;
    }
}
