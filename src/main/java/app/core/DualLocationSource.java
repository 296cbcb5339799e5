package app.core;

public interface DualLocationSource {
    LocationResult getPrimaryLocation();

    LocationResult getSecondaryLocation();
}
