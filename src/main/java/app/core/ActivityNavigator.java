/*
 * Switches and reads the app's display language. setLocale builds a Locale from a language code,
 * makes it the JVM default and pushes it into the activity's base-context resources; restart does
 * that and then recreates the activity. getLanguageCode reads the system's primary language and
 * folds it into one of two codes. An instance holds a map and a fallback position, both required
 * to be non-null.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.ridesharing.consumer.view.ConsumerGoogleMap;

import java.util.Locale;

public final class ActivityNavigator {
    public final ConsumerGoogleMap map;
    private final LatLng defaultLocation;

    /**
     * Both arguments are checked first, and a null throws before any field is set.
     */
    public ActivityNavigator(ConsumerGoogleMap consumerGoogleMap, LatLng latLng) {
        Intrinsics.checkParameterIsNotNull(consumerGoogleMap, "googleMap");
        Intrinsics.checkParameterIsNotNull(latLng, "defaultLocation");
        this.map = consumerGoogleMap;
        this.defaultLocation = latLng;
    }

    /**
     * Changes the locale field of the resources' own Configuration object in place, then applies
     * it through updateConfiguration with the unchanged display metrics. Views that are already
     * inflated keep their old text, which is why restart recreates the activity afterwards.
     */
    public static final void setLocale(Activity activity, String language) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(language, "language");
        Locale locale;
        // Android still uses the legacy "in" code for Indonesian
        if (Intrinsics.areEqual(language, "id")) {
            locale = new Locale("in");
        } else {
            locale = new Locale(language);
        }
        Locale.setDefault(locale);
        Context context = activity.getBaseContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "activity.baseContext");
        Resources resources = context.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "activity.baseContext.resources");
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        context = activity.getBaseContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "activity.baseContext");
        Resources targetResources = context.getResources();
        context = activity.getBaseContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "activity.baseContext");
        resources = context.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "activity.baseContext.resources");
        targetResources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /**
     * On Android N and later the first entry of the system locale list is read; before that, the
     * single legacy locale field is read. Only the legacy code "in" becomes "id", and every other
     * language, for example "th" or "fr", yields "en".
     */
    public static final String getLanguageCode() {
        String language;
        String code;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Resources resources = Resources.getSystem();
            Intrinsics.checkExpressionValueIsNotNull(resources, "Resources.getSystem()");
            Configuration configuration = resources.getConfiguration();
            Intrinsics.checkExpressionValueIsNotNull(configuration, "Resources.getSystem().configuration");
            Locale locale = configuration.getLocales().get(0);
            Intrinsics.checkExpressionValueIsNotNull(locale, "Resources.getSystem().configuration.locales[0]");
            language = locale.getLanguage();
        } else {
            Resources resources = Resources.getSystem();
            Intrinsics.checkExpressionValueIsNotNull(resources, "Resources.getSystem()");
            Locale locale = resources.getConfiguration().locale;
            Intrinsics.checkExpressionValueIsNotNull(locale, "Resources.getSystem().configuration.locale");
            language = locale.getLanguage();
        }
        if (Intrinsics.areEqual(language, "in")) {
            code = "id";
        } else {
            code = "en";
        }
        return code;
    }


    /**
     * Switches the activity to the given language and recreates it so its screens are shown in
     * that language.
     */
    public static final void restart(Activity activity, String language) {
        setLocale(activity, language);
        activity.recreate();
    }
}
