/*
 * Auth-flow screen for choosing a sign-in option. The host first calls init to hand over its
 * services, then createView to build an AuthOptionsView that receives this component. On start it
 * dispatches an OpenOnBoarding action for SignInComponent through the dispatcher stored by init,
 * not the one passed to onStart. Its flags are fixed: back on, help and continue off, and every
 * instance compares equal.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public final class FbOptionComponent implements AuthScreen {
    private OtpCallback2 callback;
    private CoreAuthService coreAuth;
    private EventQueue2 eventQueue;
    public AuthActionDispatcher actionCreator;
    private AuthData authData;
    /**
     * These four values never change and are what the AuthScreen getters and toString report.
     */
    private final boolean isBackEnabled = true;
    private final boolean isHelpEnabled = false;
    private final boolean isContinueEnabled = false;
    private final int continueButtonText = R.string.proceed;
    private ResultCallback4 view;
    /**
     * Created per instance and not touched by any method shown here.
     */
    final SubscriptionBag stateHolder = new SubscriptionBag();

    private FbOptionComponent() {
    }

    /**
     * The byte argument is ignored; this only reaches the private no-arg constructor.
     */
    public FbOptionComponent(byte b) {
        this();
    }

    @Override
    public final boolean isBackEnabled() {
        return this.isBackEnabled;
    }

    @Override
    public final boolean isHelpEnabled() {
        return this.isHelpEnabled;
    }

    @Override
    public final boolean isContinueEnabled() {
        return this.isContinueEnabled;
    }

    @Override
    public final int getContinueButtonText() {
        return this.continueButtonText;
    }

    /**
     * Uses the actionCreator field set by init, so init must run first; if it has not, the Kotlin
     * check throws UninitializedPropertyAccessException.
     */
    @Override
    public final void onStart(AuthData authData, AuthActionDispatcher authActionDispatcher) {
        Intrinsics.checkParameterIsNotNull(authData, "authData");
        Intrinsics.checkParameterIsNotNull(authActionDispatcher, "actionCreator");
        AuthActionDispatcher authActionDispatcher2 = this.actionCreator;
        if (authActionDispatcher2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("actionCreator");
        }
        authActionDispatcher2.dispatch(new Action6.OpenOnBoarding(SignInComponent.class));
    }

    @Override
    public final void onStop(AuthData authData, AuthActionDispatcher authActionDispatcher) {
        Intrinsics.checkParameterIsNotNull(authData, "authData");
        Intrinsics.checkParameterIsNotNull(authActionDispatcher, "actionCreator");
    }

    /**
     * Stores all five services after null-checking each; onStart depends on actionCreator being
     * set here.
     */
    @Override
    public final void init(AuthData authData, CoreAuthService coreAuthService, AuthActionDispatcher authActionDispatcher, EventQueue2 eventQueue2, OtpCallback2 otpCallback2) {
        Intrinsics.checkParameterIsNotNull(authData, "authData");
        Intrinsics.checkParameterIsNotNull(coreAuthService, "coreAuth");
        Intrinsics.checkParameterIsNotNull(authActionDispatcher, "actionCreator");
        Intrinsics.checkParameterIsNotNull(eventQueue2, "eventQueue");
        Intrinsics.checkParameterIsNotNull(otpCallback2, "callback");
        this.authData = authData;
        this.coreAuth = coreAuthService;
        this.actionCreator = authActionDispatcher;
        this.eventQueue = eventQueue2;
        this.callback = otpCallback2;
    }

    /**
     * The view is stored before onResult so the component and its view can reach each other; the
     * null check after assignment cannot trigger.
     */
    @Override
    public final ViewGroup createView(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "context");
        AuthOptionsView authOptionsView = new AuthOptionsView(activity, null, 6, (byte) 0);
        this.view = authOptionsView;
        ResultCallback4 resultCallback4 = this.view;
        if (resultCallback4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
        }
        // Passes this component to the view through its callback.
        resultCallback4.onResult(this);
        return authOptionsView;
    }

    @Override
    public final void hideView() {
    }

    /** The options screen has its own buttons; the host's continue does nothing here. */
    @Override
    public final void onContinue() {
    }

    /**
     * Any two FbOptionComponent instances are equal, because no per-instance state takes part in
     * the comparison.
     */
    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof FbOptionComponent);
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps hashCode consistent with the type-only equals above.
        return 2131916022;
    }

    @Override
    public final String toString() {
        return "FbOptionComponent(isBackEnabled=" + this.isBackEnabled + ", isHelpEnabled=" + this.isHelpEnabled + ", isContinueEnabled=" + this.isContinueEnabled + ", continueButtonText=" + R.string.proceed + ")";
    }
}
