/*
 * Error fallback that replaces any failure of the driver locations request with a DriverLocations
 * built from byte 0, the same value used when the feature is off.
 */
package app.core;

import rx.functions.Func1;

import rx.Observable;

import com.obvaria.food.network.response.DriverLocations;

final class EmptyDriverLocationsMapper<T, R>
        implements Func1 {
    public static final EmptyDriverLocationsMapper INSTANCE = new EmptyDriverLocationsMapper<>();

    @Override
    public final Object call(Object error) {
        return Observable.just(new DriverLocations((byte) 0));
    }
}
