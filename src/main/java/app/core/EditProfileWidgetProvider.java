/*
 * Registers a widget under the key EDIT_PROFILE_WIDGET and builds a ProfileCardView for it,
 * passing on the auth service and intent factory given at construction.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.view.ViewGroup;

public final class EditProfileWidgetProvider extends Widget {
    private CoreAuthService coreAuth;
    private IntentFactory authRouter;

    public EditProfileWidgetProvider()
    {
        // the byte argument selects the superclass's synthetic constructor
        super("EDIT_PROFILE_WIDGET", (byte) 0);
    }

    @Override
    public final JourneyWidget2 createWidget(ViewGroup container) {
        Intrinsics.checkParameterIsNotNull(container, "container");
        // Each call builds a new card view, and the provider keeps no reference to it.
        return new ProfileCardView(coreAuth, authRouter, container);
    }

    public EditProfileWidgetProvider(CoreAuthService coreAuth, IntentFactory authRouter) {
        this();
        Intrinsics.checkParameterIsNotNull(coreAuth, "coreAuth");
        Intrinsics.checkParameterIsNotNull(authRouter, "authRouter");
        this.coreAuth = coreAuth;
        this.authRouter = authRouter;
    }
}
