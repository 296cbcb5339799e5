/*
 * Builds a WebActivityComponent from a CoreAuthService and an EventTracker supplied through its
 * builder, then uses it to fill those two fields on a WebActivity. Callers go through builder(),
 * both setters in either order, build(), and then inject(). build() refuses to run unless both
 * values are set. The constructor wraps each instance in a fixed-instance provider and gives both
 * providers to WebActivityMembersInjector, which does the actual field assignment, so every
 * injected activity receives the same two instances.
 */
package app.core;

import com.obvaria.webclient.WebActivity;

import dagger.MembersInjector;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class DaggerWebActivityComponent implements WebActivityComponent {
    private Provider<CoreAuthService> coreAuthProvider;
    private Provider<EventTracker> eventTrackerProvider;
    private MembersInjector<WebActivity> membersInjector;

    static final class ComponentBuilderImpl implements ComponentBuilder {
        CoreAuthService coreAuth;
        EventTracker eventTracker;

        @Override
        public final ComponentBuilder setEventTracker(EventTracker eventTracker2) {
            // Null is rejected here, at set time, so build() only has to catch values that were
            // never set.
            if (eventTracker2 != null) {
                this.eventTracker = eventTracker2;
                return this;
            }
            throw new NullPointerException();
        }

        @Override
        public final ComponentBuilder setCoreAuth(CoreAuthService coreAuth2) {
            if (coreAuth2 != null) {
                this.coreAuth = coreAuth2;
                return this;
            }
            throw new NullPointerException();
        }

        @Override
        public final WebActivityComponent build() {
            // CoreAuthService is checked first, so when both values are missing the error names
            // CoreAuthService.
            if (this.coreAuth == null) {
                throw new IllegalStateException(CoreAuthService.class.getCanonicalName() + " must be set");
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
        this.coreAuthProvider = InstanceFactory.create(builder.coreAuth);
        this.eventTrackerProvider = InstanceFactory.create(builder.eventTracker);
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
