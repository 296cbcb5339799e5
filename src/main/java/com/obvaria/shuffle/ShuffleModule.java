/*
 * Builds the shuffle feature's objects from their dependencies: a CardApi created by the network
 * client, a HomeLocationConfig wrapping the remote config delegate, a TrayFactory returned as the
 * CardInteractionProvider, and a CardRepository2 returned as the CardSessionStore. The provider
 * from provideShuffleDelegate is the type that provideShufflePreference takes, so the session
 * store can be built on top of it. Each method throws through checkNotNullParameter on a null
 * argument before it constructs anything.
 */
package com.obvaria.shuffle;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;

import com.obvaria.shuffle.api.CardApi;

import app.core.CardInteractionProvider;
import app.core.CardRepository2;
import app.core.CardSessionStore;
import app.core.HomeLocationConfig;
import app.core.NetworkClient;
import app.core.PreferenceConfig;
import app.core.RemoteConfigDelegate;
import app.core.TrayFactory;

public final class ShuffleModule {

    public final CardApi provideCardApi(NetworkClient networkClient) {
        Intrinsics.checkNotNullParameter(networkClient, "networkClient");
        return networkClient.create(CardApi.class);
    }

    public final HomeLocationConfig provideShuffleRemoteConfig(RemoteConfigDelegate remoteConfigDelegate) {
        Intrinsics.checkNotNullParameter(remoteConfigDelegate, "remoteConfigDelegate");
        return new HomeLocationConfig(remoteConfigDelegate);
    }

    public final CardInteractionProvider provideShuffleDelegate(Activity activity, PreferenceConfig shuffleChannel) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(shuffleChannel, "shuffleChannel");
        return new TrayFactory(activity, shuffleChannel);
    }

    public final CardSessionStore provideShufflePreference(CardInteractionProvider preferenceDelegateProvider) {
        Intrinsics.checkNotNullParameter(preferenceDelegateProvider, "preferenceDelegateProvider");
        return new CardRepository2(preferenceDelegateProvider);
    }

}
