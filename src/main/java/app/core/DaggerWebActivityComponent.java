package app.core;

import com.obvaria.webclient.WebActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Component built from two fixed instances. Each injection reuses the same instances.
 */
public final class DaggerWebActivityComponent implements WebActivityComponent {
    private Provider<AuthDataSource> coreAuthProvider;
    private Provider<EventTracker> eventTrackerProvider;
    private MembersInjector<WebActivity> membersInjector;

    static final class ComponentBuilderImpl implements ComponentBuilder {
        AuthDataSource coreAuth;
        EventTracker eventTracker;

        /**
         * Null is rejected right away, so build only has to check for unset values.
         */
        @Override
        public final ComponentBuilder setEventTracker(EventTracker eventTracker2) {
            if (eventTracker2 != null) {
                this.eventTracker = eventTracker2;
                return this;
            }
            throw new NullPointerException();
        }

        @Override
        public final ComponentBuilder setCoreAuth(AuthDataSource coreAuth2) {
            if (coreAuth2 != null) {
                this.coreAuth = coreAuth2;
                return this;
            }
            throw new NullPointerException();
        }

        /**
         * Auth is checked before the tracker, so when both are missing only the auth message is
         * reported.
         */
        @Override
        public final WebActivityComponent build() {
            if (this.coreAuth == null) {
                throw new IllegalStateException(AuthDataSource.class.getCanonicalName() + " must be set");
            } else if (this.eventTracker != null) {
                return new DaggerWebActivityComponent(this);
            } else {
                throw new IllegalStateException(EventTracker.class.getCanonicalName() + " must be set");
            }
        }

        private ComponentBuilderImpl() {
        }
    }

    private DaggerWebActivityComponent(ComponentBuilderImpl builder) {
        assert builder != null;
        // Wraps each set instance in a provider for the members injector.
        this.coreAuthProvider = ProviderFactory.provider(builder.coreAuth);
        this.eventTrackerProvider = ProviderFactory.provider(builder.eventTracker);
        this.membersInjector = WebActivityMembersInjector.create(this.coreAuthProvider, this.eventTrackerProvider);
    }

    public static ComponentBuilder builder() {
        return new ComponentBuilderImpl();
    }

    @Override
    public final void inject(WebActivity webActivity) {
        this.membersInjector.injectMembers(webActivity);
    }
}
