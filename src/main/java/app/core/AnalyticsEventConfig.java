/*
 * Keeps four independent on/off flags, one per analytics service, that subclasses inherit. Each
 * flag starts true and changes only through its own setter, with no checks, so a fresh instance
 * reports every service enabled until a setter turns one off.
 */
package app.core;

public abstract class AnalyticsEventConfig {
    private boolean isFacebookEnabled = true;
    private boolean isMixPanelEnabled = true;
    private boolean isAppsFlyerEnabled = true;
    private boolean isCleverTapEnabled = true;

    public boolean isMixPanelEnabledForThisEvent() {
        return isMixPanelEnabled;
    }

    public void setMixPanelEnabled(final boolean mixPanelEnabled) {
        isMixPanelEnabled = mixPanelEnabled;
    }

    public boolean isFacebookEnabledForThisEvent() {
        return isFacebookEnabled;
    }

    public void setFacebookEnabled(final boolean facebookEnabled) {
        isFacebookEnabled = facebookEnabled;
    }

    /**
     * Reads its flag the same way as the other getters, even though its name lacks the
     * ForThisEvent suffix.
     */
    public boolean isAppsFlyerEnabled() {
        return isAppsFlyerEnabled;
    }

    public void setAppsFlyerEnabled(boolean appsFlyerEnabled) {
        isAppsFlyerEnabled = appsFlyerEnabled;
    }

    public boolean isCleverTapEnabledForThisEvent() {
        return isCleverTapEnabled;
    }

    public void setCleverTapEnabled(boolean cleverTapEnabled) {
        isCleverTapEnabled = cleverTapEnabled;
    }
}
