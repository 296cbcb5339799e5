/*
 * Holds one process-wide set of Retrofit calls for the two profile endpoints. The companion's
 * synchronized getInstance builds the manager on first use, fills apiCalls through setApiCalls and
 * caches it in the static instance. Every later caller shares that object and subscribes to the
 * returned rx Observables.
 */
package com.obvaria.gopay.sdk.network;

import rx.Observable;

import com.obvaria.gopay.sdk.network.response.DetailedProfileResponse;
import com.obvaria.gopay.sdk.network.response.ProfileResponse;


import retrofit2.http.GET;

public final class GoPayApiServiceManager {
    public static final Companion Companion = new Companion((byte) 0);
    public GoPayApiCalls apiCalls;
    private static GoPayApiServiceManager instance;

    public static final void setApiCalls(GoPayApiServiceManager manager, GoPayApiCalls calls) {
        manager.apiCalls = calls;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        /** The one manager for the app, its calls made from the first Retrofit passed in. */
        public final synchronized GoPayApiServiceManager getInstance(retrofit2.Retrofit retrofit) {
            // Later calls skip this branch and ignore their Retrofit argument, so a different
            // client passed afterwards has no effect.
            if (instance == null) {
                GoPayApiServiceManager manager = new GoPayApiServiceManager();
                setApiCalls(manager, retrofit.create(GoPayApiCalls.class));
                instance = manager;
            }
            return instance;
        }
    }


    /**
     * Paths resolve against the base URL of the Retrofit that created the proxy.
     */
    public interface GoPayApiCalls {
        @GET("wallet/profile")
        Observable<ProfileResponse> getProfile();

        @GET("wallet/profile/detailed")
        Observable<DetailedProfileResponse> getDetailedProfile();
    }

}
