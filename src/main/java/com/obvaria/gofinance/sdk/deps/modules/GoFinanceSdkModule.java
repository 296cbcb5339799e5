/*
 * Dagger provider methods that assemble the PayLater objects from an Android Context, a
 * NetworkClient, remote-config and segmentation delegates, and an AppModule2 tracker. Two
 * preference files become separate named KeyValueStore bindings. The current store and the web
 * service back PayLaterRepositoryImpl, and both stores feed SharedPreferencesMigration. The
 * repository, the migration and PayLaterFeatureFlags meet in PayLaterInteractor. The interactor,
 * ImageLoader2, two repository wrappers and five named PathSource values meet in the home tile
 * presenter, which is offered under two types. No method carries a scope annotation, so each
 * injection builds fresh objects, and separate repositories end up wrapping the same preference
 * files.
 */
package com.obvaria.gofinance.sdk.deps.modules;

import dagger.Provides;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.AppModule2;
import app.core.ConsentSheetEventTracker;
import app.core.ConsentSheetSdk;
import app.core.Dismissable;
import app.core.ImageLoader2;
import kotlin.jvm.internal.Intrinsics;
import app.core.KeyValueStore;
import app.core.NamedBinding;
import app.core.NetworkClient;
import app.core.PathSource;
import app.core.PayLaterFeatureFlags;
import app.core.PayLaterFlags;
import app.core.PayLaterHomeTilePresenter;
import app.core.PayLaterInteractor;
import app.core.PayLaterRepository;
import app.core.PayLaterRepositoryImpl;
import app.core.Readable;
import app.core.RemoteConfigDelegate;
import app.core.RetryPolicy;
import app.core.SegmentationDelegate;
import app.core.SharedPreferencesMigration;
import com.obvaria.app.shuffle_cross_sell.OtwShuffleExperimentConfig;
import com.obvaria.gofinance.sdk.webservices.PayLaterWebService;

/**
 * Every method checks its object parameters with Intrinsics.checkNotNullParameter, so a null
 * argument fails at once with an exception that names the parameter.
 */
public final class GoFinanceSdkModule {

    /**
     * This is the current profile store: the named file is opened in private mode (0 is
     * Context.MODE_PRIVATE) and wrapped in a PrefsStore. Both stores have the same KeyValueStore
     * type, so the qualifier string is the only thing telling them apart, and injection sites must
     * repeat it exactly.
     */
    @NamedBinding(value = "PayLaterPreferences")
    @Provides
    public final KeyValueStore providePayLaterPreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("paylater_user_profile_shared_preferences", 0);
        // Guards the platform return value, so a null fails here rather than later inside
        // PrefsStore.
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…ES, Context.MODE_PRIVATE)");
        return new OtwShuffleExperimentConfig.PrefsStore(sharedPreferences);
    }

    /**
     * The legacy store over a second file, built the same way; within this class only the
     * migration consumes it.
     */
    @NamedBinding(value = "PayLaterOldPreferences")
    @Provides
    public final KeyValueStore providePayLaterOldPreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("paylater_shared_preferences", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…ES, Context.MODE_PRIVATE)");
        return new OtwShuffleExperimentConfig.PrefsStore(sharedPreferences);
    }

    /**
     * Takes the current store first and the old store second. Because both have one type, swapping
     * the qualifiers would still compile and would hand SharedPreferencesMigration its stores in
     * reverse.
     */
    @Provides
    public final SharedPreferencesMigration provideSharedPreferencesMigration(@NamedBinding(value = "PayLaterPreferences") KeyValueStore payLaterPreferences,
                                                                              @NamedBinding(value = "PayLaterOldPreferences") KeyValueStore payLaterOldPreferences) {
        Intrinsics.checkNotNullParameter(payLaterPreferences, "payLaterPreferences");
        Intrinsics.checkNotNullParameter(payLaterOldPreferences, "payLaterOldPreferences");
        return new SharedPreferencesMigration(payLaterPreferences, payLaterOldPreferences);
    }

    /**
     * Wraps the repository in a RetryPolicy exposed as the Dismissable that the presenter takes as
     * shouldRenderPayLaterHomeAnimationUseCase. Each call receives its own unscoped repository
     * instance.
     */
    @Provides
    public final Dismissable provideShouldRenderPayLaterHomeAnimationUseCase(PayLaterRepository repo) {
        Intrinsics.checkNotNullParameter(repo, "repo");
        return new RetryPolicy(repo);
    }

    /**
     * Wraps the repository in the PayLaterFlags.RepositoryHolder that the presenter takes as
     * clearAnimationCountingUseCase.
     */
    @Provides
    public final PayLaterFlags.RepositoryHolder provideClearAnimationCountingUseCase(PayLaterRepository repo) {
        Intrinsics.checkNotNullParameter(repo, "repo");
        return new PayLaterFlags.RepositoryHolder(repo);
    }

    /**
     * The constructor order differs from this parameter list. It takes the five PathSource values,
     * then hasNotificationUseCase, the Dismissable, the RepositoryHolder, and finally the
     * interactor and ImageLoader2. The five PathSource arguments share one type, so reordering
     * them would compile and silently swap the checks. They and the Readable must be bound under
     * these exact names in the same graph.
     */
    @Provides
    public final PayLaterHomeTilePresenter providePayLaterHomeUseCase(PayLaterInteractor payLaterInteractor,
                                                                       ImageLoader2 payLaterUiComponents,
                                                                       @NamedBinding(value = "CanUserUsePayLaterlUseCase") PathSource canUserUsePayLaterlUseCase,
                                                                       @NamedBinding(value = "IsPayLaterEnabledForAllUseCase") PathSource isPayLaterEnabledForAllUseCase,
                                                                       @NamedBinding(value = "IsUserEligibleButNoKYCUseCase") PathSource isUserEligibleButNoKYCUseCase,
                                                                       @NamedBinding(value = "IsUserInPricingSegmentUseCase") PathSource isUserInPricingSegmentUseCase,
                                                                       @NamedBinding(value = "IsPayLaterHomeTileEnabledUseCase") PathSource isPayLaterHomeTileEnabledUseCase,
                                                                       Dismissable shouldRenderPayLaterHomeAnimationUseCase,
                                                                       PayLaterFlags.RepositoryHolder clearAnimationCountingUseCase,
                                                                       Readable hasNotificationUseCase) {
        Intrinsics.checkNotNullParameter(payLaterInteractor, "payLaterInteractor");
        Intrinsics.checkNotNullParameter(payLaterUiComponents, "payLaterUiComponents");
        Intrinsics.checkNotNullParameter(canUserUsePayLaterlUseCase, "canUserUsePayLaterlUseCase");
        Intrinsics.checkNotNullParameter(isPayLaterEnabledForAllUseCase, "isPayLaterEnabledForAllUseCase");
        Intrinsics.checkNotNullParameter(isUserEligibleButNoKYCUseCase, "isUserEligibleButNoKYCUseCase");
        Intrinsics.checkNotNullParameter(isUserInPricingSegmentUseCase, "isUserInPricingSegmentUseCase");
        Intrinsics.checkNotNullParameter(isPayLaterHomeTileEnabledUseCase, "isPayLaterHomeTileEnabledUseCase");
        Intrinsics.checkNotNullParameter(shouldRenderPayLaterHomeAnimationUseCase, "shouldRenderPayLaterHomeAnimationUseCase");
        Intrinsics.checkNotNullParameter(clearAnimationCountingUseCase, "clearAnimationCountingUseCase");
        Intrinsics.checkNotNullParameter(hasNotificationUseCase, "hasNotificationUseCase");
        return new PayLaterHomeTilePresenter(canUserUsePayLaterlUseCase, isPayLaterEnabledForAllUseCase, isUserEligibleButNoKYCUseCase, isUserInPricingSegmentUseCase,
                isPayLaterHomeTileEnabledUseCase, hasNotificationUseCase, shouldRenderPayLaterHomeAnimationUseCase, clearAnimationCountingUseCase, payLaterInteractor,
                payLaterUiComponents);
    }


    /**
     * Builds the same presenter but binds it as ConsentSheetSdk, which PayLaterHomeTilePresenter
     * must extend or implement for this to compile. A caller injecting ConsentSheetSdk and a
     * caller injecting PayLaterHomeTilePresenter get two separate presenters with separate
     * dependency instances.
     */
    @Provides
    public final ConsentSheetSdk providePayLaterHomeUseCaseBase(PayLaterInteractor payLaterInteractor,
                                                                ImageLoader2 payLaterUiComponents,
                                                                @NamedBinding(value = "CanUserUsePayLaterlUseCase") PathSource canUserUsePayLaterlUseCase,
                                                                @NamedBinding(value = "IsPayLaterEnabledForAllUseCase") PathSource isPayLaterEnabledForAllUseCase,
                                                                @NamedBinding(value = "IsUserEligibleButNoKYCUseCase") PathSource isUserEligibleButNoKYCUseCase,
                                                                @NamedBinding(value = "IsUserInPricingSegmentUseCase") PathSource isUserInPricingSegmentUseCase,
                                                                @NamedBinding(value = "IsPayLaterHomeTileEnabledUseCase") PathSource isPayLaterHomeTileEnabledUseCase,
                                                                Dismissable shouldRenderPayLaterHomeAnimationUseCase,
                                                                PayLaterFlags.RepositoryHolder clearAnimationCountingUseCase,
                                                                Readable hasNotificationUseCase) {
        Intrinsics.checkNotNullParameter(payLaterInteractor, "payLaterInteractor");
        Intrinsics.checkNotNullParameter(payLaterUiComponents, "payLaterUiComponents");
        Intrinsics.checkNotNullParameter(canUserUsePayLaterlUseCase, "canUserUsePayLaterlUseCase");
        Intrinsics.checkNotNullParameter(isPayLaterEnabledForAllUseCase, "isPayLaterEnabledForAllUseCase");
        Intrinsics.checkNotNullParameter(isUserEligibleButNoKYCUseCase, "isUserEligibleButNoKYCUseCase");
        Intrinsics.checkNotNullParameter(isUserInPricingSegmentUseCase, "isUserInPricingSegmentUseCase");
        Intrinsics.checkNotNullParameter(isPayLaterHomeTileEnabledUseCase, "isPayLaterHomeTileEnabledUseCase");
        Intrinsics.checkNotNullParameter(shouldRenderPayLaterHomeAnimationUseCase, "shouldRenderPayLaterHomeAnimationUseCase");
        Intrinsics.checkNotNullParameter(clearAnimationCountingUseCase, "clearAnimationCountingUseCase");
        Intrinsics.checkNotNullParameter(hasNotificationUseCase, "hasNotificationUseCase");
        // The argument order must stay identical to the other presenter provider so that both
        // bindings behave alike.
        return new PayLaterHomeTilePresenter(canUserUsePayLaterlUseCase, isPayLaterEnabledForAllUseCase, isUserEligibleButNoKYCUseCase, isUserInPricingSegmentUseCase,
                isPayLaterHomeTileEnabledUseCase,
                hasNotificationUseCase,
                shouldRenderPayLaterHomeAnimationUseCase,
                clearAnimationCountingUseCase,
                payLaterInteractor, payLaterUiComponents);
    }



    /**
     * Through its three inputs this pulls in both preference files, the web service and both
     * delegates.
     */
    @Provides
    public final PayLaterInteractor providePayLaterInteractor(PayLaterRepository payLaterRepository,
                                                              SharedPreferencesMigration sharedPreferencesMigration,
                                                              PayLaterFeatureFlags payLaterRemoteConfigService) {
        Intrinsics.checkNotNullParameter(payLaterRepository, "payLaterRepository");
        Intrinsics.checkNotNullParameter(sharedPreferencesMigration, "sharedPreferencesMigration");
        Intrinsics.checkNotNullParameter(payLaterRemoteConfigService, "payLaterRemoteConfigService");
        return new PayLaterInteractor(payLaterRepository, sharedPreferencesMigration, payLaterRemoteConfigService);
    }

    /**
     * Has no inputs; each injection gets a new ImageLoader2, so consumers do not share one.
     */
    @Provides
    public final ImageLoader2 providePayLaterUiComponents() {
        return new ImageLoader2();
    }

    /**
     * Adapts the AppModule2 binding into ConsentSheetEventTracker; nothing else in this class
     * consumes the tracker.
     */
    @Provides
    public final ConsentSheetEventTracker provideAnalyticsTracker(AppModule2 eventTracker) {
        Intrinsics.checkNotNullParameter(eventTracker, "eventTracker");
        return new ConsentSheetEventTracker(eventTracker);
    }

    /**
     * The NetworkClient builds the implementation from the PayLaterWebService class object, so the
     * service is whatever create returns for that type.
     */
    @Provides
    public final PayLaterWebService providePayLaterWebService(NetworkClient network) {
        Intrinsics.checkNotNullParameter(network, "network");
        return network.create(PayLaterWebService.class);
    }

    /**
     * Backs the repository with the web service and the current profile store, not the old one.
     */
    @Provides
    public final PayLaterRepository providePayLaterRepository(PayLaterWebService payLaterWebService,
                                                              @NamedBinding(value = "PayLaterPreferences") KeyValueStore payLaterPreferences) {
        Intrinsics.checkNotNullParameter(payLaterWebService, "payLaterWebService");
        Intrinsics.checkNotNullParameter(payLaterPreferences, "payLaterPreferences");
        return new PayLaterRepositoryImpl(payLaterWebService, payLaterPreferences);
    }

    /**
     * Combines remote config and segmentation into PayLaterFeatureFlags, which the interactor
     * receives as payLaterRemoteConfigService.
     */
    @Provides
    public final PayLaterFeatureFlags providePayLaterRemoteConfigService(RemoteConfigDelegate remoteConfigDelegate, SegmentationDelegate segmentationDelegate) {
        Intrinsics.checkNotNullParameter(remoteConfigDelegate, "remoteConfigDelegate");
        Intrinsics.checkNotNullParameter(segmentationDelegate, "segmentationDelegate");
        return new PayLaterFeatureFlags(remoteConfigDelegate, segmentationDelegate);
    }

}
