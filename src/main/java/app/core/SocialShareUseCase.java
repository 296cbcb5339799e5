/*
 * Auto-share use case. It fetches the auto-share response through the social API and also offers a
 * ready-made stream holding one empty response. Its three dependencies are injected and checked
 * for null at construction.
 */
package app.core;

import com.obvaria.food.network.response.FoodFBAutoShareResponse;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;
import rx.Observable;

/**
 * Social sharing use case
 *
 */
public final class SocialShareUseCase {
    private final LanguageResolver userService;
    public final SocialApi2 socialRepository;
    private final FeatureConfig featureConfig;

    @Inject
    public SocialShareUseCase(LanguageResolver userService, SocialApi2 socialApi2, FeatureConfig featureConfig) {
        // Each null argument throws at once with an exception naming the parameter.
        Intrinsics.checkParameterIsNotNull(userService, "userService");
        Intrinsics.checkParameterIsNotNull(socialApi2, "socialRepository");
        Intrinsics.checkParameterIsNotNull(featureConfig, "featureConfig");
        this.userService = userService;
        this.socialRepository = socialApi2;
        this.featureConfig = featureConfig;
    }

    public static Observable<FoodFBAutoShareResponse> emptyAutoShareResponse() {
        // Emits one default-constructed response, then completes; no request is made.
        Observable observable = Observable.just(new FoodFBAutoShareResponse());
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(FoodFBAutoShareResponse())");
        return observable;
    }

    /** The connect status with the new recommendations count, from the social repository. */
    public final Observable<FoodFBAutoShareResponse> fetchAutoShareResponse() {
        return this.socialRepository.fetchAutoShareResponse();
    }
}
