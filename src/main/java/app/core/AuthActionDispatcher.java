/*
 * Applies authentication actions to the shared session state and broadcasts the resulting
 * navigation. dispatch reads the current state from the session and builds a replacement, either
 * through AuthReducer or by copying the old state with a new navigation target. It stores that
 * state back and then hands its navigation transformer to every registered listener. Any action
 * outside the known Action6 kinds throws.
 */
package app.core;

import android.content.Intent;

import com.obvaria.app.authui.NavigationTransformer;
import com.obvaria.app.authui.login.AuthenticationActivity;
import com.obvaria.app.authui.profile.countrypicker.CountryPickerActivity;

import kotlin.NoWhenBranchMatchedException;

public class AuthActionDispatcher  {
   private final AuthSession store;
   public final AuthData authData;

   /**
    * Runs synchronously, and the new state is written before any listener runs, so listeners that
    * read the session see the updated state.
    */
   public final void dispatch(Action6 action) {
      AuthSession session = this.store;
      AuthData data = session.authData;
      AuthState oldState = session.authData.state;
      AuthState state;
      // The trailing int of AuthState.copy and of the constructors marks the arguments left at their defaults
      if (action instanceof Action6.ShowError) {
         state = AuthReducer.buildSignUpState(oldState, (Action6.ShowError) action);
      } else if (action instanceof Action6.UpdateState) {
         state = AuthReducer.buildSignInState(oldState, (Action6.UpdateState) action);
      } else if (action instanceof Action6.ShowDialog) {
         state = AuthReducer.resolveNavigation(oldState, (Action6.ShowDialog) action);
      } else if (action instanceof Action6.SignInRequested) {
         state = AuthReducer.buildAuthState((Action6.SignInRequested) action, oldState);
      } else if (action instanceof Action6.ChangeMode) {
         state = AuthReducer.buildOnboardingState((Action6.ChangeMode) action, oldState);
      } else if (action instanceof Action6.AuthActionEvent) {
         state = AuthReducer.buildOnboardingFallback((Action6.AuthActionEvent) action, oldState);
      } else if (action instanceof Action6.Navigate) {
         state = AuthReducer.buildAuthTransition((Action6.Navigate) action, oldState);
      } else if (action instanceof Action6.OpenCountryPicker) {
         Class origin = ((Action6.OpenCountryPicker) action).screen;
         // The country picker becomes the next target, and the action's screen is passed into the
         // copy alongside it.
         AuthNavigation target = new AuthNavigation(CountryPickerActivity.class, null, 2);
         state = AuthState.copy(oldState, null, null, null, null, null, null, null, null, null, null, null, false,
               false, null, null, origin, null, null, new NavigationTransformer(target, null, null), 229375);
      } else if (action instanceof Action6.OpenWithFlag) {
         String countryCode = ((Action6.OpenWithFlag) action).countryCode;
         Class origin = ((Action6.OpenWithFlag) action).screen;
         // Navigation returns to the screen held in the old state, while the chosen country code
         // and a true flag go into the copy.
         Class previousOrigin = oldState.currentScreen;
         AuthNavigation target = new AuthNavigation(previousOrigin, null, 2);
         state = AuthState.copy(oldState, null, null, null, null, null, null, null, null, null, null, countryCode, true,
               false, null, null, origin, null, null, new NavigationTransformer(target, null, null), 226303);
      } else if (action instanceof Action6.BackAction) {
         Class origin = ((Action6.BackAction) action).screen;
         // The old state's finish intent is passed explicitly into the copy.
         Intent intent = oldState.targetIntentOnFinish;
         Class previousOrigin = oldState.currentScreen;
         AuthNavigation target = new AuthNavigation(previousOrigin, null, 2);
         state = AuthState.copy(oldState, null, null, null, null, null, null, null, null, null, null, null, false,
               false, null, null, origin, null, intent, new NavigationTransformer(target, null, null), 96255);
      } else if (action instanceof Action6.OpenOnBoarding) {
         AuthNavigation target = new AuthNavigation(AuthenticationActivity.class, null, 2);
         NavigationTransformer transformer = new NavigationTransformer(target, null, null);
         state = AuthState.copy(oldState, null, null, null, null, null, null, null, null, null, null, null, false,
               false, null, null, ((Action6.OpenOnBoarding) action).screen, null, null, transformer, 221183);
      } else if (action == Action6.Noop.INSTANCE) {
         NavigationTransformer transformer = new NavigationTransformer(null, null, null);
         // Rebuilds the state from nothing, dropping all earlier data; the transformer has no
         // target or screen.
         state = new AuthState(null, null, null, null, null, null, null, transformer, 262143);
      } else {
         // Only ActionTypeAux reaches the reducer here; any other unmatched action fails with
         // NoWhenBranchMatchedException.
         if (action != Action6.ActionTypeAux.INSTANCE) {
            throw new NoWhenBranchMatchedException();
         }
         state = AuthReducer.wrapIntentRedirect(oldState);
      }
      // data is session.authData, so this replaces the session's state in place.
      data.state = state;
      // Each listener reads the transformer back from the session, which now holds the state just
      // assigned.
      for (StateListener listener : session.pendingRequests) {
         listener.navigate(session.authData.state.navigationTransformer);
      }

   }

    public AuthActionDispatcher(AuthData authData, AuthSession store) {
      super();
      this.authData = authData;
      this.store = store;
   }
}
