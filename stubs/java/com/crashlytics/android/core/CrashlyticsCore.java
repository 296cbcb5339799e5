// Stand-in for the Crashlytics SDK (not served by any registry): only the members this app calls; reports nothing.
package com.crashlytics.android.core;

import io.fabric.sdk.android.Kit;

/** Crash reporting core; with no reporting service, logged exceptions go to logcat in debuggable builds only. */
public class CrashlyticsCore extends Kit {
    private final boolean disabled;

    CrashlyticsCore(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public static class Builder {
        private boolean disabled;

        public Builder disabled(boolean isDisabled) {
            this.disabled = isDisabled;
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore(disabled);
        }
    }
}
