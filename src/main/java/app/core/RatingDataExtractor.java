/*
 * Stateless Rx mapping function that returns the data field of a RatingSpecV2Response; it has no
 * fields, so the single INSTANCE can be reused.
 */
package app.core;

import rx.functions.Func1;

import com.obvaria.food.network.response.RatingSpecV2Response;

public final class RatingDataExtractor<T, R> implements Func1<T, R> {
    public static final RatingDataExtractor INSTANCE = new RatingDataExtractor<>();

    RatingDataExtractor() {
    }

    @Override
    public final Object call(Object obj) {
        return ((RatingSpecV2Response) obj).data;
    }
}
