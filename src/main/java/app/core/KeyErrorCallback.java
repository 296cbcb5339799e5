/*
 * An RxJava error action for one key. It finds the LiveData stored under that key in the
 * repository and posts an ERROR Resource with empty data and the throwable's message. When no
 * LiveData is stored under the key, the error is dropped.
 */
package app.core;

import rx.functions.Action1;

import kotlin.jvm.internal.Intrinsics;

import android.arch.lifecycle.MutableLiveData;

import com.obvaria.app.anonymizer.model.Resource;

public final class KeyErrorCallback<T> implements Action1 {
    private AnonymizerRepository repository;
    private String key;

    public final void call(Object value) {
        // Any value that is not a Throwable fails here with ClassCastException.
        Throwable it = (Throwable) value;
        MutableLiveData liveData = repository.liveDataByKey.get(key);
        if (liveData != null) {
            Resource.Companion companion = Resource.Companion;
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            String localizedMessage = it.getLocalizedMessage() != null ? it.getLocalizedMessage() : it.toString();
            // Falls back to the throwable's string form if it has no localized message.
            Intrinsics.checkExpressionValueIsNotNull(localizedMessage, "it.localizedMessage");
            Intrinsics.checkParameterIsNotNull(localizedMessage, "msg");
            // Data is the empty string rather than null, and the message goes into the error slot.
            liveData.setValue(new Resource<>(Resource.Status.ERROR, "", localizedMessage));
        }
    }

    public KeyErrorCallback(AnonymizerRepository repository, String key) {
        this.repository = repository;
        this.key = key;
    }
}
