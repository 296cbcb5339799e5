/*
 * Dagger member injector for ReceiveMoneyActivity. It holds three providers and, on each
 * injectMembers call, asks them for the values it assigns to the activity's fields. Instances are
 * built through the static create factory.
 */
package app.core;

import com.obvaria.gopay.common.GoPayBaseActivity;
import com.obvaria.gopay.receivemoney.ReceiveMoneyActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ReceiveMoneyActivity_MembersInjector implements MembersInjector<ReceiveMoneyActivity> {
   /**
    * True when assertions are disabled for this class. The constructor's null checks throw only
    * when assertions are enabled.
    */
   private static final boolean assertionsDisabled = !ReceiveMoneyActivity_MembersInjector.class.desiredAssertionStatus();
   private final Provider<GoPayNavigation> remoteConfigProvider;
   private final Provider<EventBus> eventBusProvider;
   private final Provider<KycUploadProgressStore> preferencesProvider;


   private ReceiveMoneyActivity_MembersInjector(Provider<GoPayNavigation> remoteConfigProvider, Provider<EventBus> eventBusProvider, Provider<KycUploadProgressStore> preferencesProvider) {
      if(!assertionsDisabled && remoteConfigProvider == null) {
         throw new AssertionError();
      } else {
         this.remoteConfigProvider = remoteConfigProvider;
         if(!assertionsDisabled && eventBusProvider == null) {
            throw new AssertionError();
         } else {
            this.eventBusProvider = eventBusProvider;
            if(!assertionsDisabled && preferencesProvider == null) {
               throw new AssertionError();
            } else {
               this.preferencesProvider = preferencesProvider;
            }
         }
      }
   }

   @Override
   public void injectMembers(ReceiveMoneyActivity activity) {
      if(activity == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         // Every injection calls get() again, so each provider's own scope decides whether
         // instances are shared.
         activity.goPayRemoteConfigService = this.remoteConfigProvider.get();
         ((GoPayBaseActivity)activity).eventBus = this.eventBusProvider.get();
         activity.goPayPreferences = this.preferencesProvider.get();
         // Fills eventBus as seen from ReceiveMoneyActivity. The cast two lines up fills the field
         // as declared on GoPayBaseActivity, and each of the two takes its own get() call.
         activity.eventBus = this.eventBusProvider.get();
      }
   }

   public static MembersInjector<ReceiveMoneyActivity> create(Provider<GoPayNavigation> remoteConfigProvider, Provider<EventBus> eventBusProvider, Provider<KycUploadProgressStore> preferencesProvider) {
      return new ReceiveMoneyActivity_MembersInjector(remoteConfigProvider, eventBusProvider, preferencesProvider);
   }
}
