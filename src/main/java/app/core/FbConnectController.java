/*
 * Builds a profile section that shows either a connect button or, when the CoreAuthService account
 * is logged in, a connected panel with that account's user name. createView must run first: it
 * fills every view field, wires the button's click to the login flow and picks the initial state.
 * refresh, onActivityResult and a click all read those fields and throw
 * UninitializedPropertyAccessException if createView has not run.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import afu.org.checkerframework.checker.regex.RegexUtil;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvaria.app.authui.profile.fb.FbComponent;

public final class FbConnectController implements JourneyWidget2, ProfileSection {
   /**
    * Set only inside createView; every read checks for null and throws if the view was never
    * created.
    */
   private RelativeLayout connectedWithFbView;
   private FbComponent fbConnectButton;
   private LinearLayout connectWithFbParentLayout;
   private final ViewGroup container;
   private final CoreAuthService coreAuth;
   private TextView fbUserNameView;
   private View view;

   public FbConnectController(ViewGroup container, CoreAuthService coreAuth) {
      Intrinsics.checkParameterIsNotNull(container, "container");
      Intrinsics.checkParameterIsNotNull(coreAuth, "coreAuth");
      this.container = container;
      this.coreAuth = coreAuth;
   }

   /**
    * Static bridge called by the click listener. The container must be attached to an Activity or
    * throwNpe fails the click; a successful login switches to the connected state, a failed one
    * leaves the section as it is.
    */
   public static final void access$onConnectClicked(final FbConnectController controller) {
      FbComponent button = controller.fbConnectButton;
      if (button == null) {
         Intrinsics.throwUninitializedPropertyAccessException("fbConnectButton");
      }

      Activity activity = ViewUtils.getActivity((View)controller.container);
      if (activity == null) {
         Intrinsics.throwNpe();
      }

      button.attach(activity, null, new FbComponent.Listener() {
         @Override
         public final void onLoginFailed() {
         }

         @Override
         public final void onLoginSuccess() {
            FbConnectController.access$onFbLoggedIn(controller);
         }
      });
   }

   /**
    * Called from the login listener; it redraws using whatever account CoreAuthService now
    * reports.
    */
   public static final void access$onFbLoggedIn(FbConnectController controller) {
      controller.showConnectedState();
   }

   /**
    * 8 and 0 are View.GONE and View.VISIBLE, so exactly one of the two layouts shows;
    * showConnectedState does the reverse.
    */
   private final void showConnectButtonState() {
      RelativeLayout connectedView = this.connectedWithFbView;
      if (connectedView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("connectedWithFbView");
      }

      connectedView.setVisibility(8);
      LinearLayout connectLayout = this.connectWithFbParentLayout;
      if (connectLayout == null) {
         Intrinsics.throwUninitializedPropertyAccessException("connectWithFbParentLayout");
      }

      connectLayout.setVisibility(0);
   }

   /**
    * The name is set before the panel is made visible, so it appears with the current account's
    * name.
    */
   private final void showConnectedState() {
      TextView userNameView = this.fbUserNameView;
      if (userNameView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("fbUserNameView");
      }

      userNameView.setText((CharSequence)this.coreAuth.getFacebookAccount().getUserName());
      RelativeLayout connectedView = this.connectedWithFbView;
      if (connectedView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("connectedWithFbView");
      }

      connectedView.setVisibility(0);
      LinearLayout connectLayout = this.connectWithFbParentLayout;
      if (connectLayout == null) {
         Intrinsics.throwUninitializedPropertyAccessException("connectWithFbParentLayout");
      }

      connectLayout.setVisibility(8);
   }

   /**
    * Passes the login result to the button presenter's callback manager; if the button has no
    * presenter, the result is dropped.
    */
   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      FbComponent button = this.fbConnectButton;
      if (button == null) {
         Intrinsics.throwUninitializedPropertyAccessException("fbConnectButton");
      }

      FacebookLoginPresenter presenter = button.fbPresenter;
      if (presenter != null) {
         presenter.callbackManager.onActivityResult(requestCode, resultCode, data);
      }
   }

   @Override
   public void onDestroy() {
   }

   /**
    * Re-reads the login state and shows the matching layout, the same choice createView makes at
    * its end.
    */
   @Override
   public void refresh() {
      if (this.coreAuth.getFacebookAccount().isLoggedIn()) {
         this.showConnectedState();
      } else {
         this.showConnectButtonState();
      }

   }

   @Override
   public View createView() {
      // The returned root is kept in view, and each child lookup below reads it back through the
      // same null check.
      View current = RegexUtil.ˎ(this.container, 2131494188, null, false, 6);
      this.view = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("view");
      }

      // Each lookup is checked non-null before the cast, so a layout without one of these IDs
      // fails here with an exception naming the lookup.
      current = current.findViewById(com.obrivia.app.R.id.connect_with_fb_parent_layout);
      Intrinsics.checkExpressionValueIsNotNull(current, "view.findViewById(R.id.c…ct_with_fb_parent_layout)");
      this.connectWithFbParentLayout = (LinearLayout)current;
      current = this.view;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("view");
      }

      current = current.findViewById(com.obrivia.app.R.id.fb_connect_component);
      Intrinsics.checkExpressionValueIsNotNull(current, "view.findViewById(R.id.fb_connect_component)");
      this.fbConnectButton = (FbComponent)current;
      current = this.view;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("view");
      }

      current = current.findViewById(com.obrivia.app.R.id.connected_with_fb_parent_view);
      Intrinsics.checkExpressionValueIsNotNull(current, "view.findViewById(R.id.c…cted_with_fb_parent_view)");
      this.connectedWithFbView = (RelativeLayout)current;
      current = this.view;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("view");
      }

      current = current.findViewById(com.obrivia.app.R.id.auth_fb_connect_user_name);
      Intrinsics.checkExpressionValueIsNotNull(current, "view.findViewById(R.id.auth_fb_connect_user_name)");
      this.fbUserNameView = (TextView)current;
      FbComponent button = this.fbConnectButton;
      if (button == null) {
         Intrinsics.throwUninitializedPropertyAccessException("fbConnectButton");
      }

      // The login listener is attached at click time through the static bridge, not here.
      button.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            FbConnectController.access$onConnectClicked(FbConnectController.this);
         }
      }));
      FbComponent component = this.fbConnectButton;
      if (component == null) {
         Intrinsics.throwUninitializedPropertyAccessException("fbConnectButton");
      }

      current = this.view;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("view");
      }

      String title = current.getContext().getString(2131886278);
      Intrinsics.checkExpressionValueIsNotNull(title, "view.context.getString(R…_fb_connect_button_title)");
      component.setFbButtonTitle(title);
      current = this.view;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("view");
      }

      this.view = current;
      // The initial state follows the current login, so a user already logged in sees the
      // connected panel at once.
      if (this.coreAuth.getFacebookAccount().isLoggedIn()) {
         this.showConnectedState();
      } else {
         this.showConnectButtonState();
      }

      View result = this.view;
      if (result == null) {
         Intrinsics.throwUninitializedPropertyAccessException("view");
      }

      return result;
   }
}
