package app.core;

/**
 * Read view of the signed-in user's stored session and profile.
 */
public interface SessionCache {
    boolean isLoggedIn();

    String getAccessToken();

    String getRefreshToken();

    String getUserId();

    String getName();

    String getPhone();

    String getEmail();

    String getCustomerId();

    String getToken();

    /**
     * The stored language, or one derived from the device locale when none is stored.
     */
    String getLanguage();

    String getCountry();

    String getSessionId();

    String getSignupDate();

    String getPushToken();
}
