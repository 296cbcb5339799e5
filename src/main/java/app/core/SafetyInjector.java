package app.core;

import com.obvaria.app.ridesafety.SafetyActivity;

/**
 * The safety toolkit component: injects SafetyActivity from the base component's objects.
 */
public interface SafetyInjector {
    void inject(SafetyActivity safetyActivity);

    interface Builder {
        Builder component(AppComponent3 appComponent);

        SafetyInjector build();
    }
}
