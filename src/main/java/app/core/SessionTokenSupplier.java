/*
 * Serves session and profile data by delegating each getter to an AuthSdkPreferenceStore. Only the
 * language getter adds logic: a blank stored language is replaced by one derived from the device
 * locale, with en as the fallback.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class SessionTokenSupplier implements SessionCache {
    private final AuthSdkPreferenceStore user;

    /**
     * The store must be non-null. It is read on every call, so no value is cached here.
     */
    public SessionTokenSupplier(AuthSdkPreferenceStore userInternal) {
        Intrinsics.checkParameterIsNotNull(userInternal, "userInternal");
        user = userInternal;
    }

    @Override
    public final boolean isLoggedIn() {
        return user.isLoggedIn();
    }

    @Override
    public final String getAccessToken() {
        return user.getAccessToken();
    }

    @Override
    public final String getRefreshToken() {
        return user.getRefreshToken();
    }

    @Override
    public final String getUserId() {
        return user.getUserId();
    }

    @Override
    public final String getName() {
        return user.getName();
    }

    @Override
    public final String getPhone() {
        return user.getPhone();
    }

    @Override
    public final String getEmail() {
        return user.getEmail();
    }

    @Override
    public final String getCustomerId() {
        return user.getCustomerId();
    }

    @Override
    public final String getToken() {
        return user.getToken();
    }

    /**
     * Returns the stored language when it has any non-whitespace text. Otherwise it maps the
     * device locale: Indonesian, Thai and Vietnamese are kept, and everything else becomes en.
     * Example: a blank stored language with locale fr gives en.
     */
    @Override
    public final String getLanguage() {
        String language = user.getLanguage();
        CharSequence charSequence = language;
        if (!(charSequence == null || kotlin.text.StringsKt.isBlank(charSequence))) {
            // Non-null assertion; the blank check above has already ruled out null.
            if (language == null) {
                Intrinsics.throwNpe();
            }
        } else {
            Locale locale = Locale.getDefault();
            Intrinsics.checkExpressionValueIsNotNull(locale, "locale");
            String language2 = locale.getLanguage();
            if (language2 != null) {
                // case values are the hash codes of "in", "th" and "vi"
                switch (language2.hashCode()) {
                    case 3365:
                        // Java's Locale reports Indonesian as the legacy code in, which is
                        // returned here as id.
                        if (language2.equals("in")) {
                            return "id";
                        }
                        break;
                    case 3700:
                        if (language2.equals("th")) {
                            return "th";
                        }
                        break;
                    case 3763:
                        if (language2.equals("vi")) {
                            return "vi";
                        }
                        break;
                    default:
                        break;
                }
            }
            // Reached for a null locale language or any code other than the three above.
            language = "en";
        }
        return language;
    }

    @Override
    public final String getCountry() {
        return user.getCountry();
    }
    
    @Override
    public final String getSessionId() { return user.getSessionId(); }

    @Override
    public final String getSignupDate() { return user.getSignupDate(); }

    @Override
    public final String getPushToken() { return user.getPushToken(); }

}
