/*
 * Holds the anonymizer API together with two maps keyed by strings. KeyErrorCallback and
 * MaskedPhoneNumberCallback read liveDataByKey with their key and post their result into the
 * LiveData they find there.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import android.arch.lifecycle.MutableLiveData;

import com.obvaria.app.anonymizer.api.AnonymizerAPI;
import com.obvaria.app.anonymizer.model.Resource;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

public final class AnonymizerRepository {
    public final AnonymizerAPI anonymizerApi;
    /**
     * A key with no entry here means a callback for that key posts nothing.
     */
    public final HashMap<String, MutableLiveData<Resource<String>>> liveDataByKey;
    public final HashMap<String, String> maskedNumbers;

    public AnonymizerRepository(AnonymizerAPI anonymizerAPI) {
        Intrinsics.checkParameterIsNotNull(anonymizerAPI, "anonymizerAPI");
        this.anonymizerApi = anonymizerAPI;
        this.liveDataByKey = new HashMap<>();
        this.maskedNumbers = new HashMap<>();
    }

    // Joins both parts as "first:second".
    public static String formatKey(String id, String type) {
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        Locale locale = Locale.ENGLISH;
        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.ENGLISH");
        // For example, id "7" and type "call" give "7:call"; a null argument is printed as "null"
        // by %s.
        String format = String.format(locale, "%s:%s", Arrays.copyOf(new Object[]{id, type}, 2));
        Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(locale, format, *args)");
        return format;
    }
}
