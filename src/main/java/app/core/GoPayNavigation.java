/*
 * Groups activity classes for several screens and reads feature switches from the remote config
 * wrapper. The games switch is read once in the constructor and cached. The banner, promo
 * animation and promo switches are read again on every call, so only those three reflect later
 * config changes.
 */
package app.core;

import android.content.Context;

import com.obvaria.gopay.payment.GoPayPaymentActivity;
import com.obvaria.gopay.scanqr.v2.ScanQRActivityV2;
import com.obvaria.gopay.scanqr.v2.parking.ParkingActivity;
import com.obvaria.gopay.tnc.v2.TermsConditionActivity;
import com.obvaria.gopay.transfer.v2.P2PTransferActivity;
import com.obvaria.journey.home.JourneyHomeActivity;

public final class GoPayNavigation {
   public final LocalizedStringProvider remoteConfigService;
   public final boolean isGoGamesEnabled;
   private final Context context;
   public final Tagger tagger;


   public GoPayNavigation(Context context, LocalizedStringProvider firebaseRemoteConfigService, Tagger tagger) {
      this.context = context;
      this.remoteConfigService = firebaseRemoteConfigService;
      this.tagger = tagger;
      // Defaults to false when the key is absent. It is never refreshed after construction.
      this.isGoGamesEnabled = this.remoteConfigService.provider.getBoolean("feature_gogames", false);
   }

   /**
    * Each static getter returns a fixed activity class and touches no instance state.
    */
   public static Class<?> getP2PTransferActivityClass() {
      return P2PTransferActivity.class;
   }

   public static Class<?> getTermsConditionActivityClass() {
      return TermsConditionActivity.class;
   }

   public static Class<?> getJourneyHomeActivityClass() {
      return JourneyHomeActivity.class;
   }

   public static Class<?> getScanQrActivityClass() {
      return ScanQRActivityV2.class;
   }

   public static Class<?> getPaymentActivityClass() {
      return GoPayPaymentActivity.class;
   }

   public static Class<?> getParkingActivityClass() {
      return ParkingActivity.class;
   }

   public final boolean isNearbyGoPayBannerEnabled() {
      return this.remoteConfigService.provider.getBoolean("feature_nearby_gopay_banner", false);
   }

   /** How many times the promo tile may animate; 0 when the key is absent. */
   public final int getPromoAnimationCount() {
      return this.remoteConfigService.provider.getInt("gopay_promo_animation_count", 0);
   }

   /**
    * Returns the negation of StringUtils.isBlank on the promos string, which is read with an empty
    * default when the key is absent.
    */
   public final boolean hasPromos() {
      String promos = this.remoteConfigService.getString("feature_gopay_promos", "");
      boolean hasPromos;
      if(!StringUtils.isBlank((CharSequence)promos)) {
         hasPromos = true;
      } else {
         hasPromos = false;
      }

      return hasPromos;
   }
}
