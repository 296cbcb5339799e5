/*
 * Fetches the active bookings from a network service and reports how many there are to a callback
 * on the Android main thread, or reports a failure. The constructor builds the service once from
 * the injected NetworkClient. Each call to loadActiveBookings starts a new request and returns its
 * Subscription, which the caller can use to cancel it.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import com.obvaria.orders.ui.tab.BookingItem;
import com.obvaria.orders.ui.tab.BookingListResponse;
import com.obvaria.orders.ui.tab.OrdersTabNetworkService;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class ActiveBookingsLoader {

    private final OrdersTabNetworkService service;

    @Inject
    public ActiveBookingsLoader(NetworkClient networkClient) {

        Intrinsics.checkParameterIsNotNull(networkClient, "networkClient");
        OrdersTabNetworkService networkService = networkClient
                .create(OrdersTabNetworkService.class);
        this.service = networkService;

    }

    public final Subscription loadActiveBookings(BookingCountCallback callback) {

        Intrinsics.checkParameterIsNotNull(callback, "callback");
        Observable<BookingListResponse> activeBookings = this.service.getActiveBookings();
        // The request runs on the IO scheduler and results arrive on the main thread, so the
        // callback may touch views directly.
        Observable<BookingListResponse> scheduledBookings = activeBookings.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return scheduledBookings.subscribe(new Subscriber<BookingListResponse>() {
            public void onNext(BookingListResponse value) {
                BookingListResponse response = value;
                Intrinsics.checkParameterIsNotNull(response, "response");
                BookingListResponse.Data data = response.data;
                // Missing data or a missing booking list counts as zero instead of failing: a
                // response whose bookings list holds 3 items gives onCount(3), and one with null
                // data gives onCount(0).
                int ticketCount = 0;
                if (data != null) {
                    List<BookingItem> bookings = data.bookings;
                    if (bookings != null) {
                        ticketCount = bookings.size();
                    }
                }

                callback.onCount(ticketCount);
            }

            public void onCompleted() {
            }

            public void onError(Throwable e) {
                Intrinsics.checkParameterIsNotNull(e, "e");
                callback.onFailure();
            }
        });
    }

    public interface BookingCountCallback {

        void onCount(int count);

        void onFailure();
    }
}
