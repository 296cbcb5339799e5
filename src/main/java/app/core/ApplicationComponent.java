/*
 * Dagger component exposing the network component. Its builder takes the application, a network
 * config and a tracker, and each setter returns the builder for chaining before build().
 */
package app.core;

import dagger.Component;

import android.app.Application;

@Component
public interface ApplicationComponent {
   NetworkComponent getNetworkComponent();

   public interface Builder {
      ApplicationComponent build();

      Builder setApplication(Application application);

      Builder setConfig(NetworkConfig config);

      Builder setTracker(StringSupplier2 tracker);
   }
}
