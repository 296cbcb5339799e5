/*
 * Component exposing a location router, assembled through a chained builder that takes the
 * application and a location config.
 */
package app.core;

import android.app.Application;

public interface AppComponent4 {
   LocationComponentApi getRouter();

   public interface Builder {
      Builder setApplication(Application app);

      Builder setConfig(LocationConfig config);

      AppComponent4 build();
   }
}
