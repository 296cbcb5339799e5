package com.obvaria.app.kilatrewrite.reverse_geocode_flow.v2;

/**
 * @property FAVORITE_ONBOARDING_SHOWN_KEY Key marking that the favorite onboarding has been shown.
 */
public final class ReverseGeocodeFlowV2Kt {

    /**
     * This preference key must stay the same across releases, or users who have already seen the
     * favorite onboarding will see it again.
     */
    public static final String FAVORITE_ONBOARDING_SHOWN_KEY = "favorite_onboarding_shown";
}
