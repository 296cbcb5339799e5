package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.support.transition.ChangeBounds;
import android.support.transition.Fade;
import android.support.transition.TransitionManager;
import android.support.transition.TransitionSet;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obvaria.app.authui.NavigationTransformer;
import com.obvaria.app.authui.login.AuthenticationActivity;
import com.obvaria.app.authui.profile.edit.EditProfileActivity;
import com.obvaria.asphalt.indicators.AsphaltShimmer;

/**
 * Pure functions that build the next AuthState for each action type; a null or empty
 * facebookRequestToken counts as absent unless a method says otherwise.
 */
public final class AuthReducer {

    static final Class<AuthenticationActivity> authActivityClass = AuthenticationActivity.class;

    /**
     * With a target intent, the result is a fresh state whose only content is a navigation to that
     * intent. Without one, the navigation carries no destination. No field of the old state is
     * kept in either case.
     */
    static AuthState wrapIntentRedirect(AuthState state) {
        return state.targetIntentOnFinish != null
                ? new AuthState(null, null, null, null, null, null, null,
                new NavigationTransformer(new AuthNavigation(null, state.targetIntentOnFinish, 1), null, null), 262143)
                : new AuthState(null, null, null, null, null, null, null, new NavigationTransformer(null, null, null), 262143);
    }

    /**
     * A non-empty Facebook token leads to the account-not-found OTP screen, and that path requires
     * a non-empty email. An empty email there throws instead of falling back to the plain sign-up
     * OTP screen.
     */
    static AuthState buildSignUpState(AuthState state, Action6.ShowError action) {
        if (!(state.facebookRequestToken == null || state.facebookRequestToken.length() == 0)) {
            if (action.email.length() != 0) {
                return AuthState.copy(state, action.name, action.email, action.phone, null, null, null, null, null, null, action.signUpToken, action.countryCode, false, true, null, action.otpIntimationMessage, action.screen, null, null, new NavigationTransformer(null, new FbAccountNotFoundOtpController(), NavigationTransformer.Direction.SLIDE_LEFT), 207352);
            }
            throw (new IllegalStateException("Sign Up redirection is not defined"));
        }
        return AuthState.copy(state, action.name, action.email, action.phone, null, null, null, null, null, null, action.signUpToken, action.countryCode, false, false, null, action.otpIntimationMessage, action.screen, null, null, new NavigationTransformer(null, new SignUpOtpComponent(), NavigationTransformer.Direction.SLIDE_LEFT), 207352);
    }

    /**
     * The OTP token and message are read only when both otpResponse and its data are non-null;
     * otherwise both are stored as null.
     */
    static AuthState buildSignInState(AuthState state, Action6.UpdateState action) {
        if (!(state.facebookRequestToken == null || state.facebookRequestToken.length() == 0)) {
            return AuthState.copy(state, null, null, action.phone, null, null, null, null, null, action.otpResponse != null && action.otpResponse.data != null ? action.otpResponse.data.token : null, null, action.countryCode, false, true, null, action.otpResponse != null && action.otpResponse.data != null ? action.otpResponse.data.message : null, action.screen, null, null, new NavigationTransformer(null, new FbAccountFoundOtpComponent(), NavigationTransformer.Direction.SLIDE_LEFT), 207611);
        }
        if (!(state.facebookRequestToken == null || state.facebookRequestToken.length() == 0)) {
            throw (new IllegalStateException("Sign In redirection is not defined"));
        }
        return AuthState.copy(state, null, null, action.phone, null, null, null, null, null, action.otpResponse != null && action.otpResponse.data != null ? action.otpResponse.data.token : null, null, action.countryCode, false, false, null, action.otpResponse != null && action.otpResponse.data != null ? action.otpResponse.data.message : null, action.screen, null, null, new NavigationTransformer(null, new SignInOtpComponent(true), NavigationTransformer.Direction.SLIDE_LEFT), 207611);
    }

    /**
     * The order of the checks decides the screen. First, a phone with no name and no email goes
     * back to sign-in. Next, a full profile with an intimation message, not opened from
     * EditProfileActivity, goes back to sign-up. After that comes onboarding if a device
     * imprinting token exists, then EditProfileActivity. Otherwise the result is a fresh state
     * that keeps only targetIntentOnFinish.
     */
    static AuthState resolveNavigation(AuthState state, Action6.ShowDialog action) {
        if (action.authData.state.phone != null && ((action.authData.state.email == null || action.authData.state.email.length() == 0) && (action.authData.state.name == null || action.authData.state.name.length() == 0))) {
            return AuthState.copy(state, null, null, null, null, null, null, null, null, null, null, null, false, false, null, null, action.screen, null, null, new NavigationTransformer(null, new SignInComponent(), NavigationTransformer.Direction.SLIDE_RIGHT), 229375);
        }
        return action.authData.state.otpIntimationMessage != null && action.authData.state.name != null && action.authData.state.email != null && action.authData.state.phone != null && !Intrinsics.areEqual(action.authData.state.currentScreen, EditProfileActivity.class) ? AuthState.copy(state, null, null, null, null, null, null, null, null, null, null, null, false, false, null, null, action.screen, null, null, new NavigationTransformer(null, new SignUpComponent(false), NavigationTransformer.Direction.SLIDE_RIGHT), 212991) : action.authData.state.deviceImprintingToken != null ? AuthState.copy(state, null, null, null, null, null, null, null, null, null, null, null, false, false, null, null, action.screen, null, null, new NavigationTransformer(new AuthNavigation(AuthenticationActivity.class, null, 2), null, NavigationTransformer.Direction.SLIDE_RIGHT), 229375) : Intrinsics.areEqual(action.authData.state.currentScreen, EditProfileActivity.class) ? AuthState.copy(state, null, null, null, null, null, null, null, null, null, null, null, false, false, null, null, null, null, null, new NavigationTransformer(new AuthNavigation(EditProfileActivity.class, null, 2), null, NavigationTransformer.Direction.SLIDE_RIGHT), 262143) : new AuthState(null, null, null, null, null, null, state.targetIntentOnFinish, null, 393215);
    }

    /**
     * Already on the auth activity: only the component is swapped. Otherwise a fresh state starts
     * the auth activity, keeping only the screen and targetIntentOnFinish.
     */
    static AuthState buildAuthState(Action6.SignInRequested action, AuthState state) {
        return Intrinsics.areEqual(action.screen, authActivityClass) ? AuthState.copy(state, null, null, action.phone, null, null, null, null, null, null, null, action.countryCode, false, false, null, null, action.screen, null, null, new NavigationTransformer(null, new SignUpComponent(false), NavigationTransformer.Direction.SLIDE_LEFT), 228347) : new AuthState(null, null, null, null, action.screen, null, state.targetIntentOnFinish, new NavigationTransformer(new AuthNavigation(authActivityClass, null, 2), new SignUpComponent(true), NavigationTransformer.Direction.SLIDE_LEFT), 98303);
    }

    /**
     * Only null counts as absent here, so an empty token still shows the Facebook option.
     */
    static AuthState buildOnboardingState(Action6.ChangeMode action, AuthState state) {
        return state.facebookRequestToken != null ? AuthState.copy(state, null, null, null, null, null, null, null, null, null, null, null, false, false, null, null, action.screen, null, null, new NavigationTransformer(null, new FbOptionComponent((byte) 0), NavigationTransformer.Direction.SLIDE_RIGHT), 229375) : AuthState.copy(state, null, null, null, null, null, null, null, null, null, null, null, false, false, null, null, action.screen, null, null, new NavigationTransformer(new AuthNavigation(AuthenticationActivity.class, null, 2), null, null), 229375);
    }

    /**
     * Same routing as buildOnboardingState for the generic action type. Both methods must be
     * changed together.
     */
    static AuthState buildOnboardingFallback(Action6.AuthActionEvent action, AuthState state) {
        return state.facebookRequestToken != null ? AuthState.copy(state, null, null, null, null, null, null, null, null, null, null, null, false, false, null, null, action.screen, null, null, new NavigationTransformer(null, new FbOptionComponent((byte) 0), NavigationTransformer.Direction.SLIDE_RIGHT), 229375) : AuthState.copy(state, null, null, null, null, null, null, null, null, null, null, null, false, false, null, null, action.screen, null, null, new NavigationTransformer(new AuthNavigation(AuthenticationActivity.class, null, 2), null, null), 229375);
    }

    /**
     * Same split as buildAuthState, but it opens sign-in instead of sign-up and keeps no phone or
     * country code.
     */
    static AuthState buildAuthTransition(Action6.Navigate action, AuthState state) {
        return Intrinsics.areEqual(action.screen, authActivityClass) ? AuthState.copy(state, null, null, null, null, null, null, null, null, null, null, null, false, false, null, null, action.screen, null, null, new NavigationTransformer(null, new SignInComponent(), NavigationTransformer.Direction.SLIDE_LEFT), 229375) : new AuthState(null, null, null, null, action.screen, null, state.targetIntentOnFinish, new NavigationTransformer(new AuthNavigation(authActivityClass, null, 2), new SignInComponent(), NavigationTransformer.Direction.SLIDE_LEFT), 98303);
    }

    /**
     * Shows exactly one of the content layouts at a time. errorSelectViaMapLayout is set
     * separately, according to the flow flag.
     */
    public static final class ErrorStateDisplayer {
        public Activity activity;
        public LinearLayout errorSelectViaMapLayout;
        private ViewGroup contentContainer;
        private AsphaltShimmer loadingLayout;
        private LinearLayout noHistoryLayout;
        private LinearLayout noSearchResultsLayout;
        private LinearLayout serverErrorLayout;
        private LinearLayout networkErrorLayout;
        private RecyclerView recyclerView;

        private ErrorStateDisplayer() {}

        /**
         * animateContentChange runs before any visibility change in both branches. Every other
         * layout is then hidden and the server error layout is shown last.
         */
        public final void showServerError(boolean isRegularLocationFlow) {
            if (isRegularLocationFlow) {
                animateContentChange();
                errorSelectViaMapLayout.setVisibility(View.VISIBLE);
            } else {
                animateContentChange();
                errorSelectViaMapLayout.setVisibility(View.GONE);
            }
            networkErrorLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
            noHistoryLayout.setVisibility(View.GONE);
            noSearchResultsLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            serverErrorLayout.setVisibility(View.VISIBLE);
        }

        /**
         * Mirrors showServerError: the network error layout is the only content left visible.
         */
        public final void showNetworkError(boolean isServiceAreaFlow) {
            if (isServiceAreaFlow) {
                animateContentChange();
                errorSelectViaMapLayout.setVisibility(View.VISIBLE);
            } else {
                animateContentChange();
                errorSelectViaMapLayout.setVisibility(View.GONE);
            }
            serverErrorLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
            noHistoryLayout.setVisibility(View.GONE);
            noSearchResultsLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            networkErrorLayout.setVisibility(View.VISIBLE);
        }

        /**
         * The children are added in order under ordering 1. The 120 ms duration is set on the
         * whole set.
         */
        public final void animateContentChange() {
            TransitionSet transitionSet = new TransitionSet();
            transitionSet.setOrdering(1);
            transitionSet.addTransition(new Fade(2));
            transitionSet.addTransition(new ChangeBounds());
            transitionSet.addTransition(new Fade(1));
            transitionSet.setDuration(120L);
            TransitionManager.beginDelayedTransition(contentContainer, transitionSet);
        }

        /**
         * Every argument goes through Intrinsics.checkParameterIsNotNull with its parameter name before any field is
         * assigned.
         */
        public ErrorStateDisplayer(Activity activity, LinearLayout errorSelectViaMapLayout, ViewGroup contentContainer, AsphaltShimmer loadingLayout, LinearLayout noHistoryLayout, LinearLayout noSearchResultsLayout, LinearLayout serverErrorLayout, LinearLayout networkErrorLayout, RecyclerView recyclerView) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            Intrinsics.checkParameterIsNotNull(errorSelectViaMapLayout, "errorSelectViaMapLayout");
            Intrinsics.checkParameterIsNotNull(contentContainer, "contentContainer");
            Intrinsics.checkParameterIsNotNull(loadingLayout, "loadingLayout");
            Intrinsics.checkParameterIsNotNull(noHistoryLayout, "noHistoryLayout");
            Intrinsics.checkParameterIsNotNull(noSearchResultsLayout, "noSearchResultsLayout");
            Intrinsics.checkParameterIsNotNull(serverErrorLayout, "serverErrorLayout");
            Intrinsics.checkParameterIsNotNull(networkErrorLayout, "networkErrorLayout");
            Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
            this.activity = activity;
            this.errorSelectViaMapLayout = errorSelectViaMapLayout;
            this.contentContainer = contentContainer;
            this.loadingLayout = loadingLayout;
            this.noHistoryLayout = noHistoryLayout;
            this.noSearchResultsLayout = noSearchResultsLayout;
            this.serverErrorLayout = serverErrorLayout;
            this.networkErrorLayout = networkErrorLayout;
            this.recyclerView = recyclerView;
        }
    }

}
