/*
 * Builds the set-PIN prompt dialog and launches the PIN, fingerprint-verify and fingerprint-enable
 * activities for a result. The dialog cannot be cancelled, so it closes only through its button
 * listeners. Those listeners dismiss it and post events to this object's EventBus through
 * getEventBus. Each launch uses request code 1024 and returns it. The exception is
 * startGoPayPinForResult, which returns -1 and launches nothing when the context is not an
 * Activity.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.obvaria.gopay.sdk.fingerprint.enable.EnableFingerprintActivity;
import com.obvaria.gopay.sdk.fingerprint.verify.VerifyFingerprintActivity;
import com.obvaria.gopay.sdk.pin.set.GoPayPinActivity;

import org.greenrobot.eventbus.EventBus;

public final class SetPinDialogs {
   private final EventBus eventBus;
   public final LanguageResolver userService;

   public SetPinDialogs(LanguageResolver userService, EventBus eventBus) {
      super();
      this.userService = userService;
      this.eventBus = eventBus;
   }

   /**
    * Static accessor that lets the click listeners post on the private bus field.
    */
   public static final EventBus getEventBus(SetPinDialogs dialogs) {
      return dialogs.eventBus;
   }

   public static Dialog createSetPinDialog(Context context, View view, PinActivationDialog pinDialog) {
      Dialog dialog = new Dialog(context);
      // 1 is Window.FEATURE_NO_TITLE and must be requested before content is set. The -2 values
      // below are WRAP_CONTENT for both width and height.
      dialog.requestWindowFeature(1);
      Window window = dialog.getWindow();
      if(window != null) {
         window.setLayout(-2, -2);
      }

      dialog.setCancelable(false);
      dialog.setCanceledOnTouchOutside(false);
      // With a null view the dialog is returned with no content, and none of the pinDialog texts
      // are applied.
      if(view != null) {
         dialog.setContentView(view);
         TextView txtSetPinTitle = view.findViewById(com.obrivia.app.R.id.txt_set_pin_title);
         txtSetPinTitle.setText(pinDialog.heading);
         TextView txtSetPinDescription = view.findViewById(com.obrivia.app.R.id.txt_set_pin_description);
         txtSetPinDescription.setText(pinDialog.description);
         TextView txtSetPinNow = view.findViewById(com.obrivia.app.R.id.txt_set_pin_now);
         txtSetPinNow.setText(pinDialog.positiveLabel);
         TextView txtSetPinLater = view.findViewById(com.obrivia.app.R.id.txt_set_pin_later);
         txtSetPinLater.setText(pinDialog.negativeLabel);
      }

      return dialog;
   }

   public static int startVerifyFingerprint(Activity activity, String source, String error) {
      Intent intent = new Intent(activity, VerifyFingerprintActivity.class);
      intent.putExtra("source", source);
      intent.putExtra("error", error);
      // The request code is returned so the caller can match it in onActivityResult.
      activity.startActivityForResult(intent, 1024);
      return 1024;
   }

   public static int startGoPayPinForResult(Context context, String source, int pinLength, String error, int mask) {
      // Bit 8 of the mask means no error text was given
      String pinError = (mask & 8) != 0 ? "" : error;

      int result;
      // Only an Activity can start for a result; any other context launches nothing and returns
      // -1. SetPinStartListener passes mask 24, and 24 & 8 is 8, so its null error is replaced
      // before it reaches the intent.
      if(context instanceof Activity) {
         Activity activity = (Activity)context;
         activity.startActivityForResult(
                 new GoPayPinActivity.GoPayPinIntent(
                         activity.getApplicationContext(),
                         source,
                         pinLength,
                         pinError,
                         false),
                 1024);
         result = 1024;
      } else {
         result = -1;
      }

      return result;
   }

   public static int startEnableFingerprint(Activity activity, String pin, String source) {
      Intent intent = new Intent(activity, EnableFingerprintActivity.class);
      intent.putExtra("pin", pin);
      intent.putExtra("source", source);
      activity.startActivityForResult(intent, 1024);
      return 1024;
   }
}
