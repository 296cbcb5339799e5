package app.core;

public final class ResponseMapper implements Transformer {
    public static final Transformer INSTANCE = new ResponseMapper();

    private ResponseMapper() {
    }

    @Override
    public final Object transform(Object input) {
        // Input must be a PointListResponse; anything else throws ClassCastException.
        return VehicleMappers.toVehicleMatches(((PointListResponse) input).points);
    }
}
