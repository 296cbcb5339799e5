/*
 * Wraps a loading-location layout in a fixed card for the given activity. The card is built but
 * not shown here, and callers reach it through the public fixedCard field.
 */
package app.core;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.obvaria.asphalt.fixedcard.FixedCard;

public final class LoadingLocationCard {
   public FixedCard fixedCard;

   public LoadingLocationCard(Activity activity) {
      Intrinsics.checkParameterIsNotNull(activity, "activity");
      // Inflating with a null root gives the view no parent layout params; the FixedCard becomes
      // its host.
      View view = LayoutInflater.from((Context)activity).inflate(com.obvaria.app.initgps.R.layout.init_gps_card_loading_location, null);
      Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(acti…                    null)");
      this.fixedCard = new FixedCard(activity, view);
   }
}
