package app.core;

/**
 * Gives typed remote-config values bound to their keys.
 */
public interface RemoteConfigDelegate {
    RemoteConfig getRemoteConfig();

    RemoteConfigValue<Boolean> getBoolean(String key);

    RemoteConfigValue<Long> getLong(String key, long defaultValue);

    RemoteConfigValue<Integer> getInt(String key, int defaultValue);

    RemoteConfigValue<String> getString(String key, String defaultValue);

    /**
     * Presenter of the GoPay terms screen; the view gets the terms URL through onSuccess, and
     * onFailure closes it.
     */
    final class Presenter {
        public final Interactor interactor;

        public Presenter(OtpCallback view) {
            this.interactor = new Interactor(view);
        }
    }

    final class Interactor {
        private final OtpCallback view;

        Interactor(OtpCallback view) {
            this.view = view;
        }

        /** An empty URL cannot be shown, so the screen closes. */
        public void loadTermsUrl(String url) {
            if (url == null || url.isEmpty()) {
                view.onFailure();
            } else {
                view.onSuccess(url);
            }
        }

        public void onCloseClicked() {
            view.onFailure();
        }
    }
}
