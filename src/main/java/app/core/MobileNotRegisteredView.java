/*
 * A RelativeLayout that tells the user a phone number is not registered. It inflates its layout
 * into itself on construction and fills in the text and handlers when attached to a window.
 * Callers set the phone number, the fb flow flag and the DialogCallbacks listener before
 * attachment, because onAttachedToWindow reads all three at that point; only the listener is read
 * again on each register click. Child views are looked up through findCachedView, which memoizes
 * findViewById by id.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvaria.app.authui.profile.fb.FbComponent;
import com.obvaria.asphalt.buttons.AsphaltButton;
import com.obvaria.asphalt.utils.DebounceClickListener;

import java.util.Arrays;
import java.util.HashMap;

@SuppressLint({"ViewConstructor"})
public final class MobileNotRegisteredView extends RelativeLayout {
   private boolean fbFlow;
   DialogCallbacks errorListener;
   private HashMap viewCache;
   // Defaults to empty, and the setter rejects null, so the formatted message never receives null.
   private String phoneNumber = "";

   public MobileNotRegisteredView(Context context) {
      // Mask 6 has bit 2 set, so the delegating constructor replaces attrs with null; attrs are
      // already null here anyway.
      this(context, (AttributeSet)null, 6, (byte)0);
   }

   public MobileNotRegisteredView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // Inflating with this view as root attaches the layout's views directly under it, which the
      // findViewById lookups in findCachedView depend on.
      LayoutInflater.from(context).inflate(2131493054, (ViewGroup)this);
   }

   // default-argument constructor: the mask decides whether attrs is dropped
   public MobileNotRegisteredView(Context context, AttributeSet attrs, int mask, byte marker) {
      // On this path defStyleAttr is always 0 and the marker byte is ignored.
      this(context, (mask & 2) != 0 ? null : attrs, 0);
   }

   public MobileNotRegisteredView(Context context, AttributeSet attrs) {
      // Mask 4 leaves bit 2 clear, so 4 & 2 is 0 and the given attrs are kept.
      this(context, attrs, 4, (byte)0);
   }

   public final void setPhoneNumber(String phoneNumber) {
      Intrinsics.checkParameterIsNotNull(phoneNumber, "<set-?>");
      this.phoneNumber = phoneNumber;
   }

   public final void setFbFlow(boolean fbFlow) {
      this.fbFlow = fbFlow;
   }

   @Override
   protected final void onAttachedToWindow() {
      super.onAttachedToWindow();
      ((AsphaltButton)this.findCachedView(com.obrivia.app.R.id.button_register)).setOnClickListener((OnClickListener)(new DebounceClickListener() {
         @Override
         public final void doClick(View v) {
            Intrinsics.checkParameterIsNotNull(v, "v");
            DialogCallbacks listener = MobileNotRegisteredView.this.errorListener;
            if(listener != null) {
               listener.onLoginCancelled();
            }

         }
      }));
      // In the fb flow the fb button container is removed from layout, and the register button
      // gets LinearLayout params of -1 (MATCH_PARENT) for both width and height, with weight 100.
      if(this.fbFlow) {
         FrameLayout container = (FrameLayout)this.findCachedView(com.obrivia.app.R.id.fb_button_container);
         Intrinsics.checkExpressionValueIsNotNull(container, "fb_button_container");
         container.setVisibility(View.GONE);
         LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1, 100.0F);
         AsphaltButton registerButton = (AsphaltButton)this.findCachedView(com.obrivia.app.R.id.button_register);
         Intrinsics.checkExpressionValueIsNotNull(registerButton, "button_register");
         registerButton.setLayoutParams((ViewGroup.LayoutParams)params);
      }

      TextView errorMessage = (TextView)this.findCachedView(com.obrivia.app.R.id.error_message);
      Intrinsics.checkExpressionValueIsNotNull(errorMessage, "error_message");
      String message = this.getContext().getString(2131886261);
      Intrinsics.checkExpressionValueIsNotNull(message, "context.getString(R.stri…le_number_not_registered)");
      // The single phone number argument fills the format specifier in the resource string; if
      // setPhoneNumber was never called, the empty default is inserted.
      message = String.format(message, Arrays.copyOf(new Object[]{this.phoneNumber}, 1));
      Intrinsics.checkExpressionValueIsNotNull(message, "java.lang.String.format(this, *args)");
      errorMessage.setText((CharSequence)message);
      // The fb button is handed to the listener on every attach, even in the fb flow where its
      // container was just hidden, but only if a listener was set before attachment.
      DialogCallbacks listener = this.errorListener;
      if(listener != null) {
         FbComponent fbButton = (FbComponent)this.findCachedView(com.obrivia.app.R.id.fb_button);
         Intrinsics.checkExpressionValueIsNotNull(fbButton, "fb_button");
         listener.onComponentSelected(fbButton);
      }

   }

   public final void setMobileNotRegisteredErrorListener(DialogCallbacks errorListener) {
      Intrinsics.checkParameterIsNotNull(errorListener, "errorListener");
      this.errorListener = errorListener;
   }

   public final View findCachedView(int id) {
      // The cache is created lazily on the first lookup and keeps views for as long as this layout
      // lives.
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(Integer.valueOf(id));
      // A missing id caches null, and because null also means not cached, such an id is looked up
      // again on every call.
      if(view == null) {
         view = this.findViewById(id);
         this.viewCache.put(Integer.valueOf(id), view);
      }

      return view;
   }
}
