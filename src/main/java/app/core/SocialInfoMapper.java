/*
 * Stateless Rx mapping that returns the socialInfo field of a SocialDetails; any other input fails
 * with ClassCastException.
 */
package app.core;

import com.obvaria.food.network.response.SocialDetails;

import rx.functions.Func1;

final class SocialInfoMapper<T, R> implements Func1<T, R> {
    public static final SocialInfoMapper INSTANCE = new SocialInfoMapper();

    SocialInfoMapper() {
    }

    public final Object call(Object socialDetails) {
        return ((SocialDetails) socialDetails).socialInfo;
    }
}
