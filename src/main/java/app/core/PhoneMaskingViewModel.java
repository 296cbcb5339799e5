/*
 * Fetches a masked driver phone number for each order and driver pair. One LiveData per formatKey
 * key is cached in the repository's liveDataByKey map, so repeat callers share a result. A cached
 * entry is reused unless its value is an error. Otherwise the entry is set to LOADING and an API
 * call is started on the IO scheduler, with callbacks observed on the main thread. The view model
 * also keeps a channel URL for each key. Separately, it decides from a remote config JSON list
 * which service types are masked.
 */
package app.core;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;

import android.arch.lifecycle.MutableLiveData;

import com.obvaria.app.anonymizer.model.Resource;
import com.google.gson.Gson;

import java.util.Map;

public final class PhoneMaskingViewModel {
    private final RemoteConfig remoteConfig;
    public final AnonymizerRepository repository;

    public PhoneMaskingViewModel(RemoteConfig remoteConfig2, AnonymizerRepository anonymizerRepository) {
        Intrinsics.checkNotNullParameter(remoteConfig2, "remoteConfig");
        Intrinsics.checkNotNullParameter(anonymizerRepository, "repository");
        this.remoteConfig = remoteConfig2;
        this.repository = anonymizerRepository;
    }

    public final MutableLiveData<Resource<String>> getMaskedPhoneNumber(String orderNumber, String driverID) {
        Intrinsics.checkNotNullParameter(orderNumber, "orderNumber");
        Intrinsics.checkNotNullParameter(driverID, "driverID");
        AnonymizerRepository anonymizerRepository = this.repository;
        Intrinsics.checkNotNullParameter(orderNumber, "orderNumber");
        Intrinsics.checkNotNullParameter(driverID, "driverID");
        // The same formatKey key is used by cacheChannelUrl and clearMaskedPhoneNumber, so all
        // three refer to the same pair.
        String key = AnonymizerRepository.formatKey(orderNumber, driverID);
        MutableLiveData<Resource<String>> data;
        if (anonymizerRepository.liveDataByKey.containsKey(key)) {
            data = anonymizerRepository.liveDataByKey.get(key);
            if (data != null) {
                Resource<String> value = data.getValue();
                // A cached request is reused unless it ended in an error.
                if ((value != null ? value.getStatus() : null) != Resource.Status.ERROR) {
                    return data;
                }
            }
        } else {
            ((Map) anonymizerRepository.liveDataByKey).put(key, new MutableLiveData<>());
        }
        MutableLiveData<Resource<String>> pending = anonymizerRepository.liveDataByKey.get(key);
        if (pending != null) {
            Resource.Companion companion = Resource.Companion;
            // LOADING is set before subscribing, so observers see loading before any result.
            // setValue here expects the main thread, as LiveData requires.
            pending.setValue(new Resource<>(Resource.Status.LOADING, "", null));
        }
        // Both callbacks are built with the repository and this request's key.
        anonymizerRepository.anonymizerApi.getDriverPhoneNumber(orderNumber, driverID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MaskedPhoneNumberCallback<>(anonymizerRepository, key), new KeyErrorCallback<>(anonymizerRepository, key));
        // Returns the map entry for the key, the same object that was just given the LOADING
        // value.
        data = anonymizerRepository.liveDataByKey.get(key);
        return data;
    }

    /** Chat channel of each order and driver pair with a masked number, by formatKey. */
    public final java.util.HashMap<String, String> channelUrls = new java.util.HashMap<>();

    public final void cacheChannelUrl(String channelUrl, String orderNumber, String driverId) {
        // A later call for the same pair replaces the earlier URL.
        channelUrls.put(AnonymizerRepository.formatKey(orderNumber, driverId), channelUrl);
    }

    /** Forgets the masked number request and channel of an order and driver pair that ended. */
    public final void clearMaskedPhoneNumber(String orderNumber, String driverId) {
        String key = AnonymizerRepository.formatKey(orderNumber, driverId);
        // Removing the entry makes the next getMaskedPhoneNumber call start a fresh request.
        // Nothing here cancels a request that is still running.
        this.repository.liveDataByKey.remove(key);
        channelUrls.remove(key);
    }

    public final boolean isMaskingServiceType(Integer num) {
        boolean z = false;
        // A null service type returns false without reading the config.
        if (num != null) {
            // With the default "[]", the array is empty and the result is false. For the list
            // "[1,5]" and num 5, indexOf gives 1, so the result is true.
            String string = this.remoteConfig.getString("phone_number_masking_service_type_list", "[]");
            try {
                Integer[] numArr = new Gson().fromJson(string, Integer[].class);
                // Throws if Gson returns null, for example for blank text. The catch below then
                // leaves the result false.
                Intrinsics.checkNotNullExpressionValue(numArr, "serviceTypeList");
                Intrinsics.checkNotNullParameter(numArr, "$this$contains");
                z = ArraysKt.indexOf(numArr, num) >= 0;
            } catch (Throwable unused) {
                // A malformed list means the service type is not masked.
            }
        }
        return z;
    }
}
