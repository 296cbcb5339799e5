package app.core;

import android.content.Intent;

import com.obvaria.app.authui.NavigationTransformer;
import com.obvaria.app.authui.login.AuthenticationActivity;
import com.obvaria.app.authui.onboarding.AuthOnBoardingActivity;
import com.obvaria.app.authui.profile.countrypicker.CountryPickerActivity;

import kotlin.NoWhenBranchMatchedException;

public class AuthActionDispatcher  {
   private final AuthSession store;
   public final AuthData authData;

   /**
    * Reduces one action into a new AuthState, stores it, then notifies listeners.
    */
   public final void dispatch(AuthAction action) {
      AuthSession session = this.store;
      AuthData data = session.authData;
      // Every branch builds the next state from this old state, not from a state already replaced.
      AuthState oldState = session.authData.state;
      AuthState state;
      // The trailing int of AuthState.copy and of the constructors marks the arguments left at their defaults
      if (action instanceof AuthAction.SubmitPhone) {
         state = AuthReducer.reduceSubmitPhone((AuthAction.SubmitPhone) action, oldState);
      } else if (action instanceof AuthAction.SubmitOtp) {
         state = AuthReducer.reduceSubmitOtp((AuthAction.SubmitOtp) action, oldState);
      } else if (action instanceof AuthAction.ResendOtp) {
         state = AuthReducer.reduceResendOtp(oldState, (AuthAction.ResendOtp) action);
      } else if (action instanceof AuthAction.SubmitSignUp) {
         state = AuthReducer.reduceSubmitSignUp(oldState, (AuthAction.SubmitSignUp) action);
      } else if (action instanceof AuthAction.ShowLanding) {
         AuthAction.ShowLanding showLanding = (AuthAction.ShowLanding) action;
         Class origin = showLanding.origin;
         String email = showLanding.email;
         String name = showLanding.name;
         String token = showLanding.token;
         Intent intent = oldState.intent;
         // Each ActivityTarget here passes null and the int 2; each NavigationTransformer passes 4
         // with a screen, 6 without one, and 7 on reset.
         ActivityTarget target = new ActivityTarget(AuthenticationActivity.class, null, 2);
         AuthScreen screen = new LandingScreen((byte) 0);
         NavigationTransformer transformer = new NavigationTransformer(target, screen, null, 4);
         // A fresh state rather than a copy, so only name, email, token, origin and the previous
         // intent carry over into landing.
         state = new AuthState(name, email, null, token, origin, null, intent, transformer, 90108);
      } else if (action instanceof AuthAction.ShowLogin) {
         AuthAction.ShowLogin showLogin = (AuthAction.ShowLogin) action;
         String email = showLogin.email;
         String requestId = showLogin.requestId;
         Class origin = showLogin.origin;
         Class<AuthenticationActivity> activity = AuthReducer.authenticationActivity;
         ActivityTarget target = new ActivityTarget(activity, null, 2);
         AuthScreen screen = new LoginScreen(false);
         // Switching to login keeps old fields that are defaulted and replaces email, request id
         // and origin.
         state = AuthState.copy(oldState, null, email, null, null, null, null, null, null, null, null, null, false,
               false, requestId, null, origin, null, null, new NavigationTransformer(target, screen, null, 4), 221181);
      } else if (action instanceof AuthAction.ShowSignUp) {
         AuthAction.ShowSignUp showSignUp = (AuthAction.ShowSignUp) action;
         String verificationId = showSignUp.verificationId;
         String token = showSignUp.token;
         String requestId = showSignUp.requestId;
         String phoneNumber = showSignUp.phoneNumber;
         Class<AuthenticationActivity> activity = AuthReducer.authenticationActivity;
         ActivityTarget target = new ActivityTarget(activity, null, 2);
         AuthScreen screen = new SignUpScreen();
         state = AuthState.copy(oldState, null, null, phoneNumber, null, null, null, null, null, null, null, null, false,
               false, requestId, token, null, verificationId, null, new NavigationTransformer(target, screen, null, 4), 172027);
      } else if (action instanceof AuthAction.ShowOtp) {
         AuthAction.ShowOtp showOtp = (AuthAction.ShowOtp) action;
         String name = showOtp.name;
         String phoneNumber = showOtp.phoneNumber;
         String email = showOtp.email;
         String countryCode = showOtp.countryCode;
         // Country code and number are joined with no separator, e.g. "+62" and "812" give
         // "+62812".
         String fullPhoneNumber = showOtp.countryCode + showOtp.phoneNumber;
         String token = showOtp.token;
         Class origin = showOtp.origin;
         ActivityTarget target = new ActivityTarget(AuthenticationActivity.class, null, 2);
         boolean isNewUser = showOtp.isNewUser;
         String otpToken = showOtp.otpToken;
         String otpChannel = showOtp.otpChannel;
         AuthScreen screen = new OtpScreen(isNewUser, otpToken, otpChannel);
         state = AuthState.copy(oldState, name, email, phoneNumber, null, null, null, fullPhoneNumber, null, null, null,
               countryCode, false, false, null, token, origin, null, null,
               new NavigationTransformer(target, screen, null, 4), 211896);
      } else if (action instanceof AuthAction.ShowCountryPicker) {
         Class origin = ((AuthAction.ShowCountryPicker) action).origin;
         ActivityTarget target = new ActivityTarget(CountryPickerActivity.class, null, 2);
         state = AuthState.copy(oldState, null, null, null, null, null, null, null, null, null, null, null, false,
               false, null, null, origin, null, null, new NavigationTransformer(target, null, null, 6), 229375);
      } else if (action instanceof AuthAction.CountrySelected) {
         String countryCode = ((AuthAction.CountrySelected) action).countryCode;
         Class origin = ((AuthAction.CountrySelected) action).origin;
         // Navigation goes back to the origin held in the old state, while the action's origin is
         // stored as the new one.
         Class previousOrigin = oldState.origin;
         ActivityTarget target = new ActivityTarget(previousOrigin, null, 2);
         // The true flag sets that boolean argument only here, on a country selection.
         state = AuthState.copy(oldState, null, null, null, null, null, null, null, null, null, null, countryCode, true,
               false, null, null, origin, null, null, new NavigationTransformer(target, null, null, 6), 226303);
      } else if (action instanceof AuthAction.ShowError) {
         state = AuthReducer.reduceShowError(oldState, (AuthAction.ShowError) action);
      } else if (action instanceof AuthAction.LoginSucceeded) {
         state = AuthReducer.reduceLoginSucceeded((AuthAction.LoginSucceeded) action, oldState);
      } else if (action instanceof AuthAction.Cancel) {
         state = AuthReducer.reduceCancel((AuthAction.Cancel) action, oldState);
      } else if (action instanceof AuthAction.GoBack) {
         Class origin = ((AuthAction.GoBack) action).origin;
         Intent intent = oldState.intent;
         // Going back targets the screen stored before this action, and the old intent is passed
         // on explicitly.
         Class previousOrigin = oldState.origin;
         ActivityTarget target = new ActivityTarget(previousOrigin, null, 2);
         state = AuthState.copy(oldState, null, null, null, null, null, null, null, null, null, null, null, false,
               false, null, null, origin, null, intent, new NavigationTransformer(target, null, null, 6), 96255);
      } else if (action instanceof AuthAction.ShowOnBoarding) {
         ActivityTarget target = new ActivityTarget(AuthOnBoardingActivity.class, null, 2);
         NavigationTransformer transformer = new NavigationTransformer(target, null, null, 6);
         state = AuthState.copy(oldState, null, null, null, null, null, null, null, null, null, null, null, false,
               false, null, null, ((AuthAction.ShowOnBoarding) action).origin, null, null, transformer, 221183);
      } else if (action.equals(AuthAction.Reset.INSTANCE)) {
         NavigationTransformer transformer = new NavigationTransformer(null, null, null, 7);
         // Rebuilds the state from nothing, dropping all earlier data; transformer 7 gives no
         // target or screen.
         state = new AuthState(null, null, null, null, null, null, null, transformer, 262143);
      } else {
         if (!action.equals(AuthAction.Complete.INSTANCE)) {
            // An action matching no branch throws, so each new action type needs a branch here.
            throw new NoWhenBranchMatchedException();
         }
         state = AuthReducer.reduceComplete(oldState);
      }
      // The state is stored before listeners run, so they read the new snapshot.
      data.state = state;
      // Every listener gets the same new snapshot, read from the session after the update.
      for (StateListener listener : session.pendingRequests) {
         listener.onStateChanged(session.authData.state.snapshot);
      }

   }

    public AuthActionDispatcher(AuthData authData, AuthSession store) {
      super();
      this.authData = authData;
      this.store = store;
   }
}
