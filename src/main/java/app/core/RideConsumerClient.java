/*
 * Decides once, at construction, whether live trip tracking applies to a service type by finding
 * that type in a JSON list of integers from a string config lookup. When it applies,
 * withConsumerApi creates the ConsumerApi on first use, stores it in consumerApi and passes it to
 * the optional callback, and later calls reuse the stored instance. When it does not, every call
 * does nothing and the callback never runs.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;

import android.app.Activity;

import com.obvaria.app.ride.api.RideAPI;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.ridesharing.consumer.ConsumerApi;
import com.google.gson.Gson;

public final class RideConsumerClient {
    public ConsumerApi consumerApi;
    private final Activity activity;
    /**
     * Fixed at construction; nothing below changes it.
     */
    public final boolean isLiveTrackingEnabled;
    private final RideAPI rideAPI;
    private final RidePreference ridePreference;
    private final LocalizedStringProvider firebaseRemoteConfigService;

    public RideConsumerClient(Activity activity, RideAPI rideAPI, RidePreference ridePreference, LocalizedStringProvider firebaseRemoteConfigService, int i) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(rideAPI, "rideAPI");
        Intrinsics.checkParameterIsNotNull(ridePreference, "ridePreference");
        Intrinsics.checkParameterIsNotNull(firebaseRemoteConfigService, "firebaseRemoteConfigService");
        this.activity = activity;
        this.rideAPI = rideAPI;
        this.ridePreference = ridePreference;
        this.firebaseRemoteConfigService = firebaseRemoteConfigService;
        // Reads firebaseRemoteConfigService, so it must stay after that field is assigned.
        this.isLiveTrackingEnabled = this.isServiceTypeSupported(i);
    }

    /**
     * Initialization is asynchronous: on first use the callback runs in the task's completion
     * listener, not before this method returns. If the task fails, consumerApi stays null, the
     * callback is skipped and the next call starts initialization again.
     */
    public final synchronized void withConsumerApi(Function1<? super ConsumerApi, Unit> function1) {
        if (this.isLiveTrackingEnabled) {
            if (this.consumerApi == null) {
                RideConsumerClient rideConsumerClient = this;
                ConsumerApi.initialize(this.activity, "YOUR_PROVIDER_ID", new OrderListView.TripTokenProvider(this.rideAPI, this.ridePreference)).addOnCompleteListener((OnCompleteListener)new OnCompleteListener<ConsumerApi>() {

                    @Override
                    public final void onComplete(Task<ConsumerApi> task) {
                        Intrinsics.checkParameterIsNotNull(task, "it");
                        if (task.isSuccessful()) {
                            // Stored before the callback runs so that later calls take the cached
                            // branch.
                            rideConsumerClient.consumerApi = task.getResult();
                            if (function1 != null) {
                                ConsumerApi result = task.getResult();
                                if (result == null) {
                                    Intrinsics.throwNpe();
                                }
                                Intrinsics.checkExpressionValueIsNotNull(result, "it.result!!");
                                function1.invoke(result);
                            }
                        }
                    }
                });
            } else if (function1 != null) {
                ConsumerApi consumerApi = this.consumerApi;
                if (consumerApi == null) {
                    Intrinsics.throwNpe();
                }
                function1.invoke(consumerApi);
            }
        }
    }

    /**
     * Sets the consumer SDK up ahead of use (when live tracking is on for this service type) and
     * then runs the optional callback with it.
     */
    public final void startTracking(Function1<? super ConsumerApi, Unit> function1) {
        withConsumerApi(function1);
    }

    /**
     * A missing key falls back to "[]", which holds nothing, so tracking is off. "[1,4]" with type
     * 4 gives index 1 and true, and with type 2 gives -1 and false. Malformed JSON, or a literal
     * null that fails the non-null check, is caught and also gives false.
     */
    private final boolean isServiceTypeSupported(int i) {
        String serviceTypesJson = this.firebaseRemoteConfigService.getString("google_livetracking_service_types", "[]");
        boolean contains = false;
        try {
            Integer[] serviceTypeList = new Gson().fromJson(serviceTypesJson, Integer[].class);
            Intrinsics.checkExpressionValueIsNotNull(serviceTypeList, "serviceTypeList");
            Integer serviceType = i;
            Intrinsics.checkParameterIsNotNull(serviceTypeList, "$this$contains");
            // indexOf compares boxed values with equals, so values outside the small-integer cache
            // still match.
            contains = ArraysKt.indexOf(serviceTypeList, serviceType) >= 0;
        } catch (Throwable e) {
        }
        return contains;
    }
}
