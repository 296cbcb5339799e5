/*
 * An RxJava success action for one key that turns a driver phone number response into a Resource
 * on the LiveData stored under that key. A non-null response with a non-empty masked number is
 * posted as SUCCESS. Anything else is posted as ERROR with the message "empty phone number". In
 * both cases nothing happens if no LiveData is stored under the key.
 */
package app.core;

import rx.functions.Action1;

import kotlin.jvm.internal.Intrinsics;

import android.arch.lifecycle.MutableLiveData;

import com.obvaria.app.anonymizer.api.DriverPhoneNumberResponse;
import com.obvaria.app.anonymizer.model.Resource;

public final class MaskedPhoneNumberCallback<T> implements Action1 {
    private AnonymizerRepository repository;
    private String key;

    public final void call(Object value) {
        DriverPhoneNumberResponse it = (DriverPhoneNumberResponse) value;
        // A null response and a masked number of "" both take the error branch.
        if (it != null && it.maskedDriverPhoneNumber.length() > 0) {
            MutableLiveData liveData = repository.liveDataByKey.get(key);
            if (liveData != null) {
                Resource.Companion companion = Resource.Companion;
                String maskedDriverPhoneNumber = it.maskedDriverPhoneNumber;
                // SUCCESS carries the masked number as data and null as the message.
                liveData.setValue(new Resource<>(Resource.Status.SUCCESS, maskedDriverPhoneNumber, null));
            }
        } else {
            MutableLiveData liveData = repository.liveDataByKey.get(key);
            if (liveData != null) {
                Resource.Companion companion = Resource.Companion;
                String message = "empty phone number";
                Intrinsics.checkParameterIsNotNull(message, "msg");
                // The error Resource uses "" as data, the same shape KeyErrorCallback posts.
                liveData.setValue(new Resource<>(Resource.Status.ERROR, "", message));
            }
        }
    }

    public MaskedPhoneNumberCallback(AnonymizerRepository repository, String key) {
        this.repository = repository;
        this.key = key;
    }
}
