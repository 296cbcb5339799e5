/*
 * Injection component that fills a WebActivity. Its builder needs a CoreAuthService and an
 * EventTracker before build().
 */
package app.core;

import com.obvaria.webclient.WebActivity;

public interface WebActivityComponent {
    void inject(WebActivity webActivity);

    interface ComponentBuilder {
        WebActivityComponent build();

        ComponentBuilder setEventTracker(EventTracker eventTracker);

        ComponentBuilder setCoreAuth(CoreAuthService coreAuth);
    }
}
