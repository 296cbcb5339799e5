/*
 * Carries the collaborators and mutable state of a payment flow, and nests three Rx helpers for
 * map setup. ConsumerMapFetcher turns the fragment's asynchronous map callback into a Single that
 * emits the consumer map once it is ready. MapReadyObservable turns a view's next global layout
 * into a Single that emits that view. MapSelector is a two-argument combining function that keeps
 * only its second input, the map.
 */
package app.core;

import rx.SingleSubscriber;

import rx.Single;

import rx.functions.Func2;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import com.obvaria.app.maps.CabrioMapFragment;
import com.google.android.libraries.ridesharing.consumer.view.ConsumerGoogleMap;
import com.google.android.libraries.ridesharing.consumer.view.ConsumerMapFragment;

import org.greenrobot.eventbus.EventBus;

public final class GoPayFlowState {
    public int status;
    public ContactsStore goPaySdk;
    public EventBus eventBus;
    public FingerprintAvailability goPayUserAuthenticationUtils;
    public String source;
    public String extra;
    public int mode;
    public PaymentStateListener view;

    /**
     * Leaves every field at its default value.
     */
    private GoPayFlowState() {
    }

    /**
     * Every argument except the extra string must be non-null; mode always starts at 2.
     */
    public GoPayFlowState(PaymentStateListener paymentStateListener, ContactsStore contactsStore,
                         String string, EventBus eventBus, String string1,
                         FingerprintAvailability fingerprintAvailability) {
        Intrinsics.checkParameterIsNotNull(paymentStateListener, "view");
        Intrinsics.checkParameterIsNotNull(contactsStore, "goPaySdk");
        Intrinsics.checkParameterIsNotNull(string, "source");
        Intrinsics.checkParameterIsNotNull(eventBus, "eventBus");
        Intrinsics.checkParameterIsNotNull(fingerprintAvailability, "goPayUserAuthenticationUtils");
        this.view = paymentStateListener;
        this.goPaySdk = contactsStore;
        this.source = string;
        this.eventBus = eventBus;
        this.extra = string1;
        this.goPayUserAuthenticationUtils = fingerprintAvailability;
        this.mode = 2;
    }

    public static final class MapSelector<T1, T2, R> implements Func2<T1, T2, R> {
        public static final MapSelector INSTANCE = new MapSelector();

        MapSelector() {
        }

        @Override
        @SuppressWarnings("unchecked")
        public final R call(T1 signInInfo, T2 googleMap) {
            // The first argument is ignored; the cast throws ClassCastException if the second
            // value is not a ConsumerGoogleMap.
            return (R) (ConsumerGoogleMap) googleMap;
        }
    }

    public static final class ConsumerMapFetcher<T> implements Single.OnSubscribe {
        private CabrioMapFragment fragment;

        @Override
        public final void call(Object singleSubscriber) {
            SingleSubscriber singleSubscriber1 = (SingleSubscriber) singleSubscriber;
            ConsumerMapFragment.OnConsumerMapReadyCallback callback = (new ConsumerMapFragment.OnConsumerMapReadyCallback() {
                public final void onMapReady(ConsumerGoogleMap googleMap) {
                    Intrinsics.checkParameterIsNotNull(googleMap, "googleMap");
                    singleSubscriber1.onSuccess(googleMap);
                }
            });
            fragment.getConsumerMapAsync(callback);
        }

        public ConsumerMapFetcher(CabrioMapFragment fragment) {
            this.fragment = fragment;
        }
    }

    public static final class MapReadyObservable<T> implements Single.OnSubscribe {
        final View view;

        @Override
        public final void call(Object singleSubscriber) {
            SingleSubscriber singleSubscriber1 = (SingleSubscriber) singleSubscriber;
            ViewTreeObserver.OnGlobalLayoutListener listener = (new ViewTreeObserver
                    .OnGlobalLayoutListener() {
                public final void onGlobalLayout() {
                    Log.d("MapObservable", "onGlobalLayout()");
                    View view = MapReadyObservable.this.view;
                    if (view != null) {
                        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                        if (viewTreeObserver != null) {
                            // The listener removes itself on the first layout pass, so later
                            // passes do not emit again to a subscriber that has already had its
                            // one value.
                            viewTreeObserver.removeOnGlobalLayoutListener(this);
                        }
                    }

                    singleSubscriber1.onSuccess(MapReadyObservable.this.view);
                }
            });

            View view = this.view;
            // The listener is registered only when the view and its observer are present;
            // otherwise the subscriber receives nothing.
            if (view != null) {
                ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    viewTreeObserver.addOnGlobalLayoutListener(listener);
                }
            }
        }

        public MapReadyObservable(View view) {
            this.view = view;
        }
    }
}
