/*
 * Wires the voucher screen's object graph. The nested builder collects caller-supplied instances
 * and validates them in build(). The private constructor then runs initialize(), which turns each
 * instance into a provider and feeds those providers into the factories that depend on them.
 * getComponent() asks the last provider in that chain for a ShuffleFeature. Every builder value
 * must be set before build(), and every provider is assigned once, during construction.
 */
package app.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.obvaria.shuffle.ShuffleModule;
import com.obvaria.shuffle.api.CardApi;

import dagger.internal.InstanceFactory;
import dagger.internal.MembersInjectors;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

public final class DaggerVoucherComponent implements VoucherComponent {
    /**
     * True when assertions are off, in which case the constructor's null check on the builder
     * never throws.
     */
    private static boolean assertionsDisabled = !DaggerVoucherComponent.class.desiredAssertionStatus();
    /**
     * The providers form a dependency chain: each one is assigned in initialize() only after the
     * providers it consumes, so none is still null when a factory receives it.
     */
    private Provider<Activity> activityProvider;
    private Provider<NetworkClient> configProvider;
    private Provider<CardApi> apiProvider;
    private Provider<AppModule2> apiConfigProvider;
    private Provider<LocationComponentApi> delegateProvider;
    private Provider<RemoteConfigDelegate> apiProvider2;
    private Provider<HomeLocationConfig> api2Provider;
    private Provider<CardSessionStore> groupViewModelProvider;
    private Provider<PreferenceConfig> preferencesConfigProvider;
    private Provider<CardInteractionProvider> viewModelProvider;
    private Provider<ViewGroup> viewGroupProvider;
    private Provider<ShuffleListener> cardViewProvider;
    private Provider<ArrayList<View>> headerViewsProvider;
    private Provider<List<ShuffleTheme.ScrollState>> scrollListenersProvider;
    private Provider<ShuffleCardPresenter> presenterProvider;
    private Provider<ShuffleCardTracker> helperProvider;
    private Provider<IntentResolver> viewHelperProvider;
    private Provider<ShuffleFeature> componentProvider;

    /**
     * Entry point: callers fill a fresh builder through its setters and then call build(), which
     * creates the component.
     */
    public static ComponentBuilder builder() {
        return new DaggerVoucherComponentBuilder();
    }

    /**
     * Reached only from build(), which has already rejected every missing value.
     */
    private DaggerVoucherComponent(DaggerVoucherComponentBuilder voucherComponent) {
        if (!assertionsDisabled && voucherComponent == null) {
            throw new AssertionError();
        }
        initialize(voucherComponent);
    }

    /**
     * The order matters because each factory call captures the provider fields set above it. For
     * example, CardApiFactory2 needs configProvider, and ShuffleCardPresenterFactory needs eight
     * earlier providers.
     */
    private void initialize(final DaggerVoucherComponentBuilder voucherComponent) {
        // InstanceFactory wraps an object the caller already built, so every get() on it yields
        // that same instance.
        this.activityProvider = InstanceFactory.create(voucherComponent.activity);
        this.configProvider = InstanceFactory.create(voucherComponent.user);
        // The CardApi comes from the builder's ShuffleModule combined with the NetworkClient given
        // through setUserContext.
        this.apiProvider = CardApiFactory2.create(voucherComponent.shuffleModule, this.configProvider);
        this.apiConfigProvider = InstanceFactory.create(voucherComponent.apiConfig);
        this.delegateProvider = InstanceFactory.create(voucherComponent.delegate);
        this.apiProvider2 = InstanceFactory.create(voucherComponent.api);
        this.api2Provider = ShuffleRemoteConfigFactory.create(voucherComponent.shuffleModule, this.apiProvider2);
        this.preferencesConfigProvider = InstanceFactory.create(voucherComponent.preferenceConfig);
        // The delegate is created from the Activity and the PreferenceConfig, and the preference
        // store on the next line is derived from it. That is why viewModelProvider is set before
        // groupViewModelProvider.
        this.viewModelProvider = ShuffleDelegateFactory.create(voucherComponent.shuffleModule, this.activityProvider, this.preferencesConfigProvider);
        this.groupViewModelProvider = ShufflePreferenceFactory.create(voucherComponent.shuffleModule, this.viewModelProvider);
        this.viewGroupProvider = InstanceFactory.create(voucherComponent.container);
        this.cardViewProvider = InstanceFactory.create(voucherComponent.cardView);
        this.headerViewsProvider = InstanceFactory.create(voucherComponent.headers);
        this.scrollListenersProvider = InstanceFactory.create(voucherComponent.vouchers);
        // The presenter factory receives the CardApi, the scroll states from setVouchers, the
        // session store, the preferences, the listener, the location API, the remote config and
        // the AppModule2.
        this.presenterProvider = ShuffleCardPresenterFactory.create(this.apiProvider, this.scrollListenersProvider, this.groupViewModelProvider, this.preferencesConfigProvider, this.cardViewProvider, this.delegateProvider, this.api2Provider, this.apiConfigProvider);
        this.helperProvider = CardPresenterFactory.create(this.apiConfigProvider, this.preferencesConfigProvider);
        this.viewHelperProvider = InstanceFactory.create(voucherComponent.viewHelper);
        // Last in the chain: the feature gets a no-op members injector plus the activity,
        // container, presenter, tracker, intent resolver and header views.
        this.componentProvider = ShuffleFeatureFactory.create(MembersInjectors.noOp(), this.activityProvider, this.viewGroupProvider, this.presenterProvider, this.helperProvider, this.viewHelperProvider, this.headerViewsProvider);
    }

    @Override
    public ShuffleFeature getComponent() {
        // Delegates to the ShuffleFeature factory built in initialize(), so it works only on a
        // component returned by build().
        return this.componentProvider.get();
    }

    /**
     * Mutable holder for the values the component needs. Each setter rejects null at once and
     * returns the builder so that calls can be chained.
     */
    static final class DaggerVoucherComponentBuilder implements ComponentBuilder {
        AppModule2 apiConfig;
        RemoteConfigDelegate api;
        Activity activity;
        LocationComponentApi delegate;
        ViewGroup container;
        ArrayList<View> headers;
        List<ShuffleTheme.ScrollState> vouchers;
        IntentResolver viewHelper;
        NetworkClient user;
        PreferenceConfig preferenceConfig;
        ShuffleListener cardView;
        ShuffleModule shuffleModule;

        private DaggerVoucherComponentBuilder() {
        }

        @Override
        public ComponentBuilder setUserContext(NetworkClient voucherConfig) {
            if (voucherConfig == null) {
                throw new NullPointerException();
            }
            this.user = voucherConfig;
            return this;
        }

        @Override
        public ComponentBuilder setApi(RemoteConfigDelegate remoteConfigDelegate) {
            if (remoteConfigDelegate == null) {
                throw new NullPointerException();
            }
            this.api = remoteConfigDelegate;
            return this;
        }

        @Override
        public ComponentBuilder setPreferenceConfig(PreferenceConfig preferenceConfig) {
            if (preferenceConfig == null) {
                throw new NullPointerException();
            }
            this.preferenceConfig = preferenceConfig;
            return this;
        }

        @Override
        public ComponentBuilder setViewHelper(IntentResolver intentResolver) {
            if (intentResolver == null) {
                throw new NullPointerException();
            }
            this.viewHelper = intentResolver;
            return this;
        }

        @Override
        public ComponentBuilder setDelegate(LocationComponentApi locationComponentApi) {
            if (locationComponentApi == null) {
                throw new NullPointerException();
            }
            this.delegate = locationComponentApi;
            return this;
        }

        @Override
        public ComponentBuilder setCardView(ShuffleListener shuffleListener) {
            if (shuffleListener == null) {
                throw new NullPointerException();
            }
            this.cardView = shuffleListener;
            return this;
        }

        @Override
        public ComponentBuilder setContainer(ViewGroup viewGroup) {
            if (viewGroup == null) {
                throw new NullPointerException();
            }
            this.container = viewGroup;
            return this;
        }

        @Override
        public ComponentBuilder setVouchers(List<ShuffleTheme.ScrollState> scrollListeners) {
            if (scrollListeners == null) {
                throw new NullPointerException();
            }
            this.vouchers = scrollListeners;
            return this;
        }

        @Override
        public ComponentBuilder setHeaders(ArrayList<View> headerViews) {
            if (headerViews == null) {
                throw new NullPointerException();
            }
            this.headers = headerViews;
            return this;
        }

        @Override
        public ComponentBuilder setApiConfig(AppModule2 appModule) {
            if (appModule == null) {
                throw new NullPointerException();
            }
            this.apiConfig = appModule;
            return this;
        }

        @Override
        public ComponentBuilder setActivity(Activity activity) {
            if (activity == null) {
                throw new NullPointerException();
            }
            this.activity = activity;
            return this;
        }

        @Override
        public VoucherComponent build() {
            // ShuffleModule has no setter in ComponentBuilder, so unless it was assigned directly,
            // a default instance is created here.
            if (this.shuffleModule == null) {
                this.shuffleModule = new ShuffleModule();
            }
            // The checks run in a fixed order, and the first missing value throws. For example, a
            // builder with everything set except activity and headers fails with
            // "android.app.Activity must be set".
            if (this.user == null) {
                throw new IllegalStateException(NetworkClient.class.getCanonicalName() + " must be set");
            } else if (this.activity == null) {
                throw new IllegalStateException(Activity.class.getCanonicalName() + " must be set");
            } else if (this.vouchers == null) {
                // The messages use the raw type, so a missing scroll-state list reads
                // "java.util.List must be set" and missing headers read "java.util.ArrayList must
                // be set".
                throw new IllegalStateException(List.class.getCanonicalName() + " must be set");
            } else if (this.container == null) {
                throw new IllegalStateException(ViewGroup.class.getCanonicalName() + " must be set");
            } else if (this.headers == null) {
                throw new IllegalStateException(ArrayList.class.getCanonicalName() + " must be set");
            } else if (this.apiConfig == null) {
                throw new IllegalStateException(AppModule2.class.getCanonicalName() + " must be set");
            } else if (this.viewHelper == null) {
                throw new IllegalStateException(IntentResolver.class.getCanonicalName() + " must be set");
            } else if (this.delegate == null) {
                throw new IllegalStateException(LocationComponentApi.class.getCanonicalName() + " must be set");
            } else if (this.cardView == null) {
                throw new IllegalStateException(ShuffleListener.class.getCanonicalName() + " must be set");
            } else if (this.api == null) {
                throw new IllegalStateException(RemoteConfigDelegate.class.getCanonicalName() + " must be set");
            } else if (this.preferenceConfig != null) {
                return new DaggerVoucherComponent(this);
            } else {
                throw new IllegalStateException(PreferenceConfig.class.getCanonicalName() + " must be set");
            }
        }
    }
}
